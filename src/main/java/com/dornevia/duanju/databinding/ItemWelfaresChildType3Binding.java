package com.dornevia.duanju.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_welfares_child_type3; no code reads its views.
 */
public abstract class ItemWelfaresChildType3Binding extends ViewDataBinding {

    public ItemWelfaresChildType3Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
