/*
 * Asks "/video/appVideo/queryRechargeTemplateInfo" for recharge template information for one video
 * id; DataBean declares no fields.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class TopUpApi implements IRequestApi {

    public TopUpApi(String videoId) {
        this.videoId = videoId;
    }

    private String videoId;

    @NonNull
    @Override
    public String getApi() {
        return "/video/appVideo/queryRechargeTemplateInfo";
    }

    public static final class DataBean{

    }
}
