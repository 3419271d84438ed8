/*
 * Holds the account record screen's views as final fields (a title bar, two tab text views, coin
 * and cash text views, and a ViewPager2) plus a nullable AccountRecordVM slot. A subclass hands
 * every view to the constructor once, and the base ViewDataBinding takes the root view and the
 * observer count.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dornevia.duanju.view.custom.CustomerTitle;

import com.dornevia.duanju.view.withdrawal.viewmodel.AccountRecordVM;

/**
 * Views of activity_account_record in the order the Impl passes them, and the variables it binds.
 */
public abstract class ActivityAccountRecordBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintLayout4;
    @NonNull
    public final CustomerTitle customerTitle3;
    @NonNull
    public final TextView firstTabView;
    @NonNull
    public final TextView secondTabView;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final TextView tvCoin;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView tvCash;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * This is the only non-final field. The constructor never sets it, so it starts null and code
     * that reads it must check for null.
     */
    @Nullable
    public AccountRecordVM mViewModel;

    /**
     * Arguments are stored by position, and six of them are TextViews. Passing two of those in the
     * wrong order still compiles but swaps which view each field points at.
     */
    public ActivityAccountRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout constraintLayout4,
            CustomerTitle customerTitle3,
            TextView firstTabView,
            TextView secondTabView,
            TextView textView8,
            TextView tvCoin,
            TextView textView7,
            TextView tvCash,
            ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout4 = constraintLayout4;
        this.customerTitle3 = customerTitle3;
        this.firstTabView = firstTabView;
        this.secondTabView = secondTabView;
        this.textView8 = textView8;
        this.tvCoin = tvCoin;
        this.textView7 = textView7;
        this.tvCash = tvCash;
        this.viewPager = viewPager;
    }
}
