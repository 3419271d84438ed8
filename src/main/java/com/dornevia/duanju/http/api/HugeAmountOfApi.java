/*
 * Reports how the app was started from a link. The request has no fields, so only the path is
 * sent, and Bean holds the entry page, video id and episode to play.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 上报应用链接启动信息
 */
public class HugeAmountOfApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/auth/app_link_start";
    }

    public static final class Bean {
        /**
         * entryPage and playEpisode are ints and read as 0 when absent.
         */
        private int entryPage;
        private String videoId;
        private int playEpisode;

        public int getEntryPage() {
            return entryPage;
        }

        public void setEntryPage(int entryPage) {
            this.entryPage = entryPage;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public int getPlayEpisode() {
            return playEpisode;
        }

        public void setPlayEpisode(int playEpisode) {
            this.playEpisode = playEpisode;
        }
    }
}
