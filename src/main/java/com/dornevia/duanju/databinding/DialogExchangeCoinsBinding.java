/*
 * Holds the cancel and confirm buttons and the content TextView of the coin exchange dialog, so
 * other code can read them or set the text directly, as the layout binds no data.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_exchange_coins that code reads.
 */
public abstract class DialogExchangeCoinsBinding extends ViewDataBinding {
    @NonNull
    public final View cancelButton;
    @NonNull
    public final View confirmButton;
    @NonNull
    public final TextView contentText;

    public DialogExchangeCoinsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View cancelButton,
            View confirmButton,
            TextView contentText) {
        // The subclass passes zero local fields, since nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.contentText = contentText;
    }
}
