/*
 * Request for a theater channel's video collection, identified by column, theater and channel ids
 * plus an offset and a passback string. It declares no reply model.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class RankingApi implements IRequestApi {
    private String columnId;
    private String passbackParam;
    private int offset;
    private String theaterId;
    private String channelId;

    /**
     * Arguments arrive as offset, passbackParam, columnId, theaterId, channelId, an order unlike
     * the field list. Four of them are Strings, so swapped ids still compile.
     */
    public RankingApi(int offset,String passbackParam, String columnId, String theaterId, String channelId) {
        this.columnId = columnId;
        this.passbackParam = passbackParam;
        this.offset = offset;
        this.theaterId = theaterId;
        this.channelId = channelId;
    }

    @Override
    @NonNull
    public String getApi() {
        return "/video/theater/channel/video/collection";
    }
}
