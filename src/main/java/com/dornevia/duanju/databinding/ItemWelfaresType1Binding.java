/*
 * Declares the cash and gold TextViews, the rule and withdraw views, and two variables: an untyped
 * account object and a show-balance flag. The generated Impl fills the views and stores the
 * variables; nothing here reads them.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_welfares_type_1 that code reads and the variables its adapter sets.
 */
public abstract class ItemWelfaresType1Binding extends ViewDataBinding {
    @NonNull
    public final TextView tvCash;
    @NonNull
    public final TextView tvGold;
    @NonNull
    public final View tvRule;
    @NonNull
    public final View tvWithdraw;
    /**
     * Typed as Object, so any account value, including null, is taken without a cast.
     */
    public Object mAccount;
    /**
     * Stays false until setShowBalance runs.
     */
    public boolean mShowBalance;

    public ItemWelfaresType1Binding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvCash,
            TextView tvGold,
            View tvRule,
            View tvWithdraw) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCash = tvCash;
        this.tvGold = tvGold;
        this.tvRule = tvRule;
        this.tvWithdraw = tvWithdraw;
    }

    public abstract void setAccount(Object account);

    public abstract void setShowBalance(boolean showBalance);
}
