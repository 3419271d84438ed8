/*
 * Singleton stack of activities: push adds at the top, top peeks without removing and returns null
 * when empty, and remove drops the first equal entry wherever it sits, not only the top.
 */
package app.common;

import android.app.Activity;

import java.util.Stack;

/**
 * 维护一个activity栈
 */

public class ActivityStack {
    public static ActivityStack _instance = null;

    public Stack activities = new Stack();

    /**
     * Lazily creates the single instance; the method is synchronized, so concurrent first calls
     * still share one instance.
     */
    public static synchronized ActivityStack getInstance() {
        if (_instance == null) {
            _instance = new ActivityStack();
        }
        return _instance;
    }
    /**
     * 压入堆栈顶部
     */
    public void push(Activity activity) {
        activities.push(activity);
    }
    /**
     * 取堆栈顶部
     */
    public Activity top() {
        if (!activities.isEmpty()) {
            return (Activity) activities.peek();
        }
        return null;
    }
    public void remove(Activity activity) {
        activities.remove(activity);
    }
}
