/*
 * Enumerates task types by description and numeric code, with fromCode converting a code back into
 * a constant. Codes are unique but not contiguous, and an unknown code throws rather than falling
 * back.
 */
package app.reward;

public enum TaskType {

    // 新人
    NEW_LOGIN("首次登录", 1),
    NEW_WATCH_VIDEO("浏览一部短剧", 3),
    NEW_COLLECT("收藏一部短剧", 6),

    NEW_SEARCH("搜索", 7),

    NEW_WATCH_THEATER("浏览剧场", 13),

    NEW_NOTICE("通知", 14),


    // 每日
    DAY_SHARE("分享", 4),


    DAY_WATCH_AD("观看广告", 8),       //广告

    DAY_WATCH_THEATER("浏览剧场", 12),

    DAY_GET_M("早中晚领看点", 15),

    DAY_WATCH_VIDEO("看短剧，集看点", 16);

    public final String description;
    public final int code;


    TaskType(String description,  int code) {
        this.description = description;

        this.code = code;
    }

    public static TaskType[] allValues() {
        return new TaskType[]{NEW_LOGIN, NEW_WATCH_VIDEO, NEW_COLLECT, NEW_SEARCH, NEW_WATCH_THEATER, NEW_NOTICE, DAY_SHARE, DAY_WATCH_AD, DAY_WATCH_THEATER, DAY_GET_M, DAY_WATCH_VIDEO};
    }

    /**
     * Returns the single constant whose code matches; a gap in the codes such as 2 or 5 throws
     * IllegalArgumentException, so callers passing codes from outside must catch it.
     */
    public static TaskType fromCode(int code) {
        for (TaskType type : TaskType.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        throw new IllegalArgumentException("未找到匹配的用户角色代码: " + code);
    }


    public int getCode() {
        return code;
    }


    @Override
    public String toString() {
        // Renders under the name TaskEnum, so NEW_LOGIN prints as TaskEnum{description='首次登录',
        // code=1}.
        return "TaskEnum{" +
                "description='" + description + '\'' +
                ", code=" + code +
                '}';
    }
}
