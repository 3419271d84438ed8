// Stand-in for the Pangle splash ad (not served): its view on screen reports shown, then closes itself after a few seconds.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class CSJSplashAd {
    /** How long the stand-in splash stays up before it reports closed (a real one counts down too). */
    static final long SHOW_MILLIS = 3000;
    private final View splashView;
    private final MediationBaseManager manager;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);
        void onSplashAdClick(CSJSplashAd ad);
        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    CSJSplashAd(Context context, String codeId) {
        splashView = StandInAdView.create(context, codeId);
        manager = new MediationBaseManager(codeId);
    }

    public View getSplashView() { return splashView; }
    public MediationBaseManager getMediationManager() { return manager; }

    public void setSplashAdListener(SplashAdListener listener) {
        if (listener == null) return;
        splashView.setOnClickListener(v -> listener.onSplashAdClick(this));
        StandInAdView.onShown(splashView, () -> {
            if (!manager.isReady()) return;
            listener.onSplashAdShow(this);
            // close type 2 = the countdown ran out
            StandInAdView.postDelayed(() -> { if (manager.isReady()) listener.onSplashAdClose(this, 2); }, SHOW_MILLIS);
        });
    }
}
