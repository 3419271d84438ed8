/*
 * Builds a binding for a layout with twelve id-bearing views. The views and the root are found in
 * one tree walk and cast into the superclass's fields, and a MoreTopUpsVM can be set. No field is
 * observed and executeBindings writes nothing to the views, so the dirty-flag cycle only marks and
 * clears a pending pass.
 */
package com.dornevia.duanju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.R;

public class ActivityMoreTopUpsBindingImpl extends ActivityMoreTopUpsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {

        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each of the twelve ids maps to one slot from 1 to 12, and slot 0 is the root, for 13
        // slots in all.
        sViewsWithIds.put(R.id.m4, 1);
        sViewsWithIds.put(R.id.u, 2);
        sViewsWithIds.put(R.id.b, 3);
        sViewsWithIds.put(R.id.p, 4);
        sViewsWithIds.put(R.id.K7, 5);
        sViewsWithIds.put(R.id.Pa, 6);
        sViewsWithIds.put(R.id.q7, 7);
        sViewsWithIds.put(R.id.Aa, 8);
        sViewsWithIds.put(R.id.Ya, 9);
        sViewsWithIds.put(R.id.Q, 10);
        sViewsWithIds.put(R.id.j6, 11);
        sViewsWithIds.put(R.id.x7, 12);
    }
    // views
    @NonNull

    public final ConstraintLayout rootLayout;

    public ActivityMoreTopUpsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityMoreTopUpsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are cast in parameter order, not slot order; for example, titleText is taken
        // from slot 3 and titleLayout from slot 4. A count of 0 means no observable fields.
        super(bindingComponent, root, 0
                                , (android.widget.TextView) bindings[3]
                               , (android.widget.RelativeLayout) bindings[4]
                                   , (android.widget.ImageView) bindings[2]
                                   , (android.widget.CheckBox) bindings[10]
                               , (android.widget.RelativeLayout) bindings[1]
                                   , (android.widget.TextView) bindings[11]
                                   , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                                   , (android.widget.TextView) bindings[12]
                                   , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                                   , (android.widget.TextView) bindings[8]
                                   , (android.widget.TextView) bindings[6]
                                   , (android.widget.TextView) bindings[9]
                               );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0] ;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a pending full pass, which executeBindings clears.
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
        // Id 32 is the only one accepted, and the object is cast to MoreTopUpsVM; other ids return
        // false.
        if (32 == variableId) {
            setViewModel((com.dornevia.duanju.view.member.viewmodel.MoreTopUpsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dornevia.duanju.view.member.viewmodel.MoreTopUpsVM viewModel) {
        // Stores the reference in the inherited field; executeBindings does not read it.
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass only resets the flags under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
