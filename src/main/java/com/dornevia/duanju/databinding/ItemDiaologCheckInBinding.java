/*
 * Declares the binding for one check-in dialog item. It holds only view references (amount and
 * title texts, check icon, reward layout and container) and has no bound variables. The
 * constructor takes the views in a different order than the fields are declared, and a subclass
 * must pass them in that order.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemDiaologCheckInBinding extends ViewDataBinding {

    public final TextView amountText;
    public final ImageView checkIcon;
    public final TextView titleText;
    public final LinearLayout container;
    public final RelativeLayout rewardLayout;

    public ItemDiaologCheckInBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView amountText, RelativeLayout rewardLayout, TextView titleText, ImageView checkIcon,
            LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.titleText = titleText;
        this.checkIcon = checkIcon;
        this.container = container;
        this.rewardLayout = rewardLayout;
    }

}
