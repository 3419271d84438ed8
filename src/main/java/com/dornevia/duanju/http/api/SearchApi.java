/*
 * Builds a paged keyword search request on the app video search path and defines the shape of its
 * paged reply. The constructor takes the page number and the search text. It also reads the
 * theater id held statically by TheatersFragment, and it fixes page size and search type. The Bean
 * holds paging counters and a list of RecordsBean items. Each RecordsBean reports its own item
 * type, so a multi-type list adapter can choose a layout per row.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.dornevia.duanju.view.fragment.TheatersFragment;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SearchApi implements IRequestApi {

    /**
     * Boxed Long so it can stay null when TheatersFragment has no theater id set.
     */
    private Long theaterId;
    private String name;
    private int pageNum;

    /**
     * pageSize and searchType have no setters; only the constructor assigns them.
     */
    private int pageSize;
    private int searchType;

    /**
     * Reads TheatersFragment.theaterId once, at construction, so a later change to that static
     * does not reach an existing request; a new SearchApi must be built for each page or query.
     */
    public SearchApi(int pageNum, String s) {
        // A null static id gives a null theaterId; otherwise Long.parseLong converts it, so "15"
        // becomes 15L, while a non-numeric string throws NumberFormatException out of the
        // constructor.
        this.theaterId = TheatersFragment.theaterId != null ? Long.parseLong(TheatersFragment.theaterId) : null;
        this.pageNum = pageNum;
        this.name = s;
        // Page size is always 20; the constructor takes no size argument.
        this.pageSize = 20;
        // Search type is always 2 for requests built here.
        this.searchType = 2;
    }


    @NonNull
    @Override
    public String getApi() {
        return "/video/appVideo/search";
    }


    /**
     * Bean is an inner class, not static, so under Java rules every instance is bound to an
     * enclosing SearchApi, and each RecordsBean is bound in turn to a Bean.
     */
    public class Bean {

        /**
         * current, pages, size and total are ints, so paging values that are never set read as 0.
         */
        private int current;
        private List<Bean> optimizeCountSql;
        private int pages;
        /**
         * records stays null until set, so code iterating it must handle null as well as an empty
         * list.
         */
        private List<RecordsBean> records;
        private List<Bean> searchCount;
        private int size;
        private int total;

        public int getCurrent() {
            return current;
        }

        public List<Bean> getOptimizeCountSql() {
            return optimizeCountSql;
        }

        public int getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public List<Bean> getSearchCount() {
            return searchCount;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setOptimizeCountSql(List<Bean> optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public void setSearchCount(List<Bean> searchCount) {
            this.searchCount = searchCount;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One search hit; it implements MultiItemEntity so that getItemType drives the adapter's
         * per-row layout choice.
         */
        public class RecordsBean implements MultiItemEntity {


            private String alias;
            private String animeType;
            private int cornerInfoStatus;
            /**
             * cornerLabel is a public boxed Integer, unlike the int fields, so it can be null when
             * absent and can be read directly without the getter.
             */
            public Integer cornerLabel;

            private String cover;
            private int displayStatus;
            private int free;
            private String id;
            private int isAiDrama;
            private int itemType;
            private String name;
            private String protagonist;
            private String recordNumber;
            private String shotIntroduce;
            private String themeNames;
            private int updateStatus;
            private String videoParam;

            public String getAlias() {
                return alias;
            }

            public String getAnimeType() {
                return animeType;
            }

            public int getCornerInfoStatus() {
                return cornerInfoStatus;
            }

            public Integer getCornerLabel() {
                return cornerLabel;
            }

            public String getCover() {
                return cover;
            }

            public int getDisplayStatus() {
                return displayStatus;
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

            /**
             * Returns the stored itemType, which is 0 unless it has been filled or set through
             * setItemType; a multi-item adapter uses this value to select the row layout.
             */
            @Override
            public int getItemType() {
                return itemType;
            }

            public String getName() {
                return name;
            }

            public String getProtagonist() {
                return protagonist;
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

            public int getUpdateStatus() {
                return updateStatus;
            }

            public String getVideoParam() {
                return videoParam;
            }

            public void setAlias(String alias) {
                this.alias = alias;
            }

            public void setAnimeType(String animeType) {
                this.animeType = animeType;
            }

            public void setCornerInfoStatus(int cornerInfoStatus) {
                this.cornerInfoStatus = cornerInfoStatus;
            }

            public void setCornerLabel(Integer cornerLabel) {
                this.cornerLabel = cornerLabel;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setDisplayStatus(int displayStatus) {
                this.displayStatus = displayStatus;
            }

            public void setFree(int free) {
                this.free = free;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsAiDrama(int isAiDrama) {
                this.isAiDrama = isAiDrama;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setProtagonist(String protagonist) {
                this.protagonist = protagonist;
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

            public void setUpdateStatus(int updateStatus) {
                this.updateStatus = updateStatus;
            }

            public void setVideoParam(String videoParam) {
                this.videoParam = videoParam;
            }
        }
    }

}
