/*
 * Holds the close button of the list rules dialog for other code to read.
 */
package com.dornevia.duanju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_list_rules that code reads.
 */
public abstract class DialogListRulesBinding extends ViewDataBinding {
    @NonNull
    public final View closeButton;

    public DialogListRulesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View closeButton) {
        // The subclass passes zero local fields, as this layout observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
    }
}
