/*
 * Request to /user/clean_play_history that holds a list of ids and a clean flag, both set through
 * setters after the default constructor.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

import okhttp3.RequestBody;

public class DeletePlayBackHistoryApi implements IRequestApi {


    @NonNull
    @Override
    public String getApi() {
        return "/user/clean_play_history";
    }
    /**
     * The accessors are named getVideoIds and setVideoIds, but they read and write this field,
     * which is named ids.
     */
    private List<Long> ids;

    public boolean isClean() {
        return clean;
    }

    public void setClean(boolean clean) {
        this.clean = clean;
    }

    private RequestBody requestBody;

    /**
     * clean stays false until setClean(true) is called.
     */
    private boolean clean;

    public List<Long> getVideoIds() {
        return ids;
    }

    public void setVideoIds(List<Long> ids) {
        this.ids = ids;
    }

    public static final class Bean {


    }
}
