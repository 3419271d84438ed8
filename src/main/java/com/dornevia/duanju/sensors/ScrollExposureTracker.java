/*
 * Reports each RecyclerView item position once to an OnItemExposedListener when its view is fully
 * visible, and checks automatically after scrolling stops. The constructor hooks a scroll listener
 * that schedules checkExposure on the list. isViewExposed tests full visibility against
 * screen-based rectangles. exposedPositions keeps the reported positions until resetAndCheck
 * clears them.
 */
package com.dornevia.duanju.sensors;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

public class ScrollExposureTracker {

    /**
     * Maps each already reported position to true. A position present here is not reported again
     * until the map is cleared.
     */
    public HashMap exposedPositions = new HashMap<>();
    public RecyclerView recyclerView;

    public ScrollExposureTracker(RecyclerView recyclerView, OnItemExposedListener listener) {
        this.recyclerView = recyclerView;

        // Built once per tracker and reused, so removeCallbacks can find and drop the check that
        // is still pending.
        Runnable checkExposureRunnable = new Runnable() {
            @Override
            public void run() {
                checkExposure(listener);
            }
        };

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Removing the pending check before posting a new one debounces the checks. If
                    // the list goes idle again within 500 ms, the wait restarts, and a single
                    // check runs 500 ms after the last idle state.
                    ScrollExposureTracker.this.recyclerView.removeCallbacks(checkExposureRunnable);
                    ScrollExposureTracker.this.recyclerView.postDelayed(checkExposureRunnable, 500);
                }
            }
        });
    }

    /**
     * Does nothing without a list, a layout manager or a listener. Only attached children are
     * examined, so a position is reported in whichever check first finds its view fully visible.
     */
    public void checkExposure(OnItemExposedListener listener) {
        if (recyclerView != null && recyclerView.getLayoutManager() != null && listener != null) {
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();

            for (int i = 0; i < lm.getChildCount(); i++) {
                View child = lm.getChildAt(i);
                if (child != null && isViewExposed(child)) { // Only check if the child is exposed
                    int position = lm.getPosition(child);
                    if (!exposedPositions.containsKey(position)) {
                        listener.onItemExposed((Integer) position);
                        exposedPositions.put(position, true);
                    }
                }
            }
        }
    }

    public final Rect getViewRect(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int viewLeft = location[0];
        int viewTop = location[1];
        Rect viewRect = new Rect(viewLeft, viewTop, viewLeft + view.getWidth(), viewTop + view.getHeight());
        return viewRect;
    }

    /**
     * Adds the root view's screen offset to the global visible rect so it can be compared with the
     * screen-based item rect. For example, global (0,0,1080,1600) with the root at (0,80) becomes
     * (0,80,1080,1680).
     */
    public final Rect getVisibleRect(View view) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        int[] rootLocation = new int[2];
        view.getRootView().getLocationOnScreen(rootLocation);
        rect.offset(rootLocation[0], rootLocation[1]);
        return rect;
    }

    /**
     * Returns true only when the view is shown and has a non-empty screen rect. That rect must
     * also fit inside every ancestor's offset visible rect and inside the window's visible display
     * frame.
     */
    public final boolean isViewExposed(View view) {
        if (view == null || !view.isShown()) {
            return false;
        }

        final Rect viewRect = getViewRect(view);
        if (viewRect.isEmpty()) {
            return false;
        }

        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            View parentView = (View) parent;
            if (!getVisibleRect(parentView).contains(viewRect)) {
                return false; // If any parent view is not fully visible, the view might be scrolled out of the screen
            }
            parent = parentView.getParent();
        }

        Rect screenRect = new Rect();
        view.getRootView().getWindowVisibleDisplayFrame(screenRect);

        return screenRect.contains(viewRect);
    }

    /**
     * Clears the record of reported positions and checks at once, so every item that is fully
     * visible now is reported again.
     */
    public void resetAndCheck(OnItemExposedListener listener) {
        exposedPositions.clear();
        checkExposure(listener);
    }

    public interface OnItemExposedListener {
        void onItemExposed(Integer position);
    }
}
