/*
 * Drags an EasyWindow floating view with the finger and then animates it to a side of the window:
 * the left or right edge in horizontal mode, or the top or bottom in vertical mode. onTouch moves
 * the window while the finger moves and calls snapToEdge on up or cancel, which picks the target
 * and starts either a straight x animation (animateToEdge) or a curved path animation
 * (animateAlongPath). Both animations call updateLocation on every frame and report their start
 * and end to an optional OnMoveListener; the end report carries edgeSide and lastY. The
 * touchOffsetX/Y values from the last ACTION_DOWN are shared by dragging, snapping and
 * snapToCurrent.
 */
package com.dornevia.duanju.view.custom.floatingWindow;

import com.hjq.window.EasyWindow;

import com.hjq.window.draggable.BaseDraggable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import v0.AnimTarget;

public class FloatDragger extends BaseDraggable {

    /**
     * Either LinearLayout.HORIZONTAL or LinearLayout.VERTICAL, because the int constructor throws
     * for any other value; snapToEdge switches on it.
     */
    public final int direction;
    public Context context;
    /**
     * 吸边的位置，默认左边
     */
    public int edgeSide;
    /**
     * 手指触摸的点离View边距的距离 存储起来还原回去
     */
    public float touchOffsetX, touchOffsetY;

    /**
     * Gap in pixels kept between the view and the left or right window edge in horizontal mode;
     * the Context constructor sets it to 5dp.
     */
    public float minMargin;
    /**
     * 是否拖拽了View
     */
    public boolean dragging;
    /**
     * 记录上一次的y
     */
    public float lastY = -1;


    public FloatDragger(int direction) {
        this.direction = direction;
        //不是水平或垂直方向，就直接异常
        if (direction != LinearLayout.HORIZONTAL
                && direction != LinearLayout.VERTICAL) {
            throw new IllegalArgumentException("You cannot pass in directions other than horizontal or vertical");
        }
    }

    /**
     * Always horizontal; context is assigned before dpToPx runs because dpToPx reads the display
     * density through it.
     */
    public FloatDragger(Context context) {
        this(LinearLayout.HORIZONTAL);
        this.context = context;
        minMargin = dpToPx(5);
    }

    public final float dpToPx(float dp) {
        // Example: at density 3.0, dpToPx(5) gives 15 px and dpToPx(85) gives 255 px.
        float density = context.getResources().getDisplayMetrics().density;
        return dp * density;
    }

