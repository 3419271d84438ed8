/*
 * Pages through point records at /user/mpoint_record. A request sends limit, offset and the mine
 * flag. The reply Bean holds one page as dataList together with maxOffset, and each DataListBean
 * gives one record's titles, time, type and point count.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class MpointRecordApi implements IRequestApi {

    private int limit;
    private int offset;
    private boolean mine;

    public MpointRecordApi(int limit, int offset, boolean mine) {
        this.limit = limit;
        this.offset = offset;
        this.mine = mine;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/user/mpoint_record";
    }

    /**
     * One page of the reply. dataList may be empty, or null if the reply leaves it out, so check
     * both before iterating.
     */
    public static class Bean {
        private List<DataListBean> dataList;
        private int maxOffset;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public int getMaxOffset() {
            return maxOffset;
        }

        /**
         * One record row: mainTitle with two sub-titles, createTime as text, recordType as an int
         * code and pointNum as a whole number of points.
         */
        public static class DataListBean {
            private String mainTitle;
            private String createTime;
            private int recordType;
            private int pointNum;
            private String subTitleOne;
            private String subTitleTwo;

            public String getMainTitle() {
                return mainTitle;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getRecordType() {
                return recordType;
            }

            public int getPointNum() {
                return pointNum;
            }

            public String getSubTitleOne() {
                return subTitleOne;
            }

            public String getSubTitleTwo() {
                return subTitleTwo;
            }

        }
    }
}
