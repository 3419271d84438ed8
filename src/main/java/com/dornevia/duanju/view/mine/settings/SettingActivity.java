/*
 * Drives the settings screen: it shows and clears the app cache, binds four on/off switches to
 * values kept in MmkvStore, and handles account deletion, the teenager-mode entry and logout.
 * initData runs each switch setup in turn. Each setup writes a default while its marker string is
 * still empty, draws the stored state, and only then attaches a listener that stores each change.
 * Cache clearing runs on a worker thread and reports back to the main thread through mHandler
 * message 0. Logout posts LogOutApi and clears per-account state on code 200, then
 * requestTouristLogin signs in as a tourist and closes the screen.
 */
package com.dornevia.duanju.view.mine.settings;

import app.common.DeviceInfo;
import app.common.MmkvStore;
import app.common.ToastUtils2;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;

import app.model.RecommendationChangedEvent;
import app.model.TextHolder;

import com.blankj.utilcode.util.ActivityUtils;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.base.http.bean.TouristLoginBean;
import com.dornevia.base.http.bean.UserInfo;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.mvvm.base.BaseVMActivity;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ActivitySettingBinding;
import com.dornevia.duanju.http.api.GlobalService;
import com.dornevia.duanju.http.api.LogOutApi;
import com.dornevia.duanju.http.api.TouristLoginApi;
import com.dornevia.duanju.sensors.SensorSingle;
import com.dornevia.duanju.utils.WelfareTaskState;
import com.dornevia.duanju.utils.ConfigCache;
import com.dornevia.duanju.view.adolescent.TeenagerStatusActivity;
import com.dornevia.duanju.view.login.DeleteAccountActivity;

import tools.CacheManager;

import app.ad.AdManager;

import com.dornevia.duanju.utils.ClickThrottle;

import org.greenrobot.eventbus.EventBus;

/**
 * ActivitySettingBinding is the binding generated for the activity_setting layout that getLayoutId
 * returns.
 */
public class SettingActivity extends BaseVMActivity<ActivitySettingBinding, BaseViewModel> {

    public String cacheSize = null;
    /**
     * Static, so both outlive this screen and are shared by every instance. initRecommendSwitch
     * resets both to false and each change of the recommendation switch flips both, so they are
     * always equal. They are true only after an odd number of changes since the screen was last
     * set up, e.g. on then off gives false.
     */
    public static boolean recommendSwitchToggled;
    public static boolean recommendSwitchMoved;

