/*
 * Loads one draw-feed ad through the ad SDK, renders it as a template view and hands it to a
 * DrawAdListener. The constructor sizes an AdSlot from the screen and builds both listeners.
 * loadAd creates the loader and sends the request; the load listener keeps the first result and
 * calls showAd, which attaches the render listener and starts rendering. A successful render
 * detaches the ad view and passes the ad to the callback. destroy releases the ad and clears the
 * loader so that a late load result is thrown away. setCallback should come before loadAd, because
 * events are dropped while the callback is null.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.dornevia.ttad.serve.DrawAdListener;

import app.ads.AdPosition;
import com.dornevia.duanju.utils.DensityUtils;
import com.dornevia.duanju.utils.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class DrawAdLoader{

    /**
     * Receives load, render, click and revenue events; every use checks for null, so events before
     * setCallback or after destroy are dropped.
     */
    private DrawAdListener callback;

    /**
     * Holds the first ad of the latest load; the render listener reads it, and showAd sets it
     * before render() starts.
     */
    private TTDrawFeedAd drawAd;

    /**
     * Created only in loadAd and nulled by destroy; the load listener treats null as destroyed and
     * releases the result.
     */
    public TTAdNative adNative;

    public String codeId;

    /**
     * Weak so the loader does not keep the Activity alive; the constructor and loadAd dereference
     * it without null checks, so both need a live Activity.
     */
    public WeakReference activityRef;

    private String tag = "TTDrawAd";

    public TTAdNative.DrawFeedAdListener drawListener;

    public MediationExpressRenderListener renderListener;

    public AdSlot adSlot;

    public DrawAdLoader(Activity activity,String id, AdPosition adPosition) {
        activityRef = new WeakReference(activity);
        this.codeId = id;

        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)activityRef.get()).getWindowManager().getDefaultDisplay().getRealMetrics(dm);

        DensityUtils.getDensityDpi((Context)activityRef.get());
        float expressViewWidth =  DensityUtils.getScreenWidthDp((Context)activityRef.get());

        int imageViewWidth = DensityUtils.getScreenWidth((Context)activityRef.get());
        int screenHeightByInt = DensityUtils.getScreenHeight((Context)activityRef.get());
        float expressViewHeight = DensityUtils.pxToDp((Context)activityRef.get(),screenHeightByInt);
        int imageViewHeight;
        float expressViewHeight22;
        // The home draw position asks for 85% of the screen height and every other position for
        // 90%; for a 2400 px screen that is 2040 px versus 2160 px for images, and the dp height
        // is cut the same way.
        if (adPosition == AdPosition.AD_POSITION_DRAW_HOME) {
            expressViewHeight22 = (float) (expressViewHeight * 8.5 / 10);
            imageViewHeight = (int) (screenHeightByInt * 8.5 / 10);

        } else {
            expressViewHeight22 = expressViewHeight * 9 / 10;
            imageViewHeight = (int) (screenHeightByInt * 9 / 10.0F);
        }
        // Width is the full screen width, in dp for the template view and in pixels for images;
        // one ad is requested, and the mediation layer is asked for load error details.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight22)
                .setImageAcceptedSize(imageViewWidth, imageViewHeight)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject("show_adn_load_error_detail", Boolean.TRUE)
                        .build())
                .setAdCount(1)
                .build();
        this.adSlot = adSlot;
        // Listeners are built once here and reused by every loadAd call.
        initListeners();
    }

    /**
     * 销毁广告
     */
    public void destroy(){
        // Releases the SDK ad first, then clears every reference; nulling adNative is what makes
        // an in-flight load callback discard its result.
        if (drawAd != null){
            drawAd.destroy();
        }
        callback = null;
        drawListener = null;
        renderListener = null;
        drawAd = null;
        adNative = null;
        activityRef = null;
    }

    public void initListeners(){
        drawListener = new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                if (list != null && list.size() > 0) {
                    // A destroy during an in-flight load releases the late result instead of
                    // rendering it.
                    if (adNative == null) {
                        for (TTDrawFeedAd ad : list) {
                            if (ad != null) {
                                ad.destroy();
                            }
                        }
                        return;
                    }
                    Log.d(tag, "draw load success");
                    drawAd = list.get(0);
                    showAd();
                } else {
                    // A null or empty list produces no callback, so the listener hears neither
                    // success nor error in that case.
                    Log.d(tag, "draw load success, but list is null");
                }
            }

            @Override
            public void onError(int code, String s) {
                Log.d(tag, "draw load fail, errCode: " + code + ", errMsg: " + s);
                if (callback != null) {
                    // The SDK's message only goes to the log; the callback gets the SDK error code
                    // with a fixed load-failure text.
                    callback.onError(code,"加载失败");
                }
            }
        };

        renderListener = new MediationExpressRenderListener() {

            @Override
            public void onAdClick() {
                Log.d(tag, "draw express click");
                if (callback != null) {
                    callback.onAdClick(); //信息流点击回调
                }

            }

            @Override
            public void onAdShow() {
                Log.d(tag, "draw express show");
                // Revenue details come from the mediation manager of the ad being shown and are
                // forwarded with its view on each show event.
                MediationAdEcpmInfo showEcpm = drawAd.getMediationManager().getShowEcpm();
                String cpm = showEcpm.getEcpm();
                String adNetWorkName = showEcpm.getSdkName();
                String adNetWorkId = showEcpm.getSlotId();
                String requestId = showEcpm.getRequestId();
                if (callback != null) {
                    callback.onAdViewReport(drawAd.getAdView(),cpm,adNetWorkName,adNetWorkId,requestId);
                }
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                Log.d(tag, "draw express render fail, errCode: " + i + ", errMsg: " + s);
                if (callback != null) {
                    callback.onError(i,"渲染失败");
                }
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1, boolean b) {
                Log.d(tag, "draw express render success");
                if (drawAd != null){
                    // The view is detached from any parent before delivery so that the receiver
                    // can add it to its own container.
                    ViewUtils.removeFromParent(drawAd.getAdView());
                    if (callback != null) {
                        callback.onAdDrawLoaded(true,drawAd,codeId);
                    }
                }
            }
        };
    }

    // 加载广告
    public void loadAd(){
        // A fresh loader is created on each call from the activity in activityRef, and
        // drawListener handles the result.
        adNative = TTAdSdk.getAdManager().createAdNative((Context) activityRef.get());
        adNative.loadDrawFeedAd(adSlot, drawListener);
    }

    public void setCallback(DrawAdListener callback) {
        this.callback = callback;
    }

    public void showAd(){
        if (drawAd == null){
            Log.i(tag,"请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }

        MediationNativeManager mm = drawAd.getMediationManager();
        Log.d(tag,"当前广告是否可以展示"+mm.isReady());
        // Only template (express) ads are rendered; self-rendered ads are logged and no callback
        // fires.
        if (mm.isExpress()) {
            //使用模板广告
            drawAd.setExpressRenderListener(renderListener);
            // Marks the video as interruptible before render() is called.
            drawAd.setCanInterruptVideoPlay(true);
            drawAd.render();
            // onAdReport fires right after render() is started, before the render listener reports
            // success or failure, and carries the mediation revenue data.
            if (callback != null) {
                MediationAdEcpmInfo showEcpm = mm.getShowEcpm();
                String cpm = showEcpm.getEcpm();
                String adNetWorkName = showEcpm.getSdkName();
                String adNetWorkId = showEcpm.getSlotId();
                String requestId = showEcpm.getRequestId();
                callback.onAdReport(true,cpm,adNetWorkName,adNetWorkId,requestId);
            }
        } else {
            // 自渲染广告
            Log.d(tag,"自渲染广告暂不支持"+codeId);
        }
    }
}
