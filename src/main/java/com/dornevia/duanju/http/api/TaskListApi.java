/*
 * Fetches the task list from "/user/user/withdraw/getTaskList" and models the reply as nested
 * holders. Each Bean is one group with a title, a picture and a list of TaskListBean rows. Each
 * row holds button and sign-in texts, reward values, progress counters, two optional ad configs,
 * share targets and ItemListBean entries, and those entries may list recommended videos. The
 * request declares no fields of its own. A row's getItemType resolves its taskType through
 * TaskKind.fromKey and maps the result to a view type from 0 to 4, which a multi-type list uses to
 * choose a layout.
 */
package com.dornevia.duanju.http.api;

import app.reward.TaskKind;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Declares no fields, so the call adds no parameters of its own; Bean and its nested classes
 * describe the reply.
 */
public class TaskListApi implements IRequestApi {
    @NonNull
    @Override
    public String getApi() {
        return "/user/user/withdraw/getTaskList";
    }

    /**
     * One group of tasks. group, title and pic are strings that stay null until set. taskList
     * keeps the group's rows in their given order and is null, not empty, until set, so check it
     * before iterating.
     */
    public static class Bean{

        private String group;
        private String title;
        private String pic;

        private List<TaskListBean> taskList;

        public String getGroup() {
            return group;
        }

        public String getPic() {
            return pic;
        }

        public List<TaskListBean> getTaskList() {
            // Returns the stored list itself rather than a copy, so changes made through it show
            // up in this Bean.
            return taskList;
        }

