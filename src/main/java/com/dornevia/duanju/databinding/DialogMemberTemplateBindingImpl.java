/*
 * Binds the member template dialog. Seven views are found by id and two more by their binding
 * tags. setViewModel and invalidateAll set dirty bits and schedule a rebind, and onFieldChange
 * adds 0x4 when dialogTitle changes. executeBindings reads and clears the bits, then wires the pay
 * button and copies the title under separate masks, so a title change does not rewire the click
 * handler.
 */
package com.dornevia.duanju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.R;

/**
 * Finds each view by its id; with the view model (variable 32) the title follows dialogTitle
 * and the pay button runs payClickCommand.
 */
public class DialogMemberTemplateBindingImpl extends DialogMemberTemplateBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.avatar_image, 1);
        sViewsWithIds.put(R.id.check_box, 2);
        sViewsWithIds.put(R.id.expandable_text, 3);
        sViewsWithIds.put(R.id.first_list, 4);
        sViewsWithIds.put(R.id.grid_view, 5);
        sViewsWithIds.put(R.id.second_list, 6);
        sViewsWithIds.put(R.id.title_text, 7);
    }
    // Pending-binding flags; -1 marks everything dirty until the first bind
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.view.View rootLayout;
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.view.View mboundView9;
    @Nullable
    public com.dornevia.duanju.view.play.viewmodel.MemberTemplateDialogVM mViewModel;

    public DialogMemberTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 the root, 1 to 7 the ids above, and 8 and 9 the bound TextView and pay
        // view, which are found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public DialogMemberTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for the dialogTitle LiveData watched in executeBindings.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (android.widget.CompoundButton) bindings[2]
            , (com.dornevia.duanju.view.custom.expandtext.CollapseTextViewUtil) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.dornevia.duanju.view.custom.ExpandableGridView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.view.View) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the pay view gets its handler and the title its text
        // even if setViewModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x1 is set, and it is inside both the 0x3 and 0x7 masks, so both bindings
                // run.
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
            setViewModel((com.dornevia.duanju.view.play.viewmodel.MemberTemplateDialogVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dornevia.duanju.view.play.viewmodel.MemberTemplateDialogVM ViewModel) {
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
                // Worked example: dialogTitle sits in slot 0, so its change sets 0x4 << 0 = 0x4,
                // which only the 0x7 mask catches.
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
        com.dornevia.duanju.view.play.viewmodel.MemberTemplateDialogVM viewModel = mViewModel;
        // 0x1 everything, 0x2 view model, 0x4 dialogTitle
        if ((dirtyFlags & 0x3L) != 0) {
            // A null view model passes a null command; this runs only on a full bind or a new view
            // model, never on a title change.
            adapter.ImageBindingAdapter.onClickCommand(this.mboundView9, viewModel != null ? viewModel.payClickCommand : null, false, 0);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.LiveData dialogTitle = viewModel != null ? viewModel.dialogTitle : null;
            // Registration moves the observer to the current dialogTitle, and a null LiveData
            // leaves slot 0 unobserved.
            updateLiveDataRegistration(0, dialogTitle);
            // The value must be a CharSequence or null; a missing view model, LiveData or value
            // sets null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, dialogTitle != null ? (CharSequence) dialogTitle.getValue() : null);
        }
    }
}
