/*
 * Declares the screen binding's one named view, a FrameLayout, set once from the subclass
 * constructor.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityScreenBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;


    public ActivityScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout
    ) {
        // The subclass passes 0, so no observables are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
    }
}
