/*
 * Requests the share reward with no parameters; the Bean keeps public fields for a login flag,
 * day, type, money and receive flag.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class RewardShareApi implements IRequestApi {


    @NonNull
    @Override
    public String getApi() {
        return "/user/receive_share_reward";
    }

    public static final class Bean {

        public int loginFlag;
        public String day;
        public String type;
        public String money;
        public boolean receiveFlag;

    }
}
