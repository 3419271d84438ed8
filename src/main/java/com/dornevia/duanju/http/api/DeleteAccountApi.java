/*
 * Sends a request with no parameters to /auth/account_remove; DataBean is empty, so no reply
 * fields are read.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class DeleteAccountApi implements IRequestApi {
    @NonNull
    @Override
    public String getApi() {
        return "/auth/account_remove";
    }

    public static class DataBean {

    }
}
