/*
 * Holds the task RecyclerView that the generated Impl maps and an int item type set through
 * setItemType.
 */
package com.dornevia.duanju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of item_welfares_type_common that code reads and the variables its adapter sets.
 */
public abstract class ItemWelfaresTypeCommonBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvTask;
    /**
     * Stays 0 until setItemType is called.
     */
    public int mItemType;

    public ItemWelfaresTypeCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvTask) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvTask = rvTask;
    }

    /**
     * The Impl stores the value, marks bit 0x1 and schedules a rebind.
     */
    public abstract void setItemType(int itemType);
}
