/*
 * Binds a layout with two images and a text view. mapBindings fills a four-slot array from
 * sViewsWithIds, and the constructor hands three slots to the base class. Because nothing is bound
 * or observed, a binding pass only resets the dirty flags.
 */
package com.dornevia.duanju.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.R;

public class ActivityAgreementLookImgBindingImpl extends ActivityAgreementLookImgBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Three ids fill slots 1 to 3; slot 0 is the root, so the array size is 4.
        sViewsWithIds.put(R.id.N8, 1);
        sViewsWithIds.put(R.id.P9, 2);
        sViewsWithIds.put(R.id.A3, 3);
    }
    // Pending-binding flags; -1 marks everything dirty until the first bind
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityAgreementLookImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityAgreementLookImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Constructor order, not slot order, decides which view lands in each field. Slot 3
        // (R.id.A3) becomes firstImage, slot 1 (R.id.N8) secondImage and slot 2 the text view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's tag and associates this binding with the root view before the first
        // pass is scheduled.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until the next executeBindings.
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
        // Returns true for any id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered (count 0), so this always reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        // The pass evaluates nothing and only clears the flags under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
