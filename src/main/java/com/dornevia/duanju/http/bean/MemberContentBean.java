/*
 * Carries ten member texts as private strings exposed only through getters. No setter or
 * constructor assigns them, so any text that was never filled in reads back as null, and each
 * getter returns its field exactly as stored.
 */
package com.dornevia.duanju.http.bean;

/**
 * Member texts (MEMBER_CONTENT config).
 */
public class MemberContentBean {

    private String androidNormalRemark;
    private String androidRenewalRemark;
    private String cardBtn;
    private String cardMemberRemark;
    private String cardRemark;
    private String chargePopBtn;
    private String chargePopTitle;
    private String myCardMemberRemark;
    private String myCardRemark;
    private String playTips;

    public String getAndroidNormalRemark() {
        return androidNormalRemark;
    }

    public String getAndroidRenewalRemark() {
        return androidRenewalRemark;
    }

    public String getCardBtn() {
        return cardBtn;
    }

    public String getCardMemberRemark() {
        return cardMemberRemark;
    }

    public String getCardRemark() {
        return cardRemark;
    }

    public String getChargePopBtn() {
        return chargePopBtn;
    }

    public String getChargePopTitle() {
        return chargePopTitle;
    }

    public String getMyCardMemberRemark() {
        return myCardMemberRemark;
    }

    public String getMyCardRemark() {
        return myCardRemark;
    }

    public String getPlayTips() {
        return playTips;
    }

}
