/*
 * Queries /base/market_activity for the activity named by code, the only field it sends; no reply
 * model is defined, so the caller picks the type.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class MarketActivityApi implements IRequestApi {

    private String code;

    public MarketActivityApi(String code) {
        this.code = code;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/base/market_activity";
    }
}