    /**
     * Built with the no-argument Handler constructor while the activity is constructed, so it is
     * bound to the main thread's Looper and handleMessage runs there. CacheClearTask uses it to
     * get off its worker thread. Only message code 0 is handled; other codes do nothing.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Reached after the worker's one-second pause, so the loading dialog has been
                    // up for at least that long.
                    dismissLoading();
                    showToast("缓存已清理完成");
                    try {
                        // The label becomes "0 M" only when the size string is exactly "0.0Byte".
                        // Any other size is shown as CacheManager returns it.
                        String sizeAfterClear = CacheManager.getTotalCacheSize(SettingActivity.this);
                        if (sizeAfterClear.equals("0.0Byte")) {
                            binding.versionText.setText("0 M");
                        } else {
                            binding.versionText.setText(sizeAfterClear);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 清除缓存完成后的UI更新操作
                    break;
            }
        }
    };

    @Override
    public void initData() {
        // Same mapping as in mHandler: exactly "0.0Byte" shows "0 M". Otherwise getTotalCacheSize
        // is called twice more, once for the log and once for the label.
        try {
            if (CacheManager.getTotalCacheSize(SettingActivity.this).equals("0.0Byte")) {
                binding.versionText.setText("0 M");
            } else {
                Log.i("缓存", CacheManager.getTotalCacheSize(SettingActivity.this));
                binding.versionText.setText(CacheManager.getTotalCacheSize(SettingActivity.this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        binding.cacheLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A throttled click is still reported. Every return path in this and the other
                // click listeners calls trackViewOnClick exactly once.
                if (ClickThrottle.isFastClick(binding.cacheLayout)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // Only Handler message 0 dismisses this loading dialog. That message is sent only
                // when clearing ends without an exception.
                showDefaultLoading();
                new Thread(new CacheClearTask()).start();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // None of these setups writes a marker string, so their order does not change what is
        // stored, even though the wifi and danmaku setups read the same "isSelect" marker.
        initWifiSwitch();
        initMobileNetworkSwitch();
        initZdkfSwitch();
        initRecommendSwitch();
        initSwitchVisibility();
        bindTopBarAndLogout();
        binding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes 4000L as the throttle window, the same value as the guest toast's
                // duration below.
                if (ClickThrottle.isFastClick(binding.itemLayout, 4000L)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Guests get a centered toast instead of the deletion screen; only logged-in users
                // reach DeleteAccountActivity.
                if (!UserInfo.isLogin()) {
                    ToastUtils2.showToastWithGravity("游客账号无需注销，如需注销正式账号，\n" +
                            "请您登陆后操作", Gravity.CENTER, 4000);

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                ActivityUtils.startActivity(DeleteAccountActivity.class);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public final void initMobileNetworkSwitch() {
        // While "isSelect2" is empty the stored value is reset to true on every visit, so the
        // switch starts on. The first change through the listener writes the marker and ends this
        // reset.
        if (MmkvStore.getString("isSelect2", "").equals("")) {
            MmkvStore.putBool("MobileNetworkSwitch", true);
        }
        if (MmkvStore.getBool("MobileNetworkSwitch", false)) {
            binding.autoPlaySwitch.setChecked(true);
            binding.autoPlaySwitch.setThumbDrawable(getDrawable(R.drawable.switch_thumb_on));
            binding.autoPlaySwitch.setTrackDrawable(getDrawable(R.drawable.switch_track_on));
        } else {
            binding.autoPlaySwitch.setChecked(false);
            binding.autoPlaySwitch.setThumbDrawable(getDrawable(R.drawable.switch_thumb_off));
            binding.autoPlaySwitch.setTrackDrawable(getDrawable(R.drawable.switch_track_off));
        }

        // Attached after setChecked above, so drawing the stored state does not fire the listener
        // or rewrite the store. The other switch setups follow the same order.
        binding.autoPlaySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // In this file the marker's text is only ever compared with the empty string, so
                // any non-empty value works.
                MmkvStore.putString("isSelect2", "啊啊啊"); // 存储滑动过的状态
                if (isChecked) {
                    MmkvStore.putBool("MobileNetworkSwitch", true); // 选中状态
                    binding.autoPlaySwitch.setThumbDrawable(getDrawable(R.drawable.switch_thumb_on));
                    binding.autoPlaySwitch.setTrackDrawable(getDrawable(R.drawable.switch_track_on));
                } else {
                    MmkvStore.putBool("MobileNetworkSwitch", false); // 未选中状态
                    binding.autoPlaySwitch.setThumbDrawable(getDrawable(R.drawable.switch_thumb_off));
                    binding.autoPlaySwitch.setTrackDrawable(getDrawable(R.drawable.switch_track_off));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
            }
        });
    }

    public final void initWifiSwitch() {
        // Shares the "isSelect" marker with initZdkfSwitch. Moving either the wifi or the danmaku
        // switch ends the default reset for both, so the other switch then keeps whatever was last
        // stored.
        if (MmkvStore.getString("isSelect", "").equals("")) {
            MmkvStore.putBool("wifiSwicth", true);
        }
        if (MmkvStore.getBool("wifiSwicth", false)) {
            binding.wifiSwitch.setChecked(true);
            binding.wifiSwitch.setThumbDrawable(getDrawable(R.drawable.switch_thumb_on));
            binding.wifiSwitch.setTrackDrawable(getDrawable(R.drawable.switch_track_on));
        } else {
            binding.wifiSwitch.setChecked(false);
            binding.wifiSwitch.setThumbDrawable(getDrawable(R.drawable.switch_thumb_off));
            binding.wifiSwitch.setTrackDrawable(getDrawable(R.drawable.switch_track_off));
        }

        binding.wifiSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                MmkvStore.putString("isSelect", "啊啊啊"); // 存储滑动过的状态
                if (isChecked) {
                    MmkvStore.putBool("wifiSwicth", true); // 选中状态
                    binding.wifiSwitch.setTrackDrawable(getDrawable(R.drawable.switch_track_on));
                    binding.wifiSwitch.setThumbDrawable(getDrawable(R.drawable.switch_thumb_on));
                } else {
                    MmkvStore.putBool("wifiSwicth", false); // 未选中状态
                    binding.wifiSwitch.setTrackDrawable(getDrawable(R.drawable.switch_track_off));
                    binding.wifiSwitch.setThumbDrawable(getDrawable(R.drawable.switch_thumb_off));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
            }
        });
    }

    public final void initZdkfSwitch() {
        // The reset writes false, the same as the getBool fallback below, so the danmaku switch
        // starts off until either switch sharing "isSelect" is moved.
        if (MmkvStore.getString("isSelect", "").equals("")) {
            MmkvStore.putBool("zdkfSwicth", false);
        }
        if (MmkvStore.getBool("zdkfSwicth", false)) {
            binding.danmakuSwitch.setChecked(true);
            binding.danmakuSwitch.setThumbDrawable(getDrawable(R.drawable.switch_thumb_on));
            binding.danmakuSwitch.setTrackDrawable(getDrawable(R.drawable.switch_track_on));
        } else {
            binding.danmakuSwitch.setChecked(false);
            binding.danmakuSwitch.setThumbDrawable(getDrawable(R.drawable.switch_thumb_off));
            binding.danmakuSwitch.setTrackDrawable(getDrawable(R.drawable.switch_track_off));
        }

        binding.danmakuSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                MmkvStore.putString("isSelect", "啊啊啊"); // 存储滑动过的状态
                if (isChecked) {
                    MmkvStore.putBool("zdkfSwicth", true); // 选中状态
                    binding.danmakuSwitch.setThumbDrawable(getDrawable(R.drawable.switch_thumb_on));
                    binding.danmakuSwitch.setTrackDrawable(getDrawable(R.drawable.switch_track_on));
                } else {
                    MmkvStore.putBool("zdkfSwicth", false); // 未选中状态
                    binding.danmakuSwitch.setThumbDrawable(getDrawable(R.drawable.switch_thumb_off));
                    binding.danmakuSwitch.setTrackDrawable(getDrawable(R.drawable.switch_track_off));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
            }
        });
    }

    public final void notifyLoginStateRefreshed() {}

    public final void initRecommendSwitch() {
        // Default is on. It is rewritten on each visit until the first change sets "isSelect4".
        if (MmkvStore.getString("isSelect4", "").equals("")) {
            MmkvStore.putBool("PersonalizedRecommendationSwitch", true);
        }
        if (MmkvStore.getBool("PersonalizedRecommendationSwitch", false)) {
            binding.pushSwitch.setChecked(true);
            binding.pushSwitch.setThumbDrawable(getDrawable(R.drawable.switch_thumb_on));
            binding.pushSwitch.setTrackDrawable(getDrawable(R.drawable.switch_track_on));
        } else {

            binding.pushSwitch.setChecked(false);
            binding.pushSwitch.setThumbDrawable(getDrawable(R.drawable.switch_thumb_off));
            binding.pushSwitch.setTrackDrawable(getDrawable(R.drawable.switch_track_off));
        }

        // Reset after the stored state is drawn and before the listener is attached, so only
        // changes made on this visit flip them.
        recommendSwitchToggled = false;
        recommendSwitchMoved = false;

        binding.pushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Posted on every change, before the new value is stored below.
                EventBus.getDefault().post(new RecommendationChangedEvent());
                // 每次切换时取反
                recommendSwitchToggled = !recommendSwitchToggled;
                recommendSwitchMoved = !recommendSwitchMoved;
                MmkvStore.putString("isSelect4", "啊啊啊"); // 存储滑动过的状态
                if (isChecked) {
                    MmkvStore.putBool("PersonalizedRecommendationSwitch", true); // 选中状态
                    binding.pushSwitch.setThumbDrawable(getDrawable(R.drawable.switch_thumb_on));
                    binding.pushSwitch.setTrackDrawable(getDrawable(R.drawable.switch_track_on));
                } else {
                    MmkvStore.putBool("PersonalizedRecommendationSwitch", false); // 未选中状态
                    binding.pushSwitch.setThumbDrawable(getDrawable(R.drawable.switch_thumb_off));
                    binding.pushSwitch.setTrackDrawable(getDrawable(R.drawable.switch_track_off));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
            }
        });
    }

    public final void initSwitchVisibility() {
        // A stored true for "Switch" hides the logout layout. A missing value counts as false and
        // shows it.
        if (MmkvStore.getBool("Switch", false)) {
            binding.logoutLayout.setVisibility(View.GONE); // 开关开启时隐藏布局
        } else {
            binding.logoutLayout.setVisibility(View.VISIBLE); // 开关关闭时显示布局
        }
    }

    public final void bindTopBarAndLogout() {
        // 返回按钮
        binding.titleBar.getImLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // 非登录隐藏退出按钮
        if (!UserInfo.isLogin()) {
            binding.titleText.setVisibility(View.GONE);
        }

        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickThrottle.isFastClick(binding.titleText)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Dismissed by requestTouristLogin, or here when the logout is refused.
                showDefaultLoading();
                EasyHttp.post(SettingActivity.this)
                        .api(new LogOutApi())
                        .request(new HttpCallbackProxy<HttpData<LogOutApi.Bean>>(null) {
                            @Override
                            public void onHttpSuccess(HttpData<LogOutApi.Bean> result) {
                                super.onHttpSuccess(result);
                                try {
                                    Integer successCode = 200;
                                    // Only code 200 counts. Any other code leaves the session and
                                    // the stored state unchanged.
                                    if (successCode.equals((result.getCode()))) {
                                        // Per-account state is cleared before the tourist login,
                                        // the ended session too, so a failed tourist login leaves
                                        // none. The new session then starts without the old VIP
                                        // flag, ad config, gold progress or welfare task cache.
                                        UserInfo.outLogin();
                                        AdManager.getInstance().reset();
                                        MmkvStore.putBool("isVIP", false);
                                        MmkvStore.putString("ad_config", "");
                                        MmkvStore.putString("gold_progress", "");
                                        WelfareTaskState.loaded = false;
                                        WelfareTaskState.cachedData = null;
                                        SettingActivity.this.requestTouristLogin();
                                    } else {
                                        dismissLoading();
                                    }
                                } catch (Exception e) {
                                    Log.e("退出登录请求异常", e.getMessage());
                                }
                            }

                            @Override
                            public void onHttpFail(Exception e) {
                                super.onHttpFail(e);
                                dismissLoading();
                            }
                        });
                // Tracked as soon as the request is sent, without waiting for its result.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_setting;
    }

    @Override
    public void initView() {

        binding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The teenager status screen opens only when a teenager config has been cached.
                // With none, the click is only tracked.
                if (ConfigCache.getTeenagerConfig() != null) {
                    Intent intent = new Intent(SettingActivity.this, TeenagerStatusActivity.class);
                    startActivity(intent);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs on the Thread started by the cache click, so both the clear and the sleep stay off the
     * main thread.
     */
    public class CacheClearTask implements Runnable {
        @Override
        public void run() {
            try {
                CacheManager.clearAllCache(SettingActivity.this);
                // Adds one second after clearing ends before message 0 dismisses the loading
                // dialog.
                Thread.sleep(1000);

                // 缓存清空后发送消息到主线程更新UI
                mHandler.sendEmptyMessage(0);

            } catch (Exception e) {

            }
        }
    }

