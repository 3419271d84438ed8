/*
 * Sends an account-logout request with no parameters; its DataBean holds no fields.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class SignoutApi implements IRequestApi {


    @NonNull
    @Override
    public String getApi() {
        return "/user/account_logout";
    }



    public static final class DataBean {

    }
}
