/*
 * Requests the reward for a task item, sending the same itemId and taskType pair as FinishTaskApi;
 * Bean holds the outcome, with amounts as ints and rewardYuan as text.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class GetRewardApi implements IRequestApi {
    private String itemId;

    private String taskType;

    public GetRewardApi(String itemId, String taskType) {
        this.itemId = itemId;
        this.taskType = taskType;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/user/user/withdraw/getReward";
    }

    /**
     * got reports whether the reward was taken, reward and rewardDouble are the two amounts, and
     * status and message give the outcome; the primitives read as false or 0 when the reply omits
     * them.
     */
    public static class Bean {
        private boolean got;
        private int reward;
        private int rewardDouble;
        private String rewardDoubleText;
        private int status;
        private String message;
        /**
         * Kept as a String, so the amount is shown as sent, with no rounding or currency
         * formatting in this class.
         */
        private String rewardYuan;

        public boolean isGot() {
            return got;
        }

        public void setGot(boolean got) {
            this.got = got;
        }

        public int getReward() {
            return reward;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public int getRewardDouble() {
            return rewardDouble;
        }

        public void setRewardDouble(int rewardDouble) {
            this.rewardDouble = rewardDouble;
        }

        public String getRewardDoubleText() {
            return rewardDoubleText;
        }

        public void setRewardDoubleText(String rewardDoubleText) {
            this.rewardDoubleText = rewardDoubleText;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getRewardYuan() {
            return rewardYuan;
        }
    }
}
