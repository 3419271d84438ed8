/*
 * Resolves the root and two id-bearing views of a layout into fields and binds no data. Nothing is
 * observed and no variable is stored, so executeBindings only clears the dirty bits.
 */
package com.dornevia.duanju.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.R;

public class ActivityMemberManageBindingImpl extends ActivityMemberManageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {

        sIncludes = null;
        // The two ids fill slots 1 and 2, and slot 0 is the root, which makes the 3 slots given to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.o1, 1);
        sViewsWithIds.put(R.id.x4, 2);
    }
    // views
    @NonNull

    public final LinearLayout rootLayout;

    public ActivityMemberManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityMemberManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 means no observable field is registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                                , (com.dornevia.duanju.view.custom.CustomerTitle) bindings[1]
                               , (android.widget.LinearLayout) bindings[2]
                               );
        this.rootLayout = (LinearLayout) bindings[0] ;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. It marks a pass as pending, so hasPendingBindings reports
                // true until executeBindings clears it.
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
        // With no bound values, a pass consists only of clearing the flags under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
