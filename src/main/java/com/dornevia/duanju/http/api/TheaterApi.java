/*
 * Requests videos for a theater channel from "/video/theater/channel/video". The constructor's
 * parameter order (offset, passbackParam, columnId, theaterId, channelId) differs from the field
 * order, so arguments must follow the parameter list.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class TheaterApi implements IRequestApi {


    private String columnId;
    private String passbackParam;
    private int offset;
    private String theaterId;
    private String channelId;

    public TheaterApi(int offset, String passbackParam, String columnId, String theaterId, String channelId) {
        this.columnId = columnId;
        this.passbackParam = passbackParam;
        this.offset = offset;
        this.theaterId = theaterId;
        this.channelId = channelId;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/video/theater/channel/video";
    }
}
