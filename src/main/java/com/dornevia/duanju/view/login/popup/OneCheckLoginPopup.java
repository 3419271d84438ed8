/*
 * A centered XPopup dialog whose content is inflated from popup_one_check_login. Width and
 * creation only defer to CenterPopupView, so no views are bound and no listeners are set here.
 */
package com.dornevia.duanju.view.login.popup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.dornevia.duanju.R;

public class OneCheckLoginPopup extends CenterPopupView {
    public OneCheckLoginPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_one_check_login;
    }

    @Override
    public int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
