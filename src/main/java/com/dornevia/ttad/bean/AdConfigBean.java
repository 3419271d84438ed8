/*
 * Holds an ad configuration as a tree of plain mutable beans: a server time string, a list of
 * config entries and a list of free-time entries. Each config entry carries a ContentBean that in
 * turn lists AdvertiseBean items, and may point to a nested config of the same type in
 * rewardedAdvertiseConfigVO. No method does more than read or write one field, so nothing
 * validates, copies, sorts or defaults values; unset references stay null and unset ints stay 0.
 */
package com.dornevia.ttad.bean;

import java.util.List;

public class AdConfigBean {

    /**
     * Kept as the raw String; nothing here parses it or checks its format.
     */
    private String serverNowDate;
    /**
     * Null until setAdvertiseConfigVOList runs; the getter returns this same list, so a caller's
     * edits change the bean.
     */
    private List<AdvertiseConfigVOListBean> advertiseConfigVOList;
    /**
     * Same rules as advertiseConfigVOList: null until set, and stored and returned by reference
     * with no copy.
     */
    private List<AdvertiseFreeTimeVOListBean> advertiseFreeTimeVOList;

    public String getServerNowDate() {
        return serverNowDate;
    }

    public void setServerNowDate(String serverNowDate) {
        this.serverNowDate = serverNowDate;
    }

