/*
 * Concrete binding for the withdrawal item that binds only the root view. setCashConfig and
 * setItemBackground store their values, mark bits 0x1 and 0x2 of a dirty mask, then request a
 * rebind. executeBindings resets the mask to zero, and invalidateAll sets it to 0x4, the bit above
 * the two variables.
 */
package com.dornevia.duanju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Only the root is bound; stores the variables its adapter sets.
 */
public class ItemWithdrawalBindingImpl extends ItemWithdrawalBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Left empty: no view besides the root has a mapped id, so mapBindings returns a one-slot
     * array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
    }
    // Pending-binding flags; -1 marks everything dirty until the first bind
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.view.View rootLayout;

    public ItemWithdrawalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemWithdrawalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.view.View) bindings[0];
        // Clears the root's tag after mapping; setRootTag then attaches this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
            // Accepts any id without storing anything; only the typed setters write mCashConfig
            // and mItemBackground.
            return variableSet;
    }

    @Override
    public void setCashConfig(com.dornevia.duanju.http.api.AccountEithdrawalApi.CashConfig cashConfig) {
        this.mCashConfig = cashConfig;
        // The lock guards only the mask. For example, calling both setters in a row leaves 0x3
        // until the next executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setItemBackground(android.graphics.drawable.Drawable itemBackground) {
        this.mItemBackground = itemBackground;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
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
}
