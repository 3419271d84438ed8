/*
 * Binds a layout with a title bar, a RelativeLayout and a WebView, and accepts an ActivityCenterVM
 * as a variable. The view model is only stored in the base-class field. With no expressions, a
 * binding pass just resets the dirty flags.
 */
package com.dornevia.duanju.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.R;

public class ActivityCenterBindingImpl extends ActivityCenterBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Three ids fill slots 1 to 3, and slot 0 is the root, giving the array size 4.
        sViewsWithIds.put(R.id.R9, 1);
        sViewsWithIds.put(R.id.Q7, 2);
        sViewsWithIds.put(R.id.Xb, 3);
    }
    // Pending-binding flags; -1 marks everything dirty until the first bind
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout2;

    public ActivityCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base-class rootLayout gets slot 2 (R.id.Q7), a view inside the layout. The real root
        // in slot 0 is kept separately as rootLayout2.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (com.dornevia.duanju.view.custom.CustomerTitle) bindings[1]
            , (android.webkit.WebView) bindings[3]
            );
        // Slot 0 is the layout root. Its tag is cleared and setRootTag ties this binding to the
        // root view before the first pass.
        this.rootLayout2 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is set here. Any nonzero value keeps hasPendingBindings true until
                // executeBindings clears it.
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
        // 30 is this layout's view model id, and 32 is BR.viewModel, which BaseVMActivity passes.
        // Any other id returns false.
        if (30 == variableId || 32 == variableId) {
            setViewModel((com.dornevia.duanju.view.mine.viewmodel.ActivityCenterVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dornevia.duanju.view.mine.viewmodel.ActivityCenterVM ViewModel) {
        // Only assigns the base-class mViewModel field. It sets no dirty bit and requests no
        // rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count 0 means nothing is registered, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        // The pass reads no variables and only clears the flags under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
