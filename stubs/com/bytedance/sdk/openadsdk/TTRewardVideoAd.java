// Stand-in for the Pangle rewarded video (not served): showing it reports shown, video complete, reward arrived (valid), closed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class TTRewardVideoAd {
    private final MediationBaseManager manager;
    private RewardAdInteractionListener listener;
    private TTAdInteractionListener eventListener;

    public interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);
        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
        void onSkippedVideo();
    }

    TTRewardVideoAd(String codeId) {
        manager = new MediationBaseManager(codeId);
    }

    public MediationBaseManager getMediationManager() { return manager; }
    public void setRewardAdInteractionListener(RewardAdInteractionListener l) { listener = l; }
    /**
     * This stub stores the event listener but never calls it.
     */
    public void setAdInteractionListener(TTAdInteractionListener l) { eventListener = l; }

    public void showRewardVideoAd(Activity activity) {
        StandInAdView.post(() -> {
            RewardAdInteractionListener l = listener;
            if (l == null) return;
            if (!manager.isReady() || activity == null || activity.isFinishing()) {
                l.onVideoError();
                return;
            }
            l.onAdShow();
            l.onVideoComplete();
            Bundle extra = new Bundle();
            extra.putString("ecpm", manager.getShowEcpm().getEcpm());
            extra.putString("reward_name", "reward");
            extra.putFloat("reward_amount", 1f);
            // This stub always grants one verified reward named "reward" with eCPM "0" and no
            // error, while Pangle's result depends on the served ad and reward verification.
            l.onRewardVerify(true, 1, "reward", 0, null);
            l.onRewardArrived(true, 0, extra);
            l.onAdClose();
        });
    }
}
