/*
 * Wraps the login-related network calls on top of LifecycleHttpHelper. sendLoginCode posts
 * LoginGetCodeApi and login posts LoginApi, and each hands the caller's Callback to an anonymous
 * HttpResultProxy typed to LoginApi.DataBean. loadAdConfig skips the request helper and goes
 * through GlobalService.
 */
package com.dornevia.duanju.view.login.model;

import app.dialog2.LifecycleHttpHelper;

import com.dornevia.base.http.HttpResultProxy;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.http.response.Callback;
import com.dornevia.duanju.http.api.GlobalService;
import com.dornevia.duanju.http.api.LoginApi;
import com.dornevia.duanju.http.api.LoginGetCodeApi;

public class LoginModel extends LifecycleHttpHelper {
    public void sendLoginCode(String phone, Callback callback) {
        createPostRequest(new LoginGetCodeApi(phone))
                .request(new HttpResultProxy<HttpData<LoginApi.DataBean>, LoginApi.DataBean>(callback) {
                });
    }

    public void login(String phone, String validateCode, Callback callback) {
        createPostRequest(new LoginApi(phone, validateCode))
                .request(new HttpResultProxy<HttpData<LoginApi.DataBean>, LoginApi.DataBean>(callback) {
                });
    }

    /**
     * The callback is passed through unchanged, and LoginViewModel calls this with null.
     */
    public void loadAdConfig(Callback callback) {
        // 登录初始化广告配置
        new GlobalService().getAdConfig(callback);
    }
}
