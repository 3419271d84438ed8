/*
 * Holds a goldData LiveData for a gold-display dialog, using LifecycleHttpHelper as its model
 * type; no logic beyond construction.
 */
package com.dornevia.duanju.view.fragment.viewmodel;

import app.dialog2.LifecycleHttpHelper;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dornevia.base.mvvm.base.BaseViewModel;

public class DialogGoldShowVM extends BaseViewModel<LifecycleHttpHelper> {

    public MutableLiveData goldData = new MutableLiveData<>();
    public DialogGoldShowVM(@NonNull Application application) {
        super(application);
    }
}
