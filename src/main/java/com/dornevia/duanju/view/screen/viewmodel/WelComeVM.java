/*
 * Drives welcome-screen startup, in three parts. Login state: initialize reads the stored token
 * and OAID, then starts OAID retrieval through SdkInitHelper with this object as listener.
 * checkLoginState then either publishes true at once when a token exists or runs a tourist login,
 * and the outcome reaches the view through loginLiveData. Splash ads: once the ad SDK initializes,
 * the cached "open_screen" ad config is turned into an ad id on adIdLiveData, with an empty string
 * meaning no splash ad. Analytics: a separate retrying flow loads analytics config, starts the
 * analytics SDK, and reports the privacy-dialog choice the view stored with setScreenState.
 */
package com.dornevia.duanju.view.screen.viewmodel;

import app.common.DeviceInfo;
import app.common.MmkvStore;
import app.common.ObjectUtils;

import app.ad.AdManager;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.hjq.http.EasyConfig;
import com.dornevia.base.BaseApplication;
import com.dornevia.base.http.bean.TouristLoginBean;
import com.dornevia.base.http.bean.UserInfo;
import com.dornevia.base.http.response.Callback;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.duanju.MyApplication;
import com.dornevia.duanju.R;
import com.dornevia.duanju.http.api.GlobalService;
import com.dornevia.duanju.http.api.GlobalServiceApi;
import com.dornevia.duanju.http.api.HugeAmountOfApi;
import com.dornevia.duanju.sensors.EpisodeSensorTracker;
import com.dornevia.duanju.sensors.EventTracker;
import com.dornevia.duanju.sensors.SensorPopupReporter;
import com.dornevia.duanju.sensors.SensorSingle;
import com.dornevia.duanju.sensors.bean.UserProfile;
import com.dornevia.duanju.utils.ResourceUtils;
import com.dornevia.duanju.utils.SdkInitHelper;
import com.dornevia.duanju.view.screen.model.ScreenModel;
import com.dornevia.ttad.bean.AdConfigBean;

import app.ad.AdConfigCache;

public class WelComeVM extends BaseViewModel<ScreenModel> implements SdkInitHelper.OaidListener {

    /**
     * Filled from UserInfo in initialize; checkLoginState decides between skipping and doing a
     * tourist login by whether this is empty.
     */
    public String token;
    /**
     * Set true only when initialize finds a stored OAID; while false, every onOaidReceived call
     * runs checkLoginState itself.
     */
    public boolean oaidReady = false;
    public String oaid;
    public boolean needLogin;
    public String adPosition = "";
    public String oaidSecret = "msaoaidsec";
    /**
     * Written by loadSplashAdId before it posts the ad id, so it already holds the new value when
     * an observer sees that id.
     */
    public int timeoutSeconds;
    /**
     * 1 reports the agreed events and 2 the declined events once the analytics SDK starts; the
     * default -1 and any other value report nothing.
     */
    public int screenState = -1;
    /**
     * Counts analytics-config retries across recursive calls and is never reset.
     */
    public int initRetryCount;

    /**
     * true when a token already exists or tourist login succeeds, false when tourist login fails.
     */
    public MutableLiveData<Boolean> loginLiveData = new MutableLiveData<>();
    /**
     * An empty string tells the view there is no splash ad to show: SDK init failed, config is
     * missing, or the display timing is "hot".
     */
    public MutableLiveData<String> adIdLiveData = new MutableLiveData<>();

    public SdkInitHelper policyHelper;

    public WelComeVM(@NonNull Application application) {
        super(application);
    }

