package com.dornevia.duanju.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of update_popup; no code reads its views.
 */
public abstract class UpdatePopupBinding extends ViewDataBinding {

    public UpdatePopupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
