/*
 * Base type for the delete-history dialog layout. It holds the cancel and confirm views as final
 * fields, typed only as View and set once in the constructor, and declares no binding variables.
 */
package com.dornevia.duanju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of playback_history_delete_dialog that code reads.
 */
public abstract class PlaybackHistoryDeleteDialogBinding extends ViewDataBinding {
    @NonNull
    public final View tvCancel;
    @NonNull
    public final View tvConfirm;

    public PlaybackHistoryDeleteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View tvCancel,
            View tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }
}
