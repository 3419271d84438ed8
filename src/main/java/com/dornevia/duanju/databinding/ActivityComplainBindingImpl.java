/*
 * Connects the inflated complaint screen to the typed view fields of ActivityComplainBinding, for
 * a layout with no binding variables or observed fields. The two-argument constructor passes the
 * root and the static id table to mapBindings, which fills a 48-slot array. The array constructor
 * then casts each slot and hands it up. invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags under this object's monitor. A non-zero value means a rebind is pending, and
 * executeBindings only zeroes it because there is nothing to evaluate.
 */
package com.dornevia.duanju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornevia.duanju.R;

public class ActivityComplainBindingImpl extends ActivityComplainBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view's resource id to its slot in the bindings array. Slots run from 1 to 47
        // because slot 0 holds the root, so every index must stay below the 48 given to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.complain_scroll_view, 1);
        sViewsWithIds.put(R.id.complain_content_layout, 2);
        sViewsWithIds.put(R.id.complain_header_layout, 3);
        sViewsWithIds.put(R.id.complain_header_title, 4);
        sViewsWithIds.put(R.id.complain_header_subtitle, 5);
        sViewsWithIds.put(R.id.complain_header_image, 6);
        sViewsWithIds.put(R.id.complain_option_list, 7);
        sViewsWithIds.put(R.id.complain_info_layout, 8);
        sViewsWithIds.put(R.id.complain_info_text, 9);
        sViewsWithIds.put(R.id.complain_info_detail_text, 10);
        sViewsWithIds.put(R.id.complain_info_extra_text, 11);
        sViewsWithIds.put(R.id.complain_label_text, 12);
        sViewsWithIds.put(R.id.complain_hint_text, 13);
        sViewsWithIds.put(R.id.complain_tip_text, 14);
        sViewsWithIds.put(R.id.complain_hint_image, 15);
        sViewsWithIds.put(R.id.complain_content_input, 16);
        sViewsWithIds.put(R.id.complain_content_label, 17);
        sViewsWithIds.put(R.id.complain_content_hint, 18);
        sViewsWithIds.put(R.id.complain_content_footer_text, 19);
        sViewsWithIds.put(R.id.complain_picture_image, 20);
        sViewsWithIds.put(R.id.complain_picture_list, 21);
        sViewsWithIds.put(R.id.complain_contact_input, 22);
        sViewsWithIds.put(R.id.complain_divider, 23);
        sViewsWithIds.put(R.id.complain_title, 24);
        sViewsWithIds.put(R.id.complain_submit_layout, 25);
        sViewsWithIds.put(R.id.complain_submit_text, 26);
        sViewsWithIds.put(R.id.complain_loading_layout, 27);
        sViewsWithIds.put(R.id.complain_loading_image, 28);
        sViewsWithIds.put(R.id.complain_status_text, 29);
        sViewsWithIds.put(R.id.complain_status_layout, 30);
        sViewsWithIds.put(R.id.complain_status_title, 31);
        sViewsWithIds.put(R.id.complain_status_divider, 32);
        sViewsWithIds.put(R.id.complain_status_detail_text, 33);
        sViewsWithIds.put(R.id.complain_status_hint_text, 34);
        sViewsWithIds.put(R.id.complain_status_tip_text, 35);
        sViewsWithIds.put(R.id.complain_history_layout, 36);
        sViewsWithIds.put(R.id.complain_history_title, 37);
        sViewsWithIds.put(R.id.complain_history_text, 38);
        sViewsWithIds.put(R.id.complain_history_time_text, 39);
        sViewsWithIds.put(R.id.complain_history_list, 40);
        sViewsWithIds.put(R.id.complain_reply_layout, 41);
        sViewsWithIds.put(R.id.complain_reply_divider, 42);
        sViewsWithIds.put(R.id.complain_reply_text, 43);
        sViewsWithIds.put(R.id.complain_reply_time_text, 44);
        sViewsWithIds.put(R.id.complain_bottom_layout, 45);
        sViewsWithIds.put(R.id.complain_bottom_text, 46);
        sViewsWithIds.put(R.id.complain_bottom_image, 47);
    }
    /**
     * The layout's root, read from slot 0 of the mapped array.
     */
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ActivityComplainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 48 is the highest index in sViewsWithIds (47) plus one; a view added at a higher index
        // needs this count raised to fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * Slots that mapBindings did not fill stay null, as Java arrays start out that way. Each cast
     * throws ClassCastException if the layout holds a different view type, for example if slot 16
     * is not an EditTextWithScrollView.
     */
    public ActivityComplainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so the
        // first view is bindings[23] (complain_divider). The 0 is the count of observed local
        // fields, which fits onFieldChange never reacting.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.RelativeLayout) bindings[25]
            , (com.dornevia.duanju.view.custom.EditTextWithScrollView) bindings[16]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[34]
            , (android.view.View) bindings[32]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[19]
            , (com.dornevia.duanju.view.custom.CustomerTitle) bindings[24]
            , (android.widget.TextView) bindings[46]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[38]
            , (android.widget.RelativeLayout) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[30]
            , (org.libpag.PAGImageView) bindings[47]
            , (com.dornevia.duanju.view.custom.EditTextWithScrollView) bindings[22]
            , (org.libpag.PAGImageView) bindings[28]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that marked this view during mapping; setRootTag runs next, so the root
        // ends up holding this binding instead of null.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first pass, so hasPendingBindings reports true
        // from construction until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write is synchronized so it cannot interleave with the read in hasPendingBindings or
        // the reset in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set; after executeBindings zeroes the field this returns
            // false until the next invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored for any variableId, yet the result is true for every id, unknown
        // ones included.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag; no view is touched because there are no expressions to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
