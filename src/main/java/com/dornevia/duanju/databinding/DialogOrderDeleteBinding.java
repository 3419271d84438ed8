package com.dornevia.duanju.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_order_delete; no code reads its views.
 */
public abstract class DialogOrderDeleteBinding extends ViewDataBinding {

    public DialogOrderDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
