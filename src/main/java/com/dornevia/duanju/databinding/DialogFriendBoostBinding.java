/*
 * Holds the action button, background, close button and two texts of the friend boost dialog for
 * other code to read; the generated subclass passes all five views in once, at construction.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_friend_boost that code reads.
 */
public abstract class DialogFriendBoostBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionButton;
    @NonNull
    public final View bgImage;
    @NonNull
    public final View closeButton;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView titleText;

    public DialogFriendBoostBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView actionButton,
            View bgImage,
            View closeButton,
            TextView descText,
            TextView titleText) {
        // The subclass passes zero local fields, as this layout observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.bgImage = bgImage;
        this.closeButton = closeButton;
        this.descText = descText;
        this.titleText = titleText;
    }
}
