/*
 * Holds the order details screen's views as final fields plus a nullable OrderDetailsVM. The views
 * cover a status icon and labels, order id, pay channel, cover image, item name, coin labels, time
 * views and a pay button area. A subclass supplies every view once through the constructor.
 * mViewModel is the only non-final field, and it begins null.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.view.custom.CustomerTitle;

import com.dornevia.duanju.view.mine.order.viewmodel.OrderDetailsVM;

/**
 * Views of activity_order_details in the order the Impl passes them, and the variables it binds.
 */
public abstract class ActivityOrderDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout statusLayout;
    @NonNull
    public final CustomerTitle customerTitle13;
    @NonNull
    public final ImageView statusIconView;
    @NonNull
    public final TextView orderIdView;
    @NonNull
    public final TextView textView17;
    /**
     * Typed as plain View, the only field of that bare type in this class.
     */
    @NonNull
    public final View view18;
    @NonNull
    public final TextView payChannelView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ImageView coverImage;
    /**
     * A TextView, separate from payButton, which is a RelativeLayout. Clicks and text may
     * therefore need to target different fields.
     */
    @NonNull
    public final TextView payButtonView;
    @NonNull
    public final TextView statusTimeLabel;
    @NonNull
    public final TextView textView20;
    @NonNull
    public final TextView textView21;
    /**
     * A LinearLayout container, so it has no setText. coinsLabel is a separate TextView field.
     */
    @NonNull
    public final LinearLayout coinsContainer;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView coinsLabel;
    @NonNull
    public final TextView itemNameView;
    @NonNull
    public final TextView statusTitleLabel;
    @NonNull
    public final TextView textView19;
    @NonNull
    public final TextView textView22;
    /**
     * The RelativeLayout form of the pay button area. payButtonView is the TextView form.
     */
    @NonNull
    public final RelativeLayout payButton;
    @NonNull
    public final TextView timeView;
    /**
     * Starts null because the constructor does not set it, so read it with a null check.
     */
    @Nullable
    public OrderDetailsVM mViewModel;

    /**
     * Arguments are stored by position, and most of them are TextViews. A misordered call compiles
     * yet crosses fields.
     */
    public ActivityOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout statusLayout,
            CustomerTitle customerTitle13,
            ImageView statusIconView,
            TextView orderIdView,
            TextView textView17,
            View view18,
            TextView payChannelView,
            TextView subtitleView,
            ImageView coverImage,
            TextView payButtonView,
            TextView statusTimeLabel,
            TextView textView20,
            TextView textView21,
            LinearLayout coinsContainer,
            TextView titleView,
            TextView coinsLabel,
            TextView itemNameView,
            TextView statusTitleLabel,
            TextView textView19,
            TextView textView22,
            RelativeLayout payButton,
            TextView timeView) {
        // The base needs the root view and the observed-field count, and Java requires this call
        // before the field assignments.
        super(_bindingComponent, _root, _localFieldCount);
        this.statusLayout = statusLayout;
        this.customerTitle13 = customerTitle13;
        this.statusIconView = statusIconView;
        this.orderIdView = orderIdView;
        this.textView17 = textView17;
        this.view18 = view18;
        this.payChannelView = payChannelView;
        this.subtitleView = subtitleView;
        this.coverImage = coverImage;
        this.payButtonView = payButtonView;
        this.statusTimeLabel = statusTimeLabel;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.coinsContainer = coinsContainer;
        this.titleView = titleView;
        this.coinsLabel = coinsLabel;
        this.itemNameView = itemNameView;
        this.statusTitleLabel = statusTitleLabel;
        this.textView19 = textView19;
        this.textView22 = textView22;
        this.payButton = payButton;
        this.timeView = timeView;
    }
}
