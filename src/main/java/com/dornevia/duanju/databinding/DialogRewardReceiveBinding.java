/*
 * Holds the three views of the reward dialog that outside code reads, set once by the constructor;
 * tipText is a TextView so its text can be set directly, while closeButton and rewardImage are
 * plain Views.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_reward_receive that code reads.
 */
public abstract class DialogRewardReceiveBinding extends ViewDataBinding {
    @NonNull
    public final View closeButton;
    @NonNull
    public final View rewardImage;
    @NonNull
    public final TextView tipText;

    public DialogRewardReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View closeButton,
            View rewardImage,
            TextView tipText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.rewardImage = rewardImage;
        this.tipText = tipText;
    }
}
