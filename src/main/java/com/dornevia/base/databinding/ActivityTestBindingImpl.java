/*
 * Binds the test screen by wrapping a single ConstraintLayout root and exposing one variable,
 * viewModel, which can be set by id through setVariable. A bit mask of pending work is guarded by
 * the object's own lock. No view property reads the model, so running the bindings only clears
 * that mask.
 */
package com.dornevia.base.databinding;

import bindings.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornevia.base.mvvm.base.TestVM;

public class ActivityTestBindingImpl extends ActivityTestBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewsWithIds = null;
    public final ConstraintLayout constraintLayout;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 2.
     */
    public long dirtyFlags = -1L;

    public ActivityTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings collects one bound slot from the view tree, and index 0 holds the root
        // layout that the other constructor casts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, includedLayouts, viewsWithIds));
    }

    public ActivityTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that the view scan relies on, then setRootTag ties the root view to this
        // binding.
        this.constraintLayout.setTag((String) null);
        setRootTag(root);
        invalidateAll();
    }


    /**
     * Stores the model only; it neither marks flags dirty nor requests a rebind.
     */
    public void setViewModel(TestVM viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean ret = true;
        // Any id other than viewModel is rejected with false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((TestVM) variable);
        } else {
            ret = false;
        }
        return ret;
    }

}
