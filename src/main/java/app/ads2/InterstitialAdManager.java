/*
 * Loads one full-screen video ad for a code id through the ad SDK and shows it as soon as it
 * arrives. loadAd builds the slot, recreates the listeners and starts the request. The load
 * listener sends both the loaded and the cached callback to handleAdLoaded, which binds the
 * interaction and download listeners to the first ad and calls showAd. Show-time ecpm data, load
 * errors and the close event go to the DrawAdListener set through setAdCallback, which must be set
 * before loading for load errors and the reports in showAd to reach it. destroy releases the ad's
 * mediation resources.
 */
package app.ads2;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.dornevia.ttad.serve.DrawAdListener;

/**
 * 插屏(全屏视频)广告
 */
public class InterstitialAdManager {

    /**
     * Log tag shared by every log line in this class.
     */
    private final String tag = "TTInterstitialAd";
    private Activity activity;
    private String codeId;
    /**
     * The bound ad. It stays null until handleAdLoaded runs, and both showAd and the show
     * callback's ecpm lookup read it.
     */
    private TTFullScreenVideoAd fullScreenAd;
    private DrawAdListener adCallback;

    // 回调监听
    private TTAdNative.FullScreenVideoAdListener loadListener;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    private TTAppDownloadListener downloadListener;

    public InterstitialAdManager(Activity activity, String codeId) {
        this.activity = activity;
        this.codeId = codeId;
    }

    /**
     * Releases the mediation side of the ad and clears the field so a later load can bind again;
     * when the mediation manager is null the field is left as it is.
     */
    public void destroy() {
        if (fullScreenAd != null && fullScreenAd.getMediationManager() != null) {
            fullScreenAd.getMediationManager().destroy();
            fullScreenAd = null;
        }
    }

    // 初始化广告回调监听
    public void initListeners() {

        // 广告加载监听
        loadListener = new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.d(tag, "Interstitial load fail: errCode: " + code + ", errMsg: " + msg);
                if(adCallback != null)
                    adCallback.onError(code, "加载失败");
            }

            @Override
            public void onFullScreenVideoAdLoad(final TTFullScreenVideoAd ad) {
                Log.e(tag, "Callback --> onFullScreenVideoAdLoad");
                handleAdLoaded(ad);
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                Log.e(tag, "Callback --> onFullScreenVideoCached");
                // The cached callback can follow the load callback for the same request; the null
                // check in handleAdLoaded keeps this second call from showing the ad twice.
                handleAdLoaded(ad);
            }

            @Override
            public void onFullScreenVideoCached() {
            }
        };

        // 广告行为监听（包括播放完成）
        interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.d(tag, "Callback --> FullVideoAd show");
                if(adCallback != null) {
                    // fullScreenAd is set in handleAdLoaded before showAd runs, so it is present
                    // when the SDK reports the show.
                    MediationAdEcpmInfo showEcpm = fullScreenAd.getMediationManager().getShowEcpm();
                    String sEcpm = showEcpm.getEcpm();
                    String sdkName = showEcpm.getSdkName();
                    String slotId = showEcpm.getSlotId();
                    String requestId = showEcpm.getRequestId();

                    // No view is passed for the full-screen ad; only the show-time ecpm, network
                    // name, slot id and request id go to the callback.
                    adCallback.onAdViewReport(null,sEcpm,sdkName,slotId,requestId);
                }
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d(tag, "Callback --> FullVideoAd bar click");
            }

            @Override
            public void onAdClose() {
                Log.d(tag, "Callback --> FullVideoAd close");
                // Closing is reported as onVideoComplete(false) whatever happened during playback;
                // the complete and skipped callbacks below only log.
                if(adCallback != null)
                    adCallback.onVideoComplete(false);
            }

            @Override
            public void onVideoComplete() {
                Log.d(tag, "Callback --> FullVideoAd complete");
            }

            @Override
            public void onSkippedVideo() {
                Log.d(tag, "Callback --> FullVideoAd skipped");
            }
        };

        // 下载监听
        downloadListener = new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName,
                                         String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName,
                                         String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName,
                                         String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        };
    }

    // 加载广告
    public void loadAd() {
        // Only the code id and the LOAD type are set on the slot; no sizes or mediation options
        // are given.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();

        // A new TTAdNative is created on every load. initListeners must run before the request,
        // because loadListener is handed to the SDK here and handleAdLoaded later binds
        // interactionListener and downloadListener.
        TTAdNative ttan = TTAdSdk.getAdManager().createAdNative(activity);
        initListeners();

        ttan.loadFullScreenVideoAd(slot, loadListener);
    }

    public void setAdCallback(DrawAdListener adCallback) {
        this.adCallback = adCallback;
    }

    // 展示广告
    public void showAd() {

        // Returns without any callback when nothing is bound, for example after a load error.
        if (fullScreenAd == null) {
            Log.d(tag, "请先加载广告或等待广告加载完毕后再展示广告");
            return;
        }

        MediationAdEcpmInfo showEcpm = fullScreenAd.getMediationManager().getShowEcpm();
        String sEcpm = showEcpm.getEcpm();
        String sdkName = showEcpm.getSdkName();
        String slotId = showEcpm.getSlotId();
        String requestId = showEcpm.getRequestId();

        // Both reports go out before the SDK is asked to show, with a null view and this
        // instance's code id.
        if (adCallback != null){
            adCallback.onAdReport(true,sEcpm,sdkName,slotId,requestId);
            adCallback.onAdViewShown(true, null, codeId);
        }
        // Shown under the SDK's custom scene type with the scene name "scenes_test".
        fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
    }

    // 广告加载完毕处理
    private void handleAdLoaded(TTFullScreenVideoAd ad) {
        // Both the load callback and the cached callback arrive here. Only the first ad is bound
        // and shown, and later ones are ignored. The field is reset only in destroy, so a second
        // loadAd on this instance shows nothing until destroy has cleared it.
        if(this.fullScreenAd != null)
            return;

        // The listeners are attached before showAd so the show callback can already report ecpm.
        fullScreenAd = ad;
        fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
        fullScreenAd.setDownloadListener(downloadListener);

        showAd();
    }
}
