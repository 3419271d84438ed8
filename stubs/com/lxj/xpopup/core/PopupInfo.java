// Part of the replacement for XPopup (com.lxj.xpopup, JitPack only, not served): the options XPopup.Builder
// collects for one popup.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    public boolean hasShadowBg = true;
    public boolean isDestroyOnDismiss;
    public boolean enableDrag = true;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean isLightStatusBar;
    public boolean isRequestFocus = true;
    public View atView;
}
