/*
 * Syncs play history with a video id, an episode id, a chase flag, play position, play source and
 * watch time; the reply Bean holds no fields.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class SimulcastHistoryApi implements IRequestApi {


    private long videoEpisodeId;
    private long videoId;
    private long isChase;
    /**
     * All six values are fixed at construction; the class has no setters. playSecond is a long
     * while watchTime is an int.
     */
    private long playSecond;
    private String playSource;
    private int watchTime;

    public SimulcastHistoryApi(long videoEpisodeId, long videoId, long isChase, long playSecond, String playSource, int watchTime) {
        this.videoEpisodeId = videoEpisodeId;
        this.videoId = videoId;
        this.isChase = isChase;
        this.playSecond = playSecond;
        this.playSource = playSource;
        this.watchTime = watchTime;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/user/sync_play_history";
    }


    public static final class Bean {

    }
}
