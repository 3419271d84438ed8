/*
 * Requests a full-screen splash ad through the ad SDK and hands its view and ecpm data to a
 * DrawAdListener. The constructor creates the TTAdNative, and loadSplashAd sizes the slot from the
 * screen and starts the request. On load success the ad is kept and reported with its splash view.
 * On render success the interaction listener is attached, and it reports show, click and close.
 * destroy clears the ad, the SDK handle, the activity and the callback, and the listeners check
 * these fields so that results arriving after destroy are released or ignored.
 */
package app.ads2;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import com.dornevia.ttad.serve.DrawAdListener;
import com.dornevia.duanju.utils.DensityUtils;
import com.blankj.utilcode.util.BarUtils;

public class SplashAdManager {
    private Activity activity;
    private String codeId;
    private TTAdNative adNative;
    /**
     * Optional; every use checks it for null, and destroy clears it.
     */
    private DrawAdListener callback;

    private CSJSplashAd splashAd;

    // 初始化方法，传递Activity和codeId
    public SplashAdManager(Activity activity, String codeId) {
        this.activity = activity;
        this.codeId = codeId;
        initAdNative();
    }
    // 初始化TTAdNative
    public void initAdNative() {
        adNative = TTAdSdk.getAdManager().createAdNative(activity);
    }

    // 设置回调方法
    public void setCallback(DrawAdListener callback) {
        this.callback = callback;
    }

