/*
 * Binds fragment_welfares together with the header it includes. mapBindings fills a five-slot
 * array: slots 1, 2 and 4 come from sViewsWithIds, and slot 3 holds a binding it creates from
 * item_welfare_header. The constructor registers that header as a contained binding.
 * invalidateAll, hasPendingBindings and executeBindings each act on this binding and then forward
 * to the header. This binding has no expressions of its own, so its passes only clear its flag and
 * run the header's.
 */
package com.dornevia.duanju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.R;

/**
 * Finds b, d and f by id and binds the included header (slot 3) through item_welfare_header.
 */
public class FragmentWelfaresBindingImpl extends FragmentWelfaresBinding  {

    /**
     * Sized to the five slots that mapBindings fills for this layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The header is an <include> directly under the root; it is bound through its own layout.
        sIncludes.setIncludes(0, new String[] {"item_welfare_header"}, new int[] {3}, new int[] {R.layout.item_welfare_header});
        sViewsWithIds.put(R.id.b, 1);
        sViewsWithIds.put(R.id.d, 2);
        // Slot 3 is left out here because the include takes it. The cast to
        // ItemWelfareHeaderBinding in the constructor relies on that.
        sViewsWithIds.put(R.id.f, 4);
    }
    // Pending-binding flags; -1 marks everything dirty until the first bind
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.view.View rootLayout;

    public FragmentWelfaresBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentWelfaresBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dornevia.base.custom.StatusLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (ItemWelfareHeaderBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.rootLayout = (android.view.View) bindings[0];
        this.rootLayout.setTag(null);
        // Links the header to this binding, so the header's rebinds run as part of this binding's
        // pass rather than on their own.
        setContainedBinding(this.e);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Also marks the header dirty. Without this, a full invalidate would leave the header's
        // views unrefreshed.
        e.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here too, since the header is bound only
        // through this binding.
        if (e.hasPendingBindings()) {
            return true;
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
            mDirtyFlags = 0;
        }
        // Hands the header its own pass once this binding's flag is cleared. This is the only work
        // executeBindings does here.
        executeBindingsOn(e);
    }
}
