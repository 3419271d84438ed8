/*
 * Removes one video from the chase list through /user/appChaseVideo/delete, sending only its
 * videoId; the empty Bean reads nothing from the reply.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class UnBingWatchApi implements IRequestApi {

    private String videoId;

    public UnBingWatchApi(String videoId) {
        this.videoId = videoId;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/user/appChaseVideo/delete";
    }

    public static class Bean {
    }
}
