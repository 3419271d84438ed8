/*
 * Requests the latest complaint from /base/appUserComplaint/latest and describes the reply as
 * Bean. The request carries no parameters of its own. Bean holds the complaint text and its reply,
 * read and reply flags, the order it concerns (orderNum plus OrderBaseVO) and the attached files
 * as BmsAppFilesBean paths.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class InquireComplainApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/base/appUserComplaint/latest";
    }

    /**
     * The complaint as the server returns it. It has no setters, so the rest of the app can only
     * read these values.
     */
    public static class Bean {
        private String id;
        /**
         * isRead and isReply are int flags rather than booleans, so callers compare them with
         * numbers.
         */
        private int isRead;
        private int isReply;
        private int type;
        private String describeContent;
        private String createTime;
        private String updateTime;
        private String replyContent;
        private String orderNum;
        private OrderBaseVO orderBaseVO;
        private List<BmsAppFilesBean> bmsAppFiles;
        /**
         * Public and without a getter, unlike the other fields, so code reads the list directly;
         * it is null if the reply leaves it out.
         */
        public List<ComplaintTxtItemTypes> bmsAppUserComplaintTypesList;

        public String getId() {
            return id;
        }

        public int getIsRead() {
            return isRead;
        }

        public int getIsReply() {
            return isReply;
        }

        public int getType() {
            return type;
        }

        public String getDescribeContent() {
            return describeContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public OrderBaseVO getOrderBaseVO() {
            return orderBaseVO;
        }

        public List<BmsAppFilesBean> getBmsAppFiles() {
            return bmsAppFiles;
        }

        /**
         * Order summary. orderAmountYuan stays a string, so the amount is shown as sent and is
         * never parsed into a number here.
         */
        public static class OrderBaseVO {
            private String createTime;
            private String orderAmountYuan;

            public String getCreateTime() {
                return createTime;
            }

            public String getOrderAmountYuan() {
                return orderAmountYuan;
            }

        }

        public static class BmsAppFilesBean {
            private String filePath;

            public String getFilePath() {
                return filePath;
            }

        }

        /**
         * One complaint category as a public code and name pair.
         */
        public static class ComplaintTxtItemTypes {
            public int code;
            public String name;
        }
    }
}
