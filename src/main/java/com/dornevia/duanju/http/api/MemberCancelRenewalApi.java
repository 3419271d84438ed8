/*
 * Calls /user/member/cancel_renewal with no fields; the empty Bean reads nothing from the reply.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class MemberCancelRenewalApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/user/member/cancel_renewal";
    }

    public static class Bean {
    }
}
