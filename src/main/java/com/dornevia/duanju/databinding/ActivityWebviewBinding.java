/*
 * Keeps final references to a title bar and a WebView for a web page screen, set once through the
 * subclass constructor.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.view.custom.CustomerTitle;

/**
 * Views of activity_webview that code reads.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {
    @NonNull
    public final CustomerTitle titleBar;
    @NonNull
    public final WebView webView;

    /**
     * The title bar comes before the web view, the order in which the subclass passes bindings[1]
     * and bindings[2].
     */
    public ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomerTitle titleBar,
            WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.webView = webView;
    }
}
