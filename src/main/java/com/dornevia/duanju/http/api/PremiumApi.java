package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

import n1.IgnoreUnknownProperties;
import n1.PropertyName;

/**
 * The annotation applies per class: the request class, DataDTO, OrdersDTO and RecordsDTO each
 * carry it, so a new nested class needs its own.
 */
@IgnoreUnknownProperties(ignoreUnknown = true)
public class PremiumApi implements IRequestApi {

    private int pageSize;
    private int pageNum;

    /**
     * The argument order is pageSize, then pageNum, both int; swapping them still compiles and
     * asks for the wrong page.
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

    @IgnoreUnknownProperties(ignoreUnknown = true)
    public static class DataDTO {

        @PropertyName("countId")
        private String countId;
        @PropertyName("current")
        private Integer current;
        @PropertyName("maxLimit")
        private Integer maxLimit;
        @PropertyName("optimizeCountSql")
        private Boolean optimizeCountSql;
        @PropertyName("optimizeJoinOfCountSql")
        private Boolean optimizeJoinOfCountSql;
        private int pages;
        @PropertyName("searchCount")
        private Boolean searchCount;
        @PropertyName("size")
        private Integer size;
        @PropertyName("total")
        private Integer total;
        @PropertyName("orders")
        private List<OrdersDTO> orders;
        @PropertyName("records")
        private List<RecordsDTO> records;

        public String getCountId() {
            return countId;
        }

        public void setCountId(String countId) {
            this.countId = countId;
        }

        /**
         * Returns a boxed Integer that can be null; assigning it to an int unboxes it and throws
         * NullPointerException when it is null.
         */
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

        /**
         * Returns a Boolean that can be null; using it directly in a condition unboxes it and
         * throws NullPointerException. The same holds for isOptimizeJoinOfCountSql, isSearchCount
         * and OrdersDTO.isAsc.
         */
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

        @IgnoreUnknownProperties(ignoreUnknown = true)
        public static class OrdersDTO {

            @PropertyName("asc")
            private Boolean asc;
            @PropertyName("column")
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

        @IgnoreUnknownProperties(ignoreUnknown = true)
        public static class RecordsDTO {

            @PropertyName("cover")
            private String cover;
            @PropertyName("createTime")
            private String createTime;
            @PropertyName("displayStatus")
            private Integer displayStatus;
            /**
             * The id is an Integer here, while the other record beans in this package use String
             * or Long ids.
             */
            @PropertyName("id")
            private Integer id;
            @PropertyName("name")
            private String name;
            @PropertyName("shotIntroduce")
            private String shotIntroduce;
            @PropertyName("videoPlayToken")
            private String videoPlayToken;
            @PropertyName("videoVid")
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
