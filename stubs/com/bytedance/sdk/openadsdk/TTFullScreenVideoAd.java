// Stand-in for the Pangle full-screen (interstitial) video (not served): showing it reports shown, video complete, closed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class TTFullScreenVideoAd {
    private final MediationBaseManager manager;
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onSkippedVideo();
    }

    TTFullScreenVideoAd(String codeId) {
        manager = new MediationBaseManager(codeId);
    }

    public MediationBaseManager getMediationManager() { return manager; }
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener l) { listener = l; }
    public void setDownloadListener(TTAppDownloadListener l) { }

    /**
     * This stub ignores the activity and scene arguments and plays no video: shown, complete and
     * closed fire back to back, while Pangle opens its own video screen.
     */
    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        StandInAdView.post(() -> {
            FullScreenVideoAdInteractionListener l = listener;
            if (l == null || !manager.isReady()) return;
            l.onAdShow();
            l.onVideoComplete();
            l.onAdClose();
        });
    }
}