        public String getTitle() {
            return title;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public void setTaskList(List<TaskListBean> taskList) {
            this.taskList = taskList;
        }

        /**
         * One task row. It implements MultiItemEntity so the list can choose a layout for each task
         * through getItemType.
         */
        public static class TaskListBean implements MultiItemEntity{

            /**
             * Display strings for the row's buttons, sign-in lines and reward. Each getter returns
             * its field unchanged, so any of them can be null and should be checked before being
             * shown.
             */
            private String btnName;
            private String btnDoneName;
            private String currentDaySignText;
            private String keepSignText;
            private String nextDaySignText;
            private String nextDaySignReward;
            private String rewardName;
            private String rewardDoubleBtnText;
            private String rewardValue;
            private String rewardValueYuan;
            private String rewardType;
            /**
             * The int fields (times, reward, doneStatus, doneTimes, gotTimes, rewardDouble,
             * taskSort and watchTime) start at 0, so a real 0 cannot be told apart from a value
             * that was never set.
             */
            private int times;
            /**
             * Raw type key of the row. getTaskType turns null into an empty string, but
             * getItemType reads this field directly and passes it to TaskKind.fromKey.
             */
            private String taskType;
            private String taskNameC;
            private String taskId;
            private String taskVersion;
            private String taskGroup;
            private int reward;
            private String taskNameSub;
            /**
             * Ad configuration objects for the row. Either can be null. Each one exposes position
             * ids, per-platform ad ids, a begin and end time and a status through getters.
             */
            private RewardAdvertiseConfigVO rewardAdvertiseConfigVO;
            private AdvertiseConfigVO advertiseConfigVO;

            private String androidAdId;
            private String btnJump;
            /**
             * An int status with no range check in this class; 0 is both a possible value and the
             * unset default.
             */
            private int doneStatus;
            private int doneTimes;
            private int gotTimes;
            private int rewardDouble;
            /**
             * Only an int sort key; this class does no sorting, so ordering is up to whoever reads
             * the list.
             */
            private int taskSort;
            private int watchTime;
            /**
             * Share targets for the row, each a video id and an int episode id; null until set.
             */
            private List<ShareVideoConfig> shareVideoConfig;
            /**
             * Typed as Object, like taskConfig below, so a reader must check the runtime type
             * before casting.
             */
            private Object orgItemList;

            /**
             * Returns the nested object itself, so it is null whenever the row has no reward ad
             * config.
             */
            public RewardAdvertiseConfigVO getRewardAdvertiseConfigVO() {
                return rewardAdvertiseConfigVO;
            }

            public AdvertiseConfigVO getAdvertiseConfigVO() {
                return advertiseConfigVO;
            }

            /**
             * Sub-entries of the row, each an ItemListBean with its own status, counters, times
             * and recommended videos; null until set.
             */
            private List<ItemListBean> itemList;

            public String getBtnDoneName() {
                return btnDoneName;
            }

            public String getBtnJump() {
                return btnJump;
            }

            public String getBtnName() {
                return btnName;
            }

            public String getCurrentDaySignText() {
                return currentDaySignText;
            }

            public int getDoneStatus() {
                return doneStatus;
            }

            public int getDoneTimes() {
                return doneTimes;
            }

            public int getGotTimes() {
                return gotTimes;
            }

            /**
             * Returns the list reference itself, so changes made through it affect this row.
             */
            public List<ItemListBean> getItemList() {
                return itemList;
            }

            public String getKeepSignText() {
                return keepSignText;
            }

            public String getNextDaySignReward() {
                return nextDaySignReward;
            }

            public String getNextDaySignText() {
                return nextDaySignText;
            }

            /**
             * Untyped result; a cast without an instanceof check can throw ClassCastException.
             */
            public Object getOrgItemList() {
                return orgItemList;
            }

            public int getReward() {
                return reward;
            }

            public int getRewardDouble() {
                return rewardDouble;
            }

            public String getRewardDoubleBtnText() {
                return rewardDoubleBtnText;
            }

            public String getRewardName() {
                return rewardName;
            }

            public String getRewardType() {
                return rewardType;
            }

            public String getRewardValue() {
                return rewardValue;
            }

            public String getRewardValueYuan() {
                return rewardValueYuan;
            }

            public List<ShareVideoConfig> getShareVideoConfig() {
                return shareVideoConfig;
            }

            public Object getTaskConfig() {
                return taskConfig;
            }

            /**
             * Like orgItemList, an untyped Object returned as is by getTaskConfig.
             */
            private Object taskConfig;

            public String getTaskGroup() {
                return taskGroup;
            }

            public String getTaskId() {
                return taskId;
            }

            public String getTaskNameC() {
                return taskNameC;
            }

            public String getTaskNameSub() {
                return taskNameSub;
            }

            public int getTaskSort() {
                return taskSort;
            }

            public String getTaskType() {
                // Returns an empty string instead of null, so callers can compare or concatenate
                // the result without a null check; any other value comes back unchanged.
                return taskType == null?"":taskType;
            }

            public String getTaskVersion() {
                return taskVersion;
            }

            public int getTimes() {
                return times;
            }

            public int getWatchTime() {
                return watchTime;
            }

            public void setBtnDoneName(String btnDoneName) {
                this.btnDoneName = btnDoneName;
            }

            public void setBtnJump(String btnJump) {
                this.btnJump = btnJump;
            }

            public void setBtnName(String btnName) {
                this.btnName = btnName;
            }

            public void setCurrentDaySignText(String currentDaySignText) {
                this.currentDaySignText = currentDaySignText;
            }

            public void setDoneStatus(int doneStatus) {
                this.doneStatus = doneStatus;
            }

            public void setItemList(List<ItemListBean> itemList) {
                this.itemList = itemList;
            }

            public void setKeepSignText(String keepSignText) {
                this.keepSignText = keepSignText;
            }

            public void setNextDaySignReward(String nextDaySignReward) {
                this.nextDaySignReward = nextDaySignReward;
            }

            public void setNextDaySignText(String nextDaySignText) {
                this.nextDaySignText = nextDaySignText;
            }

            public void setOrgItemList(Object orgItemList) {
                this.orgItemList = orgItemList;
            }

            public void setRewardDouble(int rewardDouble) {
                this.rewardDouble = rewardDouble;
            }

            public void setRewardName(String rewardName) {
                this.rewardName = rewardName;
            }

            public void setRewardType(String rewardType) {
                this.rewardType = rewardType;
            }

            public void setRewardValue(String rewardValue) {
                this.rewardValue = rewardValue;
            }

            public void setTaskConfig(Object taskConfig) {
                this.taskConfig = taskConfig;
            }

            public void setTaskGroup(String taskGroup) {
                this.taskGroup = taskGroup;
            }

            public void setTaskId(String taskId) {
                this.taskId = taskId;
            }

            public void setTaskNameC(String taskNameC) {
                this.taskNameC = taskNameC;
            }

            public void setTaskNameSub(String taskNameSub) {
                this.taskNameSub = taskNameSub;
            }

            public void setTaskSort(int taskSort) {
                this.taskSort = taskSort;
            }

            public void setTaskType(String taskType) {
                this.taskType = taskType;
            }

            public void setTaskVersion(String taskVersion) {
                this.taskVersion = taskVersion;
            }

            // Maps the task type to the list's view type.
            @Override
            public int getItemType() {
                // Case labels with no body fall through to the next return. View type 1 covers
                // DAY_SIGN, DAY_EXCHANGE, NEW_WITHDRAW and ACHIEVE_OPEN_PUSH. Type 2 covers
                // DAY_VIDEO, NEW_VIDEO, DAY_RICE_SUBSIDY and DAY_VIEW_RECOMMEND, type 3 covers
                // DAY_AD_VIEW, DAY_BROWSE_MALL and DAY_SHARE_FRIEND, and type 4 covers
                // DAY_SLEEP_SIGN alone. Example: a key that resolves to DAY_SHARE_FRIEND falls
                // through the DAY_AD_VIEW and DAY_BROWSE_MALL labels and returns 3.
                switch (TaskKind.fromKey(taskType)) {
                    case DAY_SIGN:
                    case DAY_EXCHANGE:
                    case NEW_WITHDRAW:
                    case ACHIEVE_OPEN_PUSH:
                        return 1;
                    case DAY_VIDEO:
                    case NEW_VIDEO:
                    case DAY_RICE_SUBSIDY:
                    case DAY_VIEW_RECOMMEND:
                        return 2;
                    case DAY_AD_VIEW:
                    case DAY_BROWSE_MALL:
                    case DAY_SHARE_FRIEND:
                        return 3;
                    case DAY_SLEEP_SIGN:
                        return 4;
                    default:
                        // Any kind not named in a case above gets view type 0.
                        return 0;
                }

            }

            /**
             * One entry inside a task row. Its int counters (circle, cycle, reward, times and
             * count fields) start at 0 and its strings start at null. status drives isGet, while
             * got is a separate flag with its own accessors.
             */
            public static class ItemListBean {

                private int circleSecond;


                private int circleCount;
                private int circleTotalCount;
                private int cycleReward;
                private int finishRewardDoubleCount;
                private int gotReward;
                private int gotTimes;
                private int reward;
                private int rewardDoubleCount;
                private int second;
                private int sumCount;
                private int times;
                /**
                 * Kept as a string. This class does not parse or check its format, and the same
                 * holds for startTime and doneTime.
                 */
                private String endTime;

                public String getEndTime() {
                    return endTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                private String id;
                private String pic;
                private String range;
                private String rewardType;
                private String rewardYuan;
                /**
                 * Recommended videos for this entry, read through getRecommendVedioList; null
                 * until set.
                 */
                private List<RecommendVideoBean> recommendVideoList;
                private String startTime;
                private int status;
                private String taskGroup;
                private String taskId;
                private String taskNameC;
                private String taskType;
                private String taskVersion;
                private String title;
                /**
                 * Separate from status: setGot and isGot touch only this field, so it can differ
                 * from what isGet reports.
                 */
                private boolean got;

                /**
                 * Derived from status alone: true when status is 2 or 3, otherwise false. Example:
                 * status 3 gives true, while status 1 or the default 0 gives false. The result is
                 * boxed but is never null.
                 */
                public Boolean isGet() {
                    return getStatus()==3||getStatus()==2;
                }

                /**
                 * Stays false until setMore is called.
                 */
                private boolean more;

                public int getCircle1Reward() {
                    return circle1Reward;
                }

                /**
                 * Has a getter but no setter here, so inside this class it only ever reads its
                 * default of 0.
                 */
                private int circle1Reward;

                public int getCircleCount() {
                    return circleCount;
                }

                public int getCircleSecond() {
                    return circleSecond;
                }

                public int getCircleTotalCount() {
                    return circleTotalCount;
                }

                public int getCycleReward() {
                    return cycleReward;
                }

                public String getDoneTime() {
                    return doneTime;
                }

                private String doneTime;

                public int getFinishRewardDoubleCount() {
                    return finishRewardDoubleCount;
                }

                public int getGotReward() {
                    return gotReward;
                }

                public int getGotTimes() {
                    return gotTimes;
                }

                public String getId() {
                    return id;
                }

                public String getPic() {
                    return pic;
                }

                public String getRange() {
                    return range;
                }

                /**
                 * Returns the stored list reference, which may be null.
                 */
                public List<RecommendVideoBean> getRecommendVedioList() {
                    return recommendVideoList;
                }

                public int getReward() {
                    return reward;
                }

                public int getRewardDoubleCount() {
                    return rewardDoubleCount;
                }

                public String getRewardType() {
                    return rewardType;
                }

                public String getRewardYuan() {
                    return rewardYuan;
                }

                public int getSecond() {
                    return second;
                }

                public String getStartTime() {
                    return startTime;
                }

                public int getStatus() {
                    return status;
                }

                public int getSumCount() {
                    return sumCount;
                }

                public String getTaskGroup() {
                    return taskGroup;
                }

                public String getTaskId() {
                    return taskId;
                }

                public String getTaskNameC() {
                    return taskNameC;
                }

                public String getTaskType() {
                    return taskType;
                }

                public String getTaskVersion() {
                    return taskVersion;
                }

                public int getTimes() {
                    return times;
                }

                public String getTitle() {
                    return title;
                }

                public boolean isGot() {
                    return got;
                }

                public boolean isMore() {
                    return more;
                }

                public void setGot(boolean got) {
                    this.got = got;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setMore(boolean more) {
                    this.more = more;
                }

                public void setReward(int reward) {
                    this.reward = reward;
                }

                public void setRewardType(String rewardType) {
                    this.rewardType = rewardType;
                }

                public void setSecond(int second) {
                    this.second = second;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setSumCount(int sumCount) {
                    this.sumCount = sumCount;
                }

                public void setTaskGroup(String taskGroup) {
                    this.taskGroup = taskGroup;
                }

                public void setTaskId(String taskId) {
                    this.taskId = taskId;
                }

                public void setTaskNameC(String taskNameC) {
                    this.taskNameC = taskNameC;
                }

                public void setTaskType(String taskType) {
                    this.taskType = taskType;
                }

                public void setTaskVersion(String taskVersion) {
                    this.taskVersion = taskVersion;
                }

                public void setTimes(int times) {
                    this.times = times;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                /**
                 * A video suggested inside an entry. cornerLabel is a public boxed Integer that
                 * can be null, so unboxing the result of getCornerLabel into an int throws
                 * NullPointerException in that case. The int fields free, isChase and updateStatus
                 * start at 0.
                 */
                public static class RecommendVideoBean {

                    private String animeType;

                    public Integer getCornerLabel() {
                        return cornerLabel;
                    }

                    public Integer cornerLabel;

                    private int free;
                    private int isChase;
                    private int updateStatus;
                    /**
                     * Strings with getters only, apart from animeType, which also has a setter;
                     * they are null until set.
                     */
                    private String videoCover;
                    private String videoId;
                    private String videoName;

                    public String getAnimeType() {
                        return animeType;
                    }

                    public int getFree() {
                        return free;
                    }

                    public int getIsChase() {
                        return isChase;
                    }

                    public int getUpdateStatus() {
                        return updateStatus;
                    }

                    public String getVideoCover() {
                        return videoCover;
                    }

                    public String getVideoId() {
                        return videoId;
                    }

                    public String getVideoName() {
                        return videoName;
                    }

                    public void setAnimeType(String animeType) {
                        this.animeType = animeType;
                    }
                }
            }

            /**
             * Reward ad configuration attached to a row. Its strings start at null and status
             * starts at 0. contentJson, groupId, groupName, rewardedPositionId, strategyId and
             * strategyName are typed Object, so a caller must check the runtime type before using
             * them. The fields are declared below the accessors, which Java allows.
             */
            public static class RewardAdvertiseConfigVO {
                public String getAdCsjType() {
                    return adCsjType;
                }

                public String getAdPosition() {
                    return adPosition;
                }

                public String getAdPositionId() {
                    return adPositionId;
                }

                public String getAdPositionName() {
                    return adPositionName;
                }

                public String getAdvertiseId() {
                    return advertiseId;
                }

                public String getAndroidAdId() {
                    return androidAdId;
                }

                public String getBeginTime() {
                    return beginTime;
                }

                public Object getContentJson() {
                    return contentJson;
                }

                public String getEndTime() {
                    return endTime;
                }

                public Object getGroupId() {
                    return groupId;
                }

                public Object getGroupName() {
                    return groupName;
                }

                public String getIosAdId() {
                    return iosAdId;
                }

                public Object getRewardedPositionId() {
                    return rewardedPositionId;
                }

                /**
                 * A plain int with no range check; 0 is also the value before it is set.
                 */
                public int getStatus() {
                    return status;
                }

                public Object getStrategyId() {
                    return strategyId;
                }

                public Object getStrategyName() {
                    return strategyName;
                }

                public void setAdCsjType(String adCsjType) {
                    this.adCsjType = adCsjType;
                }

                public void setAdPosition(String adPosition) {
                    this.adPosition = adPosition;
                }

                public void setAdPositionId(String adPositionId) {
                    this.adPositionId = adPositionId;
                }

                public void setAdPositionName(String adPositionName) {
                    this.adPositionName = adPositionName;
                }

                public void setAdvertiseId(String advertiseId) {
                    this.advertiseId = advertiseId;
                }

                public void setAndroidAdId(String androidAdId) {
                    this.androidAdId = androidAdId;
                }

                public void setBeginTime(String beginTime) {
                    this.beginTime = beginTime;
                }

                public void setContentJson(Object contentJson) {
                    this.contentJson = contentJson;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public void setGroupId(Object groupId) {
                    this.groupId = groupId;
                }

                public void setGroupName(Object groupName) {
                    this.groupName = groupName;
                }

                public void setIosAdId(String iosAdId) {
                    this.iosAdId = iosAdId;
                }

                public void setRewardedPositionId(Object rewardedPositionId) {
                    this.rewardedPositionId = rewardedPositionId;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setStrategyId(Object strategyId) {
                    this.strategyId = strategyId;
                }

                public void setStrategyName(Object strategyName) {
                    this.strategyName = strategyName;
                }

                private String adCsjType;
                private String adPosition;
                private String adPositionId;
                private String adPositionName;
                private String advertiseId;
                private String androidAdId;
                private String beginTime;
                private Object contentJson;
                private String endTime;
                private Object groupId;
                private Object groupName;


                private String iosAdId;
                private Object rewardedPositionId;
                private int status;
                private Object strategyId;
                private Object strategyName;

            }

            /**
             * Share target for a row: a video id string and an int episode id that reads 0 until
             * set.
             */
            public static class ShareVideoConfig {

                private int videoEpisodeId;
                private String videoId;

                public int getVideoEpisodeId() {
                    return videoEpisodeId;
                }

                public String getVideoId() {
                    return videoId;
                }

                public void setVideoEpisodeId(int videoEpisodeId) {
                    this.videoEpisodeId = videoEpisodeId;
                }

                public void setVideoId(String videoId) {
                    this.videoId = videoId;
                }
            }

            /**
             * Same fields and accessors as RewardAdvertiseConfigVO plus one extra string,
             * advertiseName. The two are separate types, so one cannot be passed where the other
             * is expected.
             */
            public static class AdvertiseConfigVO {

                private String adCsjType;
                private String adPosition;
                private String adPositionId;
                private String adPositionName;
                private String advertiseId;
                private String advertiseName;
                private String androidAdId;
                private String beginTime;
                private Object contentJson;
                private String endTime;
                private Object groupId;
                private Object groupName;
                private String iosAdId;
                private Object rewardedPositionId;
                private int status;
                private Object strategyId;
                private Object strategyName;

                public String getAdCsjType() {
                    return adCsjType;
                }

                public String getAdPosition() {
                    return adPosition;
                }

                public String getAdPositionId() {
                    return adPositionId;
                }

                public String getAdPositionName() {
                    return adPositionName;
                }

                public String getAdvertiseId() {
                    return advertiseId;
                }

                public String getAdvertiseName() {
                    return advertiseName;
                }

                public String getAndroidAdId() {
                    return androidAdId;
                }

                public String getBeginTime() {
                    return beginTime;
                }

                public Object getContentJson() {
                    return contentJson;
                }

                public String getEndTime() {
                    return endTime;
                }

                public Object getGroupId() {
                    return groupId;
                }

                public Object getGroupName() {
                    return groupName;
                }

                public String getIosAdId() {
                    return iosAdId;
                }

                public Object getRewardedPositionId() {
                    return rewardedPositionId;
                }

                /**
                 * A plain int with no range check; 0 is also the value before it is set.
                 */
                public int getStatus() {
                    return status;
                }

                public Object getStrategyId() {
                    return strategyId;
                }

                public Object getStrategyName() {
                    return strategyName;
                }

                public void setAdCsjType(String adCsjType) {
                    this.adCsjType = adCsjType;
                }

                public void setAdPosition(String adPosition) {
                    this.adPosition = adPosition;
                }

                public void setAdPositionId(String adPositionId) {
                    this.adPositionId = adPositionId;
                }

                public void setAdPositionName(String adPositionName) {
                    this.adPositionName = adPositionName;
                }

                public void setAdvertiseId(String advertiseId) {
                    this.advertiseId = advertiseId;
                }

                public void setAndroidAdId(String androidAdId) {
                    this.androidAdId = androidAdId;
                }

                public void setBeginTime(String beginTime) {
                    this.beginTime = beginTime;
                }

                public void setContentJson(Object contentJson) {
                    this.contentJson = contentJson;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public void setGroupId(Object groupId) {
                    this.groupId = groupId;
                }

                public void setGroupName(Object groupName) {
                    this.groupName = groupName;
                }

                public void setIosAdId(String iosAdId) {
                    this.iosAdId = iosAdId;
                }

                public void setRewardedPositionId(Object rewardedPositionId) {
                    this.rewardedPositionId = rewardedPositionId;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setStrategyId(Object strategyId) {
                    this.strategyId = strategyId;
                }

                public void setStrategyName(Object strategyName) {
                    this.strategyName = strategyName;
                }
            }
        }
    }
}
