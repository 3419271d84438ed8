/*
 * Mutable holder for one activity's configuration, with public fields and no logic; an optional
 * nested strategy object carries the same strategy and group id/name fields that also exist at top
 * level.
 */
package com.dornevia.duanju.sensors.bean;

/**
 * @description: 活动配置
 */
public class ActivityConfig {
    /**
     * 活动ID
     */
    public String activityId;
    public String activityType;
    /**
     * 跳转地址
     */
    public String jumpUrl;
    public String activityWay;
    public String positionType;
    public String createBy;
    /**
     * status and configStatus are primitive ints, so an unset value reads as 0 rather than null.
     */
    public int status;
    public String e_ele_name;

    public String positionName;
    public String strategyName;
    public String groupName;
    public String strategyId;
    public String groupId;
    public String chargeJson;
    public String question;
    public String remark;
    public String entryImg;
    public String activityEntryImg;
    public String configName;
    public int configStatus;
    public String configId;
    public String configureRules;
    public String exposureRules;
    public String ruleJson;
    public String receptionActivityName;
    public String contentJson;
    public String activityChannel;
    public String backendActivityName;
    public ActivityStrategy strategy;

    /**
     * Non-static inner class: creating one requires an enclosing ActivityConfig instance, e.g.
     * config.new ActivityStrategy().
     */
    public class ActivityStrategy{
        public String strategyId;
        public String strategyName;
        public String groupName;
        public String groupId;
    }
}
