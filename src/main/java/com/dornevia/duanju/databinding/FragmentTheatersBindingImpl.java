/*
 * Binds the theaters fragment's views and wires two taps to the view model's commands. The first
 * constructor lets mapBindings fill a seven-slot array from the id table; the second hands slots 1
 * to 6 to the superclass and keeps slot 0 as the root. setVariable and setViewModel store the view
 * model, OR bit 0x2 into mDirtyFlags and request a rebind. executeBindings later takes and clears
 * the flags and, if bit 0x1 or 0x2 is set, reattaches both click commands. mDirtyFlags is the only
 * state the setters and executeBindings share, and each write to it happens under
 * synchronized(this).
 */
package com.dornevia.duanju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.R;

/**
 * Finds each view by its id; with the view model (variable 32) a tap on the search hint runs
 * openLabelCommand, a tap on the benefits animation openChannelCommand.
 */
public class FragmentTheatersBindingImpl extends FragmentTheatersBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each layout id gets a slot in the array mapBindings fills. Slot 0 is the root, so the six
     * ids use slots 1 to 6 and the array needs seven entries.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.benefits_anim_view, 1);
        sViewsWithIds.put(R.id.search_hint_text, 2);
        sViewsWithIds.put(R.id.status_layout, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.vip_icon, 6);
    }
    // Pending-binding flags; -1 marks everything dirty until the first bind
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.view.View rootLayout;
    @Nullable
    public com.dornevia.duanju.view.fragment.viewmodel.TheatersVM mViewModel;

    public FragmentTheatersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the slots. Their order must match
        // the casts in the next constructor, since each slot is cast to a fixed type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentTheatersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that this binding observes no fields, which fits
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (org.libpag.PAGImageView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.view.View) bindings[3]
            , (com.dornevia.duanju.view.custom.ScalableTabLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        this.rootLayout = (android.view.View) bindings[0];
        // Drops the tag that mapBindings used to locate the root, before setRootTag stores this
        // binding on that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Makes the first pass run with 0x1 set, so both click commands are attached even before a
        // view model is given. Until then they are passed as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x1 alone already passes the 0x3 test in
                // executeBindings, so any earlier bits add nothing.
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
        // Only id 32 is handled here. Any other id returns false, so the caller can tell that this
        // layout declares no such variable.
        if (32 == variableId) {
            setViewModel((com.dornevia.duanju.view.fragment.viewmodel.TheatersVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dornevia.duanju.view.fragment.viewmodel.TheatersVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed so that a pending full invalidate survives. For example, 0x1 | 0x2 gives 0x3,
            // and that still needs only one pass.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners of this binding that property 32 changed. The views themselves change
        // only later, in executeBindings.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear in one locked step. A setViewModel that runs during the pass then
            // sets new bits for another pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that both commands come from the same view model, even if it is replaced
        // during the pass.
        com.dornevia.duanju.view.fragment.viewmodel.TheatersVM viewModel = mViewModel;
        // 0x1 everything, 0x2 view model
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model both calls get a null command, so setViewModel(null) rebinds
            // both taps with no command.
            adapter.ImageBindingAdapter.onClickCommand(this.searchHintText, viewModel != null ? viewModel.openLabelCommand : null, false, 0);
            adapter.ImageBindingAdapter.onClickCommand(this.benefitsAnimView, viewModel != null ? viewModel.openChannelCommand : null, false, 0);
        }
    }
}
