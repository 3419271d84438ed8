/*
 * Describes a paged request for recommended short videos and the typed shape of its reply. The
 * request side holds a page number and a passback string, and getApi supplies a fixed path. Bean
 * models one page of results: paging counters plus a records list. Each RecordsBean carries the
 * server's video fields and is also a multi-type list entity whose item type is its style. Besides
 * the server fields, each record holds client-side slots: a View for an ad and ints for style,
 * free-ad time and a temporary episode number.
 */
package com.dornevia.duanju.http.api;

import android.view.View;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class PageuerySkitsApi implements IRequestApi {
    /**
     * Page index to fetch, fixed at construction. There is no getter or setter, so each page needs
     * a new instance.
     */
    private int pageNum;
    /**
     * String sent with the page request. Records in the reply carry a field of the same name,
     * exposed only by a getter.
     */
    private String passbackParam;

    /**
     * Both values are stored as given with no range check, so a page of 0 or a negative page
     * reaches the request unchanged.
     */
    public PageuerySkitsApi(int pageNum,String passbackParam) {
        this.pageNum = pageNum;
        this.passbackParam=passbackParam;
    }

    @Override
    @NonNull
    public String getApi() {
        // Relative path only; the HTTP library joins it to the server host.
        return "/video/v2/appVideo/recommendVideos";
    }

    /**
     * One page of recommendations. The class is final, and every field is private with a paired
     * getter and setter.
     */
    public final static class Bean {

        /**
         * countId and maxLimit are typed Object, so callers get no type guarantee and must check
         * the runtime type before casting.
         */
        private Object countId;
        private int current;
        private Object maxLimit;
        private boolean optimizeCountSql;
        /**
         * pages, size and total are primitives, so a reply that omits them leaves 0, which cannot
         * be told apart from a real zero count.
         */
        private int pages;
        private int size;
        private int total;
        /**
         * The element type of orders is unknown (List<?>), so it can be read but not added to
         * without casts.
         */
        private List<?> orders;
        /**
         * The page's records, null until set, so callers that iterate it need a null guard.
         */
        private List<RecordsBean> records;
        private boolean searchCount;

        /**
         * One recommended video. Implementing MultiItemEntity lets a multi-type RecyclerView
         * adapter pick a layout for each record from getItemType.
         */
        public static class RecordsBean implements MultiItemEntity {

            private int cornerInfoStatus;
            private String cover;
            private String firstPlaySource;
            private String firstPlayTime;
            /**
             * Counts and flags such as free, payEpisode and totalEpisode are primitive ints, so
             * absent values read as 0.
             */
            private int free;
            /**
             * Has a getter but no setter, so only direct field assignment, such as a deserializer
             * writing fields, can fill it.
             */
            private String passbackParam;
            private String id;
            /**
             * likeActualQuantity and likeInitQuantity are ints, while likeTotal and likeTotalV2
             * are Strings. The totals are kept as text and nothing here derives them from the two
             * ints.
             */
            private int likeActualQuantity;
            private int likeInitQuantity;
            private String likeTotal;
            private String likeTotalV2;
            private String name;
            private int payEpisode;
            private String shareTotal;
            private String shotIntroduce;
            private int totalEpisode;
            /**
             * The field is named isLandscape, but its accessors are isLandscape() and
             * setLandscape(boolean). Bean-style tools therefore see a property called landscape,
             * while field-based mapping sees isLandscape.
             */
            private boolean isLandscape;
            private String issueLicenseNo;
            /**
             * isChase is a String while isLike and isAiDrama are ints, so each flag has to be
             * tested with its own type.
             */
            private String isChase;
            private String recordNumber;
            private String themeNames;
            private String issueAuthority;
            private int videoChargeType;
            private int dramaCategory;
            private String videoParam;
            private String showText;
            private String videoKind;
            private int isLike;
            private String chaseTotal;
            private int updateStatus;
            private int isAiDrama;
            /**
             * Episodes listed as free for this video, each with its own id, cover and play token.
             * Null when not provided.
             */
            private List<FreeEpisodeListBean> freeEpisodeList;

            public int getCornerInfoStatus() {
                return cornerInfoStatus;
            }

            public void setCornerInfoStatus(int cornerInfoStatus) {
                this.cornerInfoStatus = cornerInfoStatus;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getFirstPlaySource() {
                return firstPlaySource;
            }

            public void setFirstPlaySource(String firstPlaySource) {
                this.firstPlaySource = firstPlaySource;
            }

            public String getFirstPlayTime() {
                return firstPlayTime;
            }

            public void setFirstPlayTime(String firstPlayTime) {
                this.firstPlayTime = firstPlayTime;
            }

            public int getFree() {
                return free;
            }

            public void setFree(int free) {
                this.free = free;
            }

            public String getPassbackParam() {
                return passbackParam;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getLikeActualQuantity() {
                return likeActualQuantity;
            }

            public void setLikeActualQuantity(int likeActualQuantity) {
                this.likeActualQuantity = likeActualQuantity;
            }

            public int getLikeInitQuantity() {
                return likeInitQuantity;
            }

            public void setLikeInitQuantity(int likeInitQuantity) {
                this.likeInitQuantity = likeInitQuantity;
            }

            public String getLikeTotal() {
                return likeTotal;
            }

            public void setLikeTotal(String likeTotal) {
                this.likeTotal = likeTotal;
            }

            public String getLikeTotalV2() {
                return likeTotalV2;
            }

            public void setLikeTotalV2(String likeTotalV2) {
                this.likeTotalV2 = likeTotalV2;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getPayEpisode() {
                return payEpisode;
            }

            public void setPayEpisode(int payEpisode) {
                this.payEpisode = payEpisode;
            }

            public String getShareTotal() {
                return shareTotal;
            }

            public void setShareTotal(String shareTotal) {
                this.shareTotal = shareTotal;
            }

            public String getShotIntroduce() {
                return shotIntroduce;
            }

            public void setShotIntroduce(String shotIntroduce) {
                this.shotIntroduce = shotIntroduce;
            }

            public int getTotalEpisode() {
                return totalEpisode;
            }

            public void setTotalEpisode(int totalEpisode) {
                this.totalEpisode = totalEpisode;
            }

            // The list item type is the record's style
            @Override
            public int getItemType() {
                // Returns the field directly, so reassigning style changes the type reported on
                // the next call.
                return style;
            }

            public String getIssueLicenseNo() {
                return issueLicenseNo;
            }

            public void setIssueLicenseNo(String issueLicenseNo) {
                this.issueLicenseNo = issueLicenseNo;
            }

            public String getIsChase() {
                return isChase;
            }

            public void setIsChase(String isChase) {
                this.isChase = isChase;
            }

            public String getRecordNumber() {
                return recordNumber;
            }

            public void setRecordNumber(String recordNumber) {
                this.recordNumber = recordNumber;
            }

            public String getThemeNames() {
                return themeNames;
            }

            public void setThemeNames(String themeNames) {
                this.themeNames = themeNames;
            }

            public String getIssueAuthority() {
                return issueAuthority;
            }

            public void setIssueAuthority(String issueAuthority) {
                this.issueAuthority = issueAuthority;
            }

            public int getVideoChargeType() {
                return videoChargeType;
            }

            public void setVideoChargeType(int videoChargeType) {
                this.videoChargeType = videoChargeType;
            }

            public int getDramaCategory() {
                return dramaCategory;
            }

            public void setDramaCategory(int dramaCategory) {
                this.dramaCategory = dramaCategory;
            }

            public String getVideoParam() {
                return videoParam;
            }

            public void setVideoParam(String videoParam) {
                this.videoParam = videoParam;
            }

            public String getShowText() {
                return showText;
            }

            public void setShowText(String showText) {
                this.showText = showText;
            }

            public String getVideoKind() {
                return videoKind;
            }

            public void setVideoKind(String videoKind) {
                this.videoKind = videoKind;
            }

            public int getIsLike() {
                return isLike;
            }

            public void setIsLike(int isLike) {
                this.isLike = isLike;
            }

            public String getChaseTotal() {
                return chaseTotal;
            }

            public void setChaseTotal(String chaseTotal) {
                this.chaseTotal = chaseTotal;
            }

            public int getUpdateStatus() {
                return updateStatus;
            }

            public void setUpdateStatus(int updateStatus) {
                this.updateStatus = updateStatus;
            }

            public int getIsAiDrama() {
                return isAiDrama;
            }

            public void setIsAiDrama(int isAiDrama) {
                this.isAiDrama = isAiDrama;
            }

            public List<FreeEpisodeListBean> getFreeEpisodeList() {
                return freeEpisodeList;
            }

            public void setFreeEpisodeList(List<FreeEpisodeListBean> freeEpisodeList) {
                this.freeEpisodeList = freeEpisodeList;
            }

            public boolean isLandscape() {
                return isLandscape;
            }

            public void setLandscape(boolean landscape) {
                isLandscape = landscape;
            }

            /**
             * Transient, so the ad View is left out of Java serialization and out of any mapper
             * that honours the modifier. It exists only in memory beside the record.
             */
            private transient View adView;
            /**
             * Public, and also the value getItemType returns. It starts at 0, so a record whose
             * style is never assigned reports item type 0 to the adapter.
             */
            public int style;
            public int freeAdTime;
            /**
             * tempEpisodeNo has no accessors and is reached only as a public field. freeAdTime has
             * both, so either route reads the same value.
             */
            public int tempEpisodeNo;

            public int getStyle() {
                return style;
            }

            public void setStyle(int style) {
                this.style = style;
            }

            public int getFreeAdTime() {
                return freeAdTime;
            }

            public void setFreeAdTime(int freeAdTime) {
                this.freeAdTime = freeAdTime;
            }

            /**
             * One free episode entry. id is a boxed Long and may be null, unlike videoKind and
             * episodeNo, which read 0 when absent. videoKind here is an int, while
             * RecordsBean.videoKind is a String.
             */
            public static class FreeEpisodeListBean {
                private Long id;
                private String videoId;
                private String vid;
                private String cover;
                private int videoKind;
                private int episodeNo;
                private String duration;
                /**
                 * Per-episode play token kept as a String; this class neither checks nor refreshes
                 * it.
                 */
                private String playAuthToken;

                public Long getId() {
                    return id;
                }

                public void setId(Long id) {
                    this.id = id;
                }

                public String getVideoId() {
                    return videoId;
                }

                public void setVideoId(String videoId) {
                    this.videoId = videoId;
                }

                public String getVid() {
                    return vid;
                }

                public void setVid(String vid) {
                    this.vid = vid;
                }

                public String getCover() {
                    return cover;
                }

                public void setCover(String cover) {
                    this.cover = cover;
                }

                public int getVideoKind() {
                    return videoKind;
                }

                public void setVideoKind(int videoKind) {
                    this.videoKind = videoKind;
                }

                public int getEpisodeNo() {
                    return episodeNo;
                }

                public void setEpisodeNo(int episodeNo) {
                    this.episodeNo = episodeNo;
                }

                public String getDuration() {
                    return duration;
                }

                public void setDuration(String duration) {
                    this.duration = duration;
                }

                public String getPlayAuthToken() {
                    return playAuthToken;
                }

                public void setPlayAuthToken(String playAuthToken) {
                    this.playAuthToken = playAuthToken;
                }
            }

            public View getAdView() {
                return adView;
            }

            public void setAdView(View adView) {
                this.adView = adView;
            }
        }

        public Object getCountId() {
            return countId;
        }

        public void setCountId(Object countId) {
            this.countId = countId;
        }

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public Object getMaxLimit() {
            return maxLimit;
        }

        public void setMaxLimit(Object maxLimit) {
            this.maxLimit = maxLimit;
        }

        public boolean isOptimizeCountSql() {
            return optimizeCountSql;
        }

        public void setOptimizeCountSql(boolean optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<?> getOrders() {
            return orders;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }
    }


}
