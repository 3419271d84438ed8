/*
 * Request to appChaseVideo add with one videoId, passed as a String, whereas the batch delete
 * takes Long ids.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class BingWatchApi implements IRequestApi {

    private String videoId;

    public BingWatchApi(String videoId) {
        this.videoId = videoId;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/user/appChaseVideo/add";
    }
}
