/*
 * Holds backgroundImage, the one view outside code reads from this dialog, typed as ImageView and
 * set once by the constructor from the subclass's slot 1.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_recharge_activities that code reads.
 */
public abstract class DialogRechargeActivitiesBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backgroundImage;

    public DialogRechargeActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backgroundImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
    }
}