    @Override
    public void refreshLocation() {
        super.refreshLocation();
        // After the base class recomputes the location, the view is snapped to an edge again from
        // where it now sits.
        snapToCurrent();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //悬浮窗内的偏移x，y
                touchOffsetX = event.getX();
                touchOffsetY = event.getY();

                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates minus the window's offset give the finger in window
                // space; subtracting the touch offset keeps the touched spot under the finger.
                // Example: rawX 500, window offset 0, touchOffsetX 40 gives view x 460, and any
                // negative result is clamped to 0.
                float x = event.getRawX() - getWindowOffsetX();
                float y = event.getRawY() - getWindowOffsetY();

                updateLocation(Math.max(x - touchOffsetX, 0),
                        Math.max(y - touchOffsetY, 0));

                // Once a drag has begun, each further move only reports dragging and leaves the
                // event unconsumed.
                if (this.dragging) {
                    dispatchDragging();
                    return false;
                }
                //未超出边距则不处理事件
                if (!isFingerMoved(touchOffsetX, event.getX(), touchOffsetY, event.getY())) {
                    return false;
                }

                this.dragging = true;
                dispatchDragStart();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (this.dragging) {
                    snapToEdge(event.getRawX(), event.getRawY());
                    dispatchDragStop();
                }

                // The flag is returned before the finally block clears it, so a drag reports the
                // up or cancel as consumed while a plain tap does not.
                try {
                    return this.dragging;
                } finally {
                    this.dragging = false;
                }
        }
        return false;
    }

    /**
     * 根据指定的边距进行吸边
     */
    public void snapToEdge(float rawX, float rawY) {
        float x = rawX - getWindowOffsetX();
        float y = rawY - getWindowOffsetY();
        // Space in pixels kept free at the bottom of the window in both modes.
        float smallMinMargin = dpToPx(85);

        switch (direction) {

            case LinearLayout.HORIZONTAL:
                float startX = Math.max(x - this.touchOffsetX, this.minMargin);
                float animEndX = this.minMargin;
                float windowWidth = getWindowWidth();
                // Side chosen by the finger's x. Example: window width 1080, view width 200,
                // minMargin 15; x 400 goes to x 15 with edgeSide 0, x 700 goes to 1080 - 200 - 15
                // = 865 with edgeSide 1.
                if (x < windowWidth / 2) {
                    // 靠左 → 0
                    edgeSide = 0;
                } else {
                    // 靠右 → 右边界
                    animEndX = Math.max(windowWidth - getViewWidth() - minMargin, minMargin);
                    edgeSide = 1;
                }
                //根据位置调整偏移量
                float animEndY = Math.max(y - this.touchOffsetY, 0);
                // Example: window height 2000, view height 200, 85dp = 255 px; y is held to at
                // most 1545.
                animEndY = Math.min(animEndY, getWindowHeight() - getViewHeight()-smallMinMargin);
                // Stored so the end-of-animation callback reports this y; the vertical branch
                // leaves lastY unchanged.
                this.lastY = animEndY;
                animateToEdge(startX, animEndX, animEndY);
                break;
            case LinearLayout.VERTICAL:
                float animEndPathX = x - this.touchOffsetX;
                float animEndPathY = Math.max(y - this.touchOffsetY, minMargin);
                // If the finger is within one view height of maxY, the view goes 100dp above that
                // line; otherwise it goes to 0 when the finger is in the upper half of maxY, or to
                // maxY minus the view height.
                float maxY = getWindowHeight() - smallMinMargin;
                // 吸附到顶部或底部
                if (y >= maxY - getViewHeight()) {
                    // 超出底部，向上调整
                    animateAlongPath(animEndPathX, animEndPathY, maxY - getViewHeight() - dpToPx(100));
                } else {
                    // 判断吸顶或吸底
                    float target = (y < maxY / 2) ? 0 : (maxY - getViewHeight());
                    animateAlongPath(animEndPathX, animEndPathY, target);
                }
                break;
        }
    }

    /**
     * @param from 起点的x或者y
     * @param to   终点的x或者y
     */
    public long computeDuration(float from, float to) {
        // Half the distance in pixels, clamped to 200..800 ms. Example: 300 px gives 200, 1000 px
        // gives 500, 2000 px gives 800.
        float diff = Math.abs(to - from);
        return Math.min(Math.max((long) (diff / 2), 200), 800);
    }

    public int getEdgeSide() {
        return edgeSide;
    }

    public void setEdgeSide(int edgeSide) {
        this.edgeSide = edgeSide;
    }

    // 自定义监听接口
    public interface OnMoveListener {
        /**
         * Called when a snap animation ends, with the edge side and lastY at that time;
         * onStateChanged is called when it starts.
         */
        void onPositionChanged(EasyWindow<?> popup, Animator animator, int edgeSide, float yOffset);
        void onStateChanged(EasyWindow<?> popup, Animator animator);
    }

    public OnMoveListener listener;

    public void setListener(OnMoveListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing without a listener; getFloatWindow comes from the base class.
     */
    public void notifyAnimationEnd(Animator animator) {
        if (listener == null) return;
        listener.onPositionChanged(getFloatWindow(), animator, edgeSide, lastY);
    }

    public void notifyAnimationStart(Animator animator) {
        if (listener == null) return;
        listener.onStateChanged(getFloatWindow(), animator);
    }

    /**
     * 吸附到当前位置
     */
    public void snapToCurrent() {
        // The view position plus the offsets from the last ACTION_DOWN stands in for the raw
        // touch point, since snapToEdge subtracts those offsets again.
        snapToEdge(getViewScreenX() + touchOffsetX,
                getViewScreenY() + touchOffsetY);
    }

    public float getLastY() {
        return lastY;
    }

    public float getMinMargin() {
        return minMargin;
    }

    /**
     * Runs a plain float animation, forwarding each frame to the given listener and the start and
     * end to the OnMoveListener.
     */
    public void animateValue(float startValue, float endValue, long duration, ValueAnimator.AnimatorUpdateListener listener) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(startValue, endValue);
        valueAnimator.setDuration(duration);
        if (listener != null) {
            valueAnimator.addUpdateListener(listener);
        }
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                notifyAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                notifyAnimationEnd(animation);
            }
        });
        valueAnimator.start();
    }

    /**
     * 沿着二次贝塞尔曲线运动
     *
     * @param startX 起点x
     * @param startY 起点y
     * @param endY   终点y
     */
    public void animateAlongPath(float startX, float startY, float endY) {
        Path dragPath = new Path();
        dragPath.moveTo(startX, startY);
        // The control point sits at the vertical midpoint, pushed right by half the vertical
        // distance, so the view bows outward and returns to the same x. Example: start (100, 200),
        // end y 600 gives control (300, 400) and end (100, 600).
        dragPath.quadTo(startX + Math.abs(startY - endY) / 2,
                (startY + endY) / 2,
                startX,
                endY);

        // The animator computes x and y along the path; onPathUpdate reads both values back and
        // moves the window with them.
        ObjectAnimator animator = ObjectAnimator.ofFloat(AnimTarget.obtain(), "x", "y", dragPath);
        // Timed by the vertical distance only: 200 to 600 px gives 200 ms.
        animator.setDuration(computeDuration(startY, endY));
        animator.addUpdateListener(this::onPathUpdate);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                notifyAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                notifyAnimationEnd(animation);
            }
        });
        animator.start();
    }

    public void animateToEdge(float startX, float animEndX, float animEndY) {
        // Timed by the horizontal distance only.
        animateTo(startX, animEndX, animEndY, computeDuration(startX, animEndX));
    }

    public void animateTo(float startX, float animEndX, float animEndY, long duration) {
        // Only x animates; y is set to animEndY from the first frame onward.
        animateValue(startX, animEndX, duration, animation -> onYUpdate(animEndY, animation));
    }

    public final void onPathUpdate(ValueAnimator animation) {
        float x = (Float) animation.getAnimatedValue("x");
        float y = (Float) animation.getAnimatedValue("y");
        updateLocation(x, y);
    }

    public final void onYUpdate(float animEndY, ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        updateLocation(value, animEndY);
    }
}
