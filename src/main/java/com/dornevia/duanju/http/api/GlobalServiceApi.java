/*
 * Declares the global configuration request and the model of its reply. The configType field is
 * posted to the path from getApi, and GlobalService builds this request and reads Bean from the
 * HttpData wrapper. Bean splits the reply into two parts. configMap is a set of raw string entries
 * that GlobalService caches one by one. basicConfigBO is a set of typed settings that only reaches
 * the listener.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 全局容器
 */
public class GlobalServiceApi implements IRequestApi {
    /**
     * Sent as the request parameter; GlobalService fills it from its itemId argument.
     */
    private String configType;

    public GlobalServiceApi(String configType) {
        this.configType = configType;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/base/global_config";
    }

    /**
     * Either part may be null. GlobalService treats a null configMap as failure, but it never
     * caches basicConfigBO.
     */
    public static final class Bean {
        private ConfigMapBean configMap;
        private BasicConfigBean basicConfigBO;

        public BasicConfigBean getBasicConfigBO() {
            return basicConfigBO;
        }

        public void setBasicConfigBO(BasicConfigBean basicConfigBO) {
            this.basicConfigBO = basicConfigBO;
        }

        public ConfigMapBean getConfigMap() {
            return configMap;
        }

        public void setConfigMap(ConfigMapBean configMap) {
            this.configMap = configMap;
        }

        /**
         * Every entry is a String kept raw, with no parsing here, so each consumer decodes its
         * cached string itself. GlobalService caches nine of these eleven entries.
         */
        public static class ConfigMapBean {
            /**
             * Neither this field nor MPOINT_SIGN is cached by GlobalService; reading them later
             * requires keeping the Bean passed to the callback.
             */
            private String MPOINT_MEMBER;
            private String MPOINT_SIGN;
            private String CHASE_TOAST;
            private String SHARE_ACTIVITY;
            private String MPOINT_ACTIVITY;
            private String MEMBER_BENEFIT;
            private String MEMBER_CONTENT;
            private String TEENAGER_CONFIG;
            private String GLOBAL_AD_CONFIG;
            private String WITHDRAW_CONFIG;
            /**
             * Cached twice by GlobalService, under GlobalServiceActivities and global_config.
             */
            private String GLOBAL_CONFIG;

            public String getMPOINT_MEMBER() {
                return MPOINT_MEMBER;
            }

            public void setMPOINT_MEMBER(String MPOINT_MEMBER) {
                this.MPOINT_MEMBER = MPOINT_MEMBER;
            }

            public String getMPOINT_SIGN() {
                return MPOINT_SIGN;
            }

            public void setMPOINT_SIGN(String MPOINT_SIGN) {
                this.MPOINT_SIGN = MPOINT_SIGN;
            }

            public String getCHASE_TOAST() {
                return CHASE_TOAST;
            }

            public void setCHASE_TOAST(String CHASE_TOAST) {
                this.CHASE_TOAST = CHASE_TOAST;
            }

            public String getSHARE_ACTIVITY() {
                return SHARE_ACTIVITY;
            }

            public void setSHARE_ACTIVITY(String SHARE_ACTIVITY) {
                this.SHARE_ACTIVITY = SHARE_ACTIVITY;
            }

            public String getMPOINT_ACTIVITY() {
                return MPOINT_ACTIVITY;
            }

            public void setMPOINT_ACTIVITY(String MPOINT_ACTIVITY) {
                this.MPOINT_ACTIVITY = MPOINT_ACTIVITY;
            }

            public String getMEMBER_BENEFIT() {
                return MEMBER_BENEFIT;
            }

            public void setMEMBER_BENEFIT(String MEMBER_BENEFIT) {
                this.MEMBER_BENEFIT = MEMBER_BENEFIT;
            }

            public String getMEMBER_CONTENT() {
                return MEMBER_CONTENT;
            }

