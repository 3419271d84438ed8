/*
 * Gives callers typed access to six dialog views, two of them PAG animation views and one a
 * constraint Group, without runtime lookups. A subclass passes the views in; the constructor hands
 * the root and local field count to ViewDataBinding, then fills each final field once.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import org.libpag.PAGImageView;

/**
 * Views of dialog_sign_gold_show that code reads.
 */
public abstract class DialogSignGoldShowBinding extends ViewDataBinding {
    @NonNull
    public final View closeButton;
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final TextView goldText;
    @NonNull
    public final PAGImageView pagBg;
    @NonNull
    public final PAGImageView pagGold;
    @NonNull
    public final View starImage;

    /**
     * Each argument lands in the field of the same name with no null or type check, so a subclass
     * must pass the views in exactly this order.
     */
    public DialogSignGoldShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View closeButton,
            Group contentGroup,
            TextView goldText,
            PAGImageView pagBg,
            PAGImageView pagGold,
            View starImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.contentGroup = contentGroup;
        this.goldText = goldText;
        this.pagBg = pagBg;
        this.pagGold = pagGold;
        this.starImage = starImage;
    }
}
