/*
 * Part of the replacement of the EasyWindow floating-window library (com.hjq.window, not served on
 * Maven Central): the base of a touch handler that moves an EasyWindow around the activity's window.
 * Subclasses handle the touches; this class gives them the sizes and positions they need and moves
 * the window.
 */
package com.hjq.window.draggable;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.hjq.window.EasyWindow;

public abstract class BaseDraggable implements View.OnTouchListener {

    private EasyWindow<?> window;
    private View decorView;
    private int lastWidth;
    private int lastHeight;
    private boolean boundaryLimited = true;

    /** Attaches to the window: its content gets this touch listener. */
    public void start(EasyWindow<?> window) {
        this.window = window;
        window.getContentView().setOnTouchListener(this);
        decorView = window.getActivity().getWindow().getDecorView();
        decorView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            if (window.isShowing() && lastWidth != 0 && (lastWidth != r - l || lastHeight != b - t)) {
                refreshLocation();
            }
            lastWidth = r - l;
            lastHeight = b - t;
        });
    }

    public EasyWindow<?> getFloatWindow() {
        return window;
    }

    /** Called when the activity's window changes size (e.g. rotation) while the window shows. */
    public void refreshLocation() {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }

    /** Screen position of the activity window's top-left corner. */
    public int getWindowOffsetX() {
        int[] location = new int[2];
        decorView.getLocationOnScreen(location);
        return location[0];
    }

    public int getWindowOffsetY() {
        int[] location = new int[2];
        decorView.getLocationOnScreen(location);
        return location[1];
    }

    public int getWindowWidth() {
        return decorView.getWidth();
    }

    public int getWindowHeight() {
        return decorView.getHeight();
    }

    public int getViewWidth() {
        return window.getContentView().getWidth();
    }

    public int getViewHeight() {
        return window.getContentView().getHeight();
    }

    public int getViewScreenX() {
        int[] location = new int[2];
        window.getContentView().getLocationOnScreen(location);
        return location[0];
    }

    public int getViewScreenY() {
        int[] location = new int[2];
        window.getContentView().getLocationOnScreen(location);
        return location[1];
    }

    /** Whether updateLocation keeps the whole window inside the activity window (default yes). */
    public void setBoundaryLimited(boolean limited) {
        boundaryLimited = limited;
    }

    /** Moves the window so its top-left corner is at (x, y) in the activity window. */
    public void updateLocation(float x, float y) {
        if (boundaryLimited) {
            x = Math.max(0, Math.min(x, getWindowWidth() - getViewWidth()));
            y = Math.max(0, Math.min(y, getWindowHeight() - getViewHeight()));
        }
        WindowManager.LayoutParams params = window.getWindowParams();
        params.gravity = android.view.Gravity.TOP | android.view.Gravity.START;
        params.x = (int) x;
        params.y = (int) y;
        window.update();
    }

    /** Whether the finger moved further than the touch slop between the two points. */
    public boolean isFingerMoved(float downX, float upX, float downY, float upY) {
        int slop = ViewConfiguration.get(window.getActivity()).getScaledTouchSlop();
        return Math.abs(upX - downX) >= slop || Math.abs(upY - downY) >= slop;
    }

    /** Hooks around a drag, for subclasses. */
    public void dispatchDragStart() {
    }

    public void dispatchDragging() {
    }

    public void dispatchDragStop() {
    }
}
