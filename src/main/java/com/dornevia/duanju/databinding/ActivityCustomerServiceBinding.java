/*
 * Declares the typed view fields of the customer-service screen: a title bar with icons and texts,
 * two dividers, a content container, a footer and a WebView. The constructor passes the component,
 * root and observed-field count to ViewDataBinding, then stores each view. Its parameter order
 * differs from the field order, so callers must match arguments by position.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityCustomerServiceBinding extends ViewDataBinding {

    public final ImageView backIcon;

    public final RelativeLayout contentContainer;

    public final RelativeLayout footerLayout;

    public final View firstDivider;

    public final ImageView serviceIcon;

    public final TextView subtitleTextView;

    public final TextView titleTextView;

    public final RelativeLayout titleBar;

    public final TextView actionTextView;

    public final View secondDivider;

    public final WebView webView;
    /**
     * Parameters are positional: ActivityCustomerServiceBindingImpl passes bindings[9]
     * (title_text_view) first, so that view lands in titleTextView.
     */
    public ActivityCustomerServiceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleTextView, RelativeLayout titleBar, ImageView backIcon, TextView subtitleTextView, ImageView serviceIcon, View firstDivider, RelativeLayout contentContainer, RelativeLayout footerLayout, View secondDivider, WebView webView, TextView actionTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTextView = titleTextView;
        this.titleBar = titleBar;
        this.backIcon = backIcon;
        this.subtitleTextView = subtitleTextView;
        this.serviceIcon = serviceIcon;
        this.firstDivider = firstDivider;
        this.contentContainer = contentContainer;
        this.footerLayout = footerLayout;
        this.secondDivider = secondDivider;
        this.webView = webView;
        this.actionTextView = actionTextView;
    }
}
