/*
 * Loads the welfare task list from /user/v2/mpoint_task_list without request fields. The reply is
 * read as Bean, a named taskGroup with its TaskListBean tasks. Each task carries counts, a
 * completion state, timed slots as DoneIntervalBean, and optional extra info and rewards.
 * DoneIntervalBean is nested in Bean, not in TaskListBean, but TaskListBean can still use it by
 * its short name because both are nested in Bean.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class WelfareTaskListApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/user/v2/mpoint_task_list";
    }

    public static class Bean {
        private String taskGroup;
        private List<TaskListBean> taskList;

        public String getTaskGroup() {
            return taskGroup;
        }

        public List<TaskListBean> getTaskList() {
            return taskList;
        }

        public static class TaskListBean {
            /**
             * btnName is the only field with a setter, so the app can change the button text after
             * parsing; every other field keeps its parsed value.
             */
            private String btnName;
            /**
             * completeConfigTime is an int while currentTime is a string, so comparing them means
             * parsing the string first.
             */
            private int completeConfigTime;
            private String currentTime;
            private int dayCount;
            /**
             * doneCount arrives apart from the complete flag, and neither value is derived from
             * the other here.
             */
            private int doneCount;
            private List<DoneIntervalBean> doneInterval;
            /**
             * extraInfo and extraReward are objects that are null when the reply leaves them out,
             * so check them before reading.
             */
            private ExtraInfoBean extraInfo;
            private ExtraRewardBean extraReward;
            private String name;
            private int taskType;
            private boolean complete;

            public String getBtnName() {
                return btnName;
            }

            public void setBtnName(String btnName) {
                this.btnName = btnName;
            }

            public int getCompleteConfigTime() {
                return completeConfigTime;
            }

            public String getCurrentTime() {
                return currentTime;
            }

            public int getDayCount() {
                return dayCount;
            }

            public int getDoneCount() {
                return doneCount;
            }

            public List<DoneIntervalBean> getDoneInterval() {
                return doneInterval;
            }

            public ExtraInfoBean getExtraInfo() {
                return extraInfo;
            }

            public ExtraRewardBean getExtraReward() {
                return extraReward;
            }

            public String getName() {
                return name;
            }

            public int getTaskType() {
                return taskType;
            }

            public boolean isComplete() {
                return complete;
            }

            /**
             * androidAdId is an ad id for Android, and shareVideos lists pairs of video and
             * episode ids; all of them are strings as sent.
             */
            public static class ExtraInfoBean {
                private String androidAdId;
                private List<ShareVideo> shareVideos;

                public String getAndroidAdId() {
                    return androidAdId;
                }

                public List<ShareVideo> getShareVideos() {
                    return shareVideos;
                }

                public static class ShareVideo {
                    private String videoId;
                    private String videoEpisodeId;

                    public String getVideoId() {
                        return videoId;
                    }

                    public String getVideoEpisodeId() {
                        return videoEpisodeId;
                    }

                }
            }

            /**
             * Three int point values named first, third and fifth; the model holds no others.
             */
            public static class ExtraRewardBean {
                private int firstMpoint;
                private int thirdMpoint;
                private int fifthMpoint;

                public int getFirstMpoint() {
                    return firstMpoint;
                }

                public int getThirdMpoint() {
                    return thirdMpoint;
                }

                public int getFifthMpoint() {
                    return fifthMpoint;
                }

            }
        }

        /**
         * One time slot: its image url, timeInterval as text, and completeFlag telling whether
         * that slot is done.
         */
        public static class DoneIntervalBean {
            private String imageUrl;
            private String timeInterval;
            private boolean completeFlag;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getTimeInterval() {
                return timeInterval;
            }

            public boolean isCompleteFlag() {
                return completeFlag;
            }

        }
    }
}
