package com.dornevia.duanju.databinding;

import android.view.View;


/**
 * Binding of dialog_withdrawal_review; no code reads its views.
 */
public abstract class DialogWithdrawalReviewBinding extends DialogWithdrawalAdBinding {

    public DialogWithdrawalReviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
