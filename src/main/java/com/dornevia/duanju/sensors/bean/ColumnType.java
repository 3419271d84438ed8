/*
 * Enumerates tracked UI columns, each carrying a label from getColumnName(); only the six
 * watch-history and collect-card constants have non-empty labels, and the rest return an empty
 * string.
 */
package com.dornevia.duanju.sensors.bean;

public enum ColumnType {
    Header(""),
    MemberCard(""),
    WatchHistoryCard("观看历史卡片"),
    WatchHistoryCard_Ju("观看历史卡片_剧"),
    WatchHistoryCard_More("观看历史卡片_更多"),
    MyCollectCard("我的追剧卡片"),
    MyCollectCard_JU("我的追剧卡片_剧"),
    MyCollectCard_More("我的追剧卡片_更多"),
    ConsumeHistory(""),
    ActivityCenter(""),
    OrderRechargeHistory(""),
    OnlineService(""),
    ComplainFeedback(""),
    Setting(""),
    AboutMe("");

    private String columnName;

     ColumnType(String columnName) {
        this.columnName = columnName;
    }

    public String getColumnName() {
        return columnName;
    }
}
