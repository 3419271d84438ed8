/*
 * Drives the dialog from an AccountAlreadyBoundVM: setViewModel stores it and marks a bit,
 * onFieldChange marks a bit for each LiveData, and executeBindings updates only the views whose
 * inputs changed. Two observable slots are used: 0 for popTitle and 1 for accountText. The
 * commands are fetched inside the title block, which has always run by the time the command block
 * runs, because mask 0x6 lies inside 0x7.
 */
package com.dornevia.duanju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds AccountAlreadyBoundVM (variable 32): the title follows popTitle, the account line accountText,
 * the two buttons run the bind and unbind commands.
 */
public class DialogAccountAlreadyBoundBindingImpl extends DialogAccountAlreadyBoundBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Empty: mapBindings finds none of this dialog's views by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
    }
    // Dirty bits: 0x1 popTitle, 0x2 view model, 0x4 everything, 0x8 accountText
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.view.View rootLayout;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.view.View mboundView2;
    @NonNull
    public final android.view.View mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @Nullable
    public com.dornevia.duanju.view.withdrawal.viewmodel.AccountAlreadyBoundVM mViewModel;

    public DialogAccountAlreadyBoundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the title text, 2 and 3 the clickable views, and 4 the
        // account text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogAccountAlreadyBoundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observable slots 0 and 1 for popTitle and accountText.
        super(bindingComponent, root, 2
            );
        this.rootLayout = (android.view.View) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 overlaps every mask in executeBindings (0x7, 0xe and 0x6), so the next pass
                // rebinds all views.
                mDirtyFlags = 0x4L;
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
            // Goes through setViewModel, so property-change listeners are also told about id 32.
            setViewModel((com.dornevia.duanju.view.withdrawal.viewmodel.AccountAlreadyBoundVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dornevia.duanju.view.withdrawal.viewmodel.AccountAlreadyBoundVM ViewModel) {
        // Assigned outside the lock; executeBindings copies it once into a local.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies callbacks registered on this binding that property 32 changed, then schedules
        // the bind.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is popTitle; a change of its value (field id 0) marks 0x1. Slot 1 is accountText, 0x8.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (localFieldId == 1 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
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
            // Because the flags are taken and cleared together under the lock, a LiveData change
            // during the pass marks fresh bits for the next one.
            mDirtyFlags = 0;
        }
        // Read once, so every block below works with the same view model.
        com.dornevia.duanju.view.withdrawal.viewmodel.AccountAlreadyBoundVM viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData viewModelPopTitle = null;
        androidx.lifecycle.MutableLiveData viewModelAccountText = null;
        command.BindingCommand viewModelBindCommand = null;
        command.BindingCommand viewModelUnbindCommand = null;

        // 0x7 covers popTitle, a new view model and invalidateAll. Example: only accountText
        // changed gives 0x8, and 0x8 & 0x7 is 0, so this block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null view model the LiveData and the commands stay null, so the slot is
            // emptied, the title is set to null and null commands reach onClickCommand.
            if (viewModel != null) {
                viewModelPopTitle = viewModel.popTitle;
                viewModelBindCommand = viewModel.bindCommand;
                viewModelUnbindCommand = viewModel.unbindCommand;
            }
            // Slot 0 now watches the current popTitle, and the previous LiveData, if any, is no
            // longer observed.
            updateLiveDataRegistration(0, viewModelPopTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelPopTitle != null ? (CharSequence) viewModelPopTitle.getValue() : null);
        }
        // 0xe is 0x2 | 0x4 | 0x8: a new view model, invalidateAll, or an accountText change. A
        // popTitle change (0x1) does not reach this block.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                viewModelAccountText = viewModel.accountText;
            }
            updateLiveDataRegistration(1, viewModelAccountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelAccountText != null ? (CharSequence) viewModelAccountText.getValue() : null);
        }
        // 0x6 matches only a new view model or invalidateAll. The commands were loaded in the
        // first block, which ran because 0x6 lies inside 0x7.
        if ((dirtyFlags & 0x6L) != 0) {
            adapter.ImageBindingAdapter.onClickCommand(this.mboundView2, viewModelBindCommand, false, 0);
            adapter.ImageBindingAdapter.onClickCommand(this.mboundView3, viewModelUnbindCommand, false, 0);
        }
    }
}
