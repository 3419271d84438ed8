/*
 * Holds the teen-mode settings from the server: switches, the allowed viewing window, usage time,
 * a time-up flag and the prompt texts. Fields are public and also have getters and setters that
 * reach the same values with no checks, so codes and the window are used exactly as received.
 */
package com.dornevia.duanju.http.bean;

public class TeenagerConfigBean {

    // 使用时长
    public Integer useTime ;
    // 青少年开关
    public Integer teenagerSwitch ;
    // 时间是否到了
    public boolean timeIng ;
    // 青少年弹窗开关 =0关闭 =1开启
    public Integer popSwitch ;
    // 无视时间 强制弹放文案
    public String popRemark ;
    // 未成年人模式 - 主功能 - 弹窗内容1
    public String mainOneRemark ;
    // 未成年人模式 - 主功能 - 弹窗内容2
    public String mainTwoRemark ;
    // 未成年人模式 - 主功能 - 弹窗内容3
    public String mainThreeRemark ;
    // 未成年人模式 - 可观看时段文案
    public String timeRangeRemark ;
    // 未成年人模式时长到后的文案
    public String timeReachRemark;
    // 未成年人模式可观看时段
    // 06:00:00~21:30:00
    public String timeRange ;


    public String getMainOneRemark() {
        return mainOneRemark;
    }

    public String getMainThreeRemark() {
        return mainThreeRemark;
    }

    public String getMainTwoRemark() {
        return mainTwoRemark;
    }

    public String getPopRemark() {
        return popRemark;
    }

    /**
     * useTime, teenagerSwitch and popSwitch are boxed Integers that stay null when unset, so
     * comparing a getter result with == 0 or == 1 throws NullPointerException; check for null
     * first.
     */
    public Integer getPopSwitch() {
        return popSwitch;
    }

    public Integer getTeenagerSwitch() {
        return teenagerSwitch;
    }

    /**
     * Returns the window as one unparsed string; nothing here splits it into start and end times
     * or checks its format, so callers must parse it themselves.
     */
    public String getTimeRange() {
        return timeRange;
    }

    public String getTimeRangeRemark() {
        return timeRangeRemark;
    }

    public String getTimeReachRemark() {
        return timeReachRemark;
    }

    public Integer getUseTime() {
        return useTime;
    }

    /**
     * A primitive boolean, so it reads false until set, and a fresh instance looks as if time has
     * not run out.
     */
    public boolean isTimeIng() {
        return timeIng;
    }

    public void setMainOneRemark(String mainOneRemark) {
        this.mainOneRemark = mainOneRemark;
    }

    public void setMainThreeRemark(String mainThreeRemark) {
        this.mainThreeRemark = mainThreeRemark;
    }

    public void setMainTwoRemark(String mainTwoRemark) {
        this.mainTwoRemark = mainTwoRemark;
    }

    public void setPopRemark(String popRemark) {
        this.popRemark = popRemark;
    }

    public void setPopSwitch(Integer popSwitch) {
        this.popSwitch = popSwitch;
    }

    public void setTeenagerSwitch(Integer teenagerSwitch) {
        this.teenagerSwitch = teenagerSwitch;
    }

    public void setTimeIng(boolean timeIng) {
        this.timeIng = timeIng;
    }

    public void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }

    public void setTimeRangeRemark(String timeRangeRemark) {
        this.timeRangeRemark = timeRangeRemark;
    }

    public void setTimeReachRemark(String timeReachRemark) {
        this.timeReachRemark = timeReachRemark;
    }

    public void setUseTime(Integer useTime) {
        this.useTime = useTime;
    }
}
