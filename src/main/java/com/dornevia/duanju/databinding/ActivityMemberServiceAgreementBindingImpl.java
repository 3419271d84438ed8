/*
 * Looks up a layout's root and its two id-bearing views, a CustomerTitle and a ProgressWebView,
 * and hands them to the superclass. No data is bound, so the dirty-flag cycle only marks and
 * clears a single bit.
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

public class ActivityMemberServiceAgreementBindingImpl extends ActivityMemberServiceAgreementBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {

        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 come from these ids and slot 0 is the root, so mapBindings is given three
        // slots.
        sViewsWithIds.put(R.id.k1, 1);
        sViewsWithIds.put(R.id.p6, 2);
    }
    // views
    @NonNull

    public final LinearLayout rootLayout;

    public ActivityMemberServiceAgreementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityMemberServiceAgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields means no listener is ever registered, so onFieldChange has
        // nothing to route and returns false.
        super(bindingComponent, root, 0
                                , (com.dornevia.duanju.view.custom.CustomerTitle) bindings[1]
                               , (com.dornevia.duanju.model.util.webview.ProgressWebView) bindings[2]
                               );
        this.rootLayout = (LinearLayout) bindings[0] ;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks one pending pass; hasPendingBindings stays true until executeBindings
                // resets the bits to 0.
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
        // The pass has no view to write, so it only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
