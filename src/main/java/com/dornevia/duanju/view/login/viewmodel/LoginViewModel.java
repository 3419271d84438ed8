/*
 * Drives the login screen through two LiveData fields. codeSentLiveData reports whether the code
 * request succeeded, and loginResultLiveData carries the login data. Each public method forwards
 * to the LoginModel built in the constructor and turns its Callback results into LiveData updates
 * and toasts.
 */
package com.dornevia.duanju.view.login.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dornevia.base.http.response.Callback;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.duanju.http.api.LoginApi;
import com.dornevia.duanju.utils.ToastUtils2;
import com.dornevia.duanju.view.login.model.LoginModel;

public class LoginViewModel extends BaseViewModel<LoginModel> {
    public MutableLiveData<Boolean> codeSentLiveData = new MutableLiveData<>();
    // login success:data login failed:null
    public MutableLiveData<LoginApi.DataBean> loginResultLiveData = new MutableLiveData<>();

    public LoginViewModel(@NonNull Application application) {
        super(application);
        // Every public method dereferences model, so it has to be set here before any call.
        model = new LoginModel();
    }

    public void loadAdConfig() {
        model.loadAdConfig(null);
    }

    public void login(String phoneNumber, String verifyCode) {
        model.login(phoneNumber, verifyCode, new Callback<LoginApi.DataBean>() {
            @Override
            public void onSuccess(LoginApi.DataBean result) {
                handleResult(result);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Failure is reported synchronously with setValue, unlike the code-request path.
                loginResultLiveData.setValue(null);
                ToastUtils2.showShortToast(msg);
            }

            public void handleResult(LoginApi.DataBean result) {
                // A success with a null body changes nothing, so observers see neither success nor
                // failure.
                if (result != null) {
                    loginResultLiveData.setValue(result);
                }
            }
        });

    }

    public void sendLoginCode(String phone) {
        model.sendLoginCode(phone, new Callback<LoginApi.DataBean>() {
            @Override
            public void onSuccess(LoginApi.DataBean result) {
                handleResult(result);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Runs the interface's default onFailure before the screen-specific handling.
                Callback.super.onFailure(errorCode, msg);
                ToastUtils2.showToast(msg, true);
                // postValue queues the update onto the main thread, so it can be called from any
                // thread; observers may receive it later than the toast.
                codeSentLiveData.postValue(false);
            }

            public void handleResult(LoginApi.DataBean result) {
                // Success is reported whatever the body holds, even null.
                codeSentLiveData.postValue(true);
            }
        });
    }
}
