package com.dornevia.duanju.http.bean;

/**
 * Arguments of a call from the H5 page's JS bridge.
 */
public class InterfaceBean {

    private String activityId;
    private String imgUrl;
    private String origin;
    private String path;
    private String positionId;
    private String posterUrl;
    private String type;
    private String videoId;

    public String getActivityId() {
        return activityId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getOrigin() {
        return origin;
    }

    public String getPath() {
        return path;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getType() {
        return type;
    }

    public String getVideoId() {
        return videoId;
    }

}
