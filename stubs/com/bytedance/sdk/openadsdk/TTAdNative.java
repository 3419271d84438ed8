// Stand-in for the Pangle ad loader (not served): every load with a code id answers on the main thread with a stand-in ad; no code id answers an error.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    /** Error code of a request without a code id (the SDK's "slot id empty"). */
    public static final int ERROR_NO_CODE_ID = 40006;
    private final Context context;

    public interface DrawFeedAdListener {
        void onError(int code, String message);
        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String message);
        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
        void onFullScreenVideoCached();
        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
        void onRewardVideoCached();
        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);
        void onSplashLoadFail(CSJAdError error);
        void onSplashRenderSuccess(CSJSplashAd ad);
        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    TTAdNative(Context context) {
        this.context = context;
    }

    private static boolean noCode(AdSlot slot) {
        return slot == null || slot.getCodeId() == null || slot.getCodeId().isEmpty();
    }

    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener l) {
        StandInAdView.post(() -> {
            if (noCode(slot)) { l.onError(ERROR_NO_CODE_ID, "code id empty"); return; }
            List<TTDrawFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < slot.getAdCount(); i++) ads.add(new TTDrawFeedAd(context, slot.getCodeId()));
            l.onDrawFeedAdLoad(ads);
        });
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener l) {
        StandInAdView.post(() -> {
            if (noCode(slot)) { l.onError(ERROR_NO_CODE_ID, "code id empty"); return; }
            List<TTFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < slot.getAdCount(); i++) ads.add(new TTFeedAd(context, slot.getCodeId()));
            l.onFeedAdLoad(ads);
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener l) {
        StandInAdView.post(() -> {
            if (noCode(slot)) { l.onError(ERROR_NO_CODE_ID, "code id empty"); return; }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(slot.getCodeId());
            l.onFullScreenVideoAdLoad(ad);
            // Both cached callbacks fire at once, right after the load, because this stub
            // downloads nothing; Pangle's SDK calls them only once the video file is cached.
            l.onFullScreenVideoCached();
            l.onFullScreenVideoCached(ad);
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener l) {
        StandInAdView.post(() -> {
            if (noCode(slot)) { l.onError(ERROR_NO_CODE_ID, "code id empty"); return; }
            TTRewardVideoAd ad = new TTRewardVideoAd(slot.getCodeId());
            l.onRewardVideoAdLoad(ad);
            l.onRewardVideoCached();
            l.onRewardVideoCached(ad);
        });
    }

    /**
     * timeoutMillis is ignored in this stub, while Pangle uses it as the splash load timeout.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener l, int timeoutMillis) {
        StandInAdView.post(() -> {
            if (noCode(slot)) { l.onSplashLoadFail(new CSJAdError(ERROR_NO_CODE_ID, "code id empty")); return; }
            CSJSplashAd ad = new CSJSplashAd(context, slot.getCodeId());
            l.onSplashLoadSuccess(ad);
            l.onSplashRenderSuccess(ad);
        });
    }
}
