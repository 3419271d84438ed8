/*
 * Runs the launch screen: it waits for the user to accept the consent dialogs, starts the SDKs,
 * then picks where to go next and shows a splash ad first. The destination comes from a view
 * intent carrying videoId or from the fetchHugeAmount callback, and MainActivity is the fallback;
 * it is stored in nextTarget. Navigation is gated on adStatus. goToMain and goToPlay leave only
 * once adStatus is no longer -1, so a destination chosen earlier waits until the ad callbacks, the
 * timeout or an empty adIdLiveData value call navigateNext. A set teenager switch sends both
 * destinations to PremiumActivity instead.
 */
package com.dornevia.duanju.view.screen;

import dialog.AgreementDialog;
import dialog.PrivacyDialog;

import app.common.MmkvStore;
import app.common.ObjectUtils;
import app.ads.AdPosition;
import app.ads2.SplashAdManager;

import app.ad.AdManager;

import app.ad.AdConfigCache;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bytedance.ads.convert.BDConvert;
import com.dornevia.base.BaseApplication;
import com.dornevia.base.http.Initialize;
import com.dornevia.base.http.bean.UserInfo;
import com.dornevia.base.http.response.Callback;
import com.dornevia.base.mvvm.base.BaseVMActivity;
import com.dornevia.duanju.MyApplication;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ActivityScreenBinding;
import com.dornevia.duanju.http.api.HugeAmountOfApi;
import com.dornevia.duanju.utils.CountDownHelper;
import com.dornevia.duanju.view.MainActivity;
import com.dornevia.duanju.view.adolescent.PremiumActivity;
import com.dornevia.duanju.view.play.PlayActivity;
import com.dornevia.duanju.view.screen.viewmodel.WelComeVM;
import com.dornevia.ttad.bean.AdConfigBean;
import com.dornevia.ttad.bean.SensorAdvertinggInfo;
import com.dornevia.ttad.serve.DrawAdCallback;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public class ScreenActivity extends BaseVMActivity<ActivityScreenBinding, WelComeVM> implements Callback<HugeAmountOfApi.Bean> {

    /**
     * Screen states shared by nextTarget, adStatus and viewModel.setScreenState; in nextTarget and
     * adStatus, -1 means not yet decided.
     */
    private final int statePlay = 1;
    private final int stateMain = 2;
    private final int stateAdShown = 3;
    private final int stateAdFailed = 4;
    private final int stateError = 5;

    private PrivacyDialog privacyDialog;
    private String userAgreement;
    /**
     * Caps how long the ad may take to load, while splashTimer caps how long a shown ad stays up
     * (8 seconds).
     */
    private final CountDownHelper adTimeoutTimer = new CountDownHelper();
    private final CountDownHelper splashTimer = new CountDownHelper();
    private boolean adLoaded = false;
    /**
     * Destination recorded by goToMain or goToPlay even when they cannot leave yet, so
     * navigateNext can complete the move later.
     */
    private int nextTarget = -1;


    /**
     * Called after consent, either from a dialog or directly from initData when consent was stored
     * on an earlier launch.
     */
    private void initSdkAndConvert() {
        ((MyApplication) BaseApplication.getInstance()).initSDK();
        Log.i("welcome","====initSDK====");
        BDConvert.INSTANCE.init(BaseApplication.getInstance(), this);
        checkUserAgreement();
    }

    /**
     * Replays the recorded destination once the ad has settled; does nothing while nextTarget is
     * still -1.
     */
    private void navigateNext() {
        if (nextTarget == stateMain) {
            goToMain();
        } else if (nextTarget == statePlay) {
            goToPlay();
        }
    }

    /**
     * Arguments for PlayActivity; a deep link rebuilds the bundle, while onSuccess adds keys to
     * the existing one.
     */
    private Bundle playArgs = new Bundle();
    private int adStatus = -1;

    /**
     * Runs on each loginLiveData change. A view intent whose URI has a non-empty videoId opens
     * playback at once; every other case asks fetchHugeAmount, whose answer arrives in onSuccess
     * or onFailure.
     */
    private void handleIntent() {
        viewModel.requestGlobalService();

        Intent intent = getIntent();
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            if (uri != null) {
                String videoId = uri.getQueryParameter("videoId");
                if (TextUtils.isEmpty(videoId)) {
                    viewModel.fetchHugeAmount(this);
                } else {
                    // episodeNo defaults to 0; a missing value, or one like "abc" whose parse
                    // exception is swallowed, leaves episode at 0.
                    int episode = 0;
                    try {
                        String episodeNo = uri.getQueryParameter("episodeNo");
                        if (!TextUtils.isEmpty(episodeNo)) {
                            episode = Integer.parseInt(episodeNo);
                        }
                    } catch (Exception ignored) {
                    }

                    playArgs = new Bundle();
                    playArgs.putString("videoId", videoId);
                    playArgs.putInt("PlayEpisode", episode);
                    playArgs.putInt("source", 1);
                    goToPlay();
                    viewModel.initSensorsWithRetry(this);
                }
            } else {
                viewModel.fetchHugeAmount(this);
            }
        } else {
            viewModel.fetchHugeAmount(this);
        }
    }

    /**
     * Ignored once adStatus is set, so a timer that outlives a shown or failed ad changes nothing.
     * Otherwise the unloaded ad is destroyed, and the empty value posted to adIdLiveData makes its
     * observer set stateError and navigate.
     */
    private void onAdTimeout() {
        if (adStatus != -1) return;
        if (adLoaded) {
            adStatus = stateAdShown;
        } else {
            adStatus = stateAdFailed;
            AdManager.getInstance().getSplashAd().ifPresent(SplashAdManager::destroy);
            Log.e("穿山甲", "广告加载超时");
            viewModel.adIdLiveData.setValue("");
        }
    }

    private void loadSplashAd() {

        // The tracking info is built only when an open_screen config exists; loading the ad does
        // not depend on it.
        AdConfigBean.AdvertiseConfigVOListBean bean = AdConfigCache.getConfig("open_screen");
        if (ObjectUtils.isNotEmpty(bean)) {
            new SensorAdvertinggInfo.Builder()
                    .setE_ad_type("开屏广告")
                    .setE_ad_position(AdPosition.AD_POSITION_SPLASH.getTitle())
                    .setE_tactics_group_id(bean.getGroupId())
                    .setE_tactics_group_name(bean.getGroupName())
                    .setE_tactics_id(bean.getStrategyId())
                    .setE_tactics_name(bean.getStrategyName())
                    .setE_otype_id(bean.getAdPositionId())
                    .setE_otype(bean.getAdPositionName())
                    .build();
        }

        // The SDK gets timeoutSeconds in milliseconds as an int, so 5 becomes 5000.
        AdManager.getInstance().loadAd(AdPosition.AD_POSITION_SPLASH, this, AdConfigCache.getAdId("open_screen"),
                viewModel.timeoutSeconds * 1000, new DrawAdCallback() {
                    @Override
                    public void onResult(boolean isSuccess, String message) {
                        // Once the ad has finished, move on to whichever destination was recorded.
                        navigateNext();
                    }

                    @Override
                    public void onAdView(boolean isSuccess, View view, String message) {
                        Log.d("穿山甲", "isSuccess=" + isSuccess+"---view="  +view);
                        // Success sets adStatus, which lets goToMain and goToPlay leave and turns
                        // onAdTimeout into a no-op; the 8 second splashTimer limits how long the
                        // ad stays before onAdFailed triggers navigation.
                        adLoaded = isSuccess;
                        if (adLoaded) {
                            adStatus = stateAdShown;
                            binding.frameLayout.addView(view);
                            binding.frameLayout.setBackgroundColor(Color.WHITE);
                            splashTimer.start(8 * 1000L, () -> onAdFailed());
                        } else {
                            adStatus = stateAdFailed;
                            // Posting an empty id goes through the adIdLiveData observer, which
                            // sets stateError and calls navigateNext.
                            viewModel.adIdLiveData.setValue("");
                            Log.d("穿山甲", "//加载失败1");
                        }
                    }

                    private void onAdFailed() {
                        adStatus = stateAdFailed;
                        viewModel.adIdLiveData.setValue("");
                        Log.d("穿山甲", "//加载失败3");
                    }
                });
        startAdTimeout();
    }

    @Override
    public void onSuccess(HugeAmountOfApi.Bean bean) {
        // An answer without a video (no pending link) goes to the home page.
        if (null != bean && !TextUtils.isEmpty(bean.getVideoId())) {
            playArgs.putString("videoId", bean.getVideoId());
            playArgs.putInt("PlayEpisode", bean.getPlayEpisode());
            playArgs.putInt("source", 1);
            viewModel.initSensorsWithRetry(this);
            goToPlay();
        } else {
            goToMain();
        }
    }


    /**
     * 记录已勾选用户协议，无网络时直接进入首页，否则开始初始化
     */
    private void checkUserAgreement(){
        // Stores the marker that initData checks on later launches, so the dialogs are skipped
        // from then on.
        MmkvStore.putString("UserAgreement", "已勾选");
        // Without a network the ad step is skipped: setting adStatus lets goToMain leave
        // immediately.
        if (!com.blankj.utilcode.util.NetworkUtils.isConnected()) {
            adStatus = stateAdFailed;
            goToMain();
            return;
        }
        viewModel.initialize();
    }

    /**
     * Second dialog, shown when the first is declined; agreeing sets stateMain, and declining here
     * too ends the process.
     */
    private void showPrivacyDialog(){
        AgreementDialog agreementDialog = new AgreementDialog(this);
        agreementDialog.setListener(new AgreementDialog.Listener() {
            @Override
            public void onAgree() {
                initSdkAndConvert();
                viewModel.setScreenState(stateMain);
            }

            @Override
            public void onDisagree() {
                System.exit(0);
            }
        });
        agreementDialog.show();
    }

    /**
     * First dialog shown to a user with no stored consent; agreeing sets statePlay, and declining
     * falls back to showPrivacyDialog.
     */
    private void showAgreementDialog(){
        privacyDialog = new PrivacyDialog(this);
        privacyDialog.setListener(new PrivacyDialog.Listener() {
            @Override
            public void onAgree() {
                initSdkAndConvert();
                viewModel.setScreenState(statePlay);
            }

            @Override
            public void onDisagree() {
                ScreenActivity.this.showPrivacyDialog();
            }
        });
        privacyDialog.show();
    }

    private void startAdTimeout() {
        // Falls back to 3000 ms when timeoutSeconds is 0; for example, 4 gives 4000 ms.
        long delay = viewModel.timeoutSeconds != 0
                ? viewModel.timeoutSeconds * 1000L
                : 3000L;
        adTimeoutTimer.start(delay, () -> onAdTimeout());
    }

    /**
     * Returns true after opening PremiumActivity and finishing, so callers must stop; the switch
     * reads as false when unset.
     */
    private boolean openTeenagerIfNeeded() {
        if (MmkvStore.getBool("teenagerSwitch", false)) {
            startActivityWithBundle(this, PremiumActivity.class);
            overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
            finish();
            return true;
        }
        return false;
    }

    private void goToMain() {
        // The target is recorded before the gate so that navigateNext can replay a call blocked by
        // adStatus being -1.
        nextTarget = stateMain;
        if (openTeenagerIfNeeded()) return;
        if (adStatus != -1) {
            startActivityWithBundle(this, MainActivity.class);
            overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
            finish();
        }
    }

    private void goToPlay() {
        try {
            // Same gate as goToMain; if opening PlayActivity throws, the exception is printed and
            // the screen stays open.
            nextTarget = statePlay;
            if (openTeenagerIfNeeded()) return;
            if (adStatus != -1) {
                PlayActivity.openWithBundle(playArgs);
                overridePendingTransition(0, 0);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen;
    }

    @Override
    public void initData() {
        AdConfigCache.setUserId(UserInfo.getUserId());
        userAgreement = MmkvStore.getString("UserAgreement", "");
        // An empty stored flag means consent was never given; posting to the root view shows the
        // dialog after initData returns.
        if (ObjectUtils.isEmpty(userAgreement)) {
            binding.getRoot().post(new Runnable() {
                @Override
                public void run() {
                    showAgreementDialog();
                }
            });
        } else {
            initSdkAndConvert();
        }

        viewModel.loginLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // When login is needed, adStatus is set so navigation proceeds without waiting for
                // an ad.
                if (viewModel.needLogin) {
                    adStatus = stateError;
                }
                handleIntent();
            }
        });

        viewModel.adIdLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String adId) {
                // A non-empty id starts the splash ad. An empty one, which the failure and timeout
                // paths also post here, lets the recorded destination open now.
                if (ObjectUtils.isNotEmpty(adId)) {
                    loadSplashAd();
                } else {
                    adStatus = stateError;
                    Log.d("穿山甲", "//加载失败2");
                    navigateNext();
                }
            }
        });
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        // 3000 ms is applied while this screen is up; finish restores 10000 ms, so each exit
        // through finish resets it.
        Initialize.getInitialize().resetOutTime(3000L);
    }

    @Override
    public void finish() {
        Initialize.getInitialize().resetOutTime(10000L);
        super.finish();
    }

    @Override
    public void onDestroy() {
        // Timers are cancelled and the splash ad released as the activity goes away.
        adTimeoutTimer.cancel();
        splashTimer.cancel();
        AdManager.getInstance().destroyAd(AdPosition.AD_POSITION_SPLASH);
        super.onDestroy();
    }

    @Override
    public void onFailure(int errCode, String errorMessage) {
        // A failed fetch still starts the sensors retry and falls back to the main screen.
        viewModel.initSensorsWithRetry(this);
        goToMain();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
