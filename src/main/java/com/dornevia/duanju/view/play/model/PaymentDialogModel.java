/*
 * Fetches user information with one lifecycle-bound POST request and leaves result handling to
 * HttpResultProxy and the given callback.
 */
package com.dornevia.duanju.view.play.model;

import app.dialog2.LifecycleHttpHelper;

import com.dornevia.base.http.HttpResultProxy;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.http.response.Callback;
import com.dornevia.duanju.http.api.UserinformationApi;

public class PaymentDialogModel extends LifecycleHttpHelper {

    /**
     * 查询用户信息
     */
    public  void getUserInformation(Callback callback) {
        // Sends the same request as PlayModel.getUserInfo, but with no tag and without its
        // hand-written code check.
        createPostRequest(new UserinformationApi()).request(new HttpResultProxy<HttpData<UserinformationApi.Bean>, UserinformationApi.Bean>(callback) {
        });
    }


}
