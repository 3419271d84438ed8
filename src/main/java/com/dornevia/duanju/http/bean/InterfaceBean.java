/*
 * Plain holder of string arguments. Each field is public and also returned by a matching getter,
 * so callers may read it either way; any field left unset stays null.
 */
package com.dornevia.duanju.http.bean;

/**
 * Arguments of a call from the H5 page's JS bridge.
 */
public class InterfaceBean {

    public String activityId;
    public String imgUrl;
    public String origin;
    public String path;
    public String positionId;
    public String posterUrl;
    /**
     * type is a string, so kind values are compared as text.
     */
    public String type;
    public String videoId;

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
