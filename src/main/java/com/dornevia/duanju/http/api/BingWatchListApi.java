/*
 * Paged request for the appChaseVideo list by pageNum and pageSize. The Bean returns one page of
 * RecordsBean entries plus a total.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class BingWatchListApi implements IRequestApi {

    private int pageNum;
    private int pageSize;

    public BingWatchListApi(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/user/appChaseVideo/list";
    }

    public static class Bean {
        private List<RecordsBean> records;
        /**
         * If total counts all records, pageSize 20 with total 45 needs three pages, the last
         * holding 5.
         */
        private int total;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getTotal() {
            return total;
        }

        public static class RecordsBean {
            private String cover;
            /**
             * id is a String. Building the Long list for the batch delete needs Long.parseLong,
             * which throws NumberFormatException on non-numeric text.
             */
            private String id;
            /**
             * isAiDrama and free are Integer, so either can be null, and unboxing a null into an
             * int throws NullPointerException.
             */
            private Integer isAiDrama;
            private String name;
            private int totalEpisode;
            private String videoParam;
            private int watchedEpisodeNo;
            public Integer free;

            public String getCover() {
                return cover;
            }

            public String getId() {
                return id;
            }

            public Integer getIsAiDrama() {
                return isAiDrama;
            }

            public String getName() {
                return name;
            }

            public int getTotalEpisode() {
                return totalEpisode;
            }

            public String getVideoParam() {
                return videoParam;
            }

            public int getWatchedEpisodeNo() {
                return watchedEpisodeNo;
            }

        }
    }
}
