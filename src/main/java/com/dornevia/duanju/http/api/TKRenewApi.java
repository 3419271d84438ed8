/*
 * Renews the session at /auth/token_renew without sending any fields; the reply Bean carries only
 * the new token string.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class TKRenewApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/auth/token_renew";
    }

    public static class Bean {
        private String token;

        public String getToken() {
            return token;
        }

    }
}
