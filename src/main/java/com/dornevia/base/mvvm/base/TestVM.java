/*
 * Minimal concrete ViewModel typed on LifecycleHttpHelper; it keeps the base createModel, so its
 * model stays null.
 */
package com.dornevia.base.mvvm.base;

import app.dialog2.LifecycleHttpHelper;

import android.app.Application;

import androidx.annotation.NonNull;

public class TestVM extends BaseViewModel<LifecycleHttpHelper> {
    public TestVM(@NonNull Application application) {
        super(application);
    }
}
