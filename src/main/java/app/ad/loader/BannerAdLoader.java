/*
 * Loads a banner ad through FeedAdLoader. It records a request event, wires the manager's listener
 * so that shows are logged and passed to the caller, and then starts loading and polling. release
 * frees the manager. getBannerAd lets callers reach the live manager.
 */
package app.ad.loader;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ads.AdPosition;
import app.ads2.FeedAdLoader;
import app.ad.AdConfigCache;

import com.dornevia.base.http.bean.UserInfo;
import com.dornevia.ttad.bean.AdConfigBean;
import com.dornevia.ttad.bean.SensorAdvertinggInfo;
import com.dornevia.ttad.serve.DrawAdCallback;
import com.dornevia.ttad.serve.DrawAdListener;

public class BannerAdLoader extends AdLoader {

    // =========================
    // 广告对象
    // =========================
    public FeedAdLoader bannerAd;

    /**
     * Destroys the manager before dropping its callback and reference. After that, bannerAd is
     * null, so a second call does nothing.
     */
    @Override
    public void release() {
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd.setCallback(null);
            bannerAd = null;
        }
    }

    @Override
    public void load(AdPosition adPosition, FragmentActivity activity, AdConfigBean.AdvertiseConfigVOListBean config, String slotId, int expressViewAcceptedWidth, DrawAdCallback callback) {
        // adInfo has to exist before trackSensorRequest and the listener below run, because both
        // send it with their events.
        adInfo = new SensorAdvertinggInfo.Builder()
                .setE_ad_type("banner广告")
                .setE_ad_position(adPosition.getTitle())
                .setE_tactics_group_id(config.getGroupId())
                .setE_tactics_group_name(config.getGroupName())
                .setE_tactics_id(config.getStrategyId())
                .setE_tactics_name(config.getStrategyName())
                .setE_otype_id(config.getAdPositionId())
                .setE_otype(config.getAdPositionName())
                .build();

        bannerAd = new FeedAdLoader(activity,slotId);
        // The config holds the play time in seconds, and the manager takes milliseconds. For
        // example, 5 becomes 5000L, and the long multiplier keeps the product from overflowing
        // int.
        bannerAd.configure(adPosition, config.getContent().getShowPlayTime()*1000L);
        burialServer.trackSensorRequest(slotId,adInfo);

        bannerAd.setCallback(new DrawAdListener() {

            @Override
            public void onAdViewShown(boolean isV, View adView, String message) {
                // The shown count is keyed by the message the manager sends, not by slotId.
                AdConfigCache.recordAdShown(UserInfo.getUserId(), message);
                if (callback!=null) {
                    callback.onAdView(isV,adView,message);
                }
            }

            @Override
            public void onAdViewReport(View view, String ecpm, String adNetwork, String adSlotId, String requestId) {

                // Banner shows are reported as type 2 with the page name "show", together with
                // this position's slot code.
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
                // 播放完成
                if (callback!=null){
                    // Completion passes the manager's state to the caller, along with the last
                    // result the tracking server holds.
                    callback.onResult(state,burialServer.getReportResult());
                }
            }

            @Override
            public void onError( int errorCode, String errorMessage) {
                // The error code and message are joined with no separator. For example, code 40001
                // and message "timeout" become "40001timeout". The caller then sees an unearned
                // result with an empty message.
                burialServer.reportAdResult(slotId, 2, burialServer.positionToPageName(adPosition), adPosition.getSlotCode(), errorCode+errorMessage);
                if (callback!=null){
                    callback.onResult(false,"");
                }
            }
        });
        bannerAd.loadAd();
        // Polling starts only after the first load has been requested, and it runs on the same
        // manager and listener.
        bannerAd.startPolling();
    }

    /**
     * Returns null before load or after release.
     */
    public FeedAdLoader getBannerAd() {
        return bannerAd;
    }
}