    public List<AdvertiseConfigVOListBean> getAdvertiseConfigVOList() {
        return advertiseConfigVOList;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show up here
     * too.
     */
    public void setAdvertiseConfigVOList(List<AdvertiseConfigVOListBean> advertiseConfigVOList) {
        this.advertiseConfigVOList = advertiseConfigVOList;
    }

    public List<AdvertiseFreeTimeVOListBean> getAdvertiseFreeTimeVOList() {
        return advertiseFreeTimeVOList;
    }

    public void setAdvertiseFreeTimeVOList(List<AdvertiseFreeTimeVOListBean> advertiseFreeTimeVOList) {
        this.advertiseFreeTimeVOList = advertiseFreeTimeVOList;
    }

    /**
     * One configuration entry with ids, names, begin and end time strings, a status and its
     * ContentBean; every member is a plain field accessor.
     */
    public static class AdvertiseConfigVOListBean {

        private String advertiseId;
        private String advertiseName;
        /**
         * Nested settings for this entry; null until setContent, so readers must check it before
         * calling its getters.
         */
        private ContentBean content;
        private String groupId;
        private String groupName;
        private String androidAdId;
        private String beginTime;
        /**
         * Plain int, so an entry that never had setStatus called reads as 0.
         */
        private int status;
        /**
         * Typed Object, so any value fits; a caller has to check its runtime type before casting.
         */
        private Object rewardedPositionId;
        private String endTime;
        private String strategyId;
        private String iosAdId;
        private String adPosition;
        /**
         * Same type as the enclosing class, so entries can chain to any depth; code that walks the
         * chain must stop at null, and a chain that points back to an earlier entry would never
         * end.
         */
        private AdvertiseConfigVOListBean rewardedAdvertiseConfigVO;
        private String adPositionName;
        /**
         * Held as Object beside the typed content field; nothing in this class keeps the two in
         * step.
         */
        private Object contentJson;
        private String adPositionId;
        private String adCsjType;
        private String strategyName;
        /**
         * Has a getter but no setter here, unlike androidAdId; nothing in this class ties the two
         * ids together.
         */
        private String firstAndroidAdId;

        public String getAdvertiseId() {
            return advertiseId;
        }

        public void setAdvertiseId(String advertiseId) {
            this.advertiseId = advertiseId;
        }

        public String getAdvertiseName() {
            return advertiseName;
        }

        public void setAdvertiseName(String advertiseName) {
            this.advertiseName = advertiseName;
        }

        public ContentBean getContent() {
            return content;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getAndroidAdId() {
            return androidAdId;
        }

        public void setAndroidAdId(String androidAdId) {
            this.androidAdId = androidAdId;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Object getRewardedPositionId() {
            return rewardedPositionId;
        }

        public void setRewardedPositionId(Object rewardedPositionId) {
            this.rewardedPositionId = rewardedPositionId;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getStrategyId() {
            return strategyId;
        }

        public void setStrategyId(String strategyId) {
            this.strategyId = strategyId;
        }

        public String getIosAdId() {
            return iosAdId;
        }

        public void setIosAdId(String iosAdId) {
            this.iosAdId = iosAdId;
        }

        public String getAdPosition() {
            return adPosition;
        }

        public void setAdPosition(String adPosition) {
            this.adPosition = adPosition;
        }

        public AdvertiseConfigVOListBean getRewardedAdvertiseConfigVO() {
            return rewardedAdvertiseConfigVO;
        }

        public void setRewardedAdvertiseConfigVO(AdvertiseConfigVOListBean rewardedAdvertiseConfigVO) {
            this.rewardedAdvertiseConfigVO = rewardedAdvertiseConfigVO;
        }

        public String getAdPositionName() {
            return adPositionName;
        }

        public void setAdPositionName(String adPositionName) {
            this.adPositionName = adPositionName;
        }

        public Object getContentJson() {
            return contentJson;
        }

        public void setContentJson(Object contentJson) {
            this.contentJson = contentJson;
        }

        public String getAdPositionId() {
            return adPositionId;
        }

        public void setAdPositionId(String adPositionId) {
            this.adPositionId = adPositionId;
        }

        public String getAdCsjType() {
            return adCsjType;
        }

        public void setAdCsjType(String adCsjType) {
            this.adCsjType = adCsjType;
        }

        public String getStrategyName() {
            return strategyName;
        }

        public void setStrategyName(String strategyName) {
            this.strategyName = strategyName;
        }

        public String getFirstAndroidAdId() {
            return firstAndroidAdId;
        }

        /**
         * Display settings for one entry plus its list of AdvertiseBean items; its int fields read
         * 0 and its object fields null until set.
         */
        public static class ContentBean {

            private String bottomBtnWord;
            /**
             * This and the other int settings below are stored as given, with no range check, so
             * negatives or 0 pass through unchanged.
             */
            private int displayFrequency;
            private String displayTiming;
            private String endWord;
            private int forcePlayTime;
            private int freeAdTime;
            /**
             * Only a getter exists for this field, so none of the setters in this class can change
             * it from 0.
             */
            private int showPlayTime;
            private int timeoutConfig;
            /**
             * Typed Object like rewardedPositionId, with the same need to check the runtime type
             * before use.
             */
            private Object freeAdPosition;
            /**
             * Getter only, returning the list itself; it is null when nothing has filled it, so
             * iterate only after a null check.
             */
            private List<AdvertiseBean> advertiseList;

            public String getBottomBtnWord() {
                return bottomBtnWord;
            }

            public void setBottomBtnWord(String bottomBtnWord) {
                this.bottomBtnWord = bottomBtnWord;
            }

            public int getDisplayFrequency() {
                return displayFrequency;
            }

            public void setDisplayFrequency(int displayFrequency) {
                this.displayFrequency = displayFrequency;
            }

            public String getDisplayTiming() {
                return displayTiming;
            }

            public void setDisplayTiming(String displayTiming) {
                this.displayTiming = displayTiming;
            }

            public String getEndWord() {
                return endWord;
            }

            public void setEndWord(String endWord) {
                this.endWord = endWord;
            }

            public int getForcePlayTime() {
                return forcePlayTime;
            }

            public void setForcePlayTime(int forcePlayTime) {
                this.forcePlayTime = forcePlayTime;
            }

            public int getFreeAdTime() {
                return freeAdTime;
            }

            public void setFreeAdTime(int freeAdTime) {
                this.freeAdTime = freeAdTime;
            }

            public int getShowPlayTime() {
                return showPlayTime;
            }

            public int getTimeoutConfig() {
                return timeoutConfig;
            }

            public void setTimeoutConfig(int timeoutConfig) {
                this.timeoutConfig = timeoutConfig;
            }

            public Object getFreeAdPosition() {
                return freeAdPosition;
            }

            public void setFreeAdPosition(Object freeAdPosition) {
                this.freeAdPosition = freeAdPosition;
            }

            public List<AdvertiseBean> getAdvertiseList() {
                return advertiseList;
            }

            /**
             * One advertisement item inside advertiseList, with getters only, so outside code can
             * read it but not change it.
             */
            public static class AdvertiseBean {

                private String androidAdId;
                /**
                 * bottomBtnWord and forcePlayTime also exist on ContentBean; this class picks
                 * neither over the other.
                 */
                private String bottomBtnWord;
                private String firstAndroidAdId;
                private int forcePlayTime;
                private String revealBtnWord;
                /**
                 * Stored as read; nothing here sorts advertiseList by sequence, so list order is
                 * whatever order the list was filled in.
                 */
                private int sequence;

                public String getAndroidAdId() {
                    return androidAdId;
                }

                public String getBottomBtnWord() {
                    return bottomBtnWord;
                }

                public String getFirstAndroidAdId() {
                    return firstAndroidAdId;
                }

                public int getForcePlayTime() {
                    return forcePlayTime;
                }

                public String getRevealBtnWord() {
                    return revealBtnWord;
                }

                public int getSequence() {
                    return sequence;
                }
            }
        }
    }

    /**
     * One free-time entry pairing a begin time string and an ad position with an int freeTime that
     * reads 0 when unset.
     */
    public static class AdvertiseFreeTimeVOListBean {

        /**
         * Begin time kept as an unparsed String, like the other time fields in this file.
         */
        private String beginTime;
        private int freeTime;
        private String adPosition;

        public String getBeginTime() {
            return beginTime;
        }

        public int getFreeTime() {
            return freeTime;
        }

        public String getAdPosition() {
            return adPosition;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public void setFreeTime(int freeTime) {
            this.freeTime = freeTime;
        }

        public void setAdPosition(String adPosition) {
            this.adPosition = adPosition;
        }
    }
}
