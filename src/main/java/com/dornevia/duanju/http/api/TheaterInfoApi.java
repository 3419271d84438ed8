/*
 * Requests theater information from "/video/theater/info" with no parameters of its own.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class TheaterInfoApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/video/theater/info";
    }
}
