/*
 * Detects the soft keyboard opening and closing. On every global layout pass it compares the
 * window's visible height with the height it last saw. The constructor registers the layout
 * listener at once, so the activity must already have its content view set. The shown flag and
 * height live on the watcher, and the callback fires only when the shown flag flips.
 */
package com.dornevia.duanju.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardWatcher {

    public Activity activity;
    public int keyboardHeight = 0;
    public boolean keyboardShown = false;

    public interface KeyboardListener {
        void onKeyboardChanged(boolean shown, int keyboardHeight);
    }

    public KeyboardListener listener;

    public KeyboardWatcher(Activity activity, KeyboardListener listener) {
        this.activity = activity;
        this.listener = listener;
        registerLayoutListener();
    }

    public final void registerLayoutListener() {
        final View content = activity.findViewById(android.R.id.content);

        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public final Rect visibleFrame = new Rect();
            public int previousHeight = 0;

            @Override
            public void onGlobalLayout() {
                content.getWindowVisibleDisplayFrame(visibleFrame);
                int currentVisibleHeight = visibleFrame.height();
                int heightDiff1 = content.getHeight() - currentVisibleHeight;
                Log.i("Keyboard", "heightDiff1=" + heightDiff1);
                // The first pass only records a baseline, since there is no earlier height to
                // compare with.
                if (previousHeight == 0) {
                    previousHeight = currentVisibleHeight;
                    return;
                }

                if (previousHeight != currentVisibleHeight) {
                    int heightDiff = previousHeight - currentVisibleHeight;
                    // 可见高度减少超过根视图高度的 1/4 时视为键盘弹出
                    int threshold = content.getRootView().getHeight() / 4;
                    // Shown when the visible height dropped by more than a quarter of the root
                    // height. Once shown, it stays shown unless the height grows back by more than
                    // that quarter. E.g. root 2000 gives a threshold of 500: a drop from 1900 to
                    // 1100 (diff 800) shows the keyboard, and a later rise of 300 keeps it shown.
                    boolean newState = heightDiff > threshold || (keyboardShown && -heightDiff <= threshold);

                    if (newState != keyboardShown) {
                        keyboardShown = newState;

                        if (keyboardShown) {
                            // keyboardHeight keeps its last value after the keyboard hides; it is
                            // only overwritten when the keyboard appears.
                            keyboardHeight = heightDiff;
                        }

                        if (listener != null) {
                            listener.onKeyboardChanged(keyboardShown, keyboardHeight);
                        }
                    }

                    // The baseline moves to each new height, so each check compares consecutive
                    // layouts, not the height from before the keyboard opened.
                    previousHeight = currentVisibleHeight;
                }
            }
        });
    }
}
