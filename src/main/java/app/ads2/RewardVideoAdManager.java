/*
 * Loads rewarded video ads through the ad SDK, shows them, and turns the SDK's load, show, reward
 * and close callbacks into calls on a RewardAdCallback. loadAd sends a slot to the TTAdNative made
 * in the constructor. The load listener reports ecpm data and binds the ad on load, then binds it
 * again and calls showAd once the video is cached. The interaction listener records a reward in
 * the shared rewardEarned flag, which showAd resets and onAdClose reports. setShowEnabled can
 * block showing, and each call on the callback is guarded by a null check.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdInteractionListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import app.common.ToastUtils2;
import util.RewardInfo;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 激励广告管理类
 */
public class RewardVideoAdManager implements TTAdInteractionListener {

    private Activity activity;
    private String codeId; // 激励广告ID
    private TTAdNative adNative;
    private TTRewardVideoAd rewardVideoAd;
    private RewardAdCallback callback;
    /**
     * Set by onVideoComplete or by a valid normal reward, cleared at the start of each showAd, and
     * passed to onRewardAdClosed.
     */
    private boolean rewardEarned = false; // 标记是否已发放奖励
    /**
     * When false, showAd returns before touching the ad, so a cached ad is bound but not shown.
     */
    private boolean showEnabled = true; // 是否允许展示广告

    /**
     * The ecpm, network name, slot id and request id come from the mediation manager's show-time
     * ecpm info; for shown and earned, the first string is the current code id.
     */
    public interface RewardAdCallback {
        void onRewardAdLoaded(boolean isAdReady, String ecpm, String adNetwork,
                              String callbackId, String requestId);
        void onRewardAdShown(String rewardActionId, String ecpm, String adNetwork,
                             String callbackId, String requestId);
        void onRewardAdClosed(boolean rewardEarned, String ecpm);
        void onRewardSkipped();
        void onRewardEarned(String rewardActionId, String ecpm, String adNetwork,
                            String callbackId, String requestId, String extraEcpm);
        void onError(int code, String message);
    }

    // 广告加载监听器
    private class RewardLoadListener implements TTAdNative.RewardVideoAdListener {
        private boolean autoShow;
        public RewardLoadListener(boolean autoShow) {
            this.autoShow = autoShow;
        }
        @Override
        public void onError(int code, String msg) {
            // 通知调用方广告加载失败
            if(callback != null) {
                // The caller receives a fixed message, while the SDK code and message go only to
                // the log; the user also sees a toast.
                callback.onError(code,"加载失败");
            }
            Log.i("TTRewardVideo-->", codeId + "reward load fail: errCode: " + code + ", errMsg: " + msg);
            ToastUtils2.showToast("网络繁忙，稍后再试");
        }

        @Override
        public void onRewardVideoCached() {

        }

        @Override
        public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            Log.e("穿山甲TTRewardVideo-->", "Callback --> onRewardVideoAdLoad,广告加载成功");
            MediationAdEcpmInfo showEcpm = ad.getMediationManager().getShowEcpm();
            String sEcpm = showEcpm.getEcpm();
            String sdkName = showEcpm.getSdkName();
            String slotId = showEcpm.getSlotId();
            String requestId = showEcpm.getRequestId();
            if(callback!=null){
                // Reported before binding; the ad is not shown here but waits for the cached
                // callback.
                callback.onRewardAdLoaded(true,sEcpm,sdkName,slotId,requestId);
            }
            // 绑定广告对象
            bindRewardAd(ad);
        }