    // 加载广告方法，传递所需的广告加载参数
    public void loadSplashAd(int time) {
        // dm is filled with the real display metrics, but the sizes below come from DensityUtils.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        //状态栏高度
        int statusBarHeight = (int) BarUtils.getStatusBarHeight();
        //设置请求的广告宽度，单位dp
        float ADW = DensityUtils.getScreenWidthDp(activity);
        //设置请求的图片大小，单位px。
        int iamgeWidth = DensityUtils.getScreenWidth(activity);
        // The requested height is the screen height plus the status bar height, e.g. 2340 px + 60
        // px = 2400 px.
        int imageHeight = DensityUtils.getScreenHeight(activity) + statusBarHeight;
        // 广告高度，单位dp
        float a = DensityUtils.pxToDp(activity,imageHeight)*100;
        float b = a/100;
        // The template size in dp and the image size in px both describe the full screen. The
        // mediation slot asks for muted playback at volume 0.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(ADW, b) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(iamgeWidth, (int) (imageHeight * 100 / 100.0F))//期望图片的size,单位px
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        // 展示该广告位下聚合广告ADN填充失败详情
                        .setExtraObject("show_adn_load_error_detail", Boolean.TRUE)
                        .setMuted(true)
                        .setVolume(0)
                        .build())
                .build();
        // 加载广告
        Log.e("穿山甲", "广告位-开屏：" + codeId+this);
        // A new load listener is made for each request, and its callbacks act on this manager's
        // current fields.
        adNative.loadSplashAd(adSlot, new SplashAdManager.SplashLoadListener(),time);
    }

    // 销毁资源
    public void destroy() {
        Log.d("穿山甲", "开屏广告销毁:");
        if (splashAd != null &&splashAd.getMediationManager() != null) {
            splashAd.getMediationManager().destroy();
            splashAd = null;
        }
        // A null adNative is the sign SplashLoadListener checks to detect a destroy during
        // loading. Clearing activity and callback together means a later close neither reports nor
        // finishes the activity.
        adNative = null;
        activity = null;
        callback = null;
    }

    // 广告加载监听器
    private class SplashLoadListener implements TTAdNative.CSJSplashAdListener {
        @Override
        public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
            Log.d("穿山甲", "splash load success");
            if (csjSplashAd == null) {
                return;
            }
            // A destroy during the load releases the late ad instead of keeping it.
            if (adNative == null) {
                if (csjSplashAd.getMediationManager() != null) {
                    csjSplashAd.getMediationManager().destroy();
                }
                return;
            }
            // The ad is kept before reporting so that destroy can release it and later callbacks
            // can read it.
            splashAd = csjSplashAd;
            if (callback != null) {
                MediationBaseManager mMediationManager = csjSplashAd.getMediationManager();
                MediationAdEcpmInfo showEcpm = csjSplashAd.getMediationManager().getShowEcpm();
                String sEcpm = showEcpm.getEcpm();
                String sdkName = showEcpm.getSdkName();
                String slotId = showEcpm.getSlotId();
                String requestId = showEcpm.getRequestId();
                Log.d("穿山甲", "sEcpm=" + sEcpm + ";sdkName=" + sdkName + ";slotId=" + slotId + "requestId=" + requestId
                        + "isReady=" + mMediationManager.isReady());
                callback.onAdReport(true, sEcpm, sdkName, slotId, requestId);
                // The splash view is handed to the caller at load success, together with the code
                // id.
                callback.onAdViewShown(true, splashAd.getSplashView(), codeId);
            }
        }

        @Override
        public void onSplashLoadFail(CSJAdError csjAdError) {
            Log.d("穿山甲开屏广告-加载展示监听", "splash load fail, errCode: " + csjAdError.getCode() + ", errMsg: " + csjAdError.getMsg());
            if(callback != null)
                callback.onError(csjAdError.getCode(), "加载失败");
        }

        @Override
        public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
            Log.d("穿山甲开屏广告-加载展示监听", "splash render fail, errCode: " + csjAdError.getCode() + ", errMsg: " + csjAdError.getMsg());
            if(callback != null)
                callback.onError(csjAdError.getCode(), "渲染失败");
        }

        @Override
        public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
            Log.d("穿山甲", "onSplashRenderSuccess ");
            // Nothing is kept once destroy has run.
            if (splashAd == null) {
                return;
            }
            MediationBaseManager mMediationManager = splashAd.getMediationManager();
            MediationBaseManager mMediationManager2 = csjSplashAd.getMediationManager();
            MediationAdEcpmInfo showEcpm = csjSplashAd.getMediationManager().getShowEcpm();
            String sEcpm = showEcpm.getEcpm();
            String sdkName = showEcpm.getSdkName();
            String slotId = showEcpm.getSlotId();
            String requestId = showEcpm.getRequestId();
            Log.d("穿山甲", "sEcpm=" + sEcpm + ";sdkName=" + sdkName + ";slotId=" + slotId + "requestId=" + requestId
                    + "；isReady=" + mMediationManager.isReady() + "；isReady2=" + mMediationManager2.isReady());
            // The interaction listener is attached only after rendering succeeds, so show, click
            // and close reports need a rendered ad.
            splashAd.setSplashAdListener(new SplashAdManager.SplashInteractionListener());
        }
    }

    private class SplashInteractionListener implements CSJSplashAd.SplashAdListener {
        @Override
        public void onSplashAdShow(CSJSplashAd csjSplashAd) {
            Log.d("穿山甲", "splash show");
            // The view comes from the stored ad, while the ecpm comes from the ad the SDK passes
            // in.
            View splashAdView = splashAd.getSplashView();
            MediationAdEcpmInfo showEcpm = csjSplashAd.getMediationManager().getShowEcpm();
            String sEcpm = showEcpm.getEcpm();
            String sdkName = showEcpm.getSdkName();
            String slotId = showEcpm.getSlotId();
            String requestId = showEcpm.getRequestId();

            if (callback != null) {
                callback.onAdViewReport(splashAdView, sEcpm, sdkName, slotId, requestId);
            }
        }

        @Override
        public void onSplashAdClick(CSJSplashAd csjSplashAd) {
            Log.d("穿山甲", "splash click");
            if (callback != null) {
                callback.onAdClick();
            }
        }

        @Override
        public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
            Log.d("穿山甲", callback + "onSplashAdClose:" + closeType);
            // With a callback, the close is reported as onVideoComplete(true) whatever closeType
            // is; the manager finishes the activity itself only when there is no callback.
            if (callback != null) {
                callback.onVideoComplete(true);
            } else if (activity != null) {
                activity.finish();
            }
        }
    }
}
