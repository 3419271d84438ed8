/*
 * Holds the banner ImageView and the task RecyclerView that the generated Impl maps by id; no
 * variables exist, so the binding itself puts nothing into either view.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of item_welfares_type_2 that code reads.
 */
public abstract class ItemWelfaresType2Binding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBanner;
    @NonNull
    public final RecyclerView rvTask;

    public ItemWelfaresType2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBanner,
            RecyclerView rvTask) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBanner = ivBanner;
        this.rvTask = rvTask;
    }
}
