/*
 * Enumerates entry origins, each with a label from getOriginName(); only Push has a non-empty
 * label, so every other constant yields an empty string.
 */
package com.dornevia.duanju.sensors.bean;

public enum EntryOrigin {
    TouFangDrama(""),
    Theater(""),
    TheaterSecond(""),
    Home(""),
    SearchPage(""),
    VideoEndRecommend(""),
    Push("push"),
    SearchRanking(""),
    MinePage("");
    private String originName;

    EntryOrigin(String originName) {
        this.originName = originName;
    }

    public String getOriginName() {
        return originName;
    }
}
