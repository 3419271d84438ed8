/*
 * Requests one video's detail record from /video/appVideo/detail and models the reply. Each
 * request carries the video id, the theater id copied from TheatersFragment when the object is
 * built, and an optional list of ids to exclude. The reply Bean gathers display data, like and
 * chase values, charge settings, episode counts, the last watched episode, a cacheList of episode
 * records and a NextVideo reference. Bean implements Serializable so the whole detail can be
 * written out as one object.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.dornevia.duanju.http.bean.WatchEpisodeBean;
import com.dornevia.duanju.view.fragment.TheatersFragment;

import java.io.Serializable;
import java.util.List;

import okhttp3.RequestBody;

public class DetailsApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/video/appVideo/detail";
    }

    /**
     * videoId is set only by the constructors and has no setter, so a request always asks for the
     * video given when it was built.
     */
    private String videoId;
    private RequestBody requestBody;
    /**
     * theaterId takes the value of the static TheatersFragment.theaterId at construction; changing
     * that static field later does not update requests already built, so create the request after
     * the theater value is set.
     */
    private String theaterId;
    /**
     * The one-argument constructor leaves excludeIdList null; passing null to the two-argument
     * constructor gives the same request.
     */
    private List<Long> excludeIdList;

    public DetailsApi(String videoId) {
        this.theaterId = TheatersFragment.theaterId;
        this.videoId = videoId;
    }

    /**
     * The list is stored by reference, not copied, so changes made to it by the caller are visible
     * through this request.
     */
    public DetailsApi(String videoId, List<Long> excludeIdList) {
        this.theaterId = TheatersFragment.theaterId;
        this.videoId = videoId;
        this.excludeIdList = excludeIdList;
    }

    /**
     * Java serialization of a Bean succeeds only if the runtime values held in its Object fields
     * and the cacheList entries are serializable too.
     */
    public static final class Bean implements Serializable {

        /**
         * author and episodeGold are Object, so their runtime type depends on how the JSON was
         * parsed; check it with instanceof before casting.
         */
        private Object author;

        private int autoChaseNo;

        /**
         * cacheList reuses WatchEpisodeBean.RecordsBean, so these episode records have the same
         * shape as WatchEpisodeBean's records.
         */
        private List<WatchEpisodeBean.RecordsBean> cacheList;

        private int cornerInfoStatus;

        private String cover;

        private int displayStatus;

        private int dramaCategory;

        private Object episodeGold;

        private String firstPlaySource;

        private String firstPlayTime;

        /**
         * free, isAiDrama, isChase and isLike are int values rather than booleans, so code
         * compares numbers; a missing key leaves 0.
         */
        private int free;

        private String id;

        private int isAiDrama;

        private int isChase;

        private int isLike;

        private String issueAuthority;

        private String issueLicenseNo;

        /**
         * The like counts are ints, while likeTotal and likeTotalV2 are strings, and nothing in
         * this class derives the string totals from the counts.
         */
        private int likeActualQuantity;

        private int likeInitQuantity;

        private String likeTotal;

        private String likeTotalV2;

        private String name;
        /**
         * nextVideo is a public field with no accessor, so it is read and written directly; it
         * stays null when the reply has none.
         */
        public NextVideo nextVideo;

        private int payEpisode;

        private int playSecond;

        private String recordNumber;

        private String shotIntroduce;

        /**
         * themeNames is a single string, not a list; splitting it into separate themes is up to
         * the caller.
         */
        private String themeNames;
        /**
         * 剧集总数
         */
        private int totalEpisode;
        /**
         * 更新状态
         */
        private int updateStatus;
        /**
         * 用户已完成整集购买
         */
        private boolean userWholePay;
        /**
         * 视频解锁方式
         */
        private int videoChargeType;

        /**
         * watchedEpisodeId is Object, while watchedEpisodeNo is int, so the number can be read
         * directly but the id needs a type check first.
         */
        private Object watchedEpisodeId;

        private int watchedEpisodeNo;

        public Object getAuthor() {
            return author;
        }

        public int getAutoChaseNo() {
            return autoChaseNo;
        }

        public List<WatchEpisodeBean.RecordsBean> getCacheList() {
            return cacheList;
        }

        public int getCornerInfoStatus() {
            return cornerInfoStatus;
        }

        public String getCover() {
            return cover;
        }

        public int getDisplayStatus() {
            return displayStatus;
        }

        public int getDramaCategory() {
            return dramaCategory;
        }

        public Object getEpisodeGold() {
            return episodeGold;
        }

        public String getFirstPlaySource() {
            return firstPlaySource;
        }

        public String getFirstPlayTime() {
            return firstPlayTime;
        }

        public int getFree() {
            return free;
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

        public int getIsLike() {
            return isLike;
        }

        public String getIssueAuthority() {
            return issueAuthority;
        }

        public String getIssueLicenseNo() {
            return issueLicenseNo;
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

        public String getLikeTotalV2() {
            return likeTotalV2;
        }

        public String getName() {
            return name;
        }

        public int getPayEpisode() {
            return payEpisode;
        }

        public int getPlaySecond() {
            return playSecond;
        }

        public String getRecordNumber() {
            return recordNumber;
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

        public boolean isUserWholePay() {
            return userWholePay;
        }

        public int getVideoChargeType() {
            return videoChargeType;
        }

        public Object getWatchedEpisodeId() {
            return watchedEpisodeId;
        }

        public int getWatchedEpisodeNo() {
            return watchedEpisodeNo;
        }

        public void setAuthor(Object author) {
            this.author = author;
        }

        public void setCacheList(List<WatchEpisodeBean.RecordsBean> cacheList) {
            this.cacheList = cacheList;
        }

        public void setCornerInfoStatus(int cornerInfoStatus) {
            this.cornerInfoStatus = cornerInfoStatus;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setDisplayStatus(int displayStatus) {
            this.displayStatus = displayStatus;
        }

        public void setDramaCategory(int dramaCategory) {
            this.dramaCategory = dramaCategory;
        }

        public void setEpisodeGold(Object episodeGold) {
            this.episodeGold = episodeGold;
        }

        public void setFirstPlaySource(String firstPlaySource) {
            this.firstPlaySource = firstPlaySource;
        }

        public void setFirstPlayTime(String firstPlayTime) {
            this.firstPlayTime = firstPlayTime;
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

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public void setIssueAuthority(String issueAuthority) {
            this.issueAuthority = issueAuthority;
        }

        public void setIssueLicenseNo(String issueLicenseNo) {
            this.issueLicenseNo = issueLicenseNo;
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

        public void setLikeTotalV2(String likeTotalV2) {
            this.likeTotalV2 = likeTotalV2;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPayEpisode(int payEpisode) {
            this.payEpisode = payEpisode;
        }

        public void setPlaySecond(int playSecond) {
            this.playSecond = playSecond;
        }

        public void setRecordNumber(String recordNumber) {
            this.recordNumber = recordNumber;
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

        public void setUserWholePay(boolean userWholePay) {
            this.userWholePay = userWholePay;
        }

        public void setVideoChargeType(int videoChargeType) {
            this.videoChargeType = videoChargeType;
        }

        public void setWatchedEpisodeId(Object watchedEpisodeId) {
            this.watchedEpisodeId = watchedEpisodeId;
        }

        public void setWatchedEpisodeNo(int watchedEpisodeNo) {
            this.watchedEpisodeNo = watchedEpisodeNo;
        }
    }

    /**
     * NextVideo carries only an id and a name, as public fields; it is an inner class rather than
     * a static nested one, so creating one in code needs an enclosing DetailsApi instance.
     */
    public class NextVideo implements Serializable {
        public String id;
        public String name;
    }
}
