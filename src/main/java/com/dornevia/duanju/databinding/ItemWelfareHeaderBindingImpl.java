/*
 * Finds the seven header views and binds no data. mapBindings fills an eight-slot array, with
 * slots 1 to 7 taken from the ids in sViewsWithIds, and the second constructor casts each slot to
 * the type its superclass parameter expects. FragmentWelfaresBindingImpl includes this layout and
 * calls its invalidateAll and hasPendingBindings, and runs its pass through executeBindingsOn.
 * With no expressions, those calls only set, test and clear mDirtyFlags.
 */
package com.dornevia.duanju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.R;

/**
 * Finds the header views by id; a, c and d carry the click ids the welfare page listens to.
 */
public class ItemWelfareHeaderBindingImpl extends ItemWelfareHeaderBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 and 7 are cast to plain View and slot 6 to TextView in the constructor, so the
     * elements at those ids must be of a compatible type.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon_left, 1);
        sViewsWithIds.put(R.id.icon_right, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.subtitle_text, 4);
        sViewsWithIds.put(R.id.Ia, 5);
        sViewsWithIds.put(R.id.W9, 6);
        sViewsWithIds.put(R.id.n2, 7);
    }
    // Pending-binding flags; -1 marks everything dirty until the first bind
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.view.View rootLayout;

    public ItemWelfareHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the seven ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemWelfareHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            );
        this.rootLayout = (android.view.View) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, after its layout tag is cleared just above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With nothing to bind, this single bit only says that a pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts, which is also what the including binding sees when it
            // asks whether the header still needs a pass.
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
            // Clearing the flag is the whole pass. When this runs as the included header, it also
            // makes the parent's pending check for the header return false.
            mDirtyFlags = 0;
        }
    }
}
