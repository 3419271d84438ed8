/*
 * Request to the withdraw bindAccount path carrying a type and an authCode. The response's
 * nickname is read through Bean.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class AccountBindApi implements IRequestApi {

    private String type;
    private String authCode;

    /**
     * Both strings are stored as given; null is not checked here.
     */
    public AccountBindApi(String type, String authCode) {
        this.type = type;
        this.authCode = authCode;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/user/user/withdraw/bindAccount";
    }

    public static class Bean {
        private String nickname;

        public String getNickname() {
            return nickname;
        }

    }
}
