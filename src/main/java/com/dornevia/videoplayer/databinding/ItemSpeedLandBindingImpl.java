/*
 * Binds one SpeedItem row to a single TextView, showing the item's label and switching text color
 * and background by the selected flag. Each setter stores its value, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later reads and clears those bits under the lock and touches
 * only the view parts whose bits are set. Bit 0x1 stands for the item, 0x2 for the selection and
 * 0x8 for a full rebind. Bits 0x10 to 0x80 exist only inside one executeBindings pass, to choose
 * which color and drawable resources to load.
 */
package com.dornevia.videoplayer.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornevia.base.R;

import bindings.BR;

import model.SpeedItem;

public class ItemSpeedLandBindingImpl extends ItemSpeedLandBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Every access to this field happens while holding the instance lock. The constructor's
     * invalidateAll call replaces this starting value with 0x8.
     */
    public long mDirtyFlags = -1L;

    public ItemSpeedLandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x8 alone is enough, because both masks used in executeBindings (0x9 and
                // 0xa) include it. Both the label and the selection styling are therefore
                // refreshed.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change has been recorded but executeBindings has not yet
            // applied it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unrecognised id returns false so the caller can tell that this layout has no such
        // variable.
        if (BR.item == variableId) {
            setItem((SpeedItem) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((boolean) variable);
        }
        else if (BR.index == variableId) {
            setIndex((int) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    /**
     * Only stores the value: it marks no dirty bit and requests no rebind, and executeBindings
     * does not read it.
     */
    public void setIndex(int Index) {
        this.mHighlightIndex = Index;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no observable fields, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen together under the lock. A setter that runs during
            // binding then sets fresh bits for the next pass, and those bits are not wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpeedItem Item = mItem;
        boolean sel = this.mSelected;
        java.lang.String itemLabel = null;
        Drawable background = null;
        Drawable selectedBackground = null;
        Drawable unselectedBackground = null;
        int textColor = 0;
        int selectedTextColor = 0;
        int unselectedTextColor = 0;

        // 0x9 matches an item change (0x1) or a full rebind (0x8). A null item leaves itemLabel
        // null, which clears the text.
        if ((dirtyFlags & 0x9L) != 0) {
                if (Item != null) {
                    // read item.label
                    itemLabel = Item.getLabel();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                // mark which resources the current selection state needs
                if (sel) {
                    // Only the resources for the current state get flagged. Selected adds 0x20
                    // (background) and 0x80 (text color); unselected adds 0x10 and 0x40. The other
                    // pair stays null or 0 and is never picked below.
                    dirtyFlags |= 0x20L | 0x80L;
                } else {
                    dirtyFlags |= 0x10L | 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            unselectedTextColor = ContextCompat.getColor(getRoot().getContext(), R.color.text_normal);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            selectedBackground = ContextCompat.getDrawable(getRoot().getContext(), R.drawable.bg_selected);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            selectedTextColor = ContextCompat.getColor(getRoot().getContext(), R.color.text_selected);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            unselectedBackground = ContextCompat.getDrawable(getRoot().getContext(), R.drawable.bg_normal);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The sel condition here matches the one that decided which pair was loaded, so the
            // chosen values are always loaded ones.
            background = sel ? selectedBackground : unselectedBackground;
            textColor = sel ? selectedTextColor : unselectedTextColor;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, itemLabel);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.labelView.setTextColor(textColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.labelView, background);
        }
    }

    public ItemSpeedLandBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
		// The binding array holds one view; index 0 is the row's TextView.
		super(component, root, 0, (TextView) bindings[0]);
		labelView.setTag(null);

		setRootTag(root);
		// Marks everything dirty so the first executeBindings fills in both the label and the
		// styling.
		invalidateAll();
	}
}
