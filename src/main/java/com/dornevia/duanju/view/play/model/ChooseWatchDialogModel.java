/*
 * Binds or unbinds a watch key with POST requests tied to the helper's lifecycle owner, and
 * returns each response to a Callback.
 */
package com.dornevia.duanju.view.play.model;

import app.dialog2.LifecycleHttpHelper;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.http.response.Callback;
import com.dornevia.duanju.http.api.BingWatchApi;
import com.dornevia.duanju.http.api.UnBingWatchApi;

public class ChooseWatchDialogModel extends LifecycleHttpHelper {

    /**
     * The callback gets the whole HttpData wrapper, not its data field, on HTTP success, and
     * onFailure when the request fails.
     */
    public void bindWatch(String key, Callback callback) {
        // The server code is not checked here, so a non-200 reply still reaches onSuccess and the
        // caller must read the code and data from the wrapper.
        EasyHttp.post(getLifecycleOwner()).api(new BingWatchApi(key)).request(new HttpCallbackProxy<HttpData<String>>(null) {
            @Override
            public void onHttpSuccess(HttpData<String> data) {
                callback.onSuccess(data);
            }

            @Override
            public void onHttpFail(Exception e) {
                // -2 marks a transport failure here, while PlayModel's hand-written proxies use -1
                // for the same case.
                callback.onFailure(-2, e.getMessage());
            }
        });
    }

    /**
     * Works like bindWatch but with an UnBingWatchApi.Bean payload: the whole wrapper goes to
     * onSuccess, and a transport failure gives -2.
     */
    public void unbindWatch(String key, Callback callback) {
        EasyHttp.post(getLifecycleOwner()).api(new UnBingWatchApi(key)).request(new HttpCallbackProxy<HttpData<UnBingWatchApi.Bean>>(null) {
            @Override
            public void onHttpSuccess(HttpData<UnBingWatchApi.Bean> data) {
                callback.onSuccess(data);
            }

            @Override
            public void onHttpFail(Exception e) {
                callback.onFailure(-2, e.getMessage());
            }
        });
    }

}
