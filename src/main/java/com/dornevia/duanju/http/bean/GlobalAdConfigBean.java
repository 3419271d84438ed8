package com.dornevia.duanju.http.bean;

/**
 * Ad-unlock button settings built by the play page from the activity config.
 */
public class GlobalAdConfigBean {

    private int unlockNum;
    private String adUnlockBtnText;

    public int getUnlockNum() {
        return unlockNum;
    }

    public void setUnlockNum(int unlockNum) {
        this.unlockNum = unlockNum;
    }

    public String getAdUnlockBtnText() {
        return adUnlockBtnText;
    }

    public void setAdUnlockBtnText(String adUnlockBtnText) {
        this.adUnlockBtnText = adUnlockBtnText;
    }

}
