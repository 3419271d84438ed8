/*
 * Loads a draw feed ad through app.ads2.DrawAdLoader. It logs the request, passes the loaded ad
 * and its shown view to the caller, and reports a successful result once the show report arrives.
 * release destroys the manager.
 */
package app.ad.loader;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import app.ads.AdPosition;
import app.ad.AdConfigCache;

import com.dornevia.base.http.bean.UserInfo;
import com.dornevia.ttad.bean.AdConfigBean;
import com.dornevia.ttad.bean.SensorAdvertinggInfo;
import com.dornevia.ttad.serve.DrawAdCallback;
import com.dornevia.ttad.serve.DrawAdListener;

public class DrawAdLoader extends AdLoader {

    // =========================
    // 广告对象
    // =========================
    public app.ads2.DrawAdLoader drawAd;

    // =========================
    // 释放资源
    // =========================
    @Override
    public void release() {
        // Destroys the manager before dropping its callback and reference, so a repeated release
        // does nothing.
        if (drawAd != null) {
            drawAd.destroy();
            drawAd.setCallback(null);
            drawAd = null;
        }
    }

    @Override
    public void load(AdPosition adPosition, FragmentActivity activity, AdConfigBean.AdvertiseConfigVOListBean config, String slotId, int expressViewAcceptedWidth, DrawAdCallback callback) {

        adInfo = new SensorAdvertinggInfo.Builder()
                .setE_ad_type("draw信息流")
                .setE_ad_position(adPosition.getTitle())
                .setE_tactics_group_id(config.getGroupId())
                .setE_tactics_group_name(config.getGroupName())
                .setE_tactics_id(config.getStrategyId())
                .setE_tactics_name(config.getStrategyName())
                .setE_otype_id(config.getAdPositionId())
                .setE_otype(config.getAdPositionName())
                .build();

        
        // A new manager is built on every load, tied to this activity, slot and position.
        drawAd = new app.ads2.DrawAdLoader(activity,slotId,adPosition);
        burialServer.trackSensorRequest(slotId,adInfo);
        drawAd.setCallback(new DrawAdListener() {
            @Override
            public void onAdDrawLoaded( boolean isV, TTDrawFeedAd ad, String message) {
                // Unlike the other loaders, draw ads count as shown when they load, and the count
                // is keyed by slotId rather than by the callback message.
                AdConfigCache.recordAdShown(UserInfo.getUserId(), slotId);
                if (callback!=null) {
                    // The caller gets slotId in the message slot, not the manager's message.
                    callback.onAdLoaded(isV,ad,slotId);
                }
            }

            @Override
            public void onAdViewShown(boolean isV, View adView, String message) {


                if (callback!=null) {
                    callback.onAdView(isV,adView,message);
                }
            }

            @Override
            public void onAdReport( boolean state, String ecpm, String adNetwork, String adSlotId, String requestId) {
                // This report event is logged as a click in the sensor data.
                burialServer.trackSensorClick(slotId,adSlotId,ecpm,adNetwork,adInfo);


            }

            @Override
            public void onAdViewReport(View view, String ecpm, String adNetwork, String adSlotId, String requestId) {

                // Draw shows use the page name that comes from the position, while banner,
                // half-screen and splash loaders pass fixed names.
                burialServer.reportAd( slotId,ecpm,adNetwork,adSlotId,requestId, null, 2, false, burialServer.positionToPageName(adPosition), adPosition.getSlotCode(), "show");

                burialServer.trackSensorShow(slotId,adSlotId,ecpm,adNetwork,adInfo);

                if (callback!=null){
                    // For draw ads, success reaches the caller here, when the show is reported,
                    // and not on video completion.
                    callback.onResult(true,"");
                }
            }

            @Override
            public void onAdClick() {
                if (callback!=null){
                    callback.onAdClick();
                }
            }
            // Draw ads ignore completion. The caller's result comes from onAdViewReport.
            @Override
            public void onVideoComplete(boolean state) {

            }

            @Override
            public void onError( int errorCode, String errorMessage) {
                // The error code and message are joined as in the other loaders, for example
                // "40001timeout".
                burialServer.reportAdResult(slotId, 2, burialServer.positionToPageName(adPosition), adPosition.getSlotCode(), errorCode+errorMessage);
                if (callback!=null){
                    // Errors reach the caller as a failed view with a null view and message, not
                    // through onResult.
                    callback.onAdView(false,null,null);
                }
            }
        });
        drawAd.loadAd();
    }


}
