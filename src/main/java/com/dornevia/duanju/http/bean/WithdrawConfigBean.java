/*
 * Carries the text and settings for the withdrawal screens, with every field held as a String.
 * Each field is public and also has a getter and setter, and no method contains any logic.
 * RewardDouble groups gold-range and rate strings. Because it is an inner class, not a static one,
 * each instance is tied to an enclosing WithdrawConfigBean, yet no field of the outer class refers
 * to it.
 */
package com.dornevia.duanju.http.bean;

public class WithdrawConfigBean {

    public String achieveGroupTitle;

    /**
     * This is stored as text. A caller that needs a number of days must parse it, and this class
     * does not check that the text holds one.
     */
    public String cashExpireDay;

    public String dayGroupTitle;

    public String goldTitle;

    public String loginBtn;

    public String loginTitle;

    public String moneyTitle;

    public String withdrawMainTitle;

    public String withdrawPopTitle;

    /**
     * The rate is kept as a String with no format check, so any arithmetic on it starts with the
     * caller parsing the text.
     */
    public String withdrawRate;

    public String withdrawRuleTitle;

    public String withdrawTitle;

    public String getAchieveGroupTitle() {
        return achieveGroupTitle;
    }

    public String getCashExpireDay() {
        return cashExpireDay;
    }

    public String getDayGroupTitle() {
        return dayGroupTitle;
    }

    public String getGoldTitle() {
        return goldTitle;
    }

    public String getLoginBtn() {
        return loginBtn;
    }

    public String getLoginTitle() {
        return loginTitle;
    }

    public String getMoneyTitle() {
        return moneyTitle;
    }

    public String getWithdrawMainTitle() {
        return withdrawMainTitle;
    }

    public String getWithdrawPopTitle() {
        return withdrawPopTitle;
    }

    public String getWithdrawRate() {
        return withdrawRate;
    }

    public String getWithdrawRuleTitle() {
        return withdrawRuleTitle;
    }

    public String getWithdrawTitle() {
        return withdrawTitle;
    }

    public void setAchieveGroupTitle(String achieveGroupTitle) {
        this.achieveGroupTitle = achieveGroupTitle;
    }

    public void setCashExpireDay(String cashExpireDay) {
        this.cashExpireDay = cashExpireDay;
    }

    public void setDayGroupTitle(String dayGroupTitle) {
        this.dayGroupTitle = dayGroupTitle;
    }

    public void setGoldTitle(String goldTitle) {
        this.goldTitle = goldTitle;
    }

    public void setLoginBtn(String loginBtn) {
        this.loginBtn = loginBtn;
    }

    public void setLoginTitle(String loginTitle) {
        this.loginTitle = loginTitle;
    }

    public void setMoneyTitle(String moneyTitle) {
        this.moneyTitle = moneyTitle;
    }

    public void setWithdrawMainTitle(String withdrawMainTitle) {
        this.withdrawMainTitle = withdrawMainTitle;
    }

    public void setWithdrawPopTitle(String withdrawPopTitle) {
        this.withdrawPopTitle = withdrawPopTitle;
    }

    public void setWithdrawRate(String withdrawRate) {
        this.withdrawRate = withdrawRate;
    }

    public void setWithdrawRuleTitle(String withdrawRuleTitle) {
        this.withdrawRuleTitle = withdrawRuleTitle;
    }

    public void setWithdrawTitle(String withdrawTitle) {
        this.withdrawTitle = withdrawTitle;
    }

    /**
     * Being non-static, a RewardDouble can only be constructed through an existing outer instance,
     * as in outer.new RewardDouble().
     */
    public class RewardDouble {

        /**
         * Nothing here checks that beginGold is less than or equal to endGold, and both may be
         * null.
         */
        public String beginGold;

        /**
         * This is a string like every other field here, so callers must convert it before
         * comparing or scaling by it.
         */
        public String ecpmRate;

        public String endGold;

        public String iconTitle;

        public String getBeginGold() {
            return beginGold;
        }

        public String getEcpmRate() {
            return ecpmRate;
        }

        public String getEndGold() {
            return endGold;
        }

        public String getIconTitle() {
            return iconTitle;
        }

        public void setBeginGold(String beginGold) {
            this.beginGold = beginGold;
        }

        public void setEcpmRate(String ecpmRate) {
            this.ecpmRate = ecpmRate;
        }

        public void setEndGold(String endGold) {
            this.endGold = endGold;
        }

        public void setIconTitle(String iconTitle) {
            this.iconTitle = iconTitle;
        }
    }
}
