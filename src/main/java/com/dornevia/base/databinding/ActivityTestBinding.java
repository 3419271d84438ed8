/*
 * Abstract base for the test screen's binding, holding the root view setup and a public TestVM
 * slot that the implementation fills.
 */
package com.dornevia.base.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornevia.base.mvvm.base.TestVM;

public abstract class ActivityTestBinding extends ViewDataBinding {

    public TestVM viewModel;
    public ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }
}
