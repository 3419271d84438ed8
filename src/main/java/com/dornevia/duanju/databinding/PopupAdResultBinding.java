/*
 * Base type for the ad-result popup layout. It holds a close view typed as plain View and two
 * TextViews for content and countdown, all final and set once in the constructor. The binding
 * declares no variables, so callers reach these views directly.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of popup_ad_result that code reads.
 */
public abstract class PopupAdResultBinding extends ViewDataBinding {
    @NonNull
    public final View ivClose;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvCountdown;

    public PopupAdResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View ivClose,
            TextView tvContent,
            TextView tvCountdown) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.tvContent = tvContent;
        this.tvCountdown = tvCountdown;
    }
}
