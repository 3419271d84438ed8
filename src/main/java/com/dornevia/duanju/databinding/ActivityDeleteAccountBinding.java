/*
 * Holds the delete-account screen's views as final fields: three TextViews, a CheckBox, a title
 * bar, two LinearLayouts and a WebView. The subclass constructor supplies each of them once.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.view.custom.CustomerTitle;

/**
 * Views of activity_delete_account in the order the Impl passes them.
 */
public abstract class ActivityDeleteAccountBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView textView8;
    /**
     * The only CheckBox field, so any checked-state logic for this screen goes through it.
     */
    @NonNull
    public final CheckBox checkBox4;
    @NonNull
    public final CustomerTitle customerTitle1;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final LinearLayout linearLayout6;
    /**
     * This class only stores the WebView and loads nothing into it.
     */
    @NonNull
    public final WebView webView3;

    /**
     * The three TextViews come first in the argument list, so their order alone decides which of
     * textView5, textView7 and textView8 each view lands in.
     */
    public ActivityDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView textView5,
            TextView textView7,
            TextView textView8,
            CheckBox checkBox4,
            CustomerTitle customerTitle1,
            LinearLayout linearLayout2,
            LinearLayout linearLayout6,
            WebView webView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView5 = textView5;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.checkBox4 = checkBox4;
        this.customerTitle1 = customerTitle1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout6 = linearLayout6;
        this.webView3 = webView3;
    }
}
