/*
 * Binds the recharge-activities dialog: mapBindings finds backgroundImage by id for the parent and
 * a second view at slot 2, kept here as mboundView2. setViewModel stores a RechargeActivitiesVM
 * and sets bit 0x2, and executeBindings, when bit 0x1 or 0x2 is set, hands each view its command
 * through ImageBindingAdapter.onClickCommand. Nothing is observed, so a later change to the view
 * model's command fields shows up only after setViewModel or invalidateAll runs again.
 */
package com.dornevia.duanju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.R;

/**
 * Finds the image by its id; with the view model (variable 32) a tap on the image runs
 * marketRechargeCommand, a tap on the close view rechargeCommand.
 */
public class DialogRechargeActivitiesBindingImpl extends DialogRechargeActivitiesBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.background_image, 1);
    }
    // Pending-binding flags; -1 marks everything dirty until the first bind
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.view.View rootLayout;
    @NonNull
    public final android.view.View mboundView2;
    @Nullable
    public com.dornevia.duanju.view.play.viewmodel.RechargeActivitiesVM mViewModel;

    public DialogRechargeActivitiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, backgroundImage at 1, and at 2 the view that has no id entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public DialogRechargeActivitiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: no LiveData or observable field is tracked, which is why onFieldChange
        // returns false for every input.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout = (android.view.View) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable 32 is accepted; the value is cast to RechargeActivitiesVM, so another type
        // throws ClassCastException.
        if (32 == variableId) {
            setViewModel((com.dornevia.duanju.view.play.viewmodel.RechargeActivitiesVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dornevia.duanju.view.play.viewmodel.RechargeActivitiesVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed so a pending 0x1 from the constructor survives until the next pass.
            mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        // Read once so both commands come from the same view model even if setViewModel runs
        // meanwhile.
        com.dornevia.duanju.view.play.viewmodel.RechargeActivitiesVM viewModel = mViewModel;
        // 0x1 everything, 0x2 view model
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model both calls pass null as the command.
            adapter.ImageBindingAdapter.onClickCommand(this.backgroundImage, viewModel != null ? viewModel.marketRechargeCommand : null, false, 0);
            adapter.ImageBindingAdapter.onClickCommand(this.mboundView2, viewModel != null ? viewModel.rechargeCommand : null, false, 0);
        }
    }
}
