/*
 * Confirms a withdrawal at /user/user/withdraw/confirm with a cash id and a code. The reply Bean
 * holds only withdrawStatus, an int code that the caller maps to a result.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class OrderConfirmApi implements IRequestApi {

    private String cashId;
    private String code;

    public OrderConfirmApi(String cashId, String code) {
        this.cashId = cashId;
        this.code = code;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/user/user/withdraw/confirm";
    }

    public static class Bean {
        private int withdrawStatus;

        public int getWithdrawStatus() {
            return withdrawStatus;
        }

    }
}
