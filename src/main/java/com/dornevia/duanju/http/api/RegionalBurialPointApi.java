/*
 * Sends an area-click statistics request with one integer area type given at construction; the
 * Bean holds no fields.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class RegionalBurialPointApi implements IRequestApi {

    private int areaType;

    public RegionalBurialPointApi(int areaType) {
        this.areaType = areaType;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/statistic/areaClick/statistics";
    }

    public final static class Bean {

    }
}
