package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * Unlocks episodes of a video after a rewarded ad, starting at episodeNo; number is the count to unlock (null: the template's own).
 */
public class ADViewingUnlockApi implements IRequestApi {

    private long videoId;
    private int episodeNo;
    private String number;
    private String activityId;

    public ADViewingUnlockApi(long videoId, int episodeNo, String number, String activityId) {
        this.videoId = videoId;
        this.episodeNo = episodeNo;
        this.number = number;
        this.activityId = activityId;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/user/ad_unlock_video_episode";
    }

    public static class Bean {
        private long videoId;
        private int episodeNo;

        public long getVideoId() {
            return videoId;
        }

        public int getEpisodeNo() {
            return episodeNo;
        }

    }
}
