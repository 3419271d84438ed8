/*
 * Phone login: sends the phone number and the SMS validation code to /auth/phone_login. The reply
 * is read as DataBean, which adds nothing to TouristLoginBean, so phone and visitor logins share
 * one result shape.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.dornevia.base.http.bean.TouristLoginBean;
import com.hjq.http.config.IRequestApi;

public class LoginApi implements IRequestApi {

    private String phone;
    private String validateCode;

    public LoginApi(String phone, String validateCode) {
        this.phone = phone;
        this.validateCode = validateCode;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/auth/phone_login";
    }

    public static class DataBean extends TouristLoginBean {
    }
}
