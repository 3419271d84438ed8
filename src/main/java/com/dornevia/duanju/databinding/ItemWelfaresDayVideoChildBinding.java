/*
 * Passes the component, root and observed-field count straight to ViewDataBinding; the Impl adds
 * mapping and rebinding.
 */
package com.dornevia.duanju.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_welfares_day_video_child; no code reads its views.
 */
public abstract class ItemWelfaresDayVideoChildBinding extends ViewDataBinding {

    public ItemWelfaresDayVideoChildBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
