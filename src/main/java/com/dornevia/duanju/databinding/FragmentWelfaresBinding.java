/*
 * Stores, once and as final fields, the four objects the subclass takes from its slots 1 to 4.
 * Three of them are views; the ItemWelfareHeaderBinding is a binding object, so the header's views
 * are reached through its own fields.
 */
package com.dornevia.duanju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornevia.base.custom.StatusLayout;

/**
 * Views of fragment_welfares that code reads; e is the included welfare header.
 */
public abstract class FragmentWelfaresBinding extends ViewDataBinding {
    @NonNull
    public final StatusLayout b;
    @NonNull
    public final View d;
    @NonNull
    public final ItemWelfareHeaderBinding e;
    @NonNull
    public final RecyclerView f;

    /**
     * The arguments come in the subclass's slot order, 1 to 4.
     */
    public FragmentWelfaresBinding(Object _bindingComponent, View _root, int _localFieldCount,
            StatusLayout b,
            View d,
            ItemWelfareHeaderBinding e,
            RecyclerView f) {
        super(_bindingComponent, _root, _localFieldCount);
        this.b = b;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
