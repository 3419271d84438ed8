/*
 * Maps reward tasks to a display description and a string key, with fromKey turning a key received
 * as text back into a constant. fromKey falls back to UNKNOWN instead of throwing, so callers
 * always get a constant back.
 */
package app.reward;

/**
 * 任务enum
 */

public enum TaskKind {

    //新人
    NEW_WITHDRAW("新人提现", "newWithdraw"),

    NEW_VIDEO("新人看剧", "newVideo"),

    //日常
    DAY_VIDEO("日常看剧", "dayVideo"),

    DAY_SIGN("日常签到", "daySign"),

    DAY_AD_VIEW("看激励视频", "adView"),

    DAY_BROWSE_MALL("浏览三方商城", "browseMall"),

    DAY_VIEW_RECOMMEND("看推荐剧奖励", "viewRecommend"),

    DAY_SHARE_FRIEND("分享好友", "shareFriend"),

    DAY_RICE_SUBSIDY("饭点补贴", "riceSubsidy"),

    DAY_SLEEP_SIGN("睡觉赚钱", "sleepSign"),

    ACHIEVE_OPEN_PUSH("推送消息", "openPush"),

    DAY_EXCHANGE("兑换看点任务", "exchangeCoin"),

    DAY_TREASURECHEST("看剧攒宝箱", "treasureChest"),

    ACHIEVE_DISCOVERYPAGE("浏览发现页", "discoveryPage"),

    //其他
    UNKNOWN("未知任务", "unknownTask");


    public final String description;
    public final String key;

    TaskKind(String description, String key) {
        this.description = description;
        this.key = key;
    }


    /**
     * A hand-written list in declaration order, built as a new array on each call; any added
     * constant must be listed here as well.
     */
    public static TaskKind[] allValues() {
        return new TaskKind[]{NEW_WITHDRAW, NEW_VIDEO, DAY_VIDEO, DAY_SIGN, DAY_AD_VIEW, DAY_BROWSE_MALL, DAY_VIEW_RECOMMEND,
                DAY_SHARE_FRIEND, DAY_RICE_SUBSIDY, DAY_SLEEP_SIGN, ACHIEVE_OPEN_PUSH, DAY_EXCHANGE, DAY_TREASURECHEST,
                ACHIEVE_DISCOVERYPAGE, UNKNOWN};
    }

    /**
     * 用key查enum
     *
     * @param key 动作类型
     * @return enum
     */
    public static TaskKind fromKey(String key) {
        // A linear scan over values(); keys are distinct, so at most one constant matches. Because
        // the comparison is item.getKey().equals(key), a null key matches nothing and falls
        // through to UNKNOWN, as does any unlisted key.
        for (TaskKind item : TaskKind.values()) {
            if (item.getKey().equals(key)) {
                return item;
            }
        }
        return UNKNOWN;
    }

    public String getDescription() {
        return description;
    }

    public String getKey() {
        return key;
    }
}
