/*
 * Parameterless request for the withdraw balance. Its Bean holds a gold count, a cash amount
 * string and four title texts; the titles can also be set after parsing.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class BalanceApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/user/user/withdraw/balance";
    }

    public static class Bean {
        /**
         * This is an int, so a missing value reads as 0, not null.
         */
        private int glodAccount;
        /**
         * Starts as "0.00", so a response without this field still yields a displayable amount
         * when the parser runs the constructor. The other Strings start as null.
         */
        private String cashAmountYuan = "0.00";
        private String goldTitle;
        private String moneyTitle;
        private String loginTitle;
        private String loginBtn;

        public int getGlodAccount() {
            return glodAccount;
        }

        public String getCashAmountYuan() {
            return cashAmountYuan;
        }

        public String getGoldTitle() {
            return goldTitle;
        }

        public void setGoldTitle(String goldTitle) {
            this.goldTitle = goldTitle;
        }

        public String getMoneyTitle() {
            return moneyTitle;
        }

        public void setMoneyTitle(String moneyTitle) {
            this.moneyTitle = moneyTitle;
        }

        public String getLoginTitle() {
            return loginTitle;
        }

        public void setLoginTitle(String loginTitle) {
            this.loginTitle = loginTitle;
        }

        public String getLoginBtn() {
            return loginBtn;
        }

        public void setLoginBtn(String loginBtn) {
            this.loginBtn = loginBtn;
        }

    }
}
