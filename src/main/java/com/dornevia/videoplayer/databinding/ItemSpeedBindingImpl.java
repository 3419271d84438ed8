/*
 * Renders one speed row. The label shows the item's label text, and the selected flag chooses both
 * the row background and the label's text color. setItem and setSelected mark dirty bits and
 * request a rebind; executeBindings turns those bits into the drawables and colors it loads. The
 * highlight index is stored but read by no view.
 */
package com.dornevia.videoplayer.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.dornevia.base.R;

import bindings.BR;

import model.SpeedItem;

public class ItemSpeedBindingImpl extends ItemSpeedBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings finds the root and the label through binding tags, filling
        // slots 0 and 1.
        sViewsWithIds = null;
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSpeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemSpeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the label TextView; slot 0 is the root ConstraintLayout, which receives the
        // background.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit. It is inside both masks 0x9 and 0xa, so the first
                // pass sets the label text, the background and the color.
                mDirtyFlags = 0x8L;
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
        if (BR.item == variableId) {
            setItem((SpeedItem) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((boolean) variable);
        }
        else if (BR.displayMode == variableId) {
            // A value for BR.displayMode is stored through setHighlightIndex; selected is unboxed
            // from Object, so a null there throws.
            setHighlightIndex((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable SpeedItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is only in mask 0x9, so a new item refreshes the label text but not its
            // color or background.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Bit 0x2 is only in mask 0xa, so a selection change restyles the row without
            // rereading the label.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    public void setHighlightIndex(int HighlightIndex) {
        // Stores the value only; no dirty bit is set, so it does not trigger a rebind.
        this.mHighlightIndex = HighlightIndex;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared together under the lock, so a setter racing with
            // this pass schedules another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpeedItem item = mItem;
        boolean selected = mSelected;
        java.lang.String itemLabel = null;
        int selectedTextColor = 0;
        Drawable selectedBackground = null;
        Drawable normalBackground = null;
        Drawable background = null;
        int colorSelected = 0;
        int colorNormal = 0;

        if ((dirtyFlags & 0x9L) != 0) {

                if (item != null) {
                    // read item.label
                    itemLabel = item.getLabel();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // 0xa0 combines the selected background (0x20) and selected color (0x80) bits, and
                // 0x50 combines the normal ones (0x10, 0x40). Example: selected true sets 0xa0, so
                // only bg_item_selected and text_selected are loaded.
                if(selected) {
                        dirtyFlags |= 0xa0L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {
                // Each resource is loaded only if its bit was set above; unloaded values stay null
                // or 0 and are not picked by the ternaries below.
                colorNormal = ContextCompat.getColor(getRoot().getContext(), R.color.text_normal);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            selectedBackground = ContextCompat.getDrawable(getRoot().getContext(), R.drawable.bg_item_selected);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            normalBackground = ContextCompat.getDrawable(getRoot().getContext(), R.drawable.bg_item_normal);
        }
        if ((dirtyFlags & 0x80L) != 0) {
                colorSelected = ContextCompat.getColor(getRoot().getContext(), R.color.text_selected);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // read selected ? selected background : normal background
                background = ((selected) ? (selectedBackground) : (normalBackground));
                // read selected ? selected text color : normal text color
                selectedTextColor = ((selected) ? (colorSelected) : (colorNormal));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, background);
            this.labelView.setTextColor(selectedTextColor);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, itemLabel);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): selected
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): !selected (background)
        flag 5 (0x20L): selected (background)
        flag 6 (0x40L): !selected (text color)
        flag 7 (0x80L): selected (text color)
    flag mapping end*/
}
