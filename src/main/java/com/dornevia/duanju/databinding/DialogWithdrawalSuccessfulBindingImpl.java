/*
 * Binds a withdrawal-success dialog layout to a WithdrawalSuccessVM, and its only live binding
 * ties the confirm button's click to the view model's continueCommand. The constructor maps the
 * inflated views into a seven-slot array, passes six of them to the parent and calls invalidateAll
 * so the first frame binds. Setting the view model sets a dirty bit and asks for a rebind.
 * executeBindings then takes and clears the bits under the lock and passes the command to the
 * click adapter.
 */
package com.dornevia.duanju.databinding;

import command.BindingCommand;

import adapter.ImageBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornevia.duanju.R;

public class DialogWithdrawalSuccessfulBindingImpl extends DialogWithdrawalSuccessfulBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 6 of the bindings array are found by these ids. Slots 0 and 1 are found through
     * layout tags, which the constructor clears with setTag(null).
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.O, 2);
        sViewsWithIds.put(R.id.db, 3);
        sViewsWithIds.put(R.id.c8, 4);
        sViewsWithIds.put(R.id.Ya, 5);
        sViewsWithIds.put(R.id.K3, 6);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation. Starting at -1 keeps every
     * bit set until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public DialogWithdrawalSuccessfulBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DialogWithdrawalSuccessfulBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags rather than ORing into them. Because 0x2 lies inside
                // the 0x3 mask that executeBindings tests, the next pass still rebinds everything.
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
            setViewModel((com.dornevia.duanju.view.withdrawal.viewmodel.WithdrawalSuccessVM) variable);
        }
        else {
            // Any id other than 32 is refused with false, so the caller learns that this layout
            // has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dornevia.duanju.view.withdrawal.viewmodel.WithdrawalSuccessVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock means a view model set during the bind
            // raises a fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.dornevia.duanju.view.withdrawal.viewmodel.WithdrawalSuccessVM viewModel = mViewModel;
        BindingCommand viewModelContinueCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.continueCommand
                    viewModelContinueCommand = viewModel.continueCommand;
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapter.onClickCommand(this.confirmButton, viewModelContinueCommand, false, 0);
        }
    }
}
