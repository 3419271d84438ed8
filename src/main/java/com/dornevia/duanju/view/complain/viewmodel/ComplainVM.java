package com.dornevia.duanju.view.complain.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dornevia.base.mvvm.base.BaseViewModel;

/**
 * View model of the complaint screen; the screen does its requests itself.
 */
public class ComplainVM extends BaseViewModel {

    public ComplainVM(@NonNull Application application) {
        super(application);
    }
}
