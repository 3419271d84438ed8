/*
 * Binds the gold-details fragment layout, mapping a LinearLayout root, a refresh layout and a
 * RecyclerView into a three-slot array. The view model is only stored, and no expression reads it,
 * so executeBindings just clears the dirty flags. The list and refresh views are exposed as fields
 * for the caller to configure.
 */
package com.dornevia.duanju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornevia.duanju.R;
import com.dornevia.duanju.view.withdrawal.viewmodel.GoldDetailsVM;

public class FragmentGoldDetailsBindingImpl extends FragmentGoldDetailsBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 and 2 are found by these ids. Slot 0, the root, is found by its layout tag, which
     * the constructor clears.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.a9, 1);
        sViewsWithIds.put(R.id.J7, 2);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    public FragmentGoldDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentGoldDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable is ever registered and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is used. Because setViewModel sets no bit, this is the only way to
                // make hasPendingBindings true again after the first pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 32 is the variable id of the view model
        if (32 == variableId) {
            setViewModel((GoldDetailsVM) variable);
        }
        else {
            // Any id other than 32 reports false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable GoldDetailsVM ViewModel) {
        // only stores the view model; nothing in this layout is bound to it
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
