/*
 * Turns an inflated layout with a CustomerTitle, a SmartRefreshLayout and a RecyclerView into
 * typed view fields, with no expressions to evaluate. The two-argument constructor has mapBindings
 * collect four slots: the root in slot 0 and three views found by id. The three-argument
 * constructor then casts each slot into the parent's fields and schedules a first bind.
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear mDirtyFlags, so a
 * rebind changes no view.
 */
package com.dornevia.duanju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornevia.duanju.R;

public class ActivityMpointRecordBindingImpl extends ActivityMpointRecordBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 3 hold the views found by id; with the root in slot 0 this gives the four
        // slots requested from mapBindings.
        sViewsWithIds.put(R.id.l1, 1);
        sViewsWithIds.put(R.id.D5, 2);
        sViewsWithIds.put(R.id.C5, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityMpointRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityMpointRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Slot 1 becomes the title, slot 3 the RecyclerView and slot 2 the
        // refresh layout, matching the parent constructor's parameter order rather than slot
        // order.
        super(bindingComponent, root, 0
            , (com.dornevia.duanju.view.custom.CustomerTitle) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            return variableSet;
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
