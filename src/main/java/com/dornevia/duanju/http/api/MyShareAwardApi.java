/*
 * Lists share rewards from /user/share_award_list; the request sends nothing. Each Bean is one
 * reward: the channel text, when it was created, the member days it granted as an int, and
 * memberValidTime as a string.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class MyShareAwardApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/user/share_award_list";
    }

    public static class Bean {
        private String channelInfo;
        private String createTime;
        private int memberDay;
        private String memberValidTime;

        public String getChannelInfo() {
            return channelInfo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getMemberDay() {
            return memberDay;
        }

        public String getMemberValidTime() {
            return memberValidTime;
        }

    }
}
