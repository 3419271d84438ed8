/*
 * Paged play-history request built from a limit and an offset. It shares its path with
 * PlayHistoryApi but reads the reply into a different model. Here DataBean keeps its fields
 * private behind getters and setters. Each DataListBean types episode numbers, status and play
 * time as ints and ids as Strings. Code moving rows between the two models must convert types,
 * since PlayHistoryApi uses a Long id and String episode and update numbers.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class PlaybackHistoryRApi implements IRequestApi {
    private int limit;
    private int offset;

    /**
     * Limit and offset are stored without checks, so a zero or negative value is passed on as
     * given.
     */
    public PlaybackHistoryRApi(int limit, int offset) {
        this.limit = limit;
        this.offset = offset;
    }

    @Override
    @NonNull
    public String getApi() {
        return "/user/play_history";
    }

    public  static final class DataBean{
        /**
         * One history row. It is a static nested class, so instances exist independently of any
         * DataBean.
         */
        public static class DataListBean {

            /**
             * id is a String here, whereas PlayHistoryApi.DataListBean uses a Long for the same
             * name.
             */
            private String id;
            private String userId;
            private String videoId;
            private String episodeId;
            /**
             * episodeNo, updateNo, updateStatus, cornerInfoStatus, playSecond and isAiDrama are
             * primitive ints, so a missing value reads as 0. A playSecond of 0 therefore cannot be
             * told apart from a position that was never reported.
             */
            private int episodeNo;
            private int updateNo;
            private int updateStatus;
            private int cornerInfoStatus;
            private int playSecond;
            private String updateTime;
            private int isAiDrama;
            private String videoName;
            private String videoCover;
            /**
             * timeFormat is a String kept alongside updateTime; nothing here derives one from the
             * other.
             */
            private String timeFormat;

            public int getCornerInfoStatus() {
                return cornerInfoStatus;
            }

            public void setCornerInfoStatus(int cornerInfoStatus) {
                this.cornerInfoStatus = cornerInfoStatus;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getVideoId() {
                return videoId;
            }

            public void setVideoId(String videoId) {
                this.videoId = videoId;
            }

            public String getEpisodeId() {
                return episodeId;
            }

            public void setEpisodeId(String episodeId) {
                this.episodeId = episodeId;
            }

            public int getEpisodeNo() {
                return episodeNo;
            }

            public void setEpisodeNo(int episodeNo) {
                this.episodeNo = episodeNo;
            }

            public int getUpdateNo() {
                return updateNo;
            }

            public void setUpdateNo(int updateNo) {
                this.updateNo = updateNo;
            }

            public int getUpdateStatus() {
                return updateStatus;
            }

            public void setUpdateStatus(int updateStatus) {
                this.updateStatus = updateStatus;
            }

            public int getPlaySecond() {
                return playSecond;
            }

            public void setPlaySecond(int playSecond) {
                this.playSecond = playSecond;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public int getIsAiDrama() {
                return isAiDrama;
            }

            public void setIsAiDrama(int isAiDrama) {
                this.isAiDrama = isAiDrama;
            }

            public String getVideoName() {
                return videoName;
            }

            public void setVideoName(String videoName) {
                this.videoName = videoName;
            }

            public String getVideoCover() {
                return videoCover;
            }

            public void setVideoCover(String videoCover) {
                this.videoCover = videoCover;
            }

            public String getTimeFormat() {
                return timeFormat;
            }

            public void setTimeFormat(String timeFormat) {
                this.timeFormat = timeFormat;
            }
        }
        /**
         * completed and maxOffset are declared after the nested class but belong to DataBean.
         * completed defaults to false and maxOffset to 0.
         */
        private boolean completed;
        private int maxOffset;
        /**
         * No initializer, so dataList is null until set. Unlike PlayHistoryApi's version,
         * iterating it without a guard can throw NullPointerException.
         */
        private List<DataListBean> dataList;

        public boolean isCompleted() {
            return completed;
        }

        public void setCompleted(boolean completed) {
            this.completed = completed;
        }

        public int getMaxOffset() {
            return maxOffset;
        }

        public void setMaxOffset(int maxOffset) {
            this.maxOffset = maxOffset;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

    }
}
