/*
 * Gives callers typed references to six dialog views, two TextViews and four plain Views. Each is
 * stored in a final field once ViewDataBinding has taken the root and local field count.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_task_gold_show that code reads.
 */
public abstract class DialogTaskGoldShowBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionButton;
    @NonNull
    public final View closeButton;
    @NonNull
    public final View coinImage;
    @NonNull
    public final View contentLayout;
    @NonNull
    public final TextView goldText;
    @NonNull
    public final View lightImage;

    /**
     * Arguments are copied into the same-named fields without checks; a subclass must supply them
     * in this order.
     */
    public DialogTaskGoldShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView actionButton,
            View closeButton,
            View coinImage,
            View contentLayout,
            TextView goldText,
            View lightImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.coinImage = coinImage;
        this.contentLayout = contentLayout;
        this.goldText = goldText;
        this.lightImage = lightImage;
    }
}
