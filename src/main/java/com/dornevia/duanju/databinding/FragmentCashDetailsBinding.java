/*
 * Declares the binding shape for the cash-details fragment: it has no view fields, only the
 * CashDetailsVM reference that the implementation's setViewModel stores.
 */
package com.dornevia.duanju.databinding;

import android.view.View;

import com.dornevia.duanju.view.withdrawal.viewmodel.CashDetailsVM;

public abstract class FragmentCashDetailsBinding extends androidx.databinding.ViewDataBinding {
    public CashDetailsVM viewModel;

    public FragmentCashDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
