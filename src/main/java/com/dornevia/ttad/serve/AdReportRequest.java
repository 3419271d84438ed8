/*
 * Describes one ad report sent to the "/auth/app_ad_report" endpoint; instances are handed to
 * EasyHttp's api() as the request. They come from two paths. The public constructor fills nine
 * fields and fixes result to "success", leaving adPosition and showTime null. The Builder collects
 * all twelve fields through chained setters, and build() passes it to the private constructor,
 * which reads each value through the Builder's static accessors. Neither path checks any value, so
 * anything left unset is sent as null, 0 or false.
 */
package com.dornevia.ttad.serve;

import com.hjq.http.config.IRequestApi;

public class AdReportRequest implements IRequestApi {

    private String slotId;

    private String ecpm;

    private String adnName;

    private String codeId;

    private String  requestId;

    private String bundleEcpm;

    private int adType;

    private String page;

    private String adPosition;

    /**
     * "success" unless a Builder sets a different value. The public constructor always uses
     * "success".
     */
    private String result;

    private boolean signFlag;

    private String showTime;

    /**
     * AdPosition and showTime are never assigned here and stay null. A report that needs them must
     * use the Builder.
     */
    public AdReportRequest(String slotId, String ecpm, String adnName, String codeId, String requestId, String bundleEcpm, int adType, String page, boolean signFlag) {
        this.slotId = slotId;
        this.ecpm = ecpm;
        this.adnName = adnName;
        this.codeId = codeId;
        this.requestId = requestId;
        this.bundleEcpm = bundleEcpm;
        this.adType = adType;
        this.page = page;
        this.signFlag = signFlag;
        this.result = "success";
    }

    @Override
    public String getApi() {
        // Relative path, the same for every instance whatever fields are filled, so click, show
        // and result reports all share this endpoint.
        return "/auth/app_ad_report";
    }


    /**
     * Reachable only through Builder.build(). It copies every Builder field, including result,
     * which defaults to "success" unless overridden.
     */
    private AdReportRequest(Builder builder) {
        this.slotId = Builder.getSlotId(builder);
        this.ecpm = Builder.getEcpm(builder);
        this.adnName = Builder.getAdnName(builder);
        this.codeId = Builder.getCodeId(builder);
        this.requestId = Builder.getRequestId(builder);
        this.bundleEcpm = Builder.getBundleEcpm(builder);
        this.adType = Builder.getAdType(builder);
        this.page = Builder.getPage(builder);
        this.signFlag = Builder.isSignFlag(builder);
        this.adPosition = Builder.getAdPosition(builder);
        this.result = Builder.getResult(builder);
        this.showTime = Builder.getShowTime(builder);
    }

    /**
     * Each setter returns this for chaining, and a later call to the same setter overwrites the
     * earlier value. Build() can be called more than once, and each call creates a new request
     * from the Builder's current values.
     */
    public static final class Builder {

        private String slotId;
        private String ecpm;
        private String adnName;
        private String codeId;
        private String requestId;
        private String bundleEcpm;
        private int adType;
        private String adPosition;
        private String page;
        private String showTime;
        private boolean signFlag;
        /**
         * Default kept when neither setResult nor the String constructor changes it, as in
         * reportAd.
         */
        private String result = "success";

        public Builder() {
        }

        /**
         * Fixes result from the start. A later setResult call still replaces it.
         */
        public Builder(String result) {
            this.result = result;
        }

        public Builder setSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder setEcpm(String ecpm) {
            this.ecpm = ecpm;
            return this;
        }

        public Builder setAdnName(String adnName) {
            this.adnName = adnName;
            return this;
        }

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setAdPosition(String adPosition) {
            this.adPosition = adPosition;
            return this;
        }

        public Builder setBundleEcpm(String bundleEcpm) {
            this.bundleEcpm = bundleEcpm;
            return this;
        }

        public Builder setAdType(int adType) {
            this.adType = adType;
            return this;
        }

        public Builder setPage(String page) {
            this.page = page;
            return this;
        }

        public Builder setSignFlag(boolean signFlag) {
            this.signFlag = signFlag;
            return this;
        }

        public Builder setResult(String result) {
            this.result = result;
            return this;
        }

        public Builder setShowTime(String showTime) {
            this.showTime = showTime;
            return this;
        }

        /**
         * Values are not checked for presence or format. For example, a Builder with only slotId
         * set produces a request with null ecpm, adType 0, signFlag false and result "success".
         */
        public AdReportRequest build() {
            return new AdReportRequest(this);
        }


        /**
         * These private static accessors exist only for the private AdReportRequest constructor to
         * read the Builder's fields.
         */
        private static String getAdPosition(Builder builder) {
            return builder.adPosition;
        }

        private static int getAdType(Builder builder) {
            return builder.adType;
        }

        private static String getAdnName(Builder builder) {
            return builder.adnName;
        }

        private static String getBundleEcpm(Builder builder) {
            return builder.bundleEcpm;
        }

        private static String getCodeId(Builder builder) {
            return builder.codeId;
        }

        private static String getEcpm(Builder builder) {
            return builder.ecpm;
        }

        private static String getPage(Builder builder) {
            return builder.page;
        }

        private static String getRequestId(Builder builder) {
            return builder.requestId;
        }

        private static String getResult(Builder builder) {
            return builder.result;
        }

        private static String getShowTime(Builder builder) {
            return builder.showTime;
        }

        private static boolean isSignFlag(Builder builder) {
            return builder.signFlag;
        }

        private static String getSlotId(Builder builder) {
            return builder.slotId;
        }
    }
}
