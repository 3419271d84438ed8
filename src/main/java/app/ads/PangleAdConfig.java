/*
 * Static builders for the ad SDK. buildAdSlot describes a reward-video request for one code id,
 * and buildAdConfig assembles the SDK start-up settings with mediation enabled, taking its privacy
 * and device-data answers from buildCustomController. The methods share no state, and each call
 * returns a new object.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

import java.util.HashMap;
import java.util.Map;

public class PangleAdConfig {
    /**
     * mCodeId is passed through unchanged as the slot's code id; the mediation slot attaches one
     * fixed custom-data string under each of the network keys pangle, gdt and baidu.
     */
    public static AdSlot buildAdSlot(String mCodeId) {
        AdSlot adSlot;

        //激励视频参数设置
        adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setOrientation(1)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject("pangle", "pangleRewardCustomData")
                        .setExtraObject("gdt", "gdtRewardCustomData")
                        .setExtraObject("baidu", "baiduRewardCustomData")
                        .build())
                .build();

        return adSlot;
    }

    public static TTAdConfig buildAdConfig() {
        // A new controller from buildCustomController is created on every call and handed to this
        // config, so its answers are fixed by the code below rather than by any runtime state.
        TTAdConfig config = new TTAdConfig.Builder()
                .appId("YOUR_PANGLE_APP_ID")
                .appName("ExampleApp_android")
                .useMediation(true)
                .themeStatus(1)
                .supportMultiProcess(true)  //是否支持多进程
                .customController(buildCustomController())
                .allowShowNotify(true)      //是否允许sdk展示通知栏提示
                .debug(false)
                .directDownloadNetworkType(4)   //允许直接下载的网络状态集合
                .build();
        return config;
    }

    public static TTCustomController buildCustomController() {
        return new TTCustomController() {
            @Override
            public boolean alist() {
                return false;
            }

            @Override
            public boolean isCanUseWifiState() {
                return super.isCanUseWifiState();
            }

            @Override
            public String getMacAddress() {
                return super.getMacAddress();
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return super.isCanUseWriteExternal();
            }

            @Override
            public String getDevOaid() {
                return super.getDevOaid();
            }

            @Override
            public String getAndroidId() {
                return super.getAndroidId();
            }

            @Override
            public boolean isCanUseAndroidId() {
                return false;
            }

            @Override
            public Map userPrivacyConfig() {
                //传给sdk的隐私配置
                Map map = new HashMap();
                map.put("mcod", "0");
                return map;
            }

            @Override
            public boolean isCanUsePermissionRecordAudio() {
                // 是否允许sdk主动使用RECORD_AUDIO权限
                return super.isCanUsePermissionRecordAudio();
            }
        };
    }
}
