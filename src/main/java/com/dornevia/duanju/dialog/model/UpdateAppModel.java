/*
 * Sends a POST query for an app update with no parameters. The HttpData response is unwrapped to
 * its DataBean and relayed to the caller's callback.
 */
package com.dornevia.duanju.dialog.model;

import app.dialog2.LifecycleHttpHelper;

import com.dornevia.base.http.HttpResultProxy;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.http.response.Callback;
import com.dornevia.duanju.http.api.QueryUpdateApkApi;

public class UpdateAppModel extends LifecycleHttpHelper {

    public void checkUpdate(Callback callback) {
        createPostRequest(new QueryUpdateApkApi())
                .request(new HttpResultProxy<HttpData<QueryUpdateApkApi.DataBean>, QueryUpdateApkApi.DataBean>(callback) {
                });
    }
}
