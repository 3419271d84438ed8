/*
 * Builds the request that marks a task done for one item, and models its result. FinishTaskApi
 * holds an item id and a task type, which EasyHttp sends as request parameters to the path
 * returned by getApi. The nested Bean holds the outcome flags, status and message, plus an
 * ItemBean that mirrors the task record, so a caller reads everything about the result from one
 * object.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 完成任务
 */
public class FinishTaskApi implements IRequestApi {
    /**
     * Identifies the item the task belongs to; with taskType it makes up the whole request, the
     * same pair that GetRewardApi sends.
     */
    private String itemId;
    private String taskType;

    /**
     * Both values are stored exactly as given and are not checked for null or empty here.
     */
    public FinishTaskApi(String itemId, String taskType) {
        this.itemId = itemId;
        this.taskType = taskType;
    }

    @NonNull
    @Override
    public String getApi() {
        // Relative path that EasyHttp joins to its configured host; changing it moves only this
        // call.
        return "/user/user/withdraw/doTask";
    }

    /**
     * Top-level result: done and status describe the outcome, message carries the accompanying
     * text, and item is the task record.
     */
    public static class Bean {
        private ItemBean item;
        private String rewardDoubleText;
        /**
         * Primitive, so a reply without this field reads as false rather than null.
         */
        private boolean done;
        /**
         * Defaults to 0 when absent, which callers cannot tell apart from an explicit 0.
         */
        private int status;
        private String message;

        public ItemBean getItem() {
            return item;
        }

        public void setItem(ItemBean item) {
            this.item = item;
        }

        public String getRewardDoubleText() {
            return rewardDoubleText;
        }

        public boolean isDone() {
            return done;
        }

        public void setDone(boolean done) {
            this.done = done;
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

        /**
         * Mirrors one task record: time strings, reward amounts, completion flags and task
         * identity. Several fields (got, reward, rewardDouble, status) also appear in
         * GetRewardApi.Bean, so a change to one model may need the same change in the other.
         */
        public static class ItemBean {
            private String doneTime;
            private String endTime;
            private int goldCoins;
            /**
             * got and done are separate flags, and this class enforces no link between them; done
             * can be true while got is false.
             */
            private boolean got;
            /**
             * Typed Object, like range and rewardDoubleTime, so any JSON value, including null, is
             * held without a type mismatch; callers must check the runtime type before using it.
             */
            private Object gotRewardTime;
            /**
             * Numeric record id, separate from the String taskId further down.
             */
            private int id;
            private Object range;
            /**
             * reward, rewardDouble and goldCoins are independent ints; none is derived from
             * another in this class.
             */
            private int reward;
            private int rewardDouble;
            private String rewardDoubleGot;
            private Object rewardDoubleTime;
            private String rewardType;
            /**
             * startTime/endTime and taskStartTime/taskEndTime are two separate pairs kept as text,
             * so no parsing or time zone handling happens here.
             */
            private String startTime;
            private int status;
            private boolean done;
            /**
             * sumCount and times are independent counters that the model never compares.
             */
            private int sumCount;
            private String taskEndTime;
            private String taskGroup;
            private String taskId;
            private String taskNameC;
            private String taskStartTime;
            private String taskType;
            private String taskVersion;
            private int times;

            public String getDoneTime() {
                return doneTime;
            }

            public void setDoneTime(String doneTime) {
                this.doneTime = doneTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public int getGoldCoins() {
                return goldCoins;
            }

            public void setGoldCoins(int goldCoins) {
                this.goldCoins = goldCoins;
            }

            public boolean isGot() {
                return got;
            }

            public void setGot(boolean got) {
                this.got = got;
            }

            public Object getGotRewardTime() {
                return gotRewardTime;
            }

            public void setGotRewardTime(Object gotRewardTime) {
                this.gotRewardTime = gotRewardTime;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public Object getRange() {
                return range;
            }

            public void setRange(Object range) {
                this.range = range;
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

            public String getRewardDoubleGot() {
                return rewardDoubleGot;
            }

            public void setRewardDoubleGot(String rewardDoubleGot) {
                this.rewardDoubleGot = rewardDoubleGot;
            }

            public Object getRewardDoubleTime() {
                return rewardDoubleTime;
            }

            public void setRewardDoubleTime(Object rewardDoubleTime) {
                this.rewardDoubleTime = rewardDoubleTime;
            }

            public String getRewardType() {
                return rewardType;
            }

            public void setRewardType(String rewardType) {
                this.rewardType = rewardType;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public boolean isDone() {
                return done;
            }

            public void setDone(boolean done) {
                this.done = done;
            }

            public int getSumCount() {
                return sumCount;
            }

            public void setSumCount(int sumCount) {
                this.sumCount = sumCount;
            }

            public String getTaskEndTime() {
                return taskEndTime;
            }

            public void setTaskEndTime(String taskEndTime) {
                this.taskEndTime = taskEndTime;
            }

            public String getTaskGroup() {
                return taskGroup;
            }

            public void setTaskGroup(String taskGroup) {
                this.taskGroup = taskGroup;
            }

            public String getTaskId() {
                return taskId;
            }

            public void setTaskId(String taskId) {
                this.taskId = taskId;
            }

            public String getTaskNameC() {
                return taskNameC;
            }

            public void setTaskNameC(String taskNameC) {
                this.taskNameC = taskNameC;
            }

            public String getTaskStartTime() {
                return taskStartTime;
            }

            public void setTaskStartTime(String taskStartTime) {
                this.taskStartTime = taskStartTime;
            }

            public String getTaskType() {
                return taskType;
            }

            public void setTaskType(String taskType) {
                this.taskType = taskType;
            }

            public String getTaskVersion() {
                return taskVersion;
            }

            public void setTaskVersion(String taskVersion) {
                this.taskVersion = taskVersion;
            }

            public int getTimes() {
                return times;
            }

            public void setTimes(int times) {
                this.times = times;
            }
        }
    }
}
