package app.ad.loader;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.ads.AdPosition;
import app.ads.PangleAdConfig;
import app.ads2.RewardVideoAdManager;
import app.ad.AdConfigCache;
import dialog.LoadingDialog;

import com.dornevia.base.http.bean.UserInfo;
import com.dornevia.ttad.bean.AdConfigBean;
import com.dornevia.ttad.bean.SensorAdvertinggInfo;
import com.dornevia.ttad.serve.DrawAdCallback;

/**
 * Rewarded video with a loading dialog. Closing the ad or an error releases the manager, so every
 * load builds a new one.
 */
public class RewardAdLoader extends AdLoader {

    // =========================
    // 广告对象
    // =========================
    public RewardVideoAdManager rewardAd;

    public LoadingDialog loadingDialog;

    /** The caller of the current load until its ad shows; a dialog dismissed before that tells it no reward. */
    private DrawAdCallback waitingCallback;

    @Override
    public void release() {
        if (rewardAd != null) {
            rewardAd.releaseAd();
            rewardAd.setCallback(null);
            rewardAd = null;
        }
    }

    @Override
    public void load(AdPosition adPosition, FragmentActivity activity, AdConfigBean.AdvertiseConfigVOListBean config, String slotId, int expressViewAcceptedWidth, DrawAdCallback callback) {
        // The config may be null here. The builder failure is only logged, and adInfo keeps its
        // earlier value, which is null on the first load.
        try {
            adInfo = new SensorAdvertinggInfo.Builder()
                    .setE_ad_type("激励视频")
                    .setE_ad_position(adPosition.getTitle())
                    .setE_tactics_group_id(config.getGroupId())
                    .setE_tactics_group_name(config.getGroupName())
                    .setE_tactics_id(config.getStrategyId())
                    .setE_tactics_name(config.getStrategyName())
                    .setE_otype_id(config.getAdPositionId())
                    .setE_otype(config.getAdPositionName())
                    .build();
        }catch (Exception e){
            Log.i("RewardAdLoader","激励视频config为null");
        }

        // The dialog opens before loading. It is dismissed when the ad shows, when it closes, or
        // on error.
        waitingCallback = callback;
        showDialog(activity);
        rewardAd = new RewardVideoAdManager(activity, slotId);
        rewardAd.setCallback(new RewardVideoAdManager.RewardAdCallback() {

            @Override
            public void onRewardAdLoaded(boolean b,String ecpm, String adNetwork, String adSlotId,  String requestId) {
                burialServer.trackSensorClick(slotId,adSlotId,ecpm,adNetwork,adInfo);
            }
            @Override
            public void onRewardEarned(String codeId, String ecpm, String adNetwork, String adSlotId, String requestId, String extraEcpm) {
                // A reward is reported with codeId first, as type 1 with event "finish".
                burialServer.reportAd( codeId, ecpm,  adNetwork,adSlotId,requestId,extraEcpm,1, false, adPosition.getSlotCode(),adPosition.getSlotCode(), "finish");

            }

            @Override
            public void onRewardAdShown(String codeId, String ecpm, String adNetwork, String adSlotId, String requestId) {
                waitingCallback = null;
                dismissDialog();
                AdConfigCache.recordAdShown(UserInfo.getUserId(), slotId);
                if (callback!=null) {
                    // Callers get no view here. The message slot carries codeId.
                    callback.onAdView(true,null,codeId);
                }
                burialServer.reportAd(codeId, ecpm, adNetwork, adSlotId, requestId, null, 1, false, "show", adPosition.getSlotCode(), "show");

                burialServer.trackSensorShow(slotId,adSlotId,ecpm,adNetwork,adInfo);

            }



            @Override
            public void onRewardAdClosed(boolean rewardEarned, String ecpm) {
                // The dialog is dismissed and the result delivered before release() clears
                // rewardAd.
                dismissDialog();
                if (callback!=null){
                    callback.onResult(rewardEarned,ecpm);
                }
                // 通知激励结果并释放
                release();
            }

            @Override
            public void onRewardSkipped() {
                if (callback!=null){
                    // A skip is forwarded as onAdClick.
                    callback.onAdClick();
                }
            }
            @Override
            public void onError(int errorCode, String errorMessage) {
                // The caller learns of the failure as an unearned result.
                dismissDialog();
                release();
                if (callback!=null){
                    callback.onResult(false,errorMessage);
                }
                burialServer.reportAdResult(slotId,  1,  burialServer.positionToPageName(adPosition), adPosition.getSlotCode(),errorCode+errorMessage);
            }
        });
        // Showing is enabled before the load. Any later dialog dismissal turns it off again
        // through onDialogDismiss.
        rewardAd.setShowEnabled(true);
        rewardAd.loadAd(PangleAdConfig.buildAdSlot(slotId));
    }

    /**
     * Does nothing before showDialog() has run.
     */
    public final void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Every dismissal runs this, including the ones made in callbacks. A user cancelling the
     * dialog before the ad shows therefore stops the show, and the caller gets an unearned result.
     */
    public final void onDialogDismiss(DialogInterface dialog) {
        // Null after release(), so a dismissal that comes later has no effect. A dialog from an
        // earlier load has no effect either.
        if (dialog == loadingDialog && rewardAd != null) {
            rewardAd.setShowEnabled(false);
            DrawAdCallback callback = waitingCallback;
            waitingCallback = null;
            if (callback != null) {
                callback.onResult(false, "取消");
                release();
            }
        }
    }

    public final void showDialog(Context context) {
        // Each call creates a new dialog and replaces the earlier reference.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        // The listener is attached after show(). A dismissal before this line would not reach
        // onDialogDismiss.
        loadingDialog.setOnDismissListener(this::onDialogDismiss);
    }
}
