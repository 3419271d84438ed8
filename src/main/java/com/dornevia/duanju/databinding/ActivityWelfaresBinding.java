/*
 * Holds the fragment container that the Impl subclass passes in. The constructor forwards the root
 * and observable-field count to ViewDataBinding and keeps the container reference.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_welfares that code reads.
 */
public abstract class ActivityWelfaresBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fragmentContainer;

    public ActivityWelfaresBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }
}
