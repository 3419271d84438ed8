package com.dornevia.duanju;

import android.util.Log;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.dornevia.base.BaseApplication;
import com.dornevia.base.http.Initialize;
import com.dornevia.duanju.sensors.SensorTracker;

import app.ads.PangleAdConfig;
import app.common.MmkvStore;
import app.lifecycle.AppLifecycleTracker;

/**
 * The application class the manifest names: storage and the http layer start with the process; the
 * ad, push and analytics SDKs only once the user has accepted the privacy terms (ScreenActivity).
 */
public class MyApplication extends BaseApplication {

    /** True for this process's first launch; analytics report it as the start type. */
    public boolean isColdStart = true;

    /** Set once the analytics SDK has been started. */
    public boolean isSensorSdkInitComplete;

    private boolean sdkStarted;

    @Override
    public void onCreate() {
        super.onCreate();
        MmkvStore.init(this);
        Initialize.getInitialize().easyHttp(this);
        registerActivityLifecycleCallbacks(new AppLifecycleTracker());
    }

    /** Starts the ad and push SDKs; called after consent, repeated calls do nothing. */
    public void initSDK() {
        if (sdkStarted) {
            return;
        }
        sdkStarted = true;
        TTAdSdk.init(this, PangleAdConfig.buildAdConfig(), new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.i("MyApplication", "ad sdk ready");
            }

            @Override
            public void fail(int code, String msg) {
                Log.e("MyApplication", "ad sdk failed: " + code + " " + msg);
            }
        });
        PushServiceFactory.init(this);
    }

    /** Starts the analytics SDK (events stay on the device: no collection server is set). */
    public void initSensorsSdk() {
        if (isSensorSdkInitComplete) {
            return;
        }
        SensorTracker.init(this, "");
        isSensorSdkInitComplete = true;
    }
}
