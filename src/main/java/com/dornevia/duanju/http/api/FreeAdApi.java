/*
 * Asks for the ad-free state of one ad position; the adPositionId field is posted as the only
 * parameter.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 免广告
 */
public class FreeAdApi implements IRequestApi {
    private String adPositionId;

    public FreeAdApi(String adPositionId) {
        this.adPositionId = adPositionId;
    }

    public String getAdPositionId() {
        return adPositionId;
    }

    /**
     * Lets one instance be pointed at another position before it is sent.
     */
    public void setAdPositionId(String adPositionId) {
        this.adPositionId = adPositionId;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/base/advertise/free-ad";
    }
}
