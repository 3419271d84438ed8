package com.dornevia.duanju.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_gold_show; no code reads its views.
 */
public abstract class DialogGoldShowBinding extends ViewDataBinding {

    public DialogGoldShowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
