/*
 * Keeps six withdrawal-screen views, from the floating view down to the balance text, which the
 * Impl subclass finds by id. The constructor passes the root and observable-field count to
 * ViewDataBinding and assigns each view in parameter order, so a subclass must supply them in
 * exactly that order.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornevia.base.custom.StatusLayout;
import com.dornevia.duanju.view.custom.CustomerTitle;

/**
 * Views of activity_withdrawal that code reads.
 */
public abstract class ActivityWithdrawalBinding extends ViewDataBinding {
    @NonNull
    public final View floatingView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final StatusLayout statusLayout;
    @NonNull
    public final CustomerTitle titleBar;
    @NonNull
    public final TextView tvBalance;

    /**
     * _localFieldCount is the number of observable slots the subclass registers; the Impl passes
     * 1.
     */
    public ActivityWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View floatingView,
            RecyclerView recyclerView,
            NestedScrollView scrollView,
            StatusLayout statusLayout,
            CustomerTitle titleBar,
            TextView tvBalance) {
        super(_bindingComponent, _root, _localFieldCount);
        this.floatingView = floatingView;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.statusLayout = statusLayout;
        this.titleBar = titleBar;
        this.tvBalance = tvBalance;
    }
}
