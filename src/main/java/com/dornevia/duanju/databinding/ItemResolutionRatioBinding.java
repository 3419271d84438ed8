/*
 * Declares the views and state for a resolution-choice row: title, subtitle and icon views, the
 * current item, and plain int fields for the selected value and two other settings. The subclass
 * implements the two abstract setters and performs the binding.
 */
package com.dornevia.duanju.databinding;

import model.ResolutionItem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemResolutionRatioBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final ImageView iconView;
    public ResolutionItem ratio;

    public ItemResolutionRatioBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, TextView tvSubtitle, ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.iconView = iconView;
    }
    /**
     * The subclass implementation also sets a dirty bit and requests a rebind, so changes here
     * reach the views.
     */
    public abstract void setRatio(@Nullable ResolutionItem ratio);
    public abstract void setSelectedRatio(int selectedRatio);
    /**
     * Plain public fields with no abstract setter; writing them here triggers no rebind.
     */
    public int ratioHint;
    public int ratioSelection;
    public int selectedRatio;

}
