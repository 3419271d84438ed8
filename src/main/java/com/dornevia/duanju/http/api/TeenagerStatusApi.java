/*
 * Sends a teenager-mode switch value and a password to "/user/device-properties/teenager-switch",
 * together with a device code from DeviceInfo.getAndroidId().
 */
package com.dornevia.duanju.http.api;

import app.common.DeviceInfo;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class TeenagerStatusApi implements IRequestApi {

    public TeenagerStatusApi(int status, String password) {
        this.teenagerSwitch = status;
        this.password = password;
    }

    private int teenagerSwitch;

    /**
     * Set when the object is created, before the constructor body runs.
     */
    private String deviceCode = DeviceInfo.getAndroidId();

    private String password;

    @NonNull
    @Override
    public String getApi() {
        return "/user/device-properties/teenager-switch";
    }

    public static final class Bean {

    }
}
