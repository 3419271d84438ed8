/*
 * Base type for the second welcome popup layout. It holds a LinearLayout, a TextView and an
 * AutoSplitTextView as final fields, assigned once in the constructor after ViewDataBinding
 * receives the component, root and local field count. It declares no variables, so callers work
 * with these views directly.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.view.custom.AutoSplitTextView;

/**
 * Views of welcome_app_second_popup in the order the Impl passes them.
 */
public abstract class WelcomeAppSecondPopupBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final AutoSplitTextView autoSplitTextView1;

    public WelcomeAppSecondPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout linearLayout3,
            TextView textView2,
            AutoSplitTextView autoSplitTextView1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout3 = linearLayout3;
        this.textView2 = textView2;
        this.autoSplitTextView1 = autoSplitTextView1;
    }
}
