/*
 * Callback for a draw-feed ad. Only onResult must be implemented; the view, click and loaded
 * events default to doing nothing.
 */
package com.dornevia.ttad.serve;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

public interface DrawAdCallback {

    void onResult(boolean success, String message);

    default void onAdView(boolean success, View view, String message){

    }

    default void onAdClick(){

    }

    default void onAdLoaded(boolean success, TTDrawFeedAd ad, String from){

    }
}
