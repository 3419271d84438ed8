/*
 * Drives a two-tab header from an AccountRecordVM. The view model's two Boolean LiveData values
 * set each tab's text size and color, and its two BindingCommands become the tabs' click handlers.
 * Setters and LiveData callbacks only set dirty bits and request a rebind. executeBindings then
 * takes those bits under the lock and updates only the views whose inputs changed. The two
 * LiveData values are observed as local fields 0 and 1.
 */
package com.dornevia.duanju.databinding;

import command.BindingCommand;

import adapter.ImageBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.dornevia.duanju.R;
import com.dornevia.duanju.view.withdrawal.viewmodel.AccountRecordVM;

public class ActivityAccountRecordBindingImpl extends ActivityAccountRecordBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These seven ids fill slots 3 to 9. Slots 1 and 2 hold the two tab TextViews, and the
        // constructor clears their tags; slot 0 is the root, giving the array size 10.
        sViewsWithIds.put(R.id.l1, 3);
        sViewsWithIds.put(R.id.f0, 4);
        sViewsWithIds.put(R.id.la, 5);
        sViewsWithIds.put(R.id.da, 6);
        sViewsWithIds.put(R.id.ja, 7);
        sViewsWithIds.put(R.id.ba, 8);
        sViewsWithIds.put(R.id.Ob, 9);
    }
    // Dirty bits: 0x1 second tab selection, 0x2 first tab selection, 0x4 view model, 0x8 everything
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout;

    public ActivityAccountRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityAccountRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two LiveData registrations made in executeBindings,
        // slot 0 for the second tab and slot 1 for the first. secondTabView receives slot 2 and
        // firstTabView slot 1.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.dornevia.duanju.view.custom.CustomerTitle) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondTabView.setTag(null);
        this.firstTabView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls inside every mask tested in executeBindings (0xc, 0xd, 0xe, 0xf),
                // so a full invalidate refreshes both tabs' styling and both click commands.
                mDirtyFlags = 0x8L;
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
        // Id 32 is routed to setViewModel, and any other id returns false so the caller knows it
        // was not accepted.
        if (32 == variableId) {
            setViewModel((com.dornevia.duanju.view.withdrawal.viewmodel.AccountRecordVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and sets bit 0x4, which every mask includes. The next pass therefore
     * rereads the commands and re-registers both LiveData values from the new instance.
     * notifyPropertyChanged(32) tells any listener of this binding about the change.
     */
    public void setViewModel(@Nullable com.dornevia.duanju.view.withdrawal.viewmodel.AccountRecordVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the second tab's LiveData and 1 is the first tab's, matching the order
        // of the updateLiveDataRegistration calls. Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onLiveDataZeroChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onLiveDataOneChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onLiveDataZeroChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveDataZero, int fieldId) {
        // Only fieldId 0, a whole-value change, marks the second tab dirty and returns true. Any
        // other fieldId is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onLiveDataOneChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveDataOne, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared in one locked step. A change that arrives during the pass
        // sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountRecordVM viewModel = mViewModel;
        int secondTabTextColor;
        float firstTabTextSize;
        int firstTabTextColor;
        BindingCommand firstTabCommand;
        BindingCommand secondTabCommand;
        float secondTabTextSize;

        // 0xf covers all four bits. When none is set, the else branch assigns defaults, but every
        // apply step below is skipped as well.
        if ((dirtyFlags & 0xfL) != 0) {
            // Commands are reread only when the view model changed or everything was invalidated
            // (0xc). Tab selection changes alone leave the click handlers untouched. A null view
            // model yields null commands.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                firstTabCommand = viewModel.firstTabCommand;
                secondTabCommand = viewModel.secondTabCommand;
            }
            else {
                firstTabCommand = null;
                secondTabCommand = null;
            }

            // 0xd is second-tab LiveData (0x1), view model (0x4) or all (0x8). For example, dirty
            // 0x2 from the first tab's LiveData gives 0x2 & 0xd = 0, so the second tab is skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData secondTabSelected;
                if (viewModel != null) {
                    secondTabSelected = viewModel.secondTabSelected;
                }
                else {
                    secondTabSelected = null;
                }
                // Points local field 0 at the current LiveData, so that its later value changes
                // arrive in onFieldChange as localFieldId 0.
                updateLiveDataRegistration(0, secondTabSelected);
                // safeUnbox turns a null LiveData or a null value into false, so a missing view
                // model styles the tab as unselected.
                boolean secondTabSelectedValue = ViewDataBinding.safeUnbox(secondTabSelected != null ? (Boolean) secondTabSelected.getValue() : null);
                if((dirtyFlags & 0xdL) != 0) {
                    if(secondTabSelectedValue) {
                            dirtyFlags |= 0x280L;
                    }
                    else {
                            dirtyFlags |= 0x140L;
                    }
                }
                // Selected uses R.dimen.x and R.color.f; unselected uses R.dimen.w and R.color.n.
                // Both are read from the tab view's own resources.
                secondTabTextSize = secondTabSelectedValue ? secondTabView.getResources().getDimension(R.dimen.x) : secondTabView.getResources().getDimension(R.dimen.w);
                secondTabTextColor = getColorFromResource(secondTabView, secondTabSelectedValue ? R.color.f : R.color.n);
            }
            else {
                secondTabTextSize = 0.0F;
                secondTabTextColor = 0;
            }

            // 0xe is first-tab LiveData (0x2), view model or all. With dirty 0x2, only this block
            // runs: 0x2 & 0xc and 0x2 & 0xd are both 0.
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData firstTabSelected;
                if (viewModel != null) {
                    firstTabSelected = viewModel.firstTabSelected;
                }
                else {
                    firstTabSelected = null;
                }
                // Registers the first tab's LiveData as local field 1, the id onFieldChange routes
                // to onLiveDataOneChanged.
                updateLiveDataRegistration(1, firstTabSelected);
                boolean firstTabSelectedValue = ViewDataBinding.safeUnbox(firstTabSelected != null ? (Boolean) firstTabSelected.getValue() : null);
                if((dirtyFlags & 0xeL) != 0) {
                    if(firstTabSelectedValue) {
                            dirtyFlags |= 0x820L;
                    }
                    else {
                            dirtyFlags |= 0x410L;
                    }
                }
                // Same choice as for the second tab: R.dimen.x with R.color.f when selected,
                // R.dimen.w with R.color.n otherwise.
                firstTabTextSize = firstTabView.getResources().getDimension(firstTabSelectedValue ? R.dimen.x : R.dimen.w);
                firstTabTextColor = getColorFromResource(firstTabView, firstTabSelectedValue ? R.color.f : R.color.n);
            }
            else {
                firstTabTextColor = 0;
                firstTabTextSize = 0.0F;
            }
        }
        else {
            firstTabTextColor = 0;
            secondTabCommand = null;
            firstTabCommand = null;
            secondTabTextColor = 0;
            secondTabTextSize = 0.0F;
            firstTabTextSize = 0.0F;
        }

        // The same mask that gated the computation gates the apply step, so values are only pushed
        // to a view in a pass that computed them.
        if ((dirtyFlags & 0xdL) != 0) {
            this.secondTabView.setTextColor(secondTabTextColor);
            TextViewBindingAdapter.setTextSize(this.secondTabView, secondTabTextSize);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Both tabs get their click handlers together, from the commands read in the same
            // pass.
            ImageBindingAdapter.onClickCommand(this.secondTabView, secondTabCommand, false, 0);
            ImageBindingAdapter.onClickCommand(this.firstTabView, firstTabCommand, false, 0);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Applies the first tab's color and size. A first-tab-only change (dirty 0x2) reaches
            // only this block.
            this.firstTabView.setTextColor(firstTabTextColor);
            TextViewBindingAdapter.setTextSize(this.firstTabView, firstTabTextSize);
        }
    }
}
