/*
 * Sends the account-unbind request through LifecycleHttpHelper's POST builder. Its result goes to
 * the caller's callback through an HttpResultProxy.
 */
package com.dornevia.duanju.view.withdrawal.model;

import app.dialog2.LifecycleHttpHelper;

import com.dornevia.base.http.HttpResultProxy;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.http.response.Callback;
import com.dornevia.duanju.http.api.AccountUnbindApi;

public class AccountUnbindMode extends LifecycleHttpHelper {

    /**
     * The id is passed into AccountUnbindApi unchanged, and a new anonymous proxy subclass wraps
     * the callback for each call.
     */
    public void unbindAccount(String id, Callback<AccountUnbindApi.Bean> callback) {
        createPostRequest(new AccountUnbindApi(id))
                .request(new HttpResultProxy<HttpData<AccountUnbindApi.Bean>, AccountUnbindApi.Bean>(callback){});
    }
}
