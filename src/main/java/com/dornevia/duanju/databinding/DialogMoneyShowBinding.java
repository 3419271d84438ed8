/*
 * Holds the six views of the money dialog that outside code reads, each set once by the
 * constructor; only moneyText is typed as a TextView, so callers can set its text without a cast,
 * while the other five are plain Views.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_money_show that code reads.
 */
public abstract class DialogMoneyShowBinding extends ViewDataBinding {
    @NonNull
    public final View closeButton;
    @NonNull
    public final View descText;
    @NonNull
    public final View lightImage;
    @NonNull
    public final View moneyImage;
    @NonNull
    public final TextView moneyText;
    @NonNull
    public final View titleText;

    /**
     * The subclass passes its bindings slots 1 to 6 here in parameter order; _localFieldCount is
     * forwarded to the base class as is.
     */
    public DialogMoneyShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View closeButton,
            View descText,
            View lightImage,
            View moneyImage,
            TextView moneyText,
            View titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.descText = descText;
        this.lightImage = lightImage;
        this.moneyImage = moneyImage;
        this.moneyText = moneyText;
        this.titleText = titleText;
    }
}
