/*
 * Request for the batch-add path under the user's chase-video resource. It has no constructor
 * arguments, so callers fill videoId or videoIdList through setters before sending. DataBean is an
 * empty reply type.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

import okhttp3.RequestBody;

public class PlayCollectBatchApi implements IRequestApi {
    private Long videoId;
    private List<Long> videoIdList;

    public  static final class DataBean{

    }

    @Override
    @NonNull
    public String getApi() {
        return "/user/appChaseVideo/batch/add";
    }

    public Long getVideoId() {
        return videoId;
    }

    public void setVideoId(Long videoId) {
        this.videoId = videoId;
    }

    public List<Long> getVideoIdList() {
        return videoIdList;
    }

    public void setVideoIdList(List<Long> videoIdList) {
        this.videoIdList = videoIdList;
    }

    private RequestBody requestBody;
}
