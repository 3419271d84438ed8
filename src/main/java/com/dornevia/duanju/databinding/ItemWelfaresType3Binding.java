/*
 * Holds the task RecyclerView and the group and title TextViews that the generated Impl maps by
 * id; with no variables, the binding writes nothing into them.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of item_welfares_type_3 that code reads.
 */
public abstract class ItemWelfaresType3Binding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvTask;
    @NonNull
    public final TextView tvGroup;
    @NonNull
    public final TextView tvTitle;

    /**
     * The views arrive in the order the Impl takes them from its slot array: list, group, then
     * title.
     */
    public ItemWelfaresType3Binding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvTask,
            TextView tvGroup,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvTask = rvTask;
        this.tvGroup = tvGroup;
        this.tvTitle = tvTitle;
    }
}
