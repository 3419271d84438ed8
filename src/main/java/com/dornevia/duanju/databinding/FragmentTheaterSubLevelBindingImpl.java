/*
 * Builds a binding for a layout with five registered views and one view-model variable.
 * mapBindings fills slots 1 to 5 from sViewsWithIds, the array constructor casts them, and
 * invalidateAll schedules the first bind. setVariable routes id 32 to setViewModel, which stores
 * the model, raises dirty bit 0x1, notifies property listeners and requests a rebind.
 * executeBindings then clears all bits without reading the model.
 */
package com.dornevia.duanju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.R;

/**
 * Finds the five views by id and stores the fragment's view model (variable 32).
 */
public class FragmentTheaterSubLevelBindingImpl extends FragmentTheaterSubLevelBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.theater_list, 1);
        sViewsWithIds.put(R.id.section_layout, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }
    // Pending-binding flags; -1 marks everything dirty until the first bind
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.view.View rootLayout;

    public FragmentTheaterSubLevelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6: the root in slot 0 plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentTheaterSubLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.rootLayout = (android.view.View) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 by plain assignment, which also drops a pending 0x1 bit from
                // setViewModel.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 32 returns false and leaves mViewModel unchanged.
        if (32 == variableId) {
            // null passes the cast; an object of another type throws ClassCastException here.
            setViewModel((com.dornevia.duanju.view.fragment.viewmodel.TheaterSubLevelVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dornevia.duanju.view.fragment.viewmodel.TheaterSubLevelVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs into existing flags: after construction (0x2), a setViewModel call before the
            // bind runs leaves 0x3; executeBindings resets it to 0.
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that property 32 changed.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // mViewModel is not read here, so setting it updates no view.
            mDirtyFlags = 0;
        }
    }
}
