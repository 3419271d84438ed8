/*
 * Fetches member template info from /video/appVideo/queryMemberTemplateInfo, sending payType as
 * its one int field; no reply model is declared here.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class MemberCenterApi implements IRequestApi {

    private int payType;

    public MemberCenterApi(int payType) {
        this.payType = payType;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/video/appVideo/queryMemberTemplateInfo";
    }
}
