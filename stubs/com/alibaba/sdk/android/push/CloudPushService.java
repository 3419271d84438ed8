// Stand-in for Aliyun push's service (not served): register answers success with a local device id; nothing is ever pushed.
package com.alibaba.sdk.android.push;

import android.content.Context;

import java.util.UUID;

public class CloudPushService {
    private String deviceId;
    private int badgeNum;

    public void register(Context context, CommonCallback callback) {
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
        }
        if (callback != null) {
            callback.onSuccess(deviceId);
        }
    }

    public void setBadgeNum(Context context, int num) {
        badgeNum = Math.max(0, num);
    }
}
