/*
 * Holds six views of a dialog layout and an optional WithdrawalSuccessVM. The views are final and
 * filled in constructor order after the base receives the root, while mViewModel is left for other
 * code to assign.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.view.withdrawal.viewmodel.WithdrawalSuccessVM;

/**
 * Views of dialog_withdrawal_successful in the order the Impl passes them, and the variables it binds.
 */
public abstract class DialogWithdrawalSuccessfulBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintLayout2;
    @NonNull
    public final ImageView imageView6;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView c;
    /**
     * Not set by the constructor, so it is null until assigned.
     */
    @Nullable
    public WithdrawalSuccessVM mViewModel;

    /**
     * Arguments go to the same-named fields in order; a subclass passing two TextViews swapped
     * would still compile but bind the wrong fields.
     */
    public DialogWithdrawalSuccessfulBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout constraintLayout2,
            ImageView imageView6,
            TextView textView4,
            TextView confirmButton,
            TextView textView5,
            TextView c) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout2 = constraintLayout2;
        this.imageView6 = imageView6;
        this.textView4 = textView4;
        this.confirmButton = confirmButton;
        this.textView5 = textView5;
        this.c = c;
    }
}
