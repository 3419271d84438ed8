/*
 * Requests a theater's ranked video list for a chosen rank type and defines the shape of each
 * ranked entry. When an object is created, the theaterId field initializer reads the static id in
 * TheatersFragment. It converts that id with parseTheaterId, which falls back to null instead of
 * throwing, and then the constructor stores the rank type. The Bean holds chase, like, play and
 * popularity values. Several of the like and play values are typed Object, so whatever value is
 * assigned is kept as is.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.dornevia.duanju.view.fragment.TheatersFragment;

public class SearchRecommendApi implements IRequestApi {

    /**
     * The four RANK_TYPE constants, 1 to 4, are the values meant for the constructor's rankType;
     * the constructor does not check that a passed value is one of them.
     */
    public static final int RANK_TYPE_HOT = 1;
    public static final int RANK_TYPE_NEWDRAMA = 2;
    public static final int RANK_TYPE_HOTPLAY = 3;
    public static final int RANK_TYPE_CARTOON = 4;

    private int rankType;

    /**
     * Field initializers run before the constructor body, so the theater id is captured when each
     * request object is created, not when it is sent.
     */
    private Long theaterId = parseTheaterId(TheatersFragment.theaterId);

    /**
     * Long.valueOf goes through Long.parseLong, which throws NumberFormatException for null as
     * well as for a non-numeric string, so both land in the catch. For example, "42" gives 42L,
     * while "abc" and null give null, and so does a value too large for a long.
     */
    private static Long parseTheaterId(String id) {
        try {
            return Long.valueOf(id);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Only rankType is taken here; the theater id comes from the field initializer.
     */
    public SearchRecommendApi(int rankType) {
        this.rankType = rankType;

    }


    @NonNull
    @Override
    public String getApi() {
        return "/video/theater/rank/video";
    }


    public static final class Bean {

        private String id;
        private String name;
        private String shotIntroduce;
        private int updateStatus;
        private String cover;
        private String chaseTotal;
        private int totalEpisode;
        /**
         * chaseInitQuantity and chaseActualQuantity are ints, separate from the string chaseTotal,
         * and no code here keeps them consistent.
         */
        private int chaseInitQuantity;
        private int chaseActualQuantity;
        /**
         * isChase is an int here, 0 when never set.
         */
        private int isChase;
        /**
         * The Object-typed like and play fields hold whatever value is assigned, whether a number,
         * a string or null, so readers must check the runtime type before casting.
         */
        private Object likeInitQuantity;
        private Object likeActualQuantity;
        private Object likeTotal;
        private Object likeTotalV2;
        private int isAiDrama;
        private Object playNum;
        private String themeNames;
        private String popularityValue;
        private String popularityValueSort;
        private String playNumDesc;
        private String videoParam;

        public int getChaseActualQuantity() {
            return chaseActualQuantity;
        }

        public int getChaseInitQuantity() {
            return chaseInitQuantity;
        }

        public String getChaseTotal() {
            return chaseTotal;
        }

        public String getCover() {
            return cover;
        }

        public String getId() {
            return id;
        }

        public int getIsAiDrama() {
            return isAiDrama;
        }

        public int getIsChase() {
            return isChase;
        }

        public Object getLikeActualQuantity() {
            return likeActualQuantity;
        }

        public Object getLikeInitQuantity() {
            return likeInitQuantity;
        }

        public Object getLikeTotal() {
            return likeTotal;
        }

        public Object getLikeTotalV2() {
            return likeTotalV2;
        }

        public String getName() {
            return name;
        }

        public Object getPlayNum() {
            return playNum;
        }

        public String getPlayNumDesc() {
            return playNumDesc;
        }

        public String getPopularityValue() {
            return popularityValue;
        }

        public String getPopularityValueSort() {
            return popularityValueSort;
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

        public void setChaseActualQuantity(int chaseActualQuantity) {
            this.chaseActualQuantity = chaseActualQuantity;
        }

        public void setChaseInitQuantity(int chaseInitQuantity) {
            this.chaseInitQuantity = chaseInitQuantity;
        }

        public void setChaseTotal(String chaseTotal) {
            this.chaseTotal = chaseTotal;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsAiDrama(int isAiDrama) {
            this.isAiDrama = isAiDrama;
        }

        public void setIsChase(int isChase) {
            this.isChase = isChase;
        }

        public void setLikeActualQuantity(Object likeActualQuantity) {
            this.likeActualQuantity = likeActualQuantity;
        }

        public void setLikeInitQuantity(Object likeInitQuantity) {
            this.likeInitQuantity = likeInitQuantity;
        }

        public void setLikeTotal(Object likeTotal) {
            this.likeTotal = likeTotal;
        }

        public void setLikeTotalV2(Object likeTotalV2) {
            this.likeTotalV2 = likeTotalV2;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlayNum(Object playNum) {
            this.playNum = playNum;
        }

        public void setPopularityValueSort(String popularityValueSort) {
            this.popularityValueSort = popularityValueSort;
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
