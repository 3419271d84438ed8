/*
 * Renders one row from a ResolutionRatioItem and the currently selected ratio. The row shows the
 * item's title and ratio text, shows the check icon only when the item's value is 2, and picks one
 * of three backgrounds. setItem and setSelectedRatio mark dirty bits and request a rebind;
 * executeBindings then reads those bits and recomputes only what changed. The tag index and
 * display mode are stored but never read.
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

import model.ResolutionRatioItem;

public class ItemResolutionRatioLandBindingImpl extends ItemResolutionRatioLandBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings finds all four views through their binding tags alone,
        // giving slots 0 to 3.
        sViewsWithIds = null;
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemResolutionRatioLandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemResolutionRatioLandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the title, slot 1 the ratio text and slot 2 the check icon; slot 0 is the root
        // ConstraintLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags that mapBindings used to locate these views.
        this.titleView.setTag(null);
        this.ratioView.setTag(null);
        this.checkIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit. Both masks tested in executeBindings (0x13 and
                // 0x11) include it, so the first pass sets the background, the texts and the icon.
                mDirtyFlags = 0x10L;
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
        // selectedRatio, tagIndex and displayMode are unboxed from Object, so a null or
        // non-Integer value for those ids throws. Ids not listed return false.
        if (BR.item == variableId) {
            setItem((ResolutionRatioItem) variable);
        }
        else if (BR.selectedRatio == variableId) {
            setSelectedRatio((int) variable);
        }
        else if (BR.tagIndex == variableId) {
            setTagIndex((int) variable);
        }
        else if (BR.displayMode == variableId) {
            setDisplayMode((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ResolutionRatioItem Item) {
        // Sets bit 0x1, which falls under both 0x11 and 0x13, so the next pass refreshes the
        // texts, the icon visibility and the background.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setSelectedRatio(int SelectedRatio) {
        // Sets bit 0x2, which only the 0x13 mask covers, so a new selection recomputes the
        // background but leaves the texts and the icon as they are.
        this.mSelectedRatio = SelectedRatio;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selectedRatio);
        super.requestRebind();
    }
    public void setTagIndex(int TagIndex) {
        // Stores the value only; no dirty bit is set, and executeBindings does not read it.
        this.mTagIndex = TagIndex;
    }
    public void setDisplayMode(int DisplayMode) {
        this.mDisplayMode = DisplayMode;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // marks its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResolutionRatioItem item = mItem;
        int selectedRatio = mSelectedRatio;
        java.lang.String itemRatioText = null;
        java.lang.String itemTitle = null;
        boolean itemValueEqualsTwo = false;
        int itemValueEqualsTwoViewVISIBLEViewGONE = 0;
        boolean selectedRatioItemValue = false;
        boolean selectedRatioEqualsTwo = false;
        Drawable unselectedBackground = null;
        Drawable selectedBackground = null;
        Drawable selectedBackgroundValueTwo = null;
        Drawable selectedItemBackground = null;
        Drawable background = null;
        int itemValue = 0;

        if ((dirtyFlags & 0x13L) != 0) {

                // The texts are read only when the item itself changed or everything was
                // invalidated; a null item leaves both texts null.
                if ((dirtyFlags & 0x11L) != 0 && item != null) {
                    // read item.ratioText
                    itemRatioText = item.getRatioText();
                    // read item.title
                    itemTitle = item.getTitle();
                }
                // A null item leaves itemValue at 0, so the row counts as matching when
                // selectedRatio is also 0.
                if (item != null) {
                    // read item.value
                    itemValue = item.getValue();
                }

                // read selectedRatio == item.value
                selectedRatioItemValue = (selectedRatio) == (itemValue);
            if((dirtyFlags & 0x13L) != 0) {
                // Bit 0x200 marks a match and 0x400 a mismatch; the later steps load only the
                // drawable for the chosen branch.
                if(selectedRatioItemValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {

                    // read item.value == 2
                    itemValueEqualsTwo = (itemValue) == (2);
                if((dirtyFlags & 0x11L) != 0) {
                    if(itemValueEqualsTwo) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read (item.value == 2) ? View.VISIBLE : View.GONE
                    itemValueEqualsTwoViewVISIBLEViewGONE = ((itemValueEqualsTwo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Reached only on a match, where selectedRatio equals itemValue, so this test is the same
        // as itemValue == 2.
        if ((dirtyFlags & 0x200L) != 0) {

                // read selectedRatio == 2
                selectedRatioEqualsTwo = (selectedRatio) == (2);
            if((dirtyFlags & 0x200L) != 0) {
                if(selectedRatioEqualsTwo) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Only the drawables whose bits were set are loaded from the root's context; the rest
            // stay null and are never chosen below.
            unselectedBackground = ContextCompat.getDrawable(getRoot().getContext(), R.drawable.bg_item_normal);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            selectedBackgroundValueTwo = ContextCompat.getDrawable(getRoot().getContext(), R.drawable.bg_item_selected_special);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            selectedBackground = ContextCompat.getDrawable(getRoot().getContext(), R.drawable.bg_item_selected);
        }
        if ((dirtyFlags & 0x200L) != 0) {
                // Example: selectedRatio 2 with item value 2 gives bg_item_selected_special, while
                // selectedRatio 3 with item value 3 gives bg_item_selected.
                selectedItemBackground = ((selectedRatioEqualsTwo) ? (selectedBackgroundValueTwo) : (selectedBackground));
        }
        if ((dirtyFlags & 0x13L) != 0) {

                // read (selectedRatio == item.value) ? selected background : normal background
                background = ((selectedRatioItemValue) ? (selectedItemBackground) : (unselectedBackground));
        }
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, background);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratioView, itemRatioText);
            this.checkIcon.setVisibility(itemValueEqualsTwoViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): selectedRatio
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): item.value != 2
        flag 6 (0x40L): item.value == 2
        flag 7 (0x80L): selectedRatio != 2
        flag 8 (0x100L): selectedRatio == 2
        flag 9 (0x200L): selectedRatio == item.value
        flag 10 (0x400L): selectedRatio != item.value
    flag mapping end*/
}
