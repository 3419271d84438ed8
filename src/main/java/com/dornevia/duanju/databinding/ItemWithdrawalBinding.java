/*
 * Base type for the withdrawal item layout. It has no view fields, only two public variables with
 * abstract setters: a cash option from the withdrawal config response and a background drawable.
 */
package com.dornevia.duanju.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_withdrawal; no code reads its views.
 */
public abstract class ItemWithdrawalBinding extends ViewDataBinding {
    public com.dornevia.duanju.http.api.AccountEithdrawalApi.CashConfig mCashConfig;
    public Drawable mItemBackground;

    public ItemWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setCashConfig(com.dornevia.duanju.http.api.AccountEithdrawalApi.CashConfig cashConfig);

    public abstract void setItemBackground(Drawable itemBackground);
}
