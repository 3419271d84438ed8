/*
 * Holds the four views of the continuous ad unlock dialog that other code reads; the generated
 * subclass supplies them once, at construction.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_continuous_ad_unlock that code reads.
 */
public abstract class DialogContinuousAdUnlockBinding extends ViewDataBinding {
    @NonNull
    public final View closeButton;
    @NonNull
    public final View countView;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView unlockButton;

    public DialogContinuousAdUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View closeButton,
            View countView,
            ImageView coverImage,
            TextView unlockButton) {
        // _localFieldCount tells the base class how many observable slots to allocate; the
        // subclass passes 2, one for each LiveData it watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.countView = countView;
        this.coverImage = coverImage;
        this.unlockButton = unlockButton;
    }
}
