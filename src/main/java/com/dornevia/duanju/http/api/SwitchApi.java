/*
 * Requests app configuration from "/base/appConfig/info". The reply's Bean carries one boolean,
 * underCheckFlag.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class SwitchApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/base/appConfig/info";
    }

    public static final class Bean {
        /**
         * A primitive boolean, so it reads false until it is set.
         */
        private boolean underCheckFlag;

        public boolean isUnderCheckFlag() {
            return underCheckFlag;
        }

        public void setUnderCheckFlag(boolean underCheckFlag) {
            this.underCheckFlag = underCheckFlag;
        }
    }

}
