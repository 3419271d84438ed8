/*
 * Wires the details screen's 21 mapped views, among them a coordinator layout, app bar, tab layout
 * and recycler view, into ActivityDetailsBinding's fields. It also tracks whether a rebind is
 * pending. mapBindings fills a 22-slot array from the root and sViewsWithIds. The array
 * constructor casts each slot in the superclass parameter order and then requests the first
 * rebind. There are no variables or observed fields, so executeBindings only clears mDirtyFlags.
 */
package com.dornevia.duanju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornevia.duanju.R;

public class ActivityDetailsBindingImpl extends ActivityDetailsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 1 to 21; slot 0 is the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.details_background_image, 1);
        sViewsWithIds.put(R.id.details_first_view, 2);
        sViewsWithIds.put(R.id.details_second_view, 3);
        sViewsWithIds.put(R.id.details_title, 4);
        sViewsWithIds.put(R.id.details_coordinator_layout, 5);
        sViewsWithIds.put(R.id.details_app_bar_layout, 6);
        sViewsWithIds.put(R.id.details_corner_image, 7);
        sViewsWithIds.put(R.id.details_icon_image, 8);
        sViewsWithIds.put(R.id.details_first_text, 9);
        sViewsWithIds.put(R.id.details_info_layout, 10);
        sViewsWithIds.put(R.id.details_second_text, 11);
        sViewsWithIds.put(R.id.details_collapse_text, 12);
        sViewsWithIds.put(R.id.details_middle_layout, 13);
        sViewsWithIds.put(R.id.details_third_text, 14);
        sViewsWithIds.put(R.id.details_fourth_text, 15);
        sViewsWithIds.put(R.id.details_tab_layout, 16);
        sViewsWithIds.put(R.id.details_recycler_view, 17);
        sViewsWithIds.put(R.id.details_first_bottom_layout, 18);
        sViewsWithIds.put(R.id.details_second_bottom_layout, 19);
        sViewsWithIds.put(R.id.details_bottom_text, 20);
        sViewsWithIds.put(R.id.details_bottom_layout, 21);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 equals the top index 21 plus one, so each id index above fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public ActivityDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of order to match the superclass parameters. bindings[2]
        // (details_first_view) goes first, and bindings[1] (details_background_image) is sixth.
        // Any change to those parameters must be mirrored here position by position.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (com.dornevia.duanju.view.custom.CustomerTitle) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.dornevia.duanju.view.custom.CornerImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (com.dornevia.duanju.view.custom.expandtext.CollapseTextViewUtil) bindings[12]
            , (android.widget.TextView) bindings[15]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag used to find the root during mapping; setRootTag then stores this binding
        // there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules a pass, so hasPendingBindings is true until it runs.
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
            // Read under the same monitor that invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // true for every variableId, known or not; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting the flag completes the pass; no view is changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
