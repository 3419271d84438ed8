/*
 * Three dirty bits decide what each pass redoes: 0x1 for a newly set view model, 0x2 for
 * invalidateAll, and 0x4 for a bindStatusText change reported through onFieldChange. setVariable
 * and invalidateAll call requestRebind themselves, while onFieldChange returns true so the library
 * schedules the rebind. executeBindings takes the bits, then runs only the blocks whose mask
 * overlaps them: the click commands under 0x3 and the status text under 0x7.
 */
package com.dornevia.duanju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.R;

/**
 * Finds each view by its id; the view model's withdraw and Alipay commands run on clicks of the
 * withdraw button and the Alipay row, and the text under the row follows its bindStatusText.
 */
public class ActivityWithdrawalBindingImpl extends ActivityWithdrawalBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.floating_view, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.status_layout, 4);
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.tv_balance, 6);
        // Slots 7 and 8 are not passed to the base class; this class keeps them itself as
        // alipayLayout and withdrawButton.
        sViewsWithIds.put(R.id.alipay_layout, 7);
        sViewsWithIds.put(R.id.withdraw_button, 8);
    }
    // Pending-binding flags; -1 marks everything dirty until the first bind
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.view.View rootLayout;
    public final android.view.View alipayLayout;
    public final android.view.View withdrawButton;
    /**
     * mapBindings fills slot 9 without an id entry above; executeBindings writes the status text
     * into it.
     */
    public final android.widget.TextView mboundView9;
    @Nullable
    public com.dornevia.duanju.view.withdrawal.viewmodel.WithdrawalVM mViewModel;

    public ActivityWithdrawalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root, 1 to 8 come from sViewsWithIds, and 9 is the status text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityWithdrawalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, where bindStatusText is registered.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.dornevia.base.custom.StatusLayout) bindings[4]
            , (com.dornevia.duanju.view.custom.CustomerTitle) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.view.View) bindings[0];
        this.rootLayout.setTag(null);
        this.alipayLayout = (android.view.View) bindings[7];
        this.withdrawButton = (android.view.View) bindings[8];
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies in both the 0x3 and 0x7 masks, so the next pass redoes commands and
                // text.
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
        // 32 is the only id accepted, as the view model; any other id changes nothing and returns
        // false.
        if (32 == variableId) {
            synchronized(this) {
                mViewModel = (com.dornevia.duanju.view.withdrawal.viewmodel.WithdrawalVM) variable;
                // Set under the lock so the bit cannot be lost to executeBindings clearing the
                // flags at the same moment.
                mDirtyFlags |= 0x1L;
            }
            requestRebind();
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is bindStatusText; a change of its value marks 0x4.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and zeroed under the lock and views are updated outside it, so a
            // change during the pass sets bits for the next pass.
            mDirtyFlags = 0;
        }
        // Example: only bindStatusText changed gives 0x4, and 0x4 & 0x3 is 0, so the commands are
        // left as they are. Commands are also skipped while no view model is set.
        if ((dirtyFlags & 0x3L) != 0 && mViewModel != null) {
            adapter.ImageBindingAdapter.onClickCommand(this.alipayLayout, mViewModel.alipayClickCommand, false, 0);
            adapter.ImageBindingAdapter.onClickCommand(this.withdrawButton, mViewModel.withdrawCommand, false, 0);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null view model yields null here, which empties slot 0 and sets the text to null.
            androidx.lifecycle.MutableLiveData bindStatusText = mViewModel != null ? mViewModel.bindStatusText : null;
            // Points slot 0 at the current LiveData and drops any earlier one, so later value
            // changes reach onFieldChange as slot 0.
            updateLiveDataRegistration(0, bindStatusText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, bindStatusText != null ? (CharSequence) bindStatusText.getValue() : null);
        }
    }
}
