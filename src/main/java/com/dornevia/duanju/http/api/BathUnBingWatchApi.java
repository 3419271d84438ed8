/*
 * Request to the batch delete path of appChaseVideo, taking a list of Long video ids through
 * setVideoIds.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

public class BathUnBingWatchApi implements IRequestApi {

    private ArrayList<Long> videoIds;

    public BathUnBingWatchApi() {
    }

    public void setVideoIds(ArrayList<Long> videoIds) {
    // Keeps the caller's own list, so edits made to it before sending change what is sent.
    this.videoIds = videoIds;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/user/appChaseVideo/batch/delete";
    }

    public static class Bean {
    }
}
