/*
 * Feeds a RecommendVM's refresh and load-more commands into the SmartRefreshLayout of a seven-view
 * layout. The constructor casts mapped slots into the parent's fields, keeps the root as
 * mboundView0 and marks the binding dirty. setViewModel adds bit 0x1 and requests a rebind.
 * executeBindings passes the commands to RefreshListeners.bindListeners whenever bit 0x1 or 0x2
 * was pending.
 */
package com.dornevia.duanju.databinding;

import command.BindingCommand;

import app.refresh.RefreshListeners;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.R;
import com.dornevia.duanju.view.fragment.viewmodel.RecommendVM;

public class FragmentRecommendNewBindingImpl extends FragmentRecommendNewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Six ids take slots 2 to 7; slot 1, the refresh layout, has no id entry and is found
        // through its layout tag, and slot 0 is the root.
        sViewsWithIds.put(R.id.Q7, 2);
        sViewsWithIds.put(R.id.Tb, 3);
        sViewsWithIds.put(R.id.m7, 4);
        sViewsWithIds.put(R.id.U3, 5);
        sViewsWithIds.put(R.id.Ea, 6);
        sViewsWithIds.put(R.id.f8, 7);
    }
    @NonNull
    public final RelativeLayout mboundView0;

    public FragmentRecommendNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 covers the root plus slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentRecommendNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order: bannerImage is slot 5,
        // tabLayout 4, contentLayout 2, emptyImage 7, refreshLayout 1, titleText 6 and pager 3.
        super(bindingComponent, root, 0
            , (org.libpag.PAGImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Cleared because refreshLayout is the one view executeBindings updates.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation; together with setViewModel's 0x1 it forms the 0x3
                // mask that executeBindings tests.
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
        // Only id 32 is accepted and cast to RecommendVM; a value of another type here throws
        // ClassCastException.
        if (32 == variableId) {
            setViewModel((RecommendVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable RecommendVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about id 32 before the rebind is scheduled.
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
            // Reset inside the lock so that a later setViewModel raises a fresh bit and gets its
            // own pass.
            mDirtyFlags = 0;
        }
        com.dornevia.duanju.view.fragment.viewmodel.RecommendVM viewModel = mViewModel;
        BindingCommand viewModelLoadMoreCommand = null;
        BindingCommand viewModelRefreshCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loadMoreCommand
                    viewModelLoadMoreCommand = viewModel.loadMoreCommand;
                    // read viewModel.refreshCommand
                    viewModelRefreshCommand = viewModel.refreshCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs for either bit, so it still passes two null commands when no model is set, for
            // example on the first pass after construction when only 0x2 is pending.
            RefreshListeners.bindListeners(this.refreshLayout, viewModelRefreshCommand, viewModelLoadMoreCommand);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
