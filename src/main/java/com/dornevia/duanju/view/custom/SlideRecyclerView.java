/*
 * A RecyclerView whose rows slide horizontally to reveal a trailing view. A row can slide only if
 * it is a ViewGroup with exactly two children, and the second child's width is the slide limit.
 * Interception catches a horizontal move, and onTouchEvent then scrolls the touched row within the
 * limit. On release, a Scroller snaps the row fully open or closed, and computeScroll applies each
 * step. Only one row stays open: a new down on another row closes it. A LinearLayoutManager is
 * required.
 */
package com.dornevia.duanju.view.custom;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SlideRecyclerView extends RecyclerView {
    /**
     * -1 means the touched row cannot slide; it is set on each down and reset at the end of a
     * slide.
     */
    public int maxSlideWidth;
    public float lastX, downX, downY;
    public int touchSlop;
    public int touchX, touchY;
    public Scroller scroller;
    public boolean isSliding;
    public int touchedPosition;
    /**
     * The row currently or last touched; computeScroll and closeSlidingView act on it.
     */
    public ViewGroup slidingView;
    public Rect hitRect;
    public VelocityTracker velocityTracker;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    /**
     * 收起正在滑动的条目
     */
    public void closeSlidingView() {
        if (slidingView != null && slidingView.getScrollX() != 0) {
            // Closes at once, without the Scroller animation.
            slidingView.scrollTo(0, 0);
        }
    }

    /**
     * 添加用户的速度跟踪器
     * VelocityTracker:用于追踪触摸事件的速度。
     */
    public final void addVelocityTrackerEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        //向VelocityTracker添加MotionEvent
        velocityTracker.addMovement(event);
    }

    /**
     * 根据坐标获取条目位置
     */
    public int findTouchedPosition(int x, int y) {
        //获取第一个条目的下标
        int position = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        if (hitRect == null) {    //矩形
            hitRect = new Rect();
        }
        //从条目的最后一个开始寻找
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            child.getHitRect(hitRect);//获取ChildView在其父对象坐标中的命中矩形
            if (hitRect.contains(x, y)) {//确定此矩形是否包含指定的点
                // Returns first visible position plus child index. The scan runs from the last
                // child, so where rows overlap, the one drawn last wins.
                return position + i;
            }
        }
        return -1;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Each frame moves the sliding row to the Scroller's current offset and redraws until
            // the snap finishes.
            slidingView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    /**
     * 清除速度追踪器
     */
    public final void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        touchX = (int) ev.getX();
        touchY = (int) ev.getY();
        addVelocityTrackerEvent(ev);//添加速度追踪事件
        switch (ev.getAction()) {
            //点击
            case MotionEvent.ACTION_DOWN:
                // A new touch stops a running snap where it is.
                if (!scroller.isFinished()) {
                    //scroller没有结束，则终止动画
                    scroller.abortAnimation();
                }
                //点击得到的xy赋值给downX和downY
                downX = lastX = touchX;
                downY = touchY;
                //手指触摸的item的position
                touchedPosition = findTouchedPosition(touchX, touchY);
                if (touchedPosition != -1) {    //表明有效
                    // The previous row is kept so it can be closed if the finger now lands on a
                    // different one.
                    ViewGroup touchedView = slidingView;
                    //得到ViewGroup
                    slidingView = (ViewGroup) getChildAt(touchedPosition - ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition());
                    if (touchedView != null && slidingView != touchedView && touchedView.getScrollX() != 0) {
                        //将已打开的条目关闭，水平偏移为0
                        touchedView.scrollTo(0, 0);
                    }
                    // A row with exactly two children can slide as far as the second child's
                    // width.
                    if (slidingView.getChildCount() == 2) {
                        //获取第2个子view的宽度将其作为最大滑动的宽度
                        maxSlideWidth = slidingView.getChildAt(1).getWidth();
                    } else {
                        //不满足条件赋值-1，表明不需要滑动
                        maxSlideWidth = -1;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                velocityTracker.computeCurrentVelocity(1000);//获取当前的速度
                float xVelocity = velocityTracker.getXVelocity();//获取当前的x轴速度
                float yVelocity = velocityTracker.getYVelocity();//获取当前的y轴速度
                // Intercepts on a horizontal fling over 500 px/s that beats vertical speed, or on
                // horizontal travel of at least touch slop that beats vertical travel.
                if ((Math.abs(xVelocity) > 500 && Math.abs(xVelocity) > Math.abs(yVelocity)) || (Math.abs(touchX - downX) >= touchSlop && Math.abs(touchX - downX) > Math.abs(touchY - downY))) {
                    //满足上面的任一条件，则将isSliding置为true
                    isSliding = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                recycleVelocityTracker();
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //产生滑动事件的条件：满足拦截事件，而且手指触摸的item的position不等于-1
        if (isSliding && touchedPosition != -1) {
            float x = event.getX();
            addVelocityTrackerEvent(event);
            switch (event.getAction()) {
                //滑动
                case MotionEvent.ACTION_MOVE:
                    if (maxSlideWidth != -1) {
                        // Positive when the finger moves left, which opens the row. A move is
                        // applied only if the new offset stays within (0, maxSlideWidth].
                        float deltaX = lastX - x;
                        //在滑动宽度范围内滑动
                        if (slidingView.getScrollX() + deltaX <= maxSlideWidth && slidingView.getScrollX() + deltaX > 0) {
                            slidingView.scrollBy((int) deltaX, 0);
                        }
                        lastX = x;
                    }
                    break;
                //滑动结束
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    if (maxSlideWidth != -1) {
                        //当前水平偏移量，和弹性滑动的距离有关
                        int scrollX = slidingView.getScrollX();
                        velocityTracker.computeCurrentVelocity(1000);
                        // A left fling opens and a right fling closes; otherwise the half-way
                        // point decides. With limit 200, scrollX 120 and a slow release, 120 >=
                        // 100 opens by 80 px over 80 ms, since the duration equals the distance.
                        if (velocityTracker.getXVelocity() < -500) {
                            scroller.startScroll(scrollX, 0, maxSlideWidth - scrollX, 0, Math.abs(maxSlideWidth - scrollX));
                        } else if (velocityTracker.getXVelocity() >= 500) {
                            scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                        } else if (scrollX >= maxSlideWidth / 2) {
                            scroller.startScroll(scrollX, 0, maxSlideWidth - scrollX, 0, Math.abs(maxSlideWidth - scrollX));
                        } else {
                            scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                        }
                        invalidate();
                    }
                    // Clears the slide state so the next gesture has to be intercepted again.
                    maxSlideWidth = -1;
                    isSliding = false;
                    touchedPosition = -1;
                    recycleVelocityTracker();
                    break;
            }
            return true;
        }
        // Any touch that reaches here without a slide closes the last touched row instantly.
        closeSlidingView();
        recycleVelocityTracker();
        return super.onTouchEvent(event);
    }

}
