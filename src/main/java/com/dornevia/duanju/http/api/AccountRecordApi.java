/*
 * Paged request for withdraw records, sent with offset, pageSize and type. Each response page is a
 * Bean holding a list of RecordBean rows and a maxOffset value.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class AccountRecordApi implements IRequestApi {

    private int offset;
    private int pageSize;
    private String type;

    /**
     * Parameters are stored as passed, with no range check, so a negative offset or a zero
     * pageSize goes to the server unchanged.
     */
    public AccountRecordApi(int offset, int pageSize, String type) {
        this.offset = offset;
        this.pageSize = pageSize;
        this.type = type;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/user/user/withdraw/record";
    }

    public static class Bean {
        private List<RecordBean> dataList;
        private int maxOffset;

        public List<RecordBean> getDataList() {
            // Null when the response lacks the list, so callers that iterate it must check first.
            return dataList;
        }

        public int getMaxOffset() {
            return maxOffset;
        }

    }

    public static class RecordBean {
        private String createTime;
        private String mainTitle;
        private String recordShowValue;
        private int recordType;

        public String getCreateTime() {
            return createTime;
        }

        public String getMainTitle() {
            return mainTitle;
        }

        public String getRecordShowValue() {
            return recordShowValue;
        }

        public int getRecordType() {
            return recordType;
        }

    }
}
