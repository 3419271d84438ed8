/*
 * A FrameLayout that can block vertical swipes from reaching its children. When a swipe direction
 * is disallowed, the move is intercepted, so the children stop receiving that gesture. lock()
 * intercepts every event for 300 ms. Any non-zero vertical movement counts, with no touch slop.
 */
package com.dornevia.duanju.view.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;

public class SwipeControlLayout extends FrameLayout implements LifecycleObserver {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public float downY = 0;
    public boolean allowSwipeDown = true;
    public boolean locked = false;
    public boolean allowSwipeUp = true;

    public SwipeControlLayout(@NonNull Context context) {
        super(context);
    }
    public SwipeControlLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeControlLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void unlock() {
        locked = false;
    }

    public void lock() {
        locked = true;
        // Each call posts its own unlock on the main thread 300 ms later.
        handler.postDelayed(this::unlock,300);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While locked, every event, down included, is taken from the children.
        if(locked) return true;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentY = ev.getY();
                float deltaY = downY - currentY;
                if (Math.abs(deltaY) > 0) {
                    // deltaY is negative when the finger has moved down the screen; that direction
                    // is checked against allowSwipeUp, and the other against allowSwipeDown.
                    if (deltaY  < 0 ) {
                        return !allowSwipeUp;
                    }else{
                        return !allowSwipeDown;
                    }
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
    public void setAllowSwipeUp(boolean allowSwipeUp) {
        this.allowSwipeUp = allowSwipeUp;
    }

    public void setAllowSwipeDown(boolean allowSwipeDown) {
        this.allowSwipeDown = allowSwipeDown;
    }

}
