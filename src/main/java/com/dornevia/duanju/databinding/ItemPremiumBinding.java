/*
 * Holds references to an image, a title and a container view, which a generated subclass passes in
 * already cast. It declares no variables or setters.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.view.custom.CornerImageView;

public abstract class ItemPremiumBinding extends ViewDataBinding {
    @NonNull
    public final CornerImageView image;
    @NonNull
    public final TextView title;
    @NonNull
    public final ConstraintLayout container;

    /**
     * The subclass supplies the views in this order, and each final field is set once here.
     */
    public ItemPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount, CornerImageView image, TextView title, ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.title = title;
        this.container = container;
    }

}
