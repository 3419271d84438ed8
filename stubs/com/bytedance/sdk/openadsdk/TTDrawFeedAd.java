// Stand-in for the Pangle draw-feed ad (not served): render() reports rendered, the view on screen reports shown; a tap reports a click.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

public class TTDrawFeedAd {
    private final View adView;
    private final MediationNativeManager manager;
    private MediationExpressRenderListener listener;

    TTDrawFeedAd(Context context, String codeId) {
        adView = StandInAdView.create(context, codeId);
        manager = new MediationNativeManager(codeId);
        adView.setOnClickListener(v -> {
            if (listener != null) listener.onAdClick();
        });
    }

    public View getAdView() { return adView; }
    public MediationNativeManager getMediationManager() { return manager; }
    public void setExpressRenderListener(MediationExpressRenderListener listener) { this.listener = listener; }
    /**
     * This stub ignores the flag; in Pangle's SDK it decides whether a tap may pause the draw
     * video.
     */
    public void setCanInterruptVideoPlay(boolean can) { }

    public void render() {
        StandInAdView.post(() -> {
            MediationExpressRenderListener l = listener;
            if (l == null) return;
            if (!manager.isReady()) {
                l.onRenderFail(adView, "ad destroyed", 40000);
                return;
            }
            l.onRenderSuccess(adView, adView.getWidth(), adView.getHeight(), true);
            StandInAdView.onShown(adView, () -> {
                if (listener != null && manager.isReady()) listener.onAdShow();
            });
        });
    }

    public void destroy() {
        manager.destroy();
        listener = null;
    }
}
