/*
 * Holds only the dialog root and forwards the root and observable-field count to ViewDataBinding;
 * the Impl subclass keeps the views.
 */
package com.dornevia.duanju.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_account_already_bound; no code reads its views.
 */
public abstract class DialogAccountAlreadyBoundBinding extends ViewDataBinding {

    public DialogAccountAlreadyBoundBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
