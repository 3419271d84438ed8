/*
 * Sends the teenager-mode switch request through EasyHttp, tied to the view model's lifecycle
 * owner, and reports the outcome as a boolean through verifyResult. A failure shows the server's
 * message as a toast before publishing false.
 */
package com.dornevia.duanju.view.adolescent.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dornevia.base.http.HttpResultProxy;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.http.response.Callback;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.duanju.http.api.TeenagerStatusApi;
import com.dornevia.duanju.utils.ToastUtils2;
import com.hjq.http.EasyHttp;

/**
 * Turns teenager mode on or off on the server with the guardian password.
 */
public class TeenagerStatusVM extends BaseViewModel {

    /**
     * Gets true when the server accepts the password and the switch, and false on any failure
     * callback; each submit sets it once.
     */
    public final MutableLiveData<Boolean> verifyResult = new MutableLiveData<>();

    public TeenagerStatusVM(@NonNull Application application) {
        super(application);
    }

    /** teenagerEnabled is the mode now; the request asks for the other one. */
    public void submitPassword(boolean teenagerEnabled, String code) {
        // The mode flag is inverted into the request: true becomes 0 and false becomes 1, and the
        // password goes alongside it.
        EasyHttp.post(getLifecycleOwner()).api(new TeenagerStatusApi(teenagerEnabled ? 0 : 1, code))
                .request(new HttpResultProxy<HttpData<TeenagerStatusApi.Bean>, TeenagerStatusApi.Bean>(new Callback<TeenagerStatusApi.Bean>() {
                    @Override
                    public void onSuccess(TeenagerStatusApi.Bean result) {
                        verifyResult.setValue(true);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The toast comes first, so by the time an observer sees false the message
                        // is already on screen.
                        ToastUtils2.showShortToast(msg);
                        verifyResult.setValue(false);
                    }
                }) {
                });
    }
}
