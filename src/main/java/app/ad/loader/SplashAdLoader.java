/*
 * Loads the splash ad through SplashAdManager. Its analytics fields always come from the cached
 * "open_screen" config, not from the config argument. Shows, clicks and completion go to the
 * caller. Errors reach the caller as a failed view, and are always reported under the splash slot
 * code.
 */
package app.ad.loader;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ads.AdPosition;
import app.ads2.SplashAdManager;
import app.ad.AdConfigCache;
import app.common.ObjectUtils;

import com.dornevia.base.http.bean.UserInfo;
import com.dornevia.ttad.bean.AdConfigBean;
import com.dornevia.ttad.bean.SensorAdvertinggInfo;
import com.dornevia.ttad.serve.DrawAdCallback;
import com.dornevia.ttad.serve.DrawAdListener;

public class SplashAdLoader extends AdLoader {

    // =========================
    // 开屏广告对象
    // =========================
    public SplashAdManager splashAd;

    @Override
    public void release() {
        // Destroys the manager and drops it, so the next load builds a new SplashAdManager.
        if (splashAd != null) {
            splashAd.destroy();
            splashAd.setCallback(null);
            splashAd = null;
        }
    }

    @Override
    public void load(AdPosition adPosition, FragmentActivity activity, AdConfigBean.AdvertiseConfigVOListBean config, String slotId, int expressViewAcceptedWidth, DrawAdCallback callback) {
        // The config argument is ignored here. If the cached "open_screen" config is empty, adInfo
        // keeps whatever it held before, or stays null on the first load.
        AdConfigBean.AdvertiseConfigVOListBean openS= AdConfigCache.getConfig("open_screen");
        if (ObjectUtils.isNotEmpty(openS)){
            adInfo = new SensorAdvertinggInfo.Builder()
                    .setE_ad_type("开屏广告")
                    .setE_ad_position(AdPosition.AD_POSITION_SPLASH.getTitle())
                    .setE_tactics_group_id(openS.getGroupId())
                    .setE_tactics_group_name(openS.getGroupName())
                    .setE_tactics_id(openS.getStrategyId())
                    .setE_tactics_name(openS.getStrategyName())
                    .setE_otype_id(openS.getAdPositionId())
                    .setE_otype(openS.getAdPositionName())
                    .build();
        }
        // A retained manager is reinitialised instead of rebuilt, and the setCallback call below
        // replaces its listener.
        if (splashAd==null){
            splashAd = new SplashAdManager(activity,slotId);
        }else {
            splashAd.initAdNative();
        }


            burialServer.trackSensorRequest(slotId,adInfo);
            if (activity.getWindow() != null) {
                 activity.getWindow().getDecorView();
            }
        splashAd.setCallback(new DrawAdListener() {
                        @Override
                        public void onAdViewShown(boolean isV, View adView, String message) {
                            AdConfigCache.recordAdShown(UserInfo.getUserId(), message);
                            if (callback!=null) {
                                // The caller always receives true here, whatever the manager
                                // passed as isV.
                                callback.onAdView(true,adView,message);
                            }
                        }

                        @Override
                        public void onVideoComplete(boolean state) {
                            if (callback!=null){
                                // The completion state goes to the caller, along with the tracking
                                // server's last report result.
                                callback.onResult(state,burialServer.getReportResult());
                            }
                        }

                        @Override
                        public void onAdReport( boolean state, String ecpm, String adNetwork, String adSlotId, String requestId) {
                                // Report events are logged as clicks in the sensor data.
                                burialServer.trackSensorClick(slotId,adSlotId,ecpm,adNetwork,adInfo);
                        }

                        @Override
                        public void onAdViewReport(View view, String ecpm, String adNetwork, String adSlotId, String requestId) {
                            burialServer.trackSensorShow(slotId,adSlotId,ecpm,adNetwork,adInfo);
                            // The splash slot code is used whatever adPosition was passed, with
                            // type 2 and page name "show".
                            burialServer.reportAd( slotId,ecpm,adNetwork,adSlotId,requestId, null, 2, false, "show", AdPosition.AD_POSITION_SPLASH.getSlotCode(), "show");


                        }

                        @Override
                        public void onAdClick() {
                            if (callback!=null){
                                callback.onAdClick();
                            }

                        }

                        @Override
                        public void onError( int errorCode, String errorMessage) {
                            // The caller learns of a failure as onAdView(false, null, null), and
                            // only when a callback was given. The result report below is sent in
                            // either case.
                            if (callback!=null){
                                Log.e("穿山甲","onErroronErroronError");
                                callback.onAdView(false,null,null);
                            }
                            // Errors are reported under the page name "openScreen", with the code
                            // and message joined, for example "40001timeout".
                            burialServer.reportAdResult(slotId,  2,  "openScreen",AdPosition.AD_POSITION_SPLASH.getSlotCode(), errorCode+errorMessage);
                        }


            });
        // The width argument is passed on unchanged, because only splash loading uses it.
        splashAd.loadSplashAd(expressViewAcceptedWidth);

    }

    /**
     * Returns null before load or after release.
     */
    public SplashAdManager getSplashAd() {
        return splashAd;
    }
}
