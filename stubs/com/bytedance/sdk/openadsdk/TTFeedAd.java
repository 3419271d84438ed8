// Stand-in for the Pangle feed ad (not served): a video-mode ad whose view is a labelled box; its views on screen report shown, taps report clicks.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.ArrayList;
import java.util.List;

public class TTFeedAd implements TTNativeAd {
    private final View adView;
    private final String codeId;
    private final MediationNativeManager manager;

    TTFeedAd(Context context, String codeId) {
        this.codeId = codeId;
        adView = StandInAdView.create(context, codeId);
        manager = new MediationNativeManager(codeId);
    }

    public View getAdView() { return adView; }
    public MediationNativeManager getMediationManager() { return manager; }
    public String getTitle() { return "AD " + codeId; }
    /**
     * This stub always gives an empty description and image list, and the image mode is fixed at
     * video, while Pangle fills these from the served creative.
     */
    public String getDescription() { return ""; }
    public List<TTImage> getImageList() { return new ArrayList<>(); }
    /** 5 = video: the app puts {@link #getAdView()} into its container. */
    public int getImageMode() { return 5; }
    /** 3 = open a landing page. */
    public int getInteractionType() { return 3; }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           List<View> actionViews, View dislikeView, AdInteractionListener listener) {
        List<View> all = new ArrayList<>();
        if (clickViews != null) all.addAll(clickViews);
        if (actionViews != null) all.addAll(actionViews);
        for (View v : all) {
            if (v != null) v.setOnClickListener(x -> { if (listener != null) listener.onAdClicked(x, this); });
        }
        if (creativeViews != null) {
            for (View v : creativeViews) {
                if (v != null && !all.contains(v)) v.setOnClickListener(x -> { if (listener != null) listener.onAdCreativeClick(x, this); });
            }
        }
        StandInAdView.onShown(container, () -> {
            if (listener != null && manager.isReady()) listener.onAdShow(this);
        });
    }

    public void destroy() {
        manager.destroy();
    }
}
