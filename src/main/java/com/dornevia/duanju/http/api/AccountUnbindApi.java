/*
 * Request to the withdraw unbindAccount path with a single id. Its Bean has no fields, so nothing
 * from the response is read here.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class AccountUnbindApi implements IRequestApi {

    private String id;

    public AccountUnbindApi(String id) {
        this.id = id;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/user/user/withdraw/unbindAccount";
    }

    public static class Bean {
    }
}
