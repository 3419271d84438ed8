/*
 * Holds the views of a password verification screen as final fields supplied once by the
 * constructor. They are a title bar, a PhoneCodeView code input, a confirm button, action and
 * complain texts, a title and a subtitle.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.view.custom.CustomerTitle;
import com.dornevia.duanju.view.custom.view.PhoneCodeView;

/**
 * Views of activity_teenager_verification_password in the order the Impl passes them.
 */
public abstract class ActivityTeenagerVerificationPasswordBinding extends ViewDataBinding {
    @NonNull
    public final CustomerTitle titleBar;
    /**
     * A PhoneCodeView, the only field of that type. This class reads nothing from it.
     */
    @NonNull
    public final PhoneCodeView codeInput;
    @NonNull
    public final TextView complainText;
    @NonNull
    public final LinearLayout linearLayout7;
    /**
     * Held as a TextView, so click listeners attach to it as they would to any View.
     */
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subTitleText;

    /**
     * Five TextView arguments share a type, so their order alone decides which field gets which
     * view.
     */
    public ActivityTeenagerVerificationPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomerTitle titleBar,
            PhoneCodeView codeInput,
            TextView complainText,
            LinearLayout linearLayout7,
            TextView confirmButton,
            TextView actionText,
            TextView titleText,
            TextView subTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.codeInput = codeInput;
        this.complainText = complainText;
        this.linearLayout7 = linearLayout7;
        this.confirmButton = confirmButton;
        this.actionText = actionText;
        this.titleText = titleText;
        this.subTitleText = subTitleText;
    }
}
