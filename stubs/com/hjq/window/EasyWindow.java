/*
 * Replacement of the EasyWindow floating-window library (com.hjq.window, not served on Maven
 * Central): a view shown in its own window above an activity, with the members this app calls.
 */
package com.hjq.window;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.hjq.window.draggable.BaseDraggable;

import java.util.ArrayList;
import java.util.List;

public class EasyWindow<X extends EasyWindow<?>> {

    /** Callbacks around the window's life. */
    public interface OnWindowLifecycle {
        default void onWindowShow(EasyWindow<?> window) {
        }
    }

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final Activity activity;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private final Runnable cancelRunnable = this::cancel;
    private View contentView;
    private int duration;
    private boolean showing;
    private OnWindowLifecycle lifecycle;
    private String tag;
    private static final List<EasyWindow<?>> SHOWING = new ArrayList<>();

    public EasyWindow(Activity activity) {
        this.activity = activity;
        this.windowManager = activity.getWindowManager();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
    }

    public static EasyWindow<?> with(Activity activity) {
        return new EasyWindow<>(activity);
    }

    @SuppressWarnings("unchecked")
    private X self() {
        return (X) this;
    }

    public X setContentView(View view) {
        contentView = view;
        return update();
    }

    public X setWidth(int width) {
        params.width = width;
        return update();
    }

    public X setHeight(int height) {
        params.height = height;
        return update();
    }

    public X setGravity(int gravity) {
        params.gravity = gravity;
        return update();
    }

    public X setXOffset(int x) {
        params.x = x;
        return update();
    }

    public X setContentView(int layoutId) {
        return setContentView(activity.getLayoutInflater().inflate(layoutId, null));
    }

    /** Sets the text of the content's view with this id. */
    public X setText(int viewId, CharSequence text) {
        ((TextView) contentView.findViewById(viewId)).setText(text);
        return self();
    }

    /** Names the window for {@link #cancel(String)}. */
    public X setTag(String tag) {
        this.tag = tag;
        return self();
    }

    /** Lets the draggable move the window by touching its content (set the content first). */
    public X setDraggable(BaseDraggable draggable) {
        draggable.start(this);
        return self();
    }

    public Activity getActivity() {
        return activity;
    }

    public View getContentView() {
        return contentView;
    }

    public WindowManager.LayoutParams getWindowParams() {
        return params;
    }

    /** Cancels every showing window with this tag. */
    public static void cancel(String tag) {
        for (EasyWindow<?> window : new ArrayList<>(SHOWING)) {
            if (tag.equals(window.tag)) {
                window.cancel();
            }
        }
    }

    public static void cancelAll() {
        for (EasyWindow<?> window : new ArrayList<>(SHOWING)) {
            window.cancel();
        }
    }

    public X setYOffset(int y) {
        params.y = y;
        return update();
    }

    public X setAnimStyle(int style) {
        params.windowAnimations = style;
        return update();
    }

    /** Lets touches outside the content reach the activity below. */
    public X setOutsideTouchable(boolean touchable) {
        if (touchable) {
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        } else {
            params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        }
        return update();
    }

    /** Hides the window this many milliseconds after it is shown; 0 keeps it. */
    public X setDuration(int duration) {
        this.duration = duration;
        return self();
    }

    /** Sets the text of the content's android.R.id.message view, where it has one. */
    public X setText(CharSequence text) {
        View message = contentView == null ? null : contentView.findViewById(android.R.id.message);
        if (message instanceof TextView) {
            ((TextView) message).setText(text);
        }
        return self();
    }

    public X setOnWindowLifecycle(OnWindowLifecycle lifecycle) {
        this.lifecycle = lifecycle;
        return self();
    }

    public boolean isShowing() {
        return showing;
    }

    public X show() {
        if (contentView == null || activity.isFinishing()) {
            return self();
        }
        if (showing) {
            return update();
        }
        windowManager.addView(contentView, params);
        SHOWING.add(this);
        showing = true;
        if (duration > 0) {
            HANDLER.removeCallbacks(cancelRunnable);
            HANDLER.postDelayed(cancelRunnable, duration);
        }
        if (lifecycle != null) {
            lifecycle.onWindowShow(this);
        }
        return self();
    }

    /** Applies changed layout params to a window that is showing. */
    public X update() {
        if (showing) {
            windowManager.updateViewLayout(contentView, params);
        }
        return self();
    }

    public void cancel() {
        HANDLER.removeCallbacks(cancelRunnable);
        if (showing) {
            showing = false;
            SHOWING.remove(this);
            windowManager.removeViewImmediate(contentView);
        }
    }
}
