package com.dornevia.duanju.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The type WithdrawalAdDialog binds its layout (w0, that is dialog_withdrawal_review) as; the
 * mapper builds DialogWithdrawalReviewBindingImpl, a subclass.
 */
public abstract class DialogWithdrawalAdBinding extends ViewDataBinding {

    public DialogWithdrawalAdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
