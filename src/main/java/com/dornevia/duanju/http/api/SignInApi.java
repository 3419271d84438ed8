/*
 * Sends a daily sign-in request with no parameters; its Bean holds no fields.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class SignInApi implements IRequestApi {


    @NonNull
    @Override
    public String getApi() {
        return "/user/user_day_sign";
    }

    public static final class Bean {

    }
}
