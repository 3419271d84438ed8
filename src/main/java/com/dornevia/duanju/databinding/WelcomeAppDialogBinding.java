package com.dornevia.duanju.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of welcome_app_dialog; no code reads its views.
 */
public abstract class WelcomeAppDialogBinding extends ViewDataBinding {

    public WelcomeAppDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
