/*
 * Loads a half-screen interstitial through InterstitialAdManager. It logs the request, passes
 * shows, clicks and completion to the caller, and reports errors as unearned results. The manager
 * survives across loads until release.
 */
package app.ad.loader;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ads.AdPosition;
import app.ads2.InterstitialAdManager;
import app.ad.AdConfigCache;

import com.dornevia.base.http.bean.UserInfo;
import com.dornevia.ttad.bean.AdConfigBean;
import com.dornevia.ttad.bean.SensorAdvertinggInfo;
import com.dornevia.ttad.serve.DrawAdCallback;
import com.dornevia.ttad.serve.DrawAdListener;

public class HalfScreenAdLoader extends AdLoader {

    // =========================
    // 广告对象
    // =========================
    public InterstitialAdManager interstitialAd;

    @Override
    public void release() {
        // Destroys the manager before clearing its callback and reference. A later load then
        // builds a new manager.
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd.setAdCallback(null);
            interstitialAd = null;
        }
    }

    @Override
    public void load(AdPosition adPosition, FragmentActivity activity, AdConfigBean.AdvertiseConfigVOListBean config, String slotId, int expressViewAcceptedWidth, DrawAdCallback callback) {

        adInfo = new SensorAdvertinggInfo.Builder()
                .setE_ad_type("半插屏")
                .setE_ad_position(adPosition.getTitle())
                .setE_tactics_group_id(config.getGroupId())
                .setE_tactics_group_name(config.getGroupName())
                .setE_tactics_id(config.getStrategyId())
                .setE_tactics_name(config.getStrategyName())
                .setE_otype_id(config.getAdPositionId())
                .setE_otype(config.getAdPositionName())
                .build();
        // Later loads reuse the existing manager, and the setAdCallback call below replaces the
        // previous load's listener.
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAdManager(activity,slotId);
        }
        burialServer.trackSensorRequest(slotId,adInfo);

        interstitialAd.setAdCallback(new DrawAdListener() {

            @Override
            public void onAdViewShown(boolean isV, View adView, String message) {
                // The shown count is keyed by the message from the manager.
                AdConfigCache.recordAdShown(UserInfo.getUserId(), message);
                if (callback!=null) {
                    callback.onAdView(isV,adView,message);
                }
            }

            @Override
            public void onAdReport( boolean state, String ecpm, String adNetwork, String adSlotId, String requestId) {
                    // Report events are logged as clicks in the sensor data.
                    burialServer.trackSensorClick(slotId,adSlotId,ecpm,adNetwork,adInfo);
            }

            @Override
            public void onAdViewReport(View view, String ecpm, String adNetwork, String adSlotId, String requestId) {

                // Shows are reported as type 2 with the page name "show" and this position's slot
                // code.
                burialServer.reportAd( slotId,ecpm,adNetwork,adSlotId,requestId, null, 2, false, "show", adPosition.getSlotCode(), "show");

                burialServer.trackSensorShow(slotId,adSlotId,ecpm,adNetwork,adInfo);
            }

            @Override
            public void onAdClick() {
                if (callback!=null){
                    callback.onAdClick();
                }
            }
            @Override
            public void onVideoComplete(boolean state) {
                if (callback!=null){
                    // The completion state goes to the caller, along with the tracking server's
                    // last report result.
                    callback.onResult(state,burialServer.getReportResult());
                }
            }

            @Override
            public void onError( int errorCode, String errorMessage) {
                // The error is logged as code and message joined together, and then the caller
                // gets onResult(false, "").
                burialServer.reportAdResult(slotId, 2, burialServer.positionToPageName(adPosition), adPosition.getSlotCode(), errorCode+errorMessage);

                if (callback!=null){
                    callback.onResult(false,"");
                }
            }
        });
        interstitialAd.loadAd();
    }


}
