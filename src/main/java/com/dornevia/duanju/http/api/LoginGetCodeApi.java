/*
 * Asks /auth/send_sms_code to send a code to the given phone; the number is the only field sent,
 * and no reply model is defined.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class LoginGetCodeApi implements IRequestApi {

    private String phone;

    public LoginGetCodeApi(String phone) {
        this.phone = phone;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/auth/send_sms_code";
    }
}
