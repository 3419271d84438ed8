/*
 * Describes the account-logout call to /user/account_logout; it sends no fields, and its empty
 * Bean reads nothing from the reply.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class LogOutApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/user/account_logout";
    }

    public static class Bean {
    }
}
