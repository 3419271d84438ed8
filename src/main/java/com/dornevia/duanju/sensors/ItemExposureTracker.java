/*
 * Reports each RecyclerView item position once to an OnExposeListener, passing along the list and
 * the item type given at construction, once the item's view is fully visible. The caller drives
 * each check. checkExposure walks the children the layout manager currently has attached and asks
 * isViewExposed, which compares screen and window rectangles, whether each one is fully visible.
 * exposedPositions remembers which positions have been reported until resetAndCheck clears it.
 */
package com.dornevia.duanju.sensors;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

public class ItemExposureTracker {
    public int itemType;
    /**
     * Keys are autoboxed Integer positions and values are Boolean. A position is reported again
     * only if it is absent here or mapped to false.
     */
    public HashMap exposedPositions = new HashMap<>();
    public RecyclerView recyclerView;

    public ItemExposureTracker(RecyclerView recyclerView, int itemType, OnExposeListener listener) {
        this.recyclerView = recyclerView;
        this.itemType = itemType;
    }

    public void checkExposure(OnExposeListener listener) {
        if (recyclerView != null && recyclerView.getLayoutManager() != null && listener != null) {
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();

            for (int i = 0; i < lm.getChildCount(); i++) {
                View child = lm.getChildAt(i);
                if (child != null && isViewExposed(child)) { // Only check if the child is exposed
                    int position = lm.getPosition(child);
                    if (!exposedPositions.containsKey(position) || Boolean.FALSE.equals(exposedPositions.get(position))) {
                        listener.onExpose(position, recyclerView, itemType);
                        exposedPositions.put(position, true);
                    }
                }
            }
        }
    }

    /**
     * Screen-relative bounds are the view's top-left screen location plus its measured size. For
     * example, location (40,600) with a 200x100 view gives (40,600,240,700).
     */
    public final Rect getViewRect(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int viewLeft = location[0];
        int viewTop = location[1];
        Rect viewRect = new Rect(viewLeft, viewTop, viewLeft + view.getWidth(), viewTop + view.getHeight());
        return viewRect;
    }

    public final Rect getVisibleRect(View view) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        return rect;
    }

    /**
     * Returns true only when the view is shown and its rect is non-empty. It must also lie wholly
     * inside every ancestor's visible area and inside the window's visible display frame. A partly
     * clipped item counts as not exposed.
     */
    public final boolean isViewExposed(View view) {
        if (view == null || !view.isShown()) {
            return false;
        }

        final Rect viewRect = getViewRect(view);
        if (viewRect.isEmpty()) {
            return false;
        }

        // Ancestor visible areas are window-relative, so compare them with the item's window rect.
        int[] inWindow = new int[2];
        view.getLocationInWindow(inWindow);
        Rect windowRect = new Rect(viewRect);
        // The rect keeps its size but moves to window coordinates. An item at window (0,300),
        // 1080x200, becomes (0,300,1080,500), which a list visible at (0,200,1080,1800) contains.
        // Scrolled up to top 150, it becomes (0,150,1080,350), which fails the check.
        windowRect.offsetTo(inWindow[0], inWindow[1]);

        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            View parentView = (View) parent;
            if (!getVisibleRect(parentView).contains(windowRect)) {
                return false; // If any parent view is not fully visible, the view might be scrolled out of the screen
            }
            parent = parentView.getParent();
        }

        Rect screenRect = new Rect();
        view.getRootView().getWindowVisibleDisplayFrame(screenRect);

        return screenRect.contains(viewRect);
    }

    /**
     * Forgets every reported position, so every item that is fully visible now is reported again.
     */
    public void resetAndCheck(OnExposeListener listener) {
        exposedPositions.clear();
        checkExposure(listener);
    }

    public interface OnExposeListener {
        void onExpose(Integer position, RecyclerView recyclerView, int itemType);
    }
}
