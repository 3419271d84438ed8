/*
 * Request for the advertise config, carrying a single positions string.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class AdConfigApi implements IRequestApi {

    private String positions;

    /**
     * Any set of positions has to fit into this one String.
     */
    public AdConfigApi(String positions) {
        this.positions = positions;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/base/advertise/config";
    }
}
