/*
 * Asks /user/mpoint_unlock_video_episode to unlock one episode with points. It sends the video id,
 * the episode id and the episode number together; no reply model is declared here.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class MpointUnLockApi implements IRequestApi {

    private String videoId;
    private String episodeId;
    private int episodeNo;

    public MpointUnLockApi(String videoId, String episodeId, int episodeNo) {
        this.videoId = videoId;
        this.episodeId = episodeId;
        this.episodeNo = episodeNo;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/user/mpoint_unlock_video_episode";
    }
}