        @Override
        public void onRewardVideoCached(TTRewardVideoAd ad) {
            Log.e("穿山甲TTRewardVideo-->", "Callback --> onRewardVideoCached,广告缓存成功");
            // 视频下载完成(素材加载完毕) 绑定广告对象并开始广告
            bindRewardAd(ad);
            // Binding again installs a new interaction listener for this ad object; showAd then
            // plays it unless showing is disabled.
            showAd();
        }

    }

    // 广告交互监听器
    private class RewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
        private final WeakReference contextRef;
        /**
         * The ad this listener was created for, used for ecpm lookups so they do not depend on
         * which ad the manager field holds.
         */
        private TTRewardVideoAd rewardAd;
        public RewardInteractionListener(Context context,TTRewardVideoAd rewardAd) {
            contextRef = new WeakReference<>(context);
            this.rewardAd = rewardAd;
        }

        @Override
        public void onAdShow() {
            Log.d("穿山甲", "Callback --> rewardVideoAd show");
            if(callback != null) {
                String sEcpm = rewardAd.getMediationManager().getShowEcpm().getEcpm();
                String sdkName = rewardAd.getMediationManager().getShowEcpm().getSdkName();
                String slotId = rewardAd.getMediationManager().getShowEcpm().getSlotId();
                String requestId = rewardAd.getMediationManager().getShowEcpm().getRequestId();
                callback.onRewardAdShown(codeId, sEcpm, sdkName, slotId, requestId);
            }
        }

        @Override
        public void onAdVideoBarClick() {
            Log.d("穿山甲", "Callback --> rewardVideoAd bar click");
        }

        @Override
        public void onAdClose() {
            // The ecpm is read before destroyAd releases the mediation manager, because the close
            // report still needs it.
            String sEcpm = callback != null ? rewardAd.getMediationManager().getShowEcpm().getEcpm() : null;
            destroyAd();
            Log.d("穿山甲", "Callback --> rewardVideoAd close");
            if(callback != null){
                callback.onRewardAdClosed(rewardEarned,sEcpm);
            }
        }

        @Override
        public void onVideoComplete() {
            // Watching to the end counts as earned even if no reward callback arrives.
            rewardEarned = true;
            Log.d("穿山甲", "Callback --> rewardVideoAd complete");
        }

        @Override
        public void onVideoError() {
            Log.e("穿山甲", "Callback --> rewardVideoAd error");
            if(callback != null){
                // Reported with code 0 and a fixed message; the ad is not destroyed here.
                callback.onError(0,"广告展示出错");
            }
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        }

        @Override
        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
            String sdkName = rewardAd.getMediationManager().getShowEcpm().getSdkName();
            String bestEcpm = rewardAd.getMediationManager().getBestEcpm().getEcpm();
            // The bundle's "ecpm" entry is passed on as extraEcpm in onRewardEarned, next to the
            // show-time ecpm.
            String bundleEcpm = extraInfo.getString("ecpm");
            RewardInfo rewardInfo = new RewardInfo(extraInfo);
            Log.d("穿山甲", "Callback --> rewardVideoAd has onRewardArrived " +
                    "\n奖励是否有效：" + isRewardValid+
                    "\n奖励类型：" + rewardType+
                    "\n奖励名称：" + rewardInfo.getRewardName()+
                    "\n奖励数量：" + rewardInfo.getRewardAmount()+
                    "\n建议奖励百分比：" + rewardInfo.getRewardPercent()+
                    "\necpm：" + rewardAd.getMediationManager().getShowEcpm().getEcpm()+
                    "\nbestEcpm：" + bestEcpm+
                    "\nbundleEcpm：" + bundleEcpm+
                    "\n渠道：" + sdkName
            );
            // An invalid reward logs the error from RewardInfo and leaves rewardEarned unchanged.
            if (!isRewardValid) {
                Log.d("穿山甲", "发送奖励失败 code：" + rewardInfo.getErrorCode() + "\n msg：" + rewardInfo.getErrorMsg());
                return;
            }
            // 普通奖励
            if (rewardType == 0) {
                Log.d("穿山甲", "普通奖励发放，name:" + rewardInfo.getRewardName() + "\namount:" + rewardInfo.getRewardAmount());
                rewardEarned = true;
                if (rewardAd != null) {
                    String ecpm = rewardAd.getMediationManager().getShowEcpm().getEcpm();
                    String slotId = rewardAd.getMediationManager().getShowEcpm().getSlotId();
                    String requestId = rewardAd.getMediationManager().getShowEcpm().getRequestId();
                    // A missing show-time ecpm is reported as "0", so onRewardEarned never
                    // receives a null ecpm; the bundle value gets no default.
                    if (ecpm == null) {
                        ecpm = "0";
                    }
                    if(callback!=null) {
                        callback.onRewardEarned(codeId, ecpm, sdkName, slotId, requestId,bundleEcpm);
                    }
                }
            }
        }

        @Override
        public void onSkippedVideo() {
            Log.e("穿山甲", "Callback --> rewardVideoAd has onSkippedVideo");
            if (callback != null) {
                callback.onRewardSkipped();
            }
        }

    }

    // 初始化对象
    public RewardVideoAdManager(Activity activity,String codeId) {
        this.activity = activity;
        this.codeId = codeId;
        initAdNative();
    }

    /**
     * Called on both the loaded and the cached callback, and the second call replaces the first
     * interaction listener. The manager itself is also registered for the ad events handled in
     * onAdEvent.
     */
    public void bindRewardAd(TTRewardVideoAd rewardAd){
        this.rewardVideoAd = rewardAd;
        rewardAd.setRewardAdInteractionListener(new RewardInteractionListener(activity,rewardAd));
        rewardVideoAd.setAdInteractionListener(this);
    }

    // 初始化 TTAdNative
    public void initAdNative() {
        adNative = TTAdSdk.getAdManager().createAdNative(activity);
    }

    // 加载激励广告
    public void loadAd(AdSlot adSlot) {
        // The slot's code id replaces the one given to the constructor, so later reports carry the
        // id that was actually requested.
        this.codeId = adSlot.getCodeId();
        adNative.loadRewardVideoAd(
                adSlot,
                new RewardLoadListener(true));
    }

    /**
     * Used on close. It releases the mediation resources but keeps the field, so a showAd after a
     * close still finds an ad object.
     */
    private void destroyAd() {
        if (rewardVideoAd != null && rewardVideoAd.getMediationManager() != null) {
            rewardVideoAd.getMediationManager().destroy();
        }
    }

    // 释放资源
    public void releaseAd() {
        if (rewardVideoAd != null && rewardVideoAd.getMediationManager() != null) {
            rewardVideoAd.getMediationManager().destroy();
        }
    }

    // 设置回调监听器
    public void setCallback(RewardAdCallback callback) {
        this.callback = callback;
    }

    // 设置是否允许展示广告
    public void setShowEnabled(boolean enabled) {
        this.showEnabled = enabled;
    }

    public void showAd() {
        // 如果不允许展示广告，直接返回
        if (!showEnabled) {
            return;
        }

        // Reset before the null check, so a failed show also clears an earlier reward.
        rewardEarned = false;
        if (this.rewardVideoAd == null) {
            Log.e("穿山甲", "当前广告未加载好，请先点击加载广告");
            if(callback!=null){
                // A missing ad is reported as a load failure with code 0.
                callback.onError(0,"加载失败");
            }
            return;
        }
        Log.i("穿山甲", "展示广告"+activity);

        rewardVideoAd.showRewardVideoAd(activity);
    }

    @Override
    public void onAdEvent(int type, Map<String, Object> extra) {
        // Event type 1 with extras logs the "open_uid" value; other events are ignored.
        if (type == 1 && extra != null) {
            String data = (String) extra.get("open_uid");

            Log.i("穿山甲", "授权成功 --> uid：" + data);
        }
    }
}
