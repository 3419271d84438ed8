/*
 * Exposes account deletion to the UI layer: createModel returns a new LoginModel, and
 * deleteAccount passes its callback straight to the inherited model, with no checks or state of
 * its own.
 */
package com.dornevia.duanju.viewmodel.activity;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dornevia.base.http.response.Callback;
import com.dornevia.base.mvvm.base.BaseViewModel;

public class DeleteAccountVM extends BaseViewModel<LoginModel> {

    public DeleteAccountVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public LoginModel createModel() {
        return new LoginModel();
    }

    public void deleteAccount(Callback callback) {
        model.deleteAccount(callback);
    }
}
