package com.dornevia.duanju.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_cancel_renewal; no code reads its views.
 */
public abstract class DialogCancelRenewalBinding extends ViewDataBinding {

    public DialogCancelRenewalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
