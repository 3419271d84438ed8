/*
 * Listener for draw-feed ad events. Error, shown-view, video-complete, click and view-report
 * events must be implemented, while onAdReport and onAdDrawLoaded default to doing nothing.
 */
package com.dornevia.ttad.serve;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

public interface DrawAdListener {

    void onError(int errorCode, String message);

    void onAdViewShown(boolean success, View view, String message);

    void onVideoComplete(boolean success);

    void onAdClick();

    void onAdViewReport(View view, String ecpm, String adnName, String requestId, String bundleEcpm);

    default void onAdReport(boolean success, String ecpm, String adnName, String requestId, String bundleEcpm){

    }

    default void onAdDrawLoaded(boolean success, TTDrawFeedAd ttDrawFeedAd, String from){

    }
}
