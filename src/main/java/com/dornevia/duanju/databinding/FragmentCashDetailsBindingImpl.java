/*
 * Binds the cash-details fragment layout, whose only mapped view is its root ConstraintLayout. The
 * view model is stored when it is set, but no expression reads it. executeBindings therefore only
 * clears the dirty flags, and the constructor's invalidateAll just schedules that one empty pass.
 */
package com.dornevia.duanju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornevia.duanju.view.withdrawal.viewmodel.CashDetailsVM;

public class FragmentCashDetailsBindingImpl extends FragmentCashDetailsBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No ids are listed because the single binding slot, the root, is found by its layout tag.
     */
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public FragmentCashDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public FragmentCashDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs even with nothing bound, so hasPendingBindings stays true only until the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setViewModel((CashDetailsVM) variable);
        }
        else {
            // Ids other than 32 return false. For id 32, a value of the wrong type fails the cast
            // with a ClassCastException.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CashDetailsVM ViewModel) {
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
            // setViewModel never touches these flags, so they become nonzero again only through
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
