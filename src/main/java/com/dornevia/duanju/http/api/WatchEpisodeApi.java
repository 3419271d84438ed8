/*
 * Pages a video's episode list from /video/appVideo/episodeList. Each of the three constructors
 * sets videoId, pageNum and pageSize; the second also sets watchId, and the third sets a list of
 * episode numbers.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

public class WatchEpisodeApi implements IRequestApi {

    private String videoId;
    private int pageNum;
    private int pageSize;
    private int watchId;
    private ArrayList<Integer> episodeNos;

    /**
     * Leaves watchId at 0 and episodeNos at null.
     */
    public WatchEpisodeApi(String videoId, int pageNum, int pageSize) {
        this.videoId = videoId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public WatchEpisodeApi(String videoId, int pageNum, int pageSize, int watchId) {
        this.videoId = videoId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.watchId = watchId;
    }

    /**
     * Leaves watchId at 0. The list is kept by reference, so changes the caller makes to it later
     * still show in this object.
     */
    public WatchEpisodeApi(String videoId, int pageNum, int pageSize, ArrayList<Integer> episodeNos) {
        this.videoId = videoId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.episodeNos = episodeNos;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/video/appVideo/episodeList";
    }
}
