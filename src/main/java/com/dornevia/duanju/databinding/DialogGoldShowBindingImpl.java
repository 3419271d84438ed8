/*
 * Binds the gold display layout. One TextView, found by its binding tag, shows the view model's
 * goldData. setViewModel and invalidateAll set dirty bits and schedule a rebind, and onFieldChange
 * adds bit 0x4 when goldData's value changes. executeBindings reads and clears the bits,
 * re-registers goldData in slot 0 and copies its value into the text.
 */
package com.dornevia.duanju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * With the view model (variable 32) the gold text follows goldData.
 */
public class DialogGoldShowBindingImpl extends DialogGoldShowBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Empty on purpose: the only bound TextView has no id and is found by its binding tag instead.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
    }
    // Pending-binding flags; -1 marks everything dirty until the first bind
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.view.View rootLayout;
    @NonNull
    public final android.widget.TextView mboundView1;
    @Nullable
    public com.dornevia.duanju.view.fragment.viewmodel.DialogGoldShowVM mViewModel;

    public DialogGoldShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 the root and 1 the bound TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public DialogGoldShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for the goldData LiveData watched in executeBindings.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.view.View) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the binding tag used to find this TextView, so the tag no longer marks it.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x1 is set, and it is inside the 0x7 mask, so the text is rebound.
                mDirtyFlags = 0x1L;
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
        if (32 == variableId) {
            setViewModel((com.dornevia.duanju.view.fragment.viewmodel.DialogGoldShowVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dornevia.duanju.view.fragment.viewmodel.DialogGoldShowVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot i is the i-th observed LiveData; a change of its value (field id 0) marks bit 0x4 << i.
        if (fieldId == 0) {
            synchronized(this) {
                // Worked example: goldData sits in slot 0, so its change sets 0x4 << 0 = 0x4,
                // which the 0x7 mask in executeBindings catches.
                mDirtyFlags |= 0x4L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornevia.duanju.view.fragment.viewmodel.DialogGoldShowVM viewModel = mViewModel;
        // 0x1 everything, 0x2 view model, 0x4 goldData
        if ((dirtyFlags & 0x7L) != 0) {
            // A null view model gives a null LiveData, and registering null in slot 0 stops
            // watching any earlier goldData.
            androidx.lifecycle.LiveData goldData = viewModel != null ? viewModel.goldData : null;
            updateLiveDataRegistration(0, goldData);
            // The value must be a CharSequence or null; a missing view model, LiveData or value
            // sets null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, goldData != null ? (CharSequence) goldData.getValue() : null);
        }
    }
}
