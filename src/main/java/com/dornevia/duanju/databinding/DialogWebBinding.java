/*
 * Exposes one WebView as a final field, assigned after the base ViewDataBinding receives the root
 * and local field count.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_web that code reads.
 */
public abstract class DialogWebBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;

    public DialogWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
            WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
}
