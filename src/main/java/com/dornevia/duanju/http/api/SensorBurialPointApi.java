/*
 * Sends a burial-point report request with no parameters and no response Bean.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class SensorBurialPointApi implements IRequestApi {


    @NonNull
    @Override
    public String getApi() {
        return "/user/burial/point";
    }

}
