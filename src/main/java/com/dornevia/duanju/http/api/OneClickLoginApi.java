/*
 * One-click login: sends the carrier token to /auth/one_click_login and reads the reply as
 * DataBean. DataBean is an empty subclass of TouristLoginBean, like LoginApi.DataBean, so the same
 * login handling fits both.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.dornevia.base.http.bean.TouristLoginBean;
import com.hjq.http.config.IRequestApi;

public class OneClickLoginApi implements IRequestApi {

    private String carrierToken;

    public OneClickLoginApi(String carrierToken) {
        this.carrierToken = carrierToken;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/auth/one_click_login";
    }

    public static class DataBean extends TouristLoginBean {
    }
}
