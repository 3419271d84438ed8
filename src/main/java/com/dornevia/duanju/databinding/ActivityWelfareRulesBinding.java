/*
 * Keeps one final WebView reference for a welfare rules screen, set once through the subclass
 * constructor. No title bar or variable is declared.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_welfare_rules that code reads.
 */
public abstract class ActivityWelfareRulesBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;

    public ActivityWelfareRulesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
}
