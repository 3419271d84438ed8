package com.dornevia.duanju.view.details.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import app.dialog2.LifecycleHttpHelper;
import com.dornevia.base.mvvm.base.BaseViewModel;

/**
 * Adds nothing to BaseViewModel; it carries no typed model.
 */
public class DetailsVM extends BaseViewModel<LifecycleHttpHelper> {
    public DetailsVM(@NonNull Application application) {
        super(application);
    }
}
