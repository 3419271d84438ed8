/*
 * Holds two views of a layout, a CustomerTitle and a ProgressWebView, as final fields assigned
 * once in the constructor, which forwards the observed-field count to ViewDataBinding.
 */
package com.dornevia.duanju.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.model.util.webview.ProgressWebView;
import com.dornevia.duanju.view.custom.CustomerTitle;

public abstract class ActivityMemberServiceAgreementBinding extends ViewDataBinding {

	public final CustomerTitle titleBar;
	public final ProgressWebView webView;

	public ActivityMemberServiceAgreementBinding(Object bindingComponent, View root, int localFieldCount, CustomerTitle titleBar, ProgressWebView webView){
		super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.webView = webView;
	}

}
