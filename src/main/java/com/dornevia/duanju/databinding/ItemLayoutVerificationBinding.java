/*
 * Declares the binding for the verification-code layout. It holds the close icon, title bar, phone
 * hint, submit and agreement texts and the code input view, plus a LoginViewModel variable. The
 * constructor parameters come in a different order than the fields, and a subclass must pass the
 * views in that order.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.view.custom.CustomerTitle;
import com.dornevia.duanju.view.login.VerifyCodeView;
import com.dornevia.duanju.view.login.viewmodel.LoginViewModel;

public abstract class ItemLayoutVerificationBinding extends ViewDataBinding {

    public final TextView agreementText;
    public final ImageView closeIcon;
    public final TextView phoneHintText;
    public final TextView submitText;
    public final CustomerTitle titleBar;
    public final VerifyCodeView verifyCodeView;

    public LoginViewModel viewModel;

    public ItemLayoutVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView closeIcon, CustomerTitle titleBar, TextView phoneHintText, TextView submitText,
            TextView agreementText, VerifyCodeView verifyCodeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreementText = agreementText;
        this.closeIcon = closeIcon;
        this.phoneHintText = phoneHintText;
        this.submitText = submitText;
        this.titleBar = titleBar;
        this.verifyCodeView = verifyCodeView;
    }
}
