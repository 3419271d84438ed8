/*
 * Turns the result of an ad-viewing unlock request, a single ADViewingUnlockApi.Bean inside
 * HttpData, into Callback outcomes. Each event first goes through the base proxy, which passes it
 * on to the wrapped OnHttpListener. The PlayModel owner is only stored.
 */
package com.dornevia.duanju.view.play.model;

import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.http.response.Callback;
import com.dornevia.duanju.http.api.ADViewingUnlockApi;

class AdUnlockHttpProxy extends HttpCallbackProxy<HttpData<ADViewingUnlockApi.Bean>> {

    final PlayModel owner;
    final Callback listener;

    public AdUnlockHttpProxy(PlayModel owner, OnHttpListener callback, Callback listener) {
        super(callback);
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onHttpFail(Exception e) {
        super.onHttpFail(e);
        listener.onFailure(-1, e.getMessage());
    }

    @Override
    public void onHttpSuccess(HttpData<ADViewingUnlockApi.Bean> data) {
        super.onHttpSuccess(data);
        if (data != null) {
            // Success needs both code 200 and non-null data, so a code 200 reply with null data
            // becomes onFailure(200, message).
            if (200 == data.getCode() && data.getData() != null) {
                listener.onSuccess(data.getData());
            } else {
                listener.onFailure(data.getCode(), data.getMessage());
            }
        } else {
            // A null wrapper reports -1 with a null message, the same code a transport failure
            // uses.
            listener.onFailure(-1, null);
        }
    }
}
