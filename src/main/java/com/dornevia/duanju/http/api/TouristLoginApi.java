/*
 * Visitor login at /auth/visitor_login. It sends device code, device id, model, OS name and
 * version, channel and install time in one request; no reply model is declared here.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class TouristLoginApi implements IRequestApi {

    private String deviceCode;
    private String deviceId;
    private String model;
    private String os;
    private String osVer;
    private String channel;
    /**
     * Declared as Object, so the field accepts any value type, and its serialized form follows
     * whatever object the caller passes.
     */
    private Object installTime;

    public TouristLoginApi(String deviceCode, String deviceId, String model, String os, String osVer, String channel, Object installTime) {
        this.deviceCode = deviceCode;
        this.deviceId = deviceId;
        this.model = model;
        this.os = os;
        this.osVer = osVer;
        this.channel = channel;
        this.installTime = installTime;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/auth/visitor_login";
    }
}