            public void setMEMBER_CONTENT(String MEMBER_CONTENT) {
                this.MEMBER_CONTENT = MEMBER_CONTENT;
            }

            public String getTEENAGER_CONFIG() {
                return TEENAGER_CONFIG;
            }

            public void setTEENAGER_CONFIG(String TEENAGER_CONFIG) {
                this.TEENAGER_CONFIG = TEENAGER_CONFIG;
            }

            public String getGLOBAL_AD_CONFIG() {
                return GLOBAL_AD_CONFIG;
            }

            public void setGLOBAL_AD_CONFIG(String GLOBAL_AD_CONFIG) {
                this.GLOBAL_AD_CONFIG = GLOBAL_AD_CONFIG;
            }

            public String getWITHDRAW_CONFIG() {
                return WITHDRAW_CONFIG;
            }

            public void setWITHDRAW_CONFIG(String WITHDRAW_CONFIG) {
                this.WITHDRAW_CONFIG = WITHDRAW_CONFIG;
            }

            public String getGLOBAL_CONFIG() {
                return GLOBAL_CONFIG;
            }

            public void setGLOBAL_CONFIG(String GLOBAL_CONFIG) {
                this.GLOBAL_CONFIG = GLOBAL_CONFIG;
            }
        }

        /**
         * These settings are kept only in memory: GlobalService does not cache this object, so
         * they are lost unless the listener stores them.
         */
        public class BasicConfigBean {
            /**
             * Integer rather than int, like chargeTipsSwitch, so a missing value stays null;
             * callers must null-check before unboxing or a NullPointerException follows.
             */
            private Integer androidMemberSwitch;
            private String androidMemberRemark;
            /**
             * URLs and ids are held as plain strings with no validation here.
             */
            private String activityCenterUrl;
            private String customerUrl;
            private String wechatId;
            private String backCaseNumber;
            private String chaseDefaultRemark;
            /**
             * Kept as text so the value passes through unchanged whatever its format.
             */
            private String memberChargeTemplateSn;
            private Integer chargeTipsSwitch;

            public Integer getAndroidMemberSwitch() {
                return androidMemberSwitch;
            }

            public void setAndroidMemberSwitch(Integer androidMemberSwitch) {
                this.androidMemberSwitch = androidMemberSwitch;
            }

            public String getAndroidMemberRemark() {
                return androidMemberRemark;
            }

            public void setAndroidMemberRemark(String androidMemberRemark) {
                this.androidMemberRemark = androidMemberRemark;
            }

            public String getActivityCenterUrl() {
                return activityCenterUrl;
            }

            public void setActivityCenterUrl(String activityCenterUrl) {
                this.activityCenterUrl = activityCenterUrl;
            }

            public String getCustomerUrl() {
                return customerUrl;
            }

            public void setCustomerUrl(String customerUrl) {
                this.customerUrl = customerUrl;
            }

            public String getWechatId() {
                return wechatId;
            }

            public void setWechatId(String wechatId) {
                this.wechatId = wechatId;
            }

            public String getBackCaseNumber() {
                return backCaseNumber;
            }

            public void setBackCaseNumber(String backCaseNumber) {
                this.backCaseNumber = backCaseNumber;
            }

            public String getChaseDefaultRemark() {
                return chaseDefaultRemark;
            }

            public void setChaseDefaultRemark(String chaseDefaultRemark) {
                this.chaseDefaultRemark = chaseDefaultRemark;
            }

            public String getMemberChargeTemplateSn() {
                return memberChargeTemplateSn;
            }

            public void setMemberChargeTemplateSn(String memberChargeTemplateSn) {
                this.memberChargeTemplateSn = memberChargeTemplateSn;
            }

            public Integer getChargeTipsSwitch() {
                return chargeTipsSwitch;
            }

            public void setChargeTipsSwitch(Integer chargeTipsSwitch) {
                this.chargeTipsSwitch = chargeTipsSwitch;
            }
        }
    }
}
