/*
 * Paged request for the video-teenager page endpoint, built from a page size and a page number,
 * plus a Jackson-annotated model of its paged reply. DataDTO mirrors the paging envelope,
 * OrdersDTO holds one sort column and direction, and RecordsDTO holds one video entry with cover,
 * name, intro and play token. Every model class ignores unknown JSON keys. Explicit @JsonProperty
 * names tie most fields to their JSON key independent of accessor names.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PremiumApi implements IRequestApi {

    private int pageSize;
    private int pageNum;

    /**
     * The argument order is page size first, then page number. For example, new PremiumApi(20, 1)
     * stores pageSize 20 and pageNum 1, and swapping them still compiles because both are int.
     */
    public PremiumApi(int pageSize, int pageNum) {
        this.pageSize = pageSize;
        this.pageNum = pageNum;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/video/video-teenager/page";
    }

    /**
     * Paging envelope. Boxed types such as Integer and Boolean stay null when a key is absent,
     * which lets callers tell a missing value from zero or false.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataDTO {

        @JsonProperty("countId")
        private String countId;
        @JsonProperty("current")
        private Integer current;
        @JsonProperty("maxLimit")
        private Integer maxLimit;
        @JsonProperty("optimizeCountSql")
        private Boolean optimizeCountSql;
        @JsonProperty("optimizeJoinOfCountSql")
        private Boolean optimizeJoinOfCountSql;
        private int pages;
        @JsonProperty("searchCount")
        private Boolean searchCount;
        @JsonProperty("size")
        private Integer size;
        @JsonProperty("total")
        private Integer total;
        /**
         * Sort orders reported by the server; each entry pairs a column name with an ascending
         * flag.
         */
        @JsonProperty("orders")
        private List<OrdersDTO> orders;
        /**
         * Video entries on this page; null when the key is missing.
         */
        @JsonProperty("records")
        private List<RecordsDTO> records;

        public String getCountId() {
            return countId;
        }

        public void setCountId(String countId) {
            this.countId = countId;
        }

        public Integer getCurrent() {
            return current;
        }

        public void setCurrent(Integer current) {
            this.current = current;
        }

        public Integer getMaxLimit() {
            return maxLimit;
        }

        public void setMaxLimit(Integer maxLimit) {
            this.maxLimit = maxLimit;
        }

        public Boolean isOptimizeCountSql() {
            return optimizeCountSql;
        }

        public void setOptimizeCountSql(Boolean optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        public Boolean isOptimizeJoinOfCountSql() {
            return optimizeJoinOfCountSql;
        }

        public void setOptimizeJoinOfCountSql(Boolean optimizeJoinOfCountSql) {
            this.optimizeJoinOfCountSql = optimizeJoinOfCountSql;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public Boolean isSearchCount() {
            return searchCount;
        }

        public void setSearchCount(Boolean searchCount) {
            this.searchCount = searchCount;
        }

        public Integer getSize() {
            return size;
        }

        public void setSize(Integer size) {
            this.size = size;
        }

        public Integer getTotal() {
            return total;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public List<OrdersDTO> getOrders() {
            return orders;
        }

        public void setOrders(List<OrdersDTO> orders) {
            this.orders = orders;
        }

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsDTO> records) {
            this.records = records;
        }

        /**
         * One sort criterion. asc is boxed, so null means no direction was given rather than
         * descending.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class OrdersDTO {

            @JsonProperty("asc")
            private Boolean asc;
            @JsonProperty("column")
            private String column;

            public Boolean isAsc() {
                return asc;
            }

            public void setAsc(Boolean asc) {
                this.asc = asc;
            }

            public String getColumn() {
                return column;
            }

            public void setColumn(String column) {
                this.column = column;
            }
        }

        /**
         * One video entry. Here id is an Integer, not a Long or String as in the other reply
         * models, so values beyond the int range cannot be held.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class RecordsDTO {

            @JsonProperty("cover")
            private String cover;
            @JsonProperty("createTime")
            private String createTime;
            @JsonProperty("displayStatus")
            private Integer displayStatus;
            @JsonProperty("id")
            private Integer id;
            @JsonProperty("name")
            private String name;
            @JsonProperty("shotIntroduce")
            private String shotIntroduce;
            /**
             * videoPlayToken and videoVid are plain Strings; nothing here checks or combines them.
             */
            @JsonProperty("videoPlayToken")
            private String videoPlayToken;
            @JsonProperty("videoVid")
            private String videoVid;

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public Integer getDisplayStatus() {
                return displayStatus;
            }

            public void setDisplayStatus(Integer displayStatus) {
                this.displayStatus = displayStatus;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getShotIntroduce() {
                return shotIntroduce;
            }

            public void setShotIntroduce(String shotIntroduce) {
                this.shotIntroduce = shotIntroduce;
            }

            public String getVideoPlayToken() {
                return videoPlayToken;
            }

            public void setVideoPlayToken(String videoPlayToken) {
                this.videoPlayToken = videoPlayToken;
            }

            public String getVideoVid() {
                return videoVid;
            }

            public void setVideoVid(String videoVid) {
                this.videoVid = videoVid;
            }
        }
    }
}
