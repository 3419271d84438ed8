/*
 * Binds one layout that has no variables and no observed fields. mapBindings walks the root view
 * into a 15-slot array, using sViewsWithIds to place each view that has an id, and the constructor
 * passes those views to the base class. A binding pass here only clears the dirty flags.
 */
package com.dornevia.duanju.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.R;

public class ActivityAboutBindingImpl extends ActivityAboutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each entry maps a view id to its slot in the array that mapBindings fills. Slot 0 is
        // kept for the root, so these 14 entries plus the root give the size 15 passed below.
        sViewsWithIds.put(R.id.o1, 1);
        sViewsWithIds.put(R.id.d, 2);
        sViewsWithIds.put(R.id.f, 3);
        sViewsWithIds.put(R.id.e, 4);
        sViewsWithIds.put(R.id.g, 5);
        sViewsWithIds.put(R.id.I8, 6);
        sViewsWithIds.put(R.id.F8, 7);
        sViewsWithIds.put(R.id.C8, 8);
        sViewsWithIds.put(R.id.K8, 9);
        sViewsWithIds.put(R.id.E8, 10);
        sViewsWithIds.put(R.id.L8, 11);
        sViewsWithIds.put(R.id.G8, 12);
        sViewsWithIds.put(R.id.J8, 13);
        sViewsWithIds.put(R.id.c, 14);
    }
    // Pending-binding flags; -1 marks everything dirty until the first bind
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the view tree once, then hands the filled array to the constructor that does the
        // casting.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Views are passed in the base
        // constructor's parameter order, not slot order, so slot 14 comes first and slot 1 sixth.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.dornevia.duanju.view.custom.CustomerTitle) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            );
        // Slot 0 is the root. Its tag is cleared and setRootTag links this binding to the root
        // view, then invalidateAll schedules the first pass.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing is tracked separately. Any nonzero value keeps
                // hasPendingBindings true until executeBindings clears it.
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
        // Stores nothing and returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is registered to report here, so it always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate. Clearing the flags under the lock is all the pass
        // does, and it makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
