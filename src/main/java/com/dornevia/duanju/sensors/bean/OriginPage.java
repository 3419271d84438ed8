/*
 * Enumerates origin pages, each with a label from getOriginName(); all nine constants pass an
 * empty string, so the getter returns empty for every one.
 */
package com.dornevia.duanju.sensors.bean;

public enum OriginPage {
    Theater(""),
    TheaterSecond(""),
    Home(""),
    SearchPage(""),
    RankingPage(""),
    WelfarePage(""),
    VideoDetail(""),
    DramaDetail(""),
    MinePage("");
    private String originName;

    OriginPage(String originName) {
        this.originName = originName;
    }

    public String getOriginName() {
        return originName;
    }
}
