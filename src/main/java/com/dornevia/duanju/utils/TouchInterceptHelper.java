/*
 * Reports, one MotionEvent at a time, whether a gesture still counts as vertical. ACTION_DOWN
 * records the rounded start point, and each ACTION_MOVE compares horizontal and vertical distance
 * from it. Events must arrive in order so that the down position is set first.
 */
package com.dornevia.duanju.utils;

import android.view.MotionEvent;

public class TouchInterceptHelper {

    public int downX;
    public int downY;

    public boolean isVerticalSwipe(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) (ev.getX() + 0.5f);
                downY = (int) (ev.getY() + 0.5f);
                break;
            case MotionEvent.ACTION_MOVE:
                int currentX = (int) (ev.getX() + 0.5f);
                int currentY = (int) (ev.getY() + 0.5f);

                int deltaX = currentX - downX;
                int deltaY = currentY - downY;
                //横向位移大于纵向位移，不是竖向滑动
                if (Math.abs(deltaX) > Math.abs(deltaY)) {
                    return false;
                }
                break;
        }
        return true;
    }
}
