/*
 * Binds one resolution option row from a ResolutionItem and the selected resolution id. The row
 * background shows an unselected, selected or selected-default state, the texts come from the
 * item, and an icon shows only for item id 0. Setters for the item and the selected id mark dirty
 * bits and request a rebind. executeBindings derives extra bits so it loads only the one
 * background drawable it needs. The hint and selection setters only store their values.
 */
package com.dornevia.duanju.databinding;

import model.ResolutionItem;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dornevia.base.R;

public class ItemResolutionRatioBindingImpl extends ItemResolutionRatioBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIdMap = null;

    // 脏标记位：0x1 分辨率项，0x2 选中值，0x10 全部刷新
    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ItemResolutionRatioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, subtitle, icon and title, in that order; no views are located by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    public ItemResolutionRatioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[1], (android.widget.ImageView) bindings[2]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        this.iconView.setTag(null);

        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full refresh is bit 0x10, so the masks below use 0x13 for any input and 0x11 for
            // item changes.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsVal;
        synchronized (this) {
            dirtyFlagsVal = dirtyFlags;
            dirtyFlags = 0;
        }
        ResolutionItem _ratio = ratio;
        int _selectedRatio = selectedRatio;
        boolean isDefaultSelected = false;
        boolean isUnselected;
        int iconViewVisibility;
        String ratioSubtitle;
        String ratioTitle;

        if ((dirtyFlagsVal & 0x13L) != 0) {
            // Title and subtitle are read only when the item bit or full refresh is set. A
            // selection-only change leaves them null and skips their write.
            if ((dirtyFlagsVal & 0x11L) != 0 && _ratio != null) {
                ratioSubtitle = _ratio.getSubtitle();
                ratioTitle = _ratio.getTitle();
            } else {
                ratioSubtitle = null;
                ratioTitle = null;
            }
            int ratioId;
            if (_ratio != null) {
                ratioId = _ratio.getId();
            } else {
                // A null item counts as id 0, the same as the default item.
                ratioId = 0;
            }
            // Example: item id 2 with selectedRatio 2 sets 0x20, and since selectedRatio is not 0,
            // 0x80 then picks R.drawable.a. Item id 0 with selectedRatio 0 sets 0x100 and
            // R.drawable.b. Item id 2 with selectedRatio 5 sets 0x40 and R.drawable.e.
            isUnselected = _selectedRatio != ratioId;
            if (isUnselected) {
                dirtyFlagsVal |= 0x40L;
            } else {
                dirtyFlagsVal |= 0x20L;
            }
            if ((dirtyFlagsVal & 0x11L) != 0) {
                boolean isDefaultRatio = ratioId == 0;
                dirtyFlagsVal |= isDefaultRatio ? 1024L : 512L;
                // The icon is VISIBLE (0) only for the id-0 item, otherwise GONE (8).
                iconViewVisibility = (isDefaultRatio) ? 0 : 8;
            } else {
                iconViewVisibility = 0;
            }
        } else {
            ratioSubtitle = null;
            ratioTitle = null;
            iconViewVisibility = 0;
            isUnselected = false;
        }
        if ((dirtyFlagsVal & 0x20L) != 0) {
            isDefaultSelected = _selectedRatio == 0;
            if (isDefaultSelected) {
                dirtyFlagsVal |= 0x100L;
            } else {
                dirtyFlagsVal |= 0x80L;
            }
        }
        Drawable unselectedBackground;
        // Each drawable is loaded only when its bit is set, and the bits are exclusive, so at most
        // one of the three is fetched per pass.
        if ((dirtyFlagsVal & 0x40L) != 0) {
            unselectedBackground = ContextCompat.getDrawable(getRoot().getContext(), R.drawable.e);
        } else {
            unselectedBackground = null;
        }
        Drawable defaultSelectedBackground;
        if ((dirtyFlagsVal & 0x100L) != 0) {
            defaultSelectedBackground = ContextCompat.getDrawable(getRoot().getContext(), R.drawable.b);
        } else {
            defaultSelectedBackground = null;
        }
        Drawable selectedBackground;
        if ((dirtyFlagsVal & 0x80L) != 0) {
            selectedBackground = ContextCompat.getDrawable(getRoot().getContext(), R.drawable.a);
        } else {
            selectedBackground = null;
        }
        Drawable selectedStateBackground;
        if ((dirtyFlagsVal & 0x20L) != 0) {
            selectedStateBackground = isDefaultSelected ? defaultSelectedBackground : selectedBackground;
        } else {
            selectedStateBackground = null;
        }
        // When nothing relevant is dirty the background resolves to null, but the same mask guards
        // the write, so it is not applied.
        Drawable rootLayoutBackgroundDrawable = (dirtyFlagsVal & 0x13L) != 0 ? (isUnselected ? unselectedBackground : selectedStateBackground) : null;
        if ((dirtyFlagsVal & 0x13L) != 0) {
            ViewBindingAdapter.setBackground(rootLayout, rootLayoutBackgroundDrawable);
        }
        if ((dirtyFlagsVal & 0x11L) != 0) {
            TextViewBindingAdapter.setText(tvTitle, ratioTitle);
            TextViewBindingAdapter.setText(tvSubtitle, ratioSubtitle);
            iconView.setVisibility(iconViewVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 17:
                setRatio((ResolutionItem) variable);
                break;
            case 6:
                setSelectedRatio((int) variable);
                break;
            // Ids 21 and 24 are accepted but only stored, so they never change the row's
            // appearance.
            case 21:
                setRatioHint((int) variable);
                break;
            case 24:
                setRatioSelection((int) variable);
                break;
            default: variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRatio(@Nullable ResolutionItem Ratio) {
        this.ratio = Ratio;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setSelectedRatio(int SelectedRatio) {
        this.selectedRatio = SelectedRatio;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Stores the value without setting a dirty bit, notifying or requesting a rebind.
     */
    public void setRatioHint(int RatioHint) {
        this.ratioHint = RatioHint;
    }

    public void setRatioSelection(int RatioSelection) {
        this.ratioSelection = RatioSelection;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
