// Part of the replacement for XPopup (com.lxj.xpopup, JitPack only, not served): a popup whose content sits in
// the middle of the screen.
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }
}
