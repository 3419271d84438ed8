/*
 * Requests one page of the user's consumption records, with limit and offset chosen at
 * construction, and models the reply. The reply Bean has a completed flag, a maxOffset value and a
 * list of DataListBean entries. Each entry carries accountBefore and accountAfter values, an mcoin
 * count, a creation time, and the ids and names of a video and an episode.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class ConsumptionRecordApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/user/consume_record";
    }
    /**
     * limit and offset have no setters, so a different page needs a new instance; for example, new
     * ConsumptionRecordApi(20, 0) carries limit 20 and offset 0.
     */
    private int limit;
    private int offset;

    public ConsumptionRecordApi(int limit, int offset) {
        this.limit = limit;
        this.offset = offset;
    }

    public static final class Bean {

        /**
         * Nothing in these classes feeds completed or maxOffset back into a request; the caller
         * must pass the next offset to the constructor itself.
         */
        private boolean completed;
        private int maxOffset;
        /**
         * dataList is null until the parser or setDataList fills it, and it may be empty, so check
         * for both before indexing.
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

        public static class DataListBean {

            /**
             * accountBefore, accountAfter and mcoin are plain int, so a missing key leaves 0,
             * which cannot be told apart from a real zero.
             */
            private int accountAfter;
            private int accountBefore;
            /**
             * createTime stays the raw string from the reply; nothing here parses it or applies a
             * time zone.
             */
            private String createTime;
            private String episodeId;
            private String episodeName;
            private int episodeNo;
            /**
             * id, userId, videoId and episodeId are strings here, whereas DeleteOrderApi takes a
             * long order id, so ids need converting before they are compared across these types.
             */
            private String id;
            private int mcoin;
            private String userId;
            private String videoId;
            private String videoName;

            public int getAccountAfter() {
                return accountAfter;
            }

            public void setAccountAfter(int accountAfter) {
                this.accountAfter = accountAfter;
            }

            public int getAccountBefore() {
                return accountBefore;
            }

            public void setAccountBefore(int accountBefore) {
                this.accountBefore = accountBefore;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getEpisodeId() {
                return episodeId;
            }

            public void setEpisodeId(String episodeId) {
                this.episodeId = episodeId;
            }

            public String getEpisodeName() {
                return episodeName;
            }

            public void setEpisodeName(String episodeName) {
                this.episodeName = episodeName;
            }

            public int getEpisodeNo() {
                return episodeNo;
            }

            public void setEpisodeNo(int episodeNo) {
                this.episodeNo = episodeNo;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getMcoin() {
                return mcoin;
            }

            public void setMcoin(int mcoin) {
                this.mcoin = mcoin;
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

            public String getVideoName() {
                return videoName;
            }

            public void setVideoName(String videoName) {
                this.videoName = videoName;
            }
        }
    }
}
