/*
 * Holds the three plain Views of the share dialog that outside code reads, set once by the
 * constructor from the subclass's slots 1 to 3 in parameter order: closeView, shareFriendsView,
 * shareMomentsView.
 */
package com.dornevia.duanju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_share that code reads.
 */
public abstract class DialogShareBinding extends ViewDataBinding {
    @NonNull
    public final View closeView;
    @NonNull
    public final View shareFriendsView;
    @NonNull
    public final View shareMomentsView;

    public DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View closeView,
            View shareFriendsView,
            View shareMomentsView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeView = closeView;
        this.shareFriendsView = shareFriendsView;
        this.shareMomentsView = shareMomentsView;
    }
}
