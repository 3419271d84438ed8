/*
 * Requests the hot-search video list with no parameters and defines the shape of each entry in its
 * reply. The Bean pairs each private field with a getter, and most fields also have setters.
 * Counts such as chaseTotal and popularityValue are kept as strings, while episode totals and
 * status codes are ints.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class SearchHotApi implements IRequestApi {
    @NonNull
    @Override
    public String getApi() {
        return "/base/appBase/hotSearchVideoList";
    }



    public static final class Bean {

        /**
         * These counts are strings, so callers must parse them before any arithmetic and must
         * handle null.
         */
        private String chaseTotal;
        /**
         * Int status fields read as 0 when never set, which cannot be told apart from an explicit
         * 0.
         */
        private int cornerInfoStatus;
        private String cover;
        private String id;
        /**
         * isChase is a String here, while the Bean in SearchRecommendApi keeps the same name as an
         * int.
         */
        private String isChase;
        private String name;
        private String popularityValue;
        private String shotIntroduce;
        private String themeNames;
        /**
         * totalEpisode is an int, so a missing total reads as 0 episodes.
         */
        private int totalEpisode;
        private int updateStatus;
        /**
         * videoParam is kept as a raw string; no code here parses or checks it.
         */
        private String videoParam;

        public String getChaseTotal() {
            return chaseTotal;
        }

        public int getCornerInfoStatus() {
            return cornerInfoStatus;
        }

        public String getCover() {
            return cover;
        }

        public String getId() {
            return id;
        }

        public String getIsChase() {
            return isChase;
        }

        public String getName() {
            return name;
        }

        public String getPopularityValue() {
            return popularityValue;
        }

        public String getShotIntroduce() {
            return shotIntroduce;
        }

        public String getThemeNames() {
            return themeNames;
        }

        public int getTotalEpisode() {
            return totalEpisode;
        }

        public int getUpdateStatus() {
            return updateStatus;
        }

        public String getVideoParam() {
            return videoParam;
        }

        public void setChaseTotal(String chaseTotal) {
            this.chaseTotal = chaseTotal;
        }

        public void setCornerInfoStatus(int cornerInfoStatus) {
            this.cornerInfoStatus = cornerInfoStatus;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsChase(String isChase) {
            this.isChase = isChase;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPopularityValue(String popularityValue) {
            this.popularityValue = popularityValue;
        }

        public void setShotIntroduce(String shotIntroduce) {
            this.shotIntroduce = shotIntroduce;
        }

        public void setThemeNames(String themeNames) {
            this.themeNames = themeNames;
        }

        public void setTotalEpisode(int totalEpisode) {
            this.totalEpisode = totalEpisode;
        }

        public void setUpdateStatus(int updateStatus) {
            this.updateStatus = updateStatus;
        }
    }
}
