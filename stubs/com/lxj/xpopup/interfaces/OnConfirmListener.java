// Part of the replacement for XPopup (com.lxj.xpopup, JitPack only, not served): called when the confirm
// popup's confirm button is tapped.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
