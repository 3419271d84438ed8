/*
 * Binds a two-button confirmation layout. The constructors locate the root and both buttons, then
 * schedule a first bind. executeBindings attaches the view model's commands as click handlers. Bit
 * 0x2 is set by invalidateAll and bit 0x1 by setViewModel, and executeBindings acts when either is
 * set. Nothing observable is registered, so only setting the view model or invalidating causes a
 * rebind.
 */
package com.dornevia.duanju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.R;

/**
 * Finds the two buttons by id; the confirm button runs the view model's (variable 32)
 * confirmCommand, the cancel button its backCommand.
 */
public class DialogConfirmUnbindingBindingImpl extends DialogConfirmUnbindingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id names the slot of the bindings array that mapBindings fills with the view
        // carrying that id; slots 1 and 2 are the two TextViews passed to the base constructor.
        sViewsWithIds.put(R.id.confirm_button, 1);
        sViewsWithIds.put(R.id.cancel_button, 2);
    }
    // Pending-binding flags; -1 marks everything dirty until the first bind
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.view.View rootLayout;

    public DialogConfirmUnbindingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 for the root, 1 and 2 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public DialogConfirmUnbindingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no LiveData or observable is tracked, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.view.View) bindings[0];
        // Clears the tag that marked the root for mapBindings; setRootTag then ties the root view
        // to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules a full first bind, so both buttons get handlers even if setViewModel is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 alone still passes the 0x3 test in executeBindings.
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
        if (32 == variableId) {
            setViewModel((com.dornevia.duanju.view.withdrawal.viewmodel.ConfirmUnbindingVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dornevia.duanju.view.withdrawal.viewmodel.ConfirmUnbindingVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 32 are told first, then the rebind is scheduled, so the buttons
        // update on the next pass rather than at once.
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
            // The snapshot and clear happen under the lock, so a change that arrives while binding
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornevia.duanju.view.withdrawal.viewmodel.ConfirmUnbindingVM viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null view model passes null for both commands, so setting the model to null
            // rebinds both buttons with null.
            adapter.ImageBindingAdapter.onClickCommand(this.confirmButton, viewModel != null ? viewModel.confirmCommand : null, false, 0);
            adapter.ImageBindingAdapter.onClickCommand(this.cancelButton, viewModel != null ? viewModel.backCommand : null, false, 0);
        }
    }
}