    //游客登录
    public void loginAsTourist() {
        // Sends the current oaid field, so it is only reached through checkLoginState after an
        // OAID has been stored or received.
        model.requestTouristLogin(oaid, new Callback<TouristLoginBean>() {
            @Override
            public void onSuccess(TouristLoginBean result) {
                UserInfo.login(result);
                // The token is added as a global Authorization header before fetchAdConfig runs,
                // so that request and later ones carry it.
                EasyConfig.getInstance().addHeader("Authorization", result.getToken());
                // setValue delivers synchronously and must run on the main thread, unlike the
                // postValue calls elsewhere in this class.
                loginLiveData.setValue(true);
                fetchAdConfig();
            }

            @Override
            public void onFailure(int code, String message) {
                // No retry here; the view decides what to do with false.
                loginLiveData.setValue(false);
                LogUtils.d("====onFailure:" + message);
            }
        });
    }
    /**
     * 上报用户同意隐私授权的埋点
     */
    public final void showPrivacyDialogAgreed() {
        // The two popup events are bracketed by report-status changes: "延迟上报" before them and "同意"
        // after.
        EventTracker.setReportStatus("延迟上报");
        SensorPopupReporter.reportPersonalInfoGuide("欢迎使用" + ResourceUtils.getStringRes(R.string.h));
        EventTracker.trackPopupClick("个人信息保护引导",
                "欢迎使用" + ResourceUtils.getStringRes(R.string.h),
                "系统弹窗按钮", "同意并使继续");
        EventTracker.setReportStatus("同意");
    }

    /**
     * 请求广告配置
     */
    public void fetchAdConfig() {
        model.requestAdConfig(null);
    }

