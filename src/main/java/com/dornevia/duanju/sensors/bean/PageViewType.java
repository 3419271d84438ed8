/*
 * Enumerates page-view types, each with a name from getPageViewName(); each of the seven constants
 * passes an empty string, so the name is always empty.
 */
package com.dornevia.duanju.sensors.bean;

public enum  PageViewType {
    HomePageView(""),
    TheatersPageView(""),
    TheatersChannel1Page(""),
    TheatersChannel2Page(""),
    WelfarePageView(""),
    MinePageView(""),
    MineVIPPageView("");

    private String pageViewName;

    PageViewType(String pageViewName) {
        this.pageViewName = pageViewName;
    }

    public String getPageViewName() {
        return pageViewName;
    }
}
