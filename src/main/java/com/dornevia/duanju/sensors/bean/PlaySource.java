/*
 * Enumerates drama playback sources, each with a name from getSourceName(); every constant passes
 * an empty string, so PlaySourceInfo's source text reduces to its suffix.
 */
package com.dornevia.duanju.sensors.bean;

/**
 * @description: 短剧播放来源渠道
 */
public enum PlaySource {
    TouFangJu(""),
    Theaters(""),
    JuEndRecommend("")
    ,HomeRecommend("")
    ,HomeCollect("")
    ,PushVideo("")
    ,Search("")
    ,SearchRanking("")
    ;

    private String sourceName;

    PlaySource(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSourceName() {
        return sourceName;
    }
}
