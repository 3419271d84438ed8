/*
 * Holds seven views that a generated subclass passes in, plus four public state fields: an index,
 * two flags and an optional title. No setters or binding logic are declared here; the fields are
 * plain values.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemWelfareHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconLeft;
    @NonNull
    public final ImageView iconRight;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final View a;
    @NonNull
    public final TextView c;
    @NonNull
    public final View d;
    public int itemIndex;
    public boolean checked;
    public boolean highlighted;
    @Nullable public String title;

    /**
     * The views are assigned in parameter order; a and d are typed only as View, and c as
     * TextView.
     */
    public ItemWelfareHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconLeft, ImageView iconRight, TextView titleText, TextView subtitleText, View a, TextView c, View d) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.a = a;
        this.c = c;
        this.d = d;
    }

}
