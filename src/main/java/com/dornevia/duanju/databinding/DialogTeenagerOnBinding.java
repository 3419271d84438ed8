package com.dornevia.duanju.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_teenager_on; no code reads its views.
 */
public abstract class DialogTeenagerOnBinding extends ViewDataBinding {

    public DialogTeenagerOnBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
