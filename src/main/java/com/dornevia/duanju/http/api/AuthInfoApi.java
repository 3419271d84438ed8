/*
 * Request that sends a type and returns a Bean whose infoStr is the only value read from the
 * response.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class AuthInfoApi implements IRequestApi {

    private String type;

    public AuthInfoApi(String type) {
        this.type = type;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/user/alipay_auth_info";
    }

    public static class Bean {
        private String infoStr;

        /**
         * Null if the response omits infoStr.
         */
        public String getInfoStr() {
            return infoStr;
        }

    }
}
