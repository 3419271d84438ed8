package com.dornevia.duanju.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_protocol; no code reads its views.
 */
public abstract class DialogProtocolBinding extends ViewDataBinding {

    public DialogProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
