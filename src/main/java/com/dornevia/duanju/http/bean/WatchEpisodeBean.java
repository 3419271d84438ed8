/*
 * Holds one page of watched-episode records together with the paging counters the server sent
 * back, plus a videoId for the whole page. Each episode is a RecordsBean. A record's identity for
 * equals and hashCode is only the pair of videoId and id, so lists, sets and maps treat two
 * records with the same pair as one item whatever their other fields hold. Each record also
 * reports its style as its multi-item view type. An ad view can be attached to a record, but it is
 * transient, so it is left out when a record is serialized.
 */
package com.dornevia.duanju.http.bean;

import app.common.ObjectUtils;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Serializing a page also writes its records list, and RecordsBean is Serializable too.
 */
public class WatchEpisodeBean implements Serializable{

    private Object countId;
    /**
     * None of current, pages, size and total is checked against the others here. For example,
     * total 45 with size 20 is stored as given and is never turned into pages 3 by this class.
     */
    private int current;
    private Object maxLimit;
    private boolean optimizeCountSql;
    /**
     * The wildcard type means elements read back only as Object, and setOrders accepts a list of
     * any element type.
     */
    private List<?> orders;
    private int pages;
    private List<RecordsBean> records;
    private boolean searchCount;
    private int size;
    private int total;
    /**
     * This page-level videoId is stored apart from each record's videoId. Its getter returns it
     * raw, unlike RecordsBean.getVideoId.
     */
    private String videoId;

    public Object getCountId() {
        return countId;
    }

    public int getCurrent() {
        return current;
    }

    public Object getMaxLimit() {
        return maxLimit;
    }

    public List<?> getOrders() {
        return orders;
    }

    public int getPages() {
        return pages;
    }

    /**
     * Returns the stored list itself, so a caller that adds to or removes from it changes this
     * page.
     */
    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public String getVideoId() {
        return videoId;
    }

