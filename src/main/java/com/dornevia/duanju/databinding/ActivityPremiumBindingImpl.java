/*
 * Connects the premium screen's layout to its binding fields and accepts a PremiumVM, but binds no
 * expressions: executeBindings only clears the dirty flag. The constructor resolves four slots
 * with mapBindings, passes three to the base class and keeps the root itself, then calls
 * invalidateAll to schedule a pass.
 */
package com.dornevia.duanju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.R;

public class ActivityPremiumBindingImpl extends ActivityPremiumBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id lookups fill slots 1 to 3. Slot 0 is the tagged root, which is why mapBindings is
        // given a count of 4.
        sViewsWithIds.put(R.id.E5, 1);
        sViewsWithIds.put(R.id.G5, 2);
        sViewsWithIds.put(R.id.F5, 3);
    }
    public final android.widget.RelativeLayout relativeLayout;

    public ActivityPremiumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityPremiumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange has no cases and nothing is ever registered.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.relativeLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's binding tag once it has been resolved.
        this.relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings runs. No
                // code tests which bit is set.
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
        // 30 is the viewModel variable id, and 32 is BR.viewModel, which BaseVMActivity passes.
        // Other ids return false.
        if (30 == variableId || 32 == variableId) {
            setViewModel((com.dornevia.duanju.view.adolescent.viewmodel.PremiumVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dornevia.duanju.view.adolescent.viewmodel.PremiumVM ViewModel) {
        // Only stores the reference. executeBindings reads nothing from the view model, so no
        // dirty bit or rebind follows.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flag is the whole pass, because no view takes a bound value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
