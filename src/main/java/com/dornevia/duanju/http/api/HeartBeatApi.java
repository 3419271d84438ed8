/*
 * Reports the online status as an int to the statistics path; the empty Bean gives the call a
 * response type without reading any fields.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 在线状态心跳,无需响应
 */
public class HeartBeatApi implements IRequestApi {
    private int onlineStatus;

    public HeartBeatApi(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/statistic/reportOnlineStatus";
    }

    public static final class Bean {

    }
}
