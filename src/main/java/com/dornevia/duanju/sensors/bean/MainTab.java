/*
 * Enumerates the four main tabs, each holding a name from getMainTabName(); every constant passes
 * an empty string, so the getter returns empty for each.
 */
package com.dornevia.duanju.sensors.bean;

public enum  MainTab {
    HomeTab(""), // 首页
    TheatersTab(""),
    WelfareTab(""), // 福利
    MineTab("") // 我的
    ;

    private String mainTabName;

    MainTab(String mainTabName) {
        this.mainTabName = mainTabName;
    }

    public String getMainTabName() {
        return mainTabName;
    }
}
