/*
 * Request for "/video/theater/guessYouLikeList"; it declares no fields, so it adds no parameters
 * of its own.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class SuspectLike implements IRequestApi {


    public SuspectLike() {
    }

    @NonNull
    @Override
    public String getApi() {
        return "/video/theater/guessYouLikeList";
    }

}
