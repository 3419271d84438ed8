package com.dornevia.duanju.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_welfares_child_common; no code reads its views.
 */
public abstract class ItemWelfaresChildCommonBinding extends ViewDataBinding {

    public ItemWelfaresChildCommonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
