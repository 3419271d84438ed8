/*
 * Shows only a splash ad and then finishes. initData reads the cached open_screen config; when it
 * is present and enabled, the ad loads with adTimer guarding the load and, once shown, an 8 second
 * splashTimer guarding display, and each outcome ends in finish. Without a usable config it
 * fetches the ad config and finishes whether that request succeeds or fails.
 */
package com.dornevia.duanju.view.screen;

import app.ads.AdPosition;
import app.ads2.SplashAdManager;
import app.common.ObjectUtils;

import app.ad.AdManager;

import app.ad.AdConfigCache;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.dornevia.base.http.bean.UserInfo;
import com.dornevia.base.http.response.Callback;
import com.dornevia.base.mvvm.base.BaseVMActivity;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ActivityScreenBinding;
import com.dornevia.duanju.http.api.GlobalService;
import com.dornevia.duanju.utils.CountDownHelper;
import com.dornevia.ttad.bean.AdConfigBean;
import com.dornevia.ttad.serve.DrawAdCallback;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 穿山甲---加载闪屏广告页面
 */
public class TempLunchActivity extends BaseVMActivity<ActivityScreenBinding, BaseViewModel> {

    private final CountDownHelper adTimer = new CountDownHelper();
    private final CountDownHelper splashTimer = new CountDownHelper();
    private boolean adLoaded = false;
    /**
     * Load timeout in seconds, set by initData before loadSplashAd runs; it is 3 when the config
     * gives 0 or less.
     */
    private int adTimeoutSeconds;

    private void loadConfigAndFinish() {
        GlobalService globalApi = new GlobalService();
        globalApi.getAdConfig(new Callback<AdConfigBean>() {
            @Override

            public void onSuccess( AdConfigBean data) {
                finish();
            }

            @Override
            public void onFailure(int errCode, String errorMessage) {
                finish();
            }
        });
    }

    /**
     * Acts only if no ad view has arrived; a shown ad has already cancelled adTimer.
     */
    private void onAdTimeout() {
        if (!adLoaded) {
            AdManager.getInstance().getSplashAd().ifPresent(SplashAdManager::destroy);
            Log.e("穿山甲", "广告加载超时");
            finish();
        }
    }

    private void startTimeout(){
        long delay = adTimeoutSeconds != 0
                ? adTimeoutSeconds * 1000L
                : 3000L;
        adTimer.start(delay, () -> onAdTimeout());
    }

    private void loadSplashAd(String adId) {

        // The timer is armed before loading, so it covers the whole load.
        startTimeout();

        // A config of 5 passes 5000 ms to the SDK, matching the 5000 ms adTimer.
        AdManager.getInstance().loadAd(AdPosition.AD_POSITION_SPLASH, this, adId, adTimeoutSeconds * 1000, new DrawAdCallback() {
            @Override
            public void onResult(boolean isSuccess, String message) {
                finish();
            }

            @Override
            public void onAdView(boolean isSuccess, View view, String message) {
                adLoaded = isSuccess;
                if (adLoaded) {
                    binding.frameLayout.addView(view);
                    binding.frameLayout.setBackgroundColor(Color.WHITE);
                    // The load timer stops because the ad is up; the 8 second splashTimer now ends
                    // the screen.
                    adTimer.cancel();
                    splashTimer.start(8 * 1000L, () -> onAdFailed());
                } else {
                    finish();
                }
            }

            private void onAdFailed() {
                finish();
                Log.d("穿山甲", "//TempLunchActivity加载失败3");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen;
    }

    @Override
    public void initData() {
        AdConfigCache.setUserId(UserInfo.getUserId());

        AdConfigBean.AdvertiseConfigVOListBean bean = AdConfigCache.getConfig("open_screen");
        if (ObjectUtils.isNotEmpty(bean) && AdConfigCache.isEnabled("open_screen")) {
            String adId = bean.getAndroidAdId();
            // A configured timeout of 0 or below, for example -1, falls back to 3 seconds.
            if (bean.getContent().getTimeoutConfig() <= 0) {
                adTimeoutSeconds = 3;
            } else {
                adTimeoutSeconds = bean.getContent().getTimeoutConfig();
            }
            loadSplashAd(adId);
        } else {
            loadConfigAndFinish();
        }
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        Log.d("AppLifecycle", "TempLunchActivity---init");
    }

    @Override
    public void finish() {
        super.finish();
        // The transition follows super.finish here, so every exit path through finish uses the
        // same animation.
        overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }

    @Override
    public void onDestroy() {
        // Both timers are cancelled and the splash ad released as the activity goes away.
        splashTimer.cancel();
        adTimer.cancel();
        AdManager.getInstance().destroyAd(AdPosition.AD_POSITION_SPLASH);
        super.onDestroy();
    }

}
