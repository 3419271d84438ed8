/*
 * Holds ratioList, the single view outside code reads from this dialog, as a RecyclerView set once
 * by the constructor from the subclass's slot 1.
 */
package com.dornevia.duanju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of dialog_resolution_ratio that code reads.
 */
public abstract class DialogResolutionRatioBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView ratioList;

    public DialogResolutionRatioBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView ratioList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ratioList = ratioList;
    }
}
