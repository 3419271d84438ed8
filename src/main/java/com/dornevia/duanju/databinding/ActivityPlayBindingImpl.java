/*
 * Binds the three views of a play layout, found by id, into its parent's fields and keeps a PlayVM
 * reference, without any expression that reads it. mapBindings collects four slots, with the root
 * in slot 0. The second constructor casts slots 1 to 3, tags the root and schedules a first bind.
 * setVariable routes ids 30 and 32 to setViewModel, and the dirty-flag methods only set, test and
 * clear mDirtyFlags.
 */
package com.dornevia.duanju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornevia.duanju.R;

public class ActivityPlayBindingImpl extends ActivityPlayBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.R1, 1);
        sViewsWithIds.put(R.id.Tb, 2);
        sViewsWithIds.put(R.id.Nb, 3);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public ActivityPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the TitleView and slot 2 the ViewPager2, passed in the parent's parameter
        // order; no fields are observed.
        super(bindingComponent, root, 0
            , (com.dornevia.duanju.view.custom.SwipeControlLayout) bindings[1]
            , (com.dornevia.videoplayer.ui.TitleView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit used, and executeBindings just clears it.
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
        // 30 and 32 (BR.viewModel, which BaseVMActivity passes) are handled by setViewModel
        if (30 == variableId || 32 == variableId) {
            setViewModel((com.dornevia.duanju.view.play.viewmodel.PlayVM) variable);
        }
        else {
            // Any other id returns false and leaves the model unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model: no dirty bit is set and no rebind is requested, which fits
     * executeBindings reading nothing from it.
     */
    public void setViewModel(com.dornevia.duanju.view.play.viewmodel.PlayVM ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
