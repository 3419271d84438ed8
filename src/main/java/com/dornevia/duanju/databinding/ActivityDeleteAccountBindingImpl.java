/*
 * Binds the delete-account screen's views from a 9-slot mapped array into the fields of
 * ActivityDeleteAccountBinding. The layout has no variables or observed fields. The constructor
 * casts slots in the superclass parameter order, tags the root with this binding and marks it
 * dirty. The synchronized mDirtyFlags is the only state shared by invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.dornevia.duanju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornevia.duanju.R;

public class ActivityDeleteAccountBindingImpl extends ActivityDeleteAccountBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 come from ids, and slot 0 is the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.delete_account_title, 1);
        sViewsWithIds.put(R.id.delete_account_top_layout, 2);
        sViewsWithIds.put(R.id.delete_account_web_view, 3);
        sViewsWithIds.put(R.id.delete_account_check_box, 4);
        sViewsWithIds.put(R.id.delete_account_first_text, 5);
        sViewsWithIds.put(R.id.delete_account_bottom_layout, 6);
        sViewsWithIds.put(R.id.delete_account_second_text, 7);
        sViewsWithIds.put(R.id.delete_account_third_text, 8);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityDeleteAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots are needed: the top index 8 plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityDeleteAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional order again: the first argument is bindings[5] (delete_account_first_text),
        // and the CheckBox at slot 4 is fourth. A type mismatch in the layout throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.CheckBox) bindings[4]
            , (com.dornevia.duanju.view.custom.CustomerTitle) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.webkit.WebView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag before setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The first rebind is requested during construction.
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
        // Accepts every variableId and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing to apply, so a pass only resets the flag that hasPendingBindings reads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
