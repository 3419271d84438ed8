/*
 * Requests the video ranking list, capped by a limit given at construction, and defines the shape
 * of each ranked entry. The Bean uses typed fields for ids, covers, names, likes and update
 * status. It uses Object-typed fields for author, episode gold, paid episodes, intro, episode
 * total and charge type, and these keep their values exactly as assigned.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class SkitListApi implements IRequestApi {
    /**
     * limit is stored as given; the constructor does not reject zero or negative values.
     */
    private int limit;

    public SkitListApi(int limit) {
        this.limit = limit;
    }

    @Override
    public @NonNull String getApi() {
        return "/video/appVideo/videoRankingList";
    }

    public static final class Bean {
        /**
         * Object-typed fields can hold any value that is assigned, so readers must check for null
         * and for the runtime type before casting.
         */
        private Object author;
        private String chaseTotal;
        private String cover;
        private Object episodeGold;
        private String id;
        /**
         * likeActualQuantity and likeInitQuantity are ints while likeTotal is a String, and code
         * here does not derive the total from the two counts.
         */
        private int likeActualQuantity;
        private int likeInitQuantity;
        private String likeTotal;
        private String name;
        private Object payEpisode;
        /**
         * popularityValueSort is public and has no getter or setter, so callers read and write it
         * directly.
         */
        public String popularityValueSort;
        /**
         * shotIntroduce is an Object here, unlike the String used by the other Beans in these
         * files, so using it as text needs a type check.
         */
        private Object shotIntroduce;
        private String themeNames;
        /**
         * totalEpisode is also an Object, so an episode count must be converted before any
         * arithmetic.
         */
        private Object totalEpisode;
        private int updateStatus;
        /**
         * userWholePay is a primitive boolean, false when never set, and it is read through
         * isUserWholePay.
         */
        private boolean userWholePay;
        private Object videoChargeType;

        public Object getAuthor() {
            return author;
        }

        public String getChaseTotal() {
            return chaseTotal;
        }

        public String getCover() {
            return cover;
        }

        public Object getEpisodeGold() {
            return episodeGold;
        }

        public String getId() {
            return id;
        }

        public int getLikeActualQuantity() {
            return likeActualQuantity;
        }

        public int getLikeInitQuantity() {
            return likeInitQuantity;
        }

        public String getLikeTotal() {
            return likeTotal;
        }

        public String getName() {
            return name;
        }

        public Object getPayEpisode() {
            return payEpisode;
        }

        public Object getShotIntroduce() {
            return shotIntroduce;
        }

        public String getThemeNames() {
            return themeNames;
        }

        public Object getTotalEpisode() {
            return totalEpisode;
        }

        public int getUpdateStatus() {
            return updateStatus;
        }

        public Object getVideoChargeType() {
            return videoChargeType;
        }

        public boolean isUserWholePay() {
            return userWholePay;
        }

        public void setAuthor(Object author) {
            this.author = author;
        }

        public void setChaseTotal(String chaseTotal) {
            this.chaseTotal = chaseTotal;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setEpisodeGold(Object episodeGold) {
            this.episodeGold = episodeGold;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLikeActualQuantity(int likeActualQuantity) {
            this.likeActualQuantity = likeActualQuantity;
        }

        public void setLikeInitQuantity(int likeInitQuantity) {
            this.likeInitQuantity = likeInitQuantity;
        }

        public void setLikeTotal(String likeTotal) {
            this.likeTotal = likeTotal;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPayEpisode(Object payEpisode) {
            this.payEpisode = payEpisode;
        }

        public void setShotIntroduce(Object shotIntroduce) {
            this.shotIntroduce = shotIntroduce;
        }

        public void setThemeNames(String themeNames) {
            this.themeNames = themeNames;
        }

        public void setTotalEpisode(Object totalEpisode) {
            this.totalEpisode = totalEpisode;
        }

        public void setUpdateStatus(int updateStatus) {
            this.updateStatus = updateStatus;
        }

        public void setUserWholePay(boolean userWholePay) {
            this.userWholePay = userWholePay;
        }

        public void setVideoChargeType(Object videoChargeType) {
            this.videoChargeType = videoChargeType;
        }
    }
}
