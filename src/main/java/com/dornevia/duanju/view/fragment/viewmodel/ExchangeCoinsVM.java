/*
 * An empty coin-exchange ViewModel whose model type is LifecycleHttpHelper; it only forwards the
 * Application to its base class.
 */
package com.dornevia.duanju.view.fragment.viewmodel;

import app.dialog2.LifecycleHttpHelper;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dornevia.base.mvvm.base.BaseViewModel;

public class ExchangeCoinsVM extends BaseViewModel<LifecycleHttpHelper> {

    public ExchangeCoinsVM(@NonNull Application application) {
        super(application);
    }


}
