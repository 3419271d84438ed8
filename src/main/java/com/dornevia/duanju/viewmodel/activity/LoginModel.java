/*
 * Sends the account-deletion request as a POST built from DeleteAccountApi, using the request
 * helpers inherited from LifecycleHttpHelper.
 */
package com.dornevia.duanju.viewmodel.activity;

import app.dialog2.LifecycleHttpHelper;

import com.dornevia.base.http.HttpResultProxy;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.http.response.Callback;
import com.dornevia.duanju.http.api.DeleteAccountApi;

public class LoginModel extends LifecycleHttpHelper {

    public void deleteAccount(Callback callback) {
        // The empty braces make an anonymous subclass, so its generic type arguments stay readable
        // through reflection at runtime.
        createPostRequest(new DeleteAccountApi()).request(new HttpResultProxy<HttpData<DeleteAccountApi.DataBean>, DeleteAccountApi.DataBean>(callback) {
        });
    }
}
