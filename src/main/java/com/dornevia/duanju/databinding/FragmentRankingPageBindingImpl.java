/*
 * Connects a RankingPageVM's refresh and load-more commands to the SmartRefreshLayout.
 * setViewModel stores the model and raises dirty bit 0x1, invalidateAll raises 0x2, and both
 * request a rebind. executeBindings then takes and clears the bits under the lock, and if either
 * was set it reads both commands and passes them with refreshLayout to
 * RefreshListeners.bindListeners.
 */
package com.dornevia.duanju.databinding;

import command.BindingCommand;

import app.refresh.RefreshListeners;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.R;
import com.dornevia.duanju.view.search.viewmodel.RankingPageVM;

public class FragmentRankingPageBindingImpl extends FragmentRankingPageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView has an id entry; mapBindings finds the root in slot 0 and the
        // refresh layout in slot 1 through their layout tags.
        sViewsWithIds.put(R.id.J7, 2);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public FragmentRankingPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentRankingPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // refreshLayout is the view executeBindings writes to, so its tag is cleared just like the
        // root's.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Starts with 0x2 rather than setViewModel's 0x1; executeBindings tests the mask
                // 0x3, so either bit alone causes the commands to be bound again.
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
        // 32 is the id this method routes to setViewModel; every other id returns false, so the
        // caller can tell the variable does not belong here.
        if (32 == variableId) {
            setViewModel((RankingPageVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable RankingPageVM ViewModel) {
        // Stored before the bit is raised, so the rebind that follows reads this model.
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
            // Copying and zeroing inside the lock means a setViewModel arriving during the pass
            // raises a new bit and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornevia.duanju.view.search.viewmodel.RankingPageVM viewModel = mViewModel;
        BindingCommand viewModelLoadMoreCommand = null;
        BindingCommand viewModelRefreshCommand = null;

        // Example: a pass right after construction sees 0x2 with no model, so both commands stay
        // null and bindListeners receives two nulls; after setViewModel the flags hold 0x1 and the
        // next pass hands over the model's commands.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loadMoreCommand
                    viewModelLoadMoreCommand = viewModel.loadMoreCommand;
                    // read viewModel.refreshCommand
                    viewModelRefreshCommand = viewModel.refreshCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            RefreshListeners.bindListeners(this.refreshLayout, viewModelRefreshCommand, viewModelLoadMoreCommand);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
