/*
 * Sends an unlock request to /user/unlock_video_episode with an episode id, a video id and an
 * mcornNum value, all fixed at construction.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class ExplanatoryEpisodeApi implements IRequestApi {
    @NonNull
    @Override
    public String getApi() {
        return "/user/unlock_video_episode";
    }

    private String videoEpisodeId;
    private String videoId;
    private int mcornNum;

    public ExplanatoryEpisodeApi(String videoEpisodeId, String videoId, int mcornNum) {
        this.videoEpisodeId = videoEpisodeId;
        this.videoId = videoId;
        this.mcornNum = mcornNum;
    }

    public static final class Bean {
        /**
         * The reply fields are public with no accessors; isResponse and costMCoin stay false and 0
         * if the reply leaves them out.
         */
        public boolean isResponse;
        public int costMCoin;
    }
}
