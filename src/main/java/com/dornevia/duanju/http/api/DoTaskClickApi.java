/*
 * Sends the btnType string given to the constructor to /user/user/withdraw/click/btn; no reply
 * model is declared here.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class DoTaskClickApi implements IRequestApi {
    @NonNull
    @Override
    public String getApi() {
        return "/user/user/withdraw/click/btn";
    }

    private String btnType;

    public DoTaskClickApi(String btnType) {
        this.btnType = btnType;
    }
}