    /**
     * 初始化 TTAdSdk
     */
    public final void initTtAdSdk() {
        // On success the splash ad id is resolved; on failure an empty id is posted, so the view
        // always gets an answer.
        AdManager.getInstance().init(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.i("穿山甲", "初始化成功1");
                loadSplashAdId();
            }

            @Override
            public void fail(int code, String msg) {
                Log.e("穿山甲", "初始化失败1：code=" + code + "；message:" + msg);
                adIdLiveData.postValue("");
            }
        });
    }

    /**
     * Order matters here. With a stored token, ad config is fetched at once. With a stored OAID,
     * login is checked immediately; otherwise it waits for onOaidReceived. The OAID helper and the
     * ad SDK are started last.
     */
    public void initialize() {
        //检查token
        token = UserInfo.getToken();
        if (ObjectUtils.isNotEmpty(token)) {
            needLogin = false;
            fetchAdConfig();
        } else {
            needLogin = true;
        }

        oaid = MmkvStore.getString("AndroidOAID", "");
        if (!TextUtils.isEmpty(oaid)) {
            oaidReady = true;
            checkLoginState();
        }
        policyHelper = new SdkInitHelper(this);
        policyHelper.init(BaseApplication.getInstance(), true, true, true);
        //穿山甲初始化
        initTtAdSdk();
    }

    /**
     * Tracing the retry with MAX_RETRY 3: failures one to three raise initRetryCount to 1, 2 and 3
     * and each re-request. A fourth failure sees 3 >= 3 and starts the SDK without a profile, so
     * there are at most four requests.
     */
    public void initSensorsWithRetry(Context context) {
        int MAX_RETRY = 3;
        // Captured once at call time; the callback logs into analytics with this value, not a
        // later one.
        String userId = UserInfo.getUserId();

        try {
            model.requestSensorBurialPoint(new Callback<UserProfile>() {
                @Override
                public void onSuccess(UserProfile result) {
                    // A null profile stops here, with neither SDK start nor retry.
                    if (result == null) {
                        return;
                    }
                    SensorSingle.getInstance().setSensorData(result);
                    EpisodeSensorTracker.logPlayerDebug("===welcome===initSensorsSdk====");
                    ((MyApplication) BaseApplication.getInstance()).initSensorsSdk();
                    if (!TextUtils.isEmpty(userId)) {
                        SensorSingle.getInstance().loginSensorsWithProfile(userId);
                    }
                    SensorSingle.getInstance().updatePubProperties(BaseApplication.getInstance(), result);
                    SensorSingle.getInstance().trackStartComplete(result);

                    if (screenState == 1) {
                        showPrivacyDialogAgreed();
                    } else if (screenState == 2) {
                        showPrivacyDialogDeclined();
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    // Runs the interface's default failure handling before the retry logic.
                    Callback.super.onFailure(code, message);
                    EpisodeSensorTracker.logPlayerDebug("===onFailure==initSensorsSdk:" + initRetryCount);
                    if (initRetryCount >= MAX_RETRY) {
                        ((MyApplication) BaseApplication.getInstance()).initSensorsSdk();
                    } else {
                        initRetryCount++;
                        initSensorsWithRetry(context);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报用户不同意隐私授权的埋点
     */
    public final void showPrivacyDialogDeclined() {
        EventTracker.setReportStatus("延迟上报");
        SensorPopupReporter.reportPersonalInfoGuide("欢迎使用" + ResourceUtils.getStringRes(R.string.h));
        EventTracker.trackPopupClick("个人信息保护引导",
                "欢迎使用" + ResourceUtils.getStringRes(R.string.h),
                "系统弹窗按钮", "不同意");

        SensorPopupReporter.reportUserAgreement("如果不同意用户协议和隐私协议");
        EventTracker.trackPopupClick("用户协议和隐私协议二次弹框",
                "温馨提示", "系统弹窗按钮", "同意并继续");
    }

    //设置状态
    public void setScreenState(int state) {
        screenState = state;
    }

    /**
     * oaid 获取回调
     */
    @Override
    public void onOaidReceived(String oaid) {
        Log.e("wyyyy", "oaid========:" + oaid);
        // An empty OAID falls back to the Android id, so the stored "AndroidOAID" value is never
        // empty after this call.
        if (!TextUtils.isEmpty(oaid)) {
            this.oaid = oaid;
        } else {
            this.oaid = DeviceInfo.getAndroidId();
        }
        // Persisted so the next initialize finds it and checks login without waiting for this
        // callback.
        MmkvStore.putString("AndroidOAID", this.oaid);

        // When a stored OAID existed, initialize has already checked login, so the check is not
        // repeated.
        if (!oaidReady) {//表示重新获取到oaid
            checkLoginState();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 读取开屏广告配置并下发广告位 id
     */
    public final void loadSplashAdId() {
        String KEY_OPEN_SCREEN = "open_screen";
        AdConfigBean.AdvertiseConfigVOListBean advertiseConfigVOListBean = AdConfigCache.get(KEY_OPEN_SCREEN);
        if (ObjectUtils.isNotEmpty(advertiseConfigVOListBean)) {

            // A display timing of "hot" is treated like missing config and posts an empty id.
            if (advertiseConfigVOListBean.getContent().getDisplayTiming().equals("hot")) {
                adIdLiveData.postValue("");
            } else {
                // Non-positive timeouts fall back to 3 seconds: a config of 0 or -1 gives 3, while
                // 5 stays 5.
                if (advertiseConfigVOListBean.getContent().getTimeoutConfig() <= 0) {
                    timeoutSeconds = 3;
                } else {
                    timeoutSeconds = advertiseConfigVOListBean.getContent().getTimeoutConfig();
                }
                adIdLiveData.postValue(advertiseConfigVOListBean.getAndroidAdId());
            }
        } else {
            adIdLiveData.postValue("");
        }
    }

    @Override
    public ScreenModel createModel() {
        return new ScreenModel();
    }

    /**
     * 已有 token 则直接通知登录成功，否则进行游客登录
     */
    public final void checkLoginState() {
        // Guards calls made before the base class has created the model.
        if (model == null) {
            return;
        }
        if (!TextUtils.isEmpty(token)) {
            // An existing token skips the network; postValue lets this run from the OAID callback
            // thread.
            loginLiveData.postValue(true);
        } else {
            loginAsTourist();
        }
    }

    //请求 HugeAmountOfApi
    public void fetchHugeAmount(Callback<HugeAmountOfApi.Bean> callback) {
        model.requestHugeAmount(callback);
    }

    // 全局配置
    public void requestGlobalService() {
        // 全局配置
        GlobalService globalService = new GlobalService();
        // Requests all the listed config keys in one comma-separated call bound to the lifecycle
        // owner; the success callback ignores the result.
        globalService.doGlobalService("GLOBAL_CONFIG,SHARE_ACTIVITY,MPOINT_ACTIVITY,CHASE_TOAST,"
                        + "GLOBAL_AD_CONFIG,MEMBER_CONTENT,MEMBER_BENEFIT,"
                        + "WITHDRAW_CONFIG,TEENAGER_CONFIG",
                getLifecycleOwner(),
                new Callback<GlobalServiceApi.Bean>() {
                    @Override
                    public void onSuccess(GlobalServiceApi.Bean bean) {
                    }
                });
    }
}
