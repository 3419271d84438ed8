package com.dornevia.duanju.view.details.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dornevia.base.mvvm.base.BaseViewModel;

/**
 * Adds nothing to BaseViewModel; the type argument is Object, so it carries no typed model.
 */
public class DetailsVM extends BaseViewModel<Object> {
    public DetailsVM(@NonNull Application application) {
        super(application);
    }
}