    /**
     * Signs in again as a tourist from device identifiers. It is called only after logout has
     * cleared the account state.
     */
    private void requestTouristLogin() {
        // The dialog from the logout click is dismissed before the tourist request starts, so none
        // is shown while it runs.
        dismissLoading();
        // OAID is read from the store and is "" when none was saved. Brand is the fixed string
        // "Android", not a device value.
        String oaid = MmkvStore.getString("AndroidOAID", "");
        String androidId = DeviceInfo.getAndroidId();
        String model = DeviceInfo.getModel();
        String brand = "Android";
        String osVersion = DeviceInfo.getOsVersion();
        String channelId = DeviceInfo.getChannel();
        long firstInstallTime = DeviceInfo.getFirstInstallTime();
        EasyHttp.post(this)
                .api(new TouristLoginApi(androidId, oaid, model, brand, osVersion, channelId, firstInstallTime))
                .request(new HttpCallbackProxy<HttpData<TouristLoginBean>>(null) {
                    @Override
                    public void onHttpSuccess(HttpData<TouristLoginBean> result) {
                        super.onHttpSuccess(result);
                        try {
                            // With null data nothing is stored and finish is not reached, so the
                            // settings screen stays open. The same holds when the request fails,
                            // since no failure handler is set here.
                            if (result.getData() != null) {
                                UserInfo.login(result.getData());
                                // Replaces the global Authorization header with the new token, so
                                // later EasyHttp requests carry the tourist session.
                                EasyConfig.getInstance().addHeader("Authorization", UserInfo.getToken());
                                // Switches the analytics identity to the new tourist user id.
                                SensorSingle.getInstance().loginSensors(result.getData().getLoginUser().getUserId());
                                notifyLoginStateRefreshed();
                                Log.i("yk登录请求头:", EasyConfig.getInstance().getHeaders().keySet().toString());
                                // Fetches the ad config again for the new session; logout emptied
                                // "ad_config" before this request.
                                new GlobalService().getAdConfig(null);
                                // Posts a TextHolder carrying the logout text before the screen
                                // closes.
                                EventBus.getDefault().post(new TextHolder("退出登录"));

                                finish();

                            }
                        } catch (Exception e) {
                            Log.e("游客登录请求异常", e.getMessage());
                        }
                    }
                });
    }
}
