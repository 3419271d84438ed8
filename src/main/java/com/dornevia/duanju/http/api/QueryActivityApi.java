/*
 * Requests the activity tied to one video id and defines the Bean its reply maps to. Bean mixes
 * public fields, read directly, with private ones reached only through accessors. Its ad template
 * reuses PaymentBean's nested type rather than declaring one of its own.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.dornevia.duanju.http.bean.PaymentBean;

public class QueryActivityApi implements IRequestApi {
    private String videoId;

    /**
     * The String video id is stored without checks.
     */
    public QueryActivityApi(String videoId) {
        this.videoId = videoId;
    }

    @Override
    @NonNull
    public String getApi() {
        return "/video/appVideo/queryActivity";
    }

    public static final class Bean {
        /**
         * chargeJson and contentJson are held as plain Strings. Bean does not parse them, so any
         * structure inside is left to the reader.
         */
        public String chargeJson;
        public String activityId;

        private String configId;
        public String activityType;
        private String activityWay;
        /**
         * isAd is an int that reads 0 when unset. activityWay, entryImg and jumpUrl are private
         * and reachable only through their accessors.
         */
        private int isAd;
        private String entryImg;
        private String jumpUrl;
        /**
         * Typed as PaymentBean.AdTemplateBean, so changes to that class change what this field can
         * hold.
         */
        private PaymentBean.AdTemplateBean adTemplate;
        public String contentJson;

        /**
         * The position, strategy, group and naming fields below have no accessors, and status is
         * an int defaulting to 0. Code reads and writes all of them directly.
         */
        public String position;
        public String positionName;
        public String strategyId;
        public String strategyName;
        public String receptionActivityName;
        public String configName;
        public String advertiseName;

        public String groupId;
        public String groupName;
        public int status;
        public String positionType;


        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public String getActivityWay() {
            return activityWay;
        }

        public void setActivityWay(String activityWay) {
            this.activityWay = activityWay;
        }

        public String getConfigId() {
            return configId;
        }

        public void setConfigId(String configId) {
            this.configId = configId;
        }

        public String getChargeJson() {
            return chargeJson;
        }

        public void setChargeJson(String chargeJson) {
            this.chargeJson = chargeJson;
        }

        public int getIsAd() {
            return isAd;
        }

        public void setIsAd(int isAd) {
            this.isAd = isAd;
        }

        public String getEntryImg() {
            return entryImg;
        }

        public void setEntryImg(String entryImg) {
            this.entryImg = entryImg;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public PaymentBean.AdTemplateBean getAdTemplate() {
            return adTemplate;
        }

        public void setAdTemplate(PaymentBean.AdTemplateBean adTemplate) {
            this.adTemplate = adTemplate;
        }

        public String getContentJson() {
            return contentJson;
        }

        public void setContentJson(String contentJson) {
            this.contentJson = contentJson;
        }

    }
}
