/*
 * Loads the user's profile from /user/info. Its Bean extends UserInfoBean, adds mediaSource,
 * signMemberDay and isShowAgreement, and exposes getters for fields declared in the parent.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.dornevia.duanju.http.bean.UserInfoBean;
import com.hjq.http.config.IRequestApi;

public class UserinformationApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/user/info";
    }

    public static class Bean extends UserInfoBean {
        public String mediaSource;
        public int signMemberDay;
        private int isShowAgreement;

        public int getIsShowAgreement() {
            return isShowAgreement;
        }

        /**
         * memberTerminate, singleUse, mpointAccount, mcoinAccount, memberValidTimeFormat and
         * isKeep are declared in UserInfoBean. Because this class sits in another package, they
         * must be protected or public there, and renaming any of them breaks these getters.
         */
        public boolean isMemberTerminate() {
            return memberTerminate;
        }

        public int getSingleUse() {
            return singleUse;
        }

        public int getMpointAccount() {
            return mpointAccount;
        }

        public int getMcoinAccount() {
            return mcoinAccount;
        }

        public String getMemberValidTimeFormat() {
            return memberValidTimeFormat;
        }

        public int getIsKeep() {
            return isKeep;
        }
    }
}
