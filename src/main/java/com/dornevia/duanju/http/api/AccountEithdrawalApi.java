/*
 * Request with no parameters for the withdraw config. The response nests an Account under alipay,
 * whose cashConfig list holds the CashConfig options that ItemWithdrawalBinding keeps as a
 * variable.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class AccountEithdrawalApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/user/user/withdraw/config";
    }

    public static class Bean {
        private Account alipay;

        /**
         * Null unless the response filled alipay.
         */
        public Account getAlipay() {
            return alipay;
        }

        public static class Account {
            /**
             * binded is public and has a setter, so it can change after parsing; cashConfig has
             * only a getter.
             */
            public int binded;
            private String nickname;
            private List<CashConfig> cashConfig;

            public void setBinded(int binded) {
                this.binded = binded;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public List<CashConfig> getCashConfig() {
                return cashConfig;
            }

        }
    }

    public static class CashConfig {
        private String cashId;
        private String money;
        private int playIncentiveAd;
        /**
         * enable and msg are public fields with no getters and are read directly.
         */
        public int enable;
        public String msg;

        public String getCashId() {
            return cashId;
        }

        public String getMoney() {
            return money;
        }

        public int getPlayIncentiveAd() {
            return playIncentiveAd;
        }

    }
}