    public boolean isOptimizeCountSql() {
        return optimizeCountSql;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCountId(Object countId) {
        this.countId = countId;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setMaxLimit(Object maxLimit) {
        this.maxLimit = maxLimit;
    }

    public void setOptimizeCountSql(boolean optimizeCountSql) {
        this.optimizeCountSql = optimizeCountSql;
    }

    public void setOrders(List<?> orders) {
        this.orders = orders;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    /**
     * Each record is one list entry. Because getItemType returns style, calling setStyle changes
     * which view type a MultiItemEntity adapter assigns to the record.
     */
    public static class RecordsBean implements Serializable, MultiItemEntity {

        private boolean buyFlag;
        private String temporaryCover;
        private String recordDuration;
        private String shareTotal;
        private String id;
        private String videoId;
        private int style;
        private int videoKind;
        private String likeTotalV2;
        private String sortIntroduce;
        private String isChase;
        private String likeTotal;
        private int isLike;
        private int likeActual;
        private String vid;
        private long duration;
        private String videoName;
        private String cover;
        private String likeInit;
        private int episodeNo;
        private String chaseTotal;
        private String name;
        private String playAuthToken;
        private long playTime;
        private String publishStatus;
        private String rechargeTemplateId;
        private int gold;
        /**
         * Java serialization skips transient fields, so a record read back from a stream has a
         * null adView until setAdView is called again.
         */
        private transient TTDrawFeedAd adView;
        /**
         * This field is public and has a setter but no getter, so readers access the field
         * directly.
         */
        public boolean hasRewardAd;
        /**
         * getFreeAdTime and setFreeAdTime read and write this field, even though their names drop
         * the Str suffix.
         */
        public String freeAdTimeStr;
        private boolean lockFlag;

        /**
         * The result is true only when both videoId and id match under TextUtils.equals, which
         * also counts two nulls as equal. Records with videoId "a" and null id on both sides are
         * therefore equal, while episodeNo, lockFlag and every other field are ignored.
         */
        @Override
        public boolean equals(@Nullable Object o) {
            boolean equals = false;
            // The instanceof test also rejects a null argument, and an instance of a subclass
            // passes it.
            if(!(o instanceof RecordsBean)) return false;
            RecordsBean other = (RecordsBean) o;
            if(other == null) return false;
            // This compares the raw videoId field, not getVideoId, so a null videoId and an empty
            // one are treated as different here.
            if(TextUtils.equals(other.videoId,this.videoId)){
               if(TextUtils.equals(other.id,this.id)){
                   equals = true;
               }
            }
            return equals;
        }

        /**
         * The hash uses the same two fields as equals, so equal records always give equal hashes,
         * and Objects.hash accepts nulls. If id or videoId changes while the record is a key in a
         * hash-based collection, the record stays filed under its old hash.
         */
        @Override
        public int hashCode() {
            return Objects.hash(videoId, id);
        }

        public TTDrawFeedAd getAdView() {
            return adView;
        }

        public String getChaseTotal() {
            return chaseTotal;
        }

        public String getCover() {
            return cover;
        }

        public long getDuration() {
            return duration;
        }

        public int getEpisodeNo() {
            return episodeNo;
        }

        public String getFreeAdTime() {
            return freeAdTimeStr;
        }

        public int getGold() {
            return gold;
        }

        public String getId() {
            return id;
        }

        public String getIsChase() {
            return isChase;
        }

        public int getIsLike() {
            return isLike;
        }

        /**
         * Returns the raw style value with no mapping, so only style numbers the adapter has
         * registered will resolve to a layout.
         */
        @Override
        public int getItemType() {
            return style;
        }

        public int getLikeActual() {
            return likeActual;
        }

        public String getLikeInit() {
            return likeInit;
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

        public String getPlayAuthToken() {
            return playAuthToken;
        }

        public long getPlayTime() {
            return playTime;
        }

        public String getPublishStatus() {
            return publishStatus;
        }

        public String getRechargeTemplateId() {
            return rechargeTemplateId;
        }

        public String getRecordDuration() {
            return recordDuration;
        }

        public String getShareTotal() {
            return shareTotal;
        }

        public String getSortIntroduce() {
            return sortIntroduce;
        }

        public int getStyle() {
            return style;
        }

        public String getTemporaryCover() {
            return temporaryCover;
        }

        public String getVid() {
            return vid;
        }

        /**
         * Falls back to an empty string whenever ObjectUtils.isEmpty reports the field empty.
         * setVideoId stores whatever it is given, so equals can see a value this getter hides.
         */
        public String getVideoId() {
            return ObjectUtils.isEmpty(videoId) ? "" : videoId;
        }

        public int getVideoKind() {
            return videoKind;
        }

        public String getVideoName() {
            return videoName;
        }

        public boolean isBuyFlag() {
            return buyFlag;
        }

        public boolean isLockFlag() {
            return lockFlag;
        }

        public void setAdView(TTDrawFeedAd adView) {
            this.adView = adView;
        }

        public void setBuyFlag(boolean buyFlag) {
            this.buyFlag = buyFlag;
        }

        public void setChaseTotal(String chaseTotal) {
            this.chaseTotal = chaseTotal;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setEpisodeNo(int episodeNo) {
            this.episodeNo = episodeNo;
        }

        public void setFreeAdTime(String freeAdTimeStr) {
            this.freeAdTimeStr = freeAdTimeStr;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public void setHasRewardAd(boolean hasRewardAd) {
            this.hasRewardAd = hasRewardAd;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsChase(String isChase) {
            this.isChase = isChase;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public void setLikeActual(int likeActual) {
            this.likeActual = likeActual;
        }

        public void setLikeInit(String likeInit) {
            this.likeInit = likeInit;
        }

        public void setLikeTotal(String likeTotal) {
            this.likeTotal = likeTotal;
        }

        public void setLikeTotalV2(String likeTotalV2) {
            this.likeTotalV2 = likeTotalV2;
        }

        public void setLockFlag(boolean lockFlag) {
            this.lockFlag = lockFlag;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlayAuthToken(String playAuthToken) {
            this.playAuthToken = playAuthToken;
        }

        public void setPlayTime(long playTime) {
            this.playTime = playTime;
        }

        public void setPublishStatus(String publishStatus) {
            this.publishStatus = publishStatus;
        }

        public void setRechargeTemplateId(String rechargeTemplateId) {
            this.rechargeTemplateId = rechargeTemplateId;
        }

        public void setRecordDuration(String recordDuration) {
            this.recordDuration = recordDuration;
        }

        public void setShareTotal(String shareTotal) {
            this.shareTotal = shareTotal;
        }

        public void setSortIntroduce(String sortIntroduce) {
            this.sortIntroduce = sortIntroduce;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public void setTemporaryCover(String temporaryCover) {
            this.temporaryCover = temporaryCover;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public void setVideoKind(int videoKind) {
            this.videoKind = videoKind;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }
    }
}
