/*
 * Sends an item id, a task type and an ecpm value to /user/user/withdraw/getRewardDouble and
 * models the reply. The reply holds a message, a reward, a rewardDouble flag, a rewardDoubleGot
 * count, a status and one more int field.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class FinishDoubleTaskApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/user/user/withdraw/getRewardDouble";
    }

    private String itemId;
    private String taskType;
    /**
     * ecpm is a boxed Integer, but the constructor takes a primitive int, so it is never null
     * after construction.
     */
    private Integer ecpm;

    public FinishDoubleTaskApi(String itemId, String taskType, int ecpm) {
        this.itemId = itemId;
        this.taskType = taskType;
        this.ecpm = ecpm;
    }

    public static class Bean {
        /**
         * message is null when the reply lacks it, while the int and boolean fields fall back to 0
         * and false.
         */
        private String message;

        private int reward;

        private boolean rewardDouble;

        private int rewardDoubleGot;

        private int status;

        // Field name is the JSON key
        private int String;

        public String getMessage() {
            return message;
        }

        public int getReward() {
            return reward;
        }

        public int getRewardDoubleGot() {
            return rewardDoubleGot;
        }

        public int getStatus() {
            return status;
        }

        /**
         * The int field named String does not hide the String type in declarations such as
         * getMessage, because Java resolves type names separately from field names.
         */
        public int getString() {
            return String;
        }

        public boolean isRewardDouble() {
            return rewardDouble;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public void setRewardDouble(boolean rewardDouble) {
            this.rewardDouble = rewardDouble;
        }

        public void setRewardDoubleGot(int rewardDoubleGot) {
            this.rewardDoubleGot = rewardDoubleGot;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setString(int string) {
            this.String = string;
        }
    }
}
