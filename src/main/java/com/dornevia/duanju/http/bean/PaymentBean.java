/*
 * Describes one payment or unlock offer returned by the server for a placement: the group,
 * position, strategy and activity it belongs to, on/off codes for charging, ads and discounts,
 * button and title texts, coupon handling, and up to three nested templates for charging, ads and
 * preferential pricing. Values are filled and read only through plain setters, getters or public
 * fields, with no logic linking them. Callers read the flags and then pick the matching template
 * themselves, because nothing here checks that, say, isAd is 1 when adTemplate is set.
 */
package com.dornevia.duanju.http.bean;

import java.io.Serializable;

public class PaymentBean implements Serializable {


    /**
     * groupId : 1
     * groupName : 组名
     * positionId : 2
     * positionName : 位置名
     * strategyId : 3
     * strategyName : 策略名
     * activityId : 4
     * receptionActivityName : 接待活动名称
     * isCharge : 1
     * isAd : 1
     * os : 2
     * btn : 按钮提示
     * title : 标题
     * advertiseName : 广告名
     * isPreferential : 1
     * payBtn : 支付按钮提示
     * contentJson: {"memberCouponPlanId":1,"couponStrategyId":2,"couponId":[1,2]}
     * chargeJson
     * operationType 优惠券操作类型：USE：使用，REPLACE：替换
     * operationTypeName 优惠券操作名称描述
     * isAutoCheck 是否默认勾选优惠券(==1勾选，==2：不勾选)
     * isAutoTemplate 是否使用自动模版，1是，0否，当值=1时chargeTemplate还有preferentialTemplate参数无效
     * channelType 渠道类型:ANDROID：安卓，IOS：苹果
     */
    public String contentJson;
    /**
     * Identifiers are Strings, not numbers, so they pass through unchanged; comparing two ids
     * needs equals, not ==.
     */
    private String groupId;
    private String groupName;
    private String positionId;
    private String positionName;
    private String strategyId;
    private String strategyName;
    /**
     * This activityId is separate from AdTemplateBean.activityId; setting one does not change the
     * other.
     */
    private String activityId;
    private String receptionActivityName;
    private int isCharge;//是否充值1是 0否
    private int isAd;//是否广告1是 0否
    private int os;
    private String btn;// 立即解锁 icon url
    private String title;
    private String advertiseName;
    private String payBtn; //"点击并支付：1元"
    /**
     * operationType and operationTypeName are public with no getter or setter, so code reads and
     * writes them as fields; the type is free text, and nothing checks it against the documented
     * values.
     */
    public String operationType;
    public String operationTypeName;
    /**
     * Boxed, so a missing value stays null; an expression such as getIsAutoCheck() == 1 unboxes it
     * and throws NullPointerException when null, so check for null first or compare with
     * Integer.valueOf(1).equals(...).
     */
    private Integer isAutoCheck;
    /**
     * Starts at 0, so an instance where it is never set reads as not using the automatic template;
     * the getters still return chargeTemplate and preferentialTemplate whatever this holds,
     * leaving it to callers to ignore them.
     */
    private int isAutoTemplate = 0;
    /**
     * Starts as a non-null String, so methods such as equals can be called on it until
     * setChannelType is passed null.
     */
    private String channelType = "";
    /**
     * Like contentJson, raw JSON text kept as a String; nothing here parses it, so its content is
     * only checked where a caller decodes it. It is public and also has accessors, and both routes
     * reach the same field.
     */
    public String chargeJson ;


    private int isPreferential;// 1是 0否
    /**
     * Any of the three templates may be null on an instance; the setters store whatever is passed
     * and no getter creates a default.
     */
    private ChargeTemplateBean chargeTemplate;
    private AdTemplateBean adTemplate;
    private PreferentialTemplateBean preferentialTemplate;

    public String getActivityId() {
        return activityId;
    }

    public AdTemplateBean getAdTemplate() {
        return adTemplate;
    }

