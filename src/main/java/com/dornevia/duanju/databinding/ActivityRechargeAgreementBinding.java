/*
 * Declares the recharge-agreement binding: a title bar and a ProgressWebView, set once from the
 * subclass constructor.
 */
package com.dornevia.duanju.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.model.util.webview.ProgressWebView;
import com.dornevia.duanju.view.custom.CustomerTitle;

public abstract class ActivityRechargeAgreementBinding extends ViewDataBinding {

    public final CustomerTitle customerTitle;
    public final ProgressWebView webView;


    public ActivityRechargeAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomerTitle customerTitle
        , ProgressWebView webView
    ) {
        // The subclass passes 0 here, so no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.customerTitle = customerTitle;
        this.webView = webView;
    }
}
