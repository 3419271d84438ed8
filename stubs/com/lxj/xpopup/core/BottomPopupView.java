// Part of the replacement for XPopup (com.lxj.xpopup, JitPack only, not served): a popup whose content spans the
// bottom edge of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getContentGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected View createContent() {
        View content = super.createContent();
        content.getLayoutParams().width = LayoutParams.MATCH_PARENT;
        return content;
    }
}