    public String getAdvertiseName() {
        return advertiseName;
    }

    public String getBtn() {
        return btn;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getChargeJson() {
        return chargeJson;
    }

    public ChargeTemplateBean getChargeTemplate() {
        return chargeTemplate;
    }

    public String getContentJson() {
        return contentJson;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getIsAd() {
        return isAd;
    }

    public Integer getIsAutoCheck() {
        return isAutoCheck;
    }

    public int getIsAutoTemplate() {
        return isAutoTemplate;
    }

    public int getIsCharge() {
        return isCharge;
    }

    public int getIsPreferential() {
        return isPreferential;
    }

    public int getOs() {
        return os;
    }

    public String getPayBtn() {
        return payBtn;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public PreferentialTemplateBean getPreferentialTemplate() {
        return preferentialTemplate;
    }

    public String getReceptionActivityName() {
        return receptionActivityName;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public String getStrategyName() {
        return strategyName;
    }

    public String getTitle() {
        return title;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setAdTemplate(AdTemplateBean adTemplate) {
        this.adTemplate = adTemplate;
    }

    public void setBtn(String btn) {
        this.btn = btn;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setChargeJson(String chargeJson) {
        this.chargeJson = chargeJson;
    }

    public void setChargeTemplate(ChargeTemplateBean chargeTemplate) {
        this.chargeTemplate = chargeTemplate;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setIsAd(int isAd) {
        this.isAd = isAd;
    }

    public void setIsAutoCheck(Integer isAutoCheck) {
        this.isAutoCheck = isAutoCheck;
    }

    public void setIsAutoTemplate(int isAutoTemplate) {
        this.isAutoTemplate = isAutoTemplate;
    }

    public void setIsCharge(int isCharge) {
        this.isCharge = isCharge;
    }

    public void setIsPreferential(int isPreferential) {
        this.isPreferential = isPreferential;
    }

    public void setOs(int os) {
        this.os = os;
    }

    public void setPayBtn(String payBtn) {
        this.payBtn = payBtn;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public void setPreferentialTemplate(PreferentialTemplateBean preferentialTemplate) {
        this.preferentialTemplate = preferentialTemplate;
    }

    public void setReceptionActivityName(String receptionActivityName) {
        this.receptionActivityName = receptionActivityName;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    public void setStrategyName(String strategyName) {
        this.strategyName = strategyName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Ad unlock settings for the offer. Being a static nested class, it can be built without an
     * outer PaymentBean. activityId is public and also has accessors, so both routes write the
     * same field.
     */
    public static class AdTemplateBean {
        /**
         * activityId : 4
         * adServing : 展示场景集合
         * adTemplateId : 5
         * adUnitType : 3
         * androidAdUnitId : 激励视频广告位id
         * unlockDay : 6
         * adUnlockDayText : 文案
         */

        public String activityId;
        /**
         * adServing, iosAdUnitId and appServingArea are typed Object, so this class fixes no shape
         * for them; callers must check the runtime type before casting, for example a list versus
         * a string.
         */
        private Object adServing;
        private String adTemplateId;
        private int adUnitType;
        private String androidAdUnitId;
        private Object iosAdUnitId;
        /**
         * Plain ints read 0 when never set, so a 0 here cannot be told apart from a value that was
         * missing.
         */
        private int unlockDay;
        private String adUnlockDayText;
        private int isMemberAd;
        private int memberAdEpisodeNo;
        private int unlockNum;
        private Object appServingArea;

        public String getActivityId() {
            return activityId;
        }

        public Object getAdServing() {
            return adServing;
        }

        public String getAdTemplateId() {
            return adTemplateId;
        }

        public int getAdUnitType() {
            return adUnitType;
        }

        public String getAdUnlockDayText() {
            return adUnlockDayText;
        }

        public String getAndroidAdUnitId() {
            return androidAdUnitId;
        }

        public Object getAppServingArea() {
            return appServingArea;
        }

        public Object getIosAdUnitId() {
            return iosAdUnitId;
        }

        public int getIsMemberAd() {
            return isMemberAd;
        }

        public int getMemberAdEpisodeNo() {
            return memberAdEpisodeNo;
        }

        public int getUnlockDay() {
            return unlockDay;
        }

        public int getUnlockNum() {
            return unlockNum;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public void setAdServing(Object adServing) {
            this.adServing = adServing;
        }

        public void setAdTemplateId(String adTemplateId) {
            this.adTemplateId = adTemplateId;
        }

        public void setAdUnitType(int adUnitType) {
            this.adUnitType = adUnitType;
        }

        public void setAdUnlockDayText(String adUnlockDayText) {
            this.adUnlockDayText = adUnlockDayText;
        }

        public void setAndroidAdUnitId(String androidAdUnitId) {
            this.androidAdUnitId = androidAdUnitId;
        }

        public void setAppServingArea(Object appServingArea) {
            this.appServingArea = appServingArea;
        }

        public void setIosAdUnitId(Object iosAdUnitId) {
            this.iosAdUnitId = iosAdUnitId;
        }

        public void setIsMemberAd(int isMemberAd) {
            this.isMemberAd = isMemberAd;
        }

        public void setMemberAdEpisodeNo(int memberAdEpisodeNo) {
            this.memberAdEpisodeNo = memberAdEpisodeNo;
        }

        public void setUnlockDay(int unlockDay) {
            this.unlockDay = unlockDay;
        }

        public void setUnlockNum(int unlockNum) {
            this.unlockNum = unlockNum;
        }
    }

    /**
     * Charging template. The money-choice fields hold one text value per platform, and nothing
     * here parses them.
     */
    public static class ChargeTemplateBean {

        private int templateType;//充值模板类型
        private String rechargeTemplateId;//模板id
        private String androidMoneyChoose;//安卓内购挡位
        private String iosMoneyChoose;//ios内购挡位
        private String tips;//底部提示文案

        public String getAndroidMoneyChoose() {
            return androidMoneyChoose;
        }

        public String getIosMoneyChoose() {
            return iosMoneyChoose;
        }

        public String getRechargeTemplateId() {
            return rechargeTemplateId;
        }

        public int getTemplateType() {
            return templateType;
        }

        public String getTips() {
            return tips;
        }

        public void setAndroidMoneyChoose(String androidMoneyChoose) {
            this.androidMoneyChoose = androidMoneyChoose;
        }

        public void setIosMoneyChoose(String iosMoneyChoose) {
            this.iosMoneyChoose = iosMoneyChoose;
        }

        public void setRechargeTemplateId(String rechargeTemplateId) {
            this.rechargeTemplateId = rechargeTemplateId;
        }

        public void setTemplateType(int templateType) {
            this.templateType = templateType;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }

    /**
     * Preferential pricing template. The Android choice is a String while the iOS choice is an
     * Object, so the iOS value may be null or of any type and must be type-checked before use.
     */
    public static class PreferentialTemplateBean {
        /**
         * preferentialTemplateId : 8
         * androidMoneyChoose : 265
         * iosMoneyChoose : null
         */

        private String preferentialTemplateId;
        private String androidMoneyChoose;
        private Object iosMoneyChoose;

        public String getAndroidMoneyChoose() {
            return androidMoneyChoose;
        }

        public Object getIosMoneyChoose() {
            return iosMoneyChoose;
        }

        public String getPreferentialTemplateId() {
            return preferentialTemplateId;
        }

        public void setAndroidMoneyChoose(String androidMoneyChoose) {
            this.androidMoneyChoose = androidMoneyChoose;
        }

        public void setIosMoneyChoose(Object iosMoneyChoose) {
            this.iosMoneyChoose = iosMoneyChoose;
        }

        public void setPreferentialTemplateId(String preferentialTemplateId) {
            this.preferentialTemplateId = preferentialTemplateId;
        }
    }
}
