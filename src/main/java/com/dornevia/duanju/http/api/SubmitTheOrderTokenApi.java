/*
 * Sends an order token-confirmation request with no parameters and no response Bean.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class SubmitTheOrderTokenApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/order/confirm_token";
    }

}
