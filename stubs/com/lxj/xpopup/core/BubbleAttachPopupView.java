// Part of the replacement for XPopup (com.lxj.xpopup, JitPack only, not served): a popup whose content sits just
// under the builder's atView, right edges lined up and kept on screen, on a rounded background.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;

public class BubbleAttachPopupView extends BasePopupView {

    public BubbleAttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getContentGravity() {
        return Gravity.TOP | Gravity.START;
    }

    public void setBubbleBgColor(int color) {
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(color);
        bubble.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        contentView.setBackground(bubble);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (popupInfo.atView == null || contentView == null) {
            return;
        }
        int[] anchor = new int[2];
        popupInfo.atView.getLocationOnScreen(anchor);
        int[] self = new int[2];
        getLocationOnScreen(self);
        int x = anchor[0] + popupInfo.atView.getWidth() - contentView.getWidth() - self[0];
        contentView.setX(Math.max(0, Math.min(x, getWidth() - contentView.getWidth())));
        contentView.setY(anchor[1] + popupInfo.atView.getHeight() - self[1]);
    }
}
