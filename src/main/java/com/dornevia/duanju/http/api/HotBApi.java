/*
 * Requests popular videos. The request declares no fields, so only the path is sent. Each Bean
 * describes one video: its name, cover and intro text, episode count, play numbers, and like and
 * chase counters, some of them typed Object.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * B端热门
 */
public class HotBApi implements IRequestApi {
    /**
     * With no fields declared, EasyHttp posts no parameters, and only this path identifies the
     * call.
     */
    @NonNull
    @Override
    public String getApi() {
        return "/base/appBase/hotPlayVideoList";
    }

    /**
     * Mixes primitive and Object fields: int fields read as 0 when absent, while Object fields
     * keep whatever JSON value or null arrives.
     */
    public static final class Bean {
        /**
         * All the like counters (init, actual, total, totalV2) are Object, so their runtime type
         * depends on the reply; check the type before converting.
         */
        private Object likeInitQuantity;
        private String cover;
        private Object likeActualQuantity;
        private String name;
        private String themeNames;
        private int totalEpisode;
        private String shotIntroduce;
        /**
         * The chase init and actual quantities are ints but chaseTotal is a String, and this class
         * never sums the two into the total.
         */
        private int chaseInitQuantity;
        private Object likeTotal;
        private Object popularityValue;
        /**
         * Display text kept alongside the numeric playNum; neither is derived from the other here.
         */
        private String playNumDesc;
        /**
         * An integer code whose values this class does not define; reads as 0 when missing.
         */
        private int updateStatus;
        private int playNum;
        private Object likeTotalV2;
        /**
         * An int rather than a boolean; this class gives no meaning to its values.
         */
        private int isChase;
        /**
         * A String id, unlike the int id in FinishTaskApi's ItemBean.
         */
        private String id;
        /**
         * Readable only through getVideoParam and left as a raw string.
         */
        private String videoParam;
        private int chaseActualQuantity;
        private String chaseTotal;

        public Object getLikeInitQuantity() {
            return likeInitQuantity;
        }

        public void setLikeInitQuantity(Object likeInitQuantity) {
            this.likeInitQuantity = likeInitQuantity;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public Object getLikeActualQuantity() {
            return likeActualQuantity;
        }

        public void setLikeActualQuantity(Object likeActualQuantity) {
            this.likeActualQuantity = likeActualQuantity;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getThemeNames() {
            return themeNames;
        }

        public void setThemeNames(String themeNames) {
            this.themeNames = themeNames;
        }

        public int getTotalEpisode() {
            return totalEpisode;
        }

        public void setTotalEpisode(int totalEpisode) {
            this.totalEpisode = totalEpisode;
        }

        public String getShotIntroduce() {
            return shotIntroduce;
        }

        public void setShotIntroduce(String shotIntroduce) {
            this.shotIntroduce = shotIntroduce;
        }

        public int getChaseInitQuantity() {
            return chaseInitQuantity;
        }

        public void setChaseInitQuantity(int chaseInitQuantity) {
            this.chaseInitQuantity = chaseInitQuantity;
        }

        public Object getLikeTotal() {
            return likeTotal;
        }

        public void setLikeTotal(Object likeTotal) {
            this.likeTotal = likeTotal;
        }

        public Object getPopularityValue() {
            return popularityValue;
        }

        public void setPopularityValue(Object popularityValue) {
            this.popularityValue = popularityValue;
        }

        public String getPlayNumDesc() {
            return playNumDesc;
        }

        public void setPlayNumDesc(String playNumDesc) {
            this.playNumDesc = playNumDesc;
        }

        public int getUpdateStatus() {
            return updateStatus;
        }

        public void setUpdateStatus(int updateStatus) {
            this.updateStatus = updateStatus;
        }

        public int getPlayNum() {
            return playNum;
        }

        public void setPlayNum(int playNum) {
            this.playNum = playNum;
        }

        public Object getLikeTotalV2() {
            return likeTotalV2;
        }

        public void setLikeTotalV2(Object likeTotalV2) {
            this.likeTotalV2 = likeTotalV2;
        }

        public int getIsChase() {
            return isChase;
        }

        public void setIsChase(int isChase) {
            this.isChase = isChase;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVideoParam() {
            return videoParam;
        }

        public int getChaseActualQuantity() {
            return chaseActualQuantity;
        }

        public void setChaseActualQuantity(int chaseActualQuantity) {
            this.chaseActualQuantity = chaseActualQuantity;
        }

        public String getChaseTotal() {
            return chaseTotal;
        }

        public void setChaseTotal(String chaseTotal) {
            this.chaseTotal = chaseTotal;
        }
    }
}
