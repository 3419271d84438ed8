/*
 * Marks a complaint as read through /base/appUserComplaint/read, sending only complaintId; the
 * empty Bean takes nothing from the reply.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class VerifyComplainApi implements IRequestApi {

    private String complaintId;

    public VerifyComplainApi(String complaintId) {
        this.complaintId = complaintId;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/base/appUserComplaint/read";
    }

    public static class Bean {
    }
}
