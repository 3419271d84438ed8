/*
 * Implements the verification layout binding. It locates the root and six views, one per id in its
 * table, and accepts a LoginViewModel. Its bind pass writes nothing to the views and only clears
 * the dirty flags.
 */
package com.dornevia.duanju.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.R;
import com.dornevia.duanju.view.custom.CustomerTitle;
import com.dornevia.duanju.view.login.VerifyCodeView;
import com.dornevia.duanju.view.login.viewmodel.LoginViewModel;

public class ItemLayoutVerificationBindingImpl extends ItemLayoutVerificationBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 6 of the array that mapBindings fills. Slot 0 is the root, so the
        // total passed below is 7.
        sViewsWithIds.put(R.id.z, 1);
        sViewsWithIds.put(R.id.m1, 2);
        sViewsWithIds.put(R.id.Za, 3);
        sViewsWithIds.put(R.id.Va, 4);
        sViewsWithIds.put(R.id.Hb, 5);
        sViewsWithIds.put(R.id.Sa, 6);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public ItemLayoutVerificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemLayoutVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the base constructor's parameter order, not slot order: slot 1 close
        // icon, 2 title bar, 6 phone hint, 4 submit text, 3 agreement text, 5 code view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (CustomerTitle) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (VerifyCodeView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 32 is the view model; any other id returns false.
        if (32 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.viewModel = ViewModel;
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
