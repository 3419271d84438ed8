/*
 * Stores the four views of the ad-unlock dialog that the Impl subclass finds by id: the close
 * view, cover image, reward view and unlock text. Callers reach them directly, and the constructor
 * assigns them in parameter order after forwarding the root and field count to ViewDataBinding.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_ad_unlock that code reads.
 */
public abstract class DialogAdUnlockBinding extends ViewDataBinding {
    @NonNull
    public final View ivClose;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final View tvReward;
    @NonNull
    public final TextView tvUnlock;

    public DialogAdUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View ivClose,
            ImageView ivCover,
            View tvReward,
            TextView tvUnlock) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivCover = ivCover;
        this.tvReward = tvReward;
        this.tvUnlock = tvUnlock;
    }
}
