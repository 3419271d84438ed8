/*
 * Backs the main screen by reading cached JSON config, running one-click login, token renewal,
 * update checks and share-reward fetches through MainModel, and showing reward and push-permission
 * popups. Model calls answer through Callbacks, and the results land either in LiveData fields the
 * activity observes or in dialogs created here. The two reward dialog fields are shared with
 * isAnyDialogShowing, and the OneKeyLoginHelper singleton's login-requested flag is reset at the
 * start and end of each login attempt. startOneClickLogin must run first, because its pre-login
 * step supplies the token that oneClickLogin sends.
 */
package com.dornevia.duanju.view.viewmodel;

import app.common.IpAddressLocator;
import app.common.MmkvStore;
import app.common.ObjectUtils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import app.model.TextHolder;

import com.hjq.http.EasyConfig;
import com.dornevia.base.http.bean.UserInfo;
import com.dornevia.base.http.response.Callback;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.base.mvvm.base.event.SingleLiveEvent;
import com.dornevia.duanju.MyApplication;
import com.dornevia.duanju.R;
import com.dornevia.duanju.dialog.EnablePushPopup;
import com.dornevia.duanju.http.api.OneClickLoginApi;
import com.dornevia.duanju.http.api.RewardShareApi;
import com.dornevia.duanju.http.api.TKRenewApi;
import com.dornevia.duanju.http.api.UpdateApi;
import com.dornevia.duanju.sensors.EpisodeSensorTracker;
import com.dornevia.duanju.sensors.SensorSingle;
import com.dornevia.duanju.sensors.bean.UserProfile;
import com.dornevia.duanju.utils.DateTimeUtils;
import com.dornevia.duanju.utils.ToastUtils2;
import com.dornevia.duanju.view.MainActivity;
import com.dornevia.duanju.view.model.MainModel;

import dialog.FriendBoostDialog;
import dialog.RewardReceiveDialog;

import java.util.ArrayList;
import java.util.List;

import login.onekey.OneKeyLoginHelper;

import org.json.JSONException;
import org.json.JSONObject;

import tab.TabItem;

import org.greenrobot.eventbus.EventBus;

import com.lxj.xpopup.XPopup;

/**
 * 主界面的 ViewModel，处理主界面相关的数据和业务逻辑
 */
public class MainVM extends BaseViewModel<MainModel> {

    //数据
    public MutableLiveData miscLiveData = new MutableLiveData();
    /**
     * False when the stored baseSwitch is "1" and true for any other value; it stays unset if the
     * config cannot be parsed.
     */
    public MutableLiveData<Boolean> pointSwitchLiveData = new MutableLiveData<>();
    /**
     * Fires once per update check with the update bean, or with null when the check fails.
     */
    public SingleLiveEvent updateLiveData = new SingleLiveEvent<>();
    /**
     * False while the push popup is on screen and true once the user enables push or closes it.
     */
    public MutableLiveData<Boolean> enablePushLiveData = new MutableLiveData<>();
    /**
     * Kept so isAnyDialogShowing can check it; each member reward replaces it with a new dialog.
     */
    public RewardReceiveDialog memberRewardDialog;
    public FriendBoostDialog moneyRewardDialog;


    // 好友奖励弹窗是否已展示
    public boolean moneyRewardShown = false;

    public MainVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Static so the renew callback can call it directly; an empty token leaves both the stored
     * token and the header unchanged, and the header is read back from UserInfo after the update.
     */
    public static void renewToken(TKRenewApi.Bean bean) {
        String token = bean.getToken();
        if (ObjectUtils.isNotEmpty(token)) {
            UserInfo.updateToken(token);
            // Later requests carry the renewed token.
            EasyConfig.getInstance().addHeader("Authorization", UserInfo.getToken());
        }
    }

    /**
     * Nothing happens for a null bean or when receiveFlag is false. "money" either shows a toast
     * (loginFlag 1) or opens the result dialog, "member" opens the VIP dialog, and any other type
     * does nothing; for example, member with day 7 shows "7天VIP".
     */
    public final void showRewardShare(Context context, RewardShareApi.Bean bean) {
        if (bean == null) {
            return;
        }
        if (!bean.receiveFlag) {
            return;
        }
        if (TextUtils.equals(bean.type, "money")) {
            boolean isShowTips = bean.loginFlag == 1;
            if (isShowTips) {
                //toast
                ToastUtils2.showShortToast(String.format("恭喜您获得%s天VIP", bean.day));
            } else {
                //展示领取成功弹窗
                moneyRewardDialog = new FriendBoostDialog(context, true);
                moneyRewardDialog.show();
                // This branch only runs when isShowTips is false, so the dialog always gets false
                // here and moneyRewardShown below always becomes true.
                moneyRewardDialog.showResult(true, bean.day, isShowTips);
                // 设置好友奖励弹窗已显示的标志
                moneyRewardShown = !isShowTips;
            }
        }
        //拉起会员奖励弹窗
        if (TextUtils.equals(bean.type, "member")) {
            memberRewardDialog = new RewardReceiveDialog(context, true);
            memberRewardDialog.show();
            memberRewardDialog.setRewardText(String.format("%s天VIP", bean.day));
        }

    }

    /**
     * 读取配置到内存中
     */
    public void loadPointActivitySwitch() {
        // Any parse failure, including a missing baseSwitch key, is caught and logged, and
        // pointSwitchLiveData keeps its previous value.
        String json = MmkvStore.getString("MPointActivities", "");
        if (json != null) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String baseSwitch = jsonObject.getString("baseSwitch");
                if (baseSwitch != null) {
                    // The mapping is inverted: "1" turns the switch off, anything else turns it
                    // on.
                    if ("1".equals(baseSwitch)) {
                        pointSwitchLiveData.setValue(false);
                    } else {
                        pointSwitchLiveData.setValue(true);
                    }
                }
            } catch (JSONException e) {
                Log.i("M点活动配置解析失败", e.getMessage());
            }
        }
    }

    /**
     * On success the steps run in order, so if any of them throws, the rest are skipped and the
     * exception is swallowed without logging; the Authorization header is set before the EventBus
     * post, so requests started by subscribers already carry the token.
     */
    public void oneClickLogin(String token) {
        ((MainModel) this.model).oneClickLogin(token, new Callback<OneClickLoginApi.DataBean>() {
            @Override
            public void onSuccess(OneClickLoginApi.DataBean user) {
                try {
                    user.setLogin(true);
                    UserInfo.login(user);
                    //添加token请求头
                    EasyConfig.getInstance().addHeader("Authorization", user.getToken());
                    EventBus.getDefault().post(new TextHolder("登录成功"));

                    OneKeyLoginHelper.getInstance().resetLoginRequested();
                    //神策登录成功
                    SensorSingle.getInstance().loginSensors(user.getLoginUser().getUserId());
                    OneKeyLoginHelper.getInstance().dismissAuthPage();

                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Runs the default failure handling first, then clears the request flag so a later
                // attempt starts fresh, then tells the helper the login failed.
                Callback.super.onFailure(code, msg);

                OneKeyLoginHelper.getInstance().resetLoginRequested();
                OneKeyLoginHelper.getInstance().notifyLoginFailed();
            }
        });
    }

    /**
     * Registers against the default NetworkRequest, so onAvailable fires for every network that
     * becomes available, not just the first.
     */
    public void registerNetworkListener(MainActivity activity) {
        // 获取ConnectivityManager
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // 注册网络状态变化的回调
        connectivityManager.registerNetworkCallback(
                new NetworkRequest.Builder().build(),
                new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(@NonNull Network network) {
                        SensorSingle.getInstance().logInfo("===========网络可用，更新神策接口");
                        //网络可用的时候判断是否需要重新请求ipAddress接口
                        String userId = UserInfo.getUserId();
                        // The IP lookup runs only for a logged-in user and only when DateTimeUtils
                        // says the last check for that user was not in the same hour; the user
                        // profile is then reported again from the lookup callback.
                        if (!TextUtils.isEmpty(userId) &&
                                !DateTimeUtils.isSameHourForKey(userId)) {
                            IpAddressLocator.fetchIpAddress((token) -> {
                                SensorSingle.getInstance().reportUserProfile();
                            });
                        }
                        //再判断神策是否初始化完成
                        MyApplication myApp = (MyApplication) getApplication();
                        // A network returning before sensor SDK setup finished re-fetches the
                        // tracking profile so initialisation can be retried.
                        if (!myApp.isSensorSdkInitComplete) {
                            //没加载到神策初始化的情况需要重新获取数据，重新初始化
                            SensorSingle.getInstance().logInfo("===========神策sdk没有初始化就重新初始化");
                            model.reportBurialPoint(new Callback<UserProfile>() {
                                @Override
                                public void onSuccess(UserProfile userProfile) {
                                    // A null profile returns without initialising the SDK, whereas
                                    // the failure path below still initialises it.
                                    if (userProfile == null) {
                                        return;
                                    }
                                    //为神策设置埋点数据
                                    SensorSingle.getInstance().setSensorData(userProfile);
                                    // Order kept: sensor data set, SDK initialised, logged-in user
                                    // bound, public properties updated, then the start event
                                    // tracked.
                                    EpisodeSensorTracker.logPlayerDebug("===main===initSensorsSdk====");
                                    //初始化神策
                                    myApp.initSensorsSdk();
                                    // 已登录时为神策设置用户ID
                                    String userId = UserInfo.getUserId();
                                    if (!TextUtils.isEmpty(userId)) {
                                        SensorSingle.getInstance().loginSensorsWithProfile(userId);
                                    }
                                    //请求成功后更新神策
                                    SensorSingle.getInstance().updatePubProperties(myApp, userProfile);
                                    //神策：初始化
                                    SensorSingle.getInstance().trackStartComplete(userProfile);
                                }

                                @Override
                                public void onFailure(int errCode, String errMessage) {
                                    Callback.super.onFailure(errCode, errMessage);
                                    EpisodeSensorTracker.logPlayerDebug("===onFailure==initSensorsSdk====");
                                    // The SDK is initialised even without profile data, so a
                                    // failed fetch does not leave it uninitialised.
                                    myApp.initSensorsSdk();
                                }
                            });
                        }
                        //用户需要登录，没有登录就不调用
                        if (TextUtils.isEmpty(userId)) {
                            return;
                        }
                        //神策登录态处理
                        SensorSingle.getInstance().loginSensorsWithProfile(userId);
                    }

                    @Override
                    public void onLost(@NonNull Network network) {
                        SensorSingle.getInstance().logInfo("===========网络变化不可用");
                    }

                }
        );
    }

    //领取分享奖励
    public void requestRewardShare(Context context) {
        // The fetched bean goes straight to showRewardShare, which decides from receiveFlag and
        // type whether anything is shown.
        model.fetchRewardShare(bean -> showRewardShare(context, bean));
    }

    public void showEnablePushPopup(Context context) {

        // Set to false before the popup is built, so observers see the popup as pending until a
        // listener sets it back to true.
        enablePushLiveData.setValue(false);

        EnablePushPopup enablePushPopup = new EnablePushPopup(context);
        //设置引导权限回调
        enablePushPopup.setOnEnablePushListener(new EnablePushPopup.EnablePushListener() {
            @Override
            public void onEnable() {
                //开启推送权限后关闭弹窗
                enablePushLiveData.setValue(true);
            }

            @Override
            public void onClose() {
                // Closing counts the same as enabling, so observers resume either way.
                enablePushLiveData.setValue(true);
            }
        });
        //展示弹窗
        new XPopup.Builder(context).hasShadowBg(Boolean.TRUE)
                .isDestroyOnDismiss(true)
                .enableDrag(false)
                .dismissOnTouchOutside(Boolean.FALSE).dismissOnBackPressed(Boolean.FALSE)
                .asCustom(enablePushPopup).show();
    }

    //主动续订token
    public void requestTKRenew() {
        // The renewed bean goes to the static renewToken, which ignores an empty token.
        model.fetchTkRenew(bean -> renewToken(bean));
    }


    /**
     * 判断两个时间戳是否相差大于24小时
     *
     * @param timestamp1 第一个时间戳（毫秒）
     * @param timestamp2 第二个时间戳（毫秒）
     * @return 如果两个时间戳相差大于24小时，返回true；否则返回false
     */
    public boolean isOverOneDayApart(long timestamp1, long timestamp2) {
        // Integer division truncates to whole hours, so it takes at least 25 full hours to return
        // true: 90,000,000 ms is 25 hours and returns true, while 89,999,999 ms truncates to 24
        // and returns false. The order of the two arguments does not matter because of abs.
        long diff = timestamp1 - timestamp2;
        try {
            long hours = Math.abs(diff) / (60 * 60 * 1000);
            return hours > 24;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public MainModel createModel() {
        // BaseViewModel uses this instance as the model field that the request methods call.
        return new MainModel();
    }


    public void requestUpdate() {
        model.checkUpdate(new Callback<UpdateApi.Bean>() {
            @Override
            public void onSuccess(UpdateApi.Bean bean) {
                postUpdate(bean);
            }

            // A failed check counts as "no update", so the push step that gates home autoplay runs.
            @Override
            public void onFailure(int code, String msg) {
                postUpdate(null);
            }
        });
    }

    public final void postUpdate(UpdateApi.Bean bean) {
        // LiveData.setValue has to be called on the main thread, so this relies on the callbacks
        // being delivered there.
        updateLiveData.setValue(bean);
    }

    // 解析追剧挽留弹窗配置状态
    public void parseChaseToastConfig() {
        // Copies the switch and entry page strings into MmkvStore; if a key is missing, getString
        // throws, the error is logged, and any key after the failing one is not written.
        String json = MmkvStore.getString("ChaseToastActivities", "");
        if (json != null) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String toastSwitch = jsonObject.getString("toastSwitch");
                if (toastSwitch != null) {
                    MmkvStore.putString("ChaseTheDramaToRetainIsEnable", toastSwitch);
                } else {
                    MmkvStore.putString("ChaseTheDramaToRetainIsEnable", "0");
                }

                //解析入口曝光页面
                String entryPage = jsonObject.getString("entryPage");
                if (entryPage != null) {
                    MmkvStore.putString("ChaseTheDramaToRetainEntryPage", entryPage);
                }
                //弹窗规则
                MmkvStore.putInt("ChaseTheDramaToRetainEntryPage",jsonObject.getInt("toastRule"));

            } catch (JSONException e) {
                Log.e("追剧挽留弹窗配置Json解析失败", e.getMessage());
            }
        }
    }

    // 初始化 BottomNavigation
    public List buildBottomTabs(Context context) {
        // Builds five tabs numbered 0 to 4; only the first, 首页, gets the unselected color, and the
        // other four get the selected color.
        int unselectedColor = ContextCompat.getColor(context, R.color.tab_unselected);
        int selectedColor = ContextCompat.getColor(context, R.color.tab_selected);
        //组装
        List<TabItem> tabs = new ArrayList<>();
        tabs.add(new TabItem(0, "首页", unselectedColor));
        tabs.add(new TabItem(1, "剧场", selectedColor));
        tabs.add(new TabItem(2, "福利", selectedColor));
        tabs.add(new TabItem(3, "在追", selectedColor));
        tabs.add(new TabItem(4, "我的", selectedColor));
        return tabs;
    }

    // 检查是否有弹窗正在显示
    public boolean isAnyDialogShowing() {
        // Only the most recently created dialog of each kind is checked, since each reward
        // replaces the field.
        if (moneyRewardDialog != null && moneyRewardDialog.isShowing()) {
            return true;
        }
        return memberRewardDialog != null && memberRewardDialog.isShowing();
    }

    /**
     * The request flag is cleared before pre-login, so a stale flag from an earlier attempt cannot
     * send this attempt to SMS or a failure notice.
     */
    public void startOneClickLogin(Activity activity) {
        //重置登录请求状态
        OneKeyLoginHelper.getInstance().resetLoginRequested();
        //预登录
        OneKeyLoginHelper.getInstance().preLogin(activity, new OneKeyLoginHelper.LoginCallback() {
            @Override
            public void onSuccess(String token) {
                //token获取成功尝试一键登录
                oneClickLogin(token);
            }

            @Override
            public void onFailure(String code) {

                //授权页未打开且已发起登录请求时切换到短信登录
                if (!OneKeyLoginHelper.getInstance().isAuthPageOpened() && OneKeyLoginHelper.getInstance().isLoginRequested()) {
                    OneKeyLoginHelper.getInstance().switchToSms();
                }

                // For these three codes, a failure notice goes out only when the auth page is open
                // and login was requested; other codes send none.
                if ("600011".equals(code)) {
                    if (OneKeyLoginHelper.getInstance().isLoginRequested() && OneKeyLoginHelper.getInstance().isAuthPageOpened()) {
                        OneKeyLoginHelper.getInstance().notifyLoginFailed();
                    }
                }
                if ("600008".equals(code)) {
                    if (OneKeyLoginHelper.getInstance().isLoginRequested() && OneKeyLoginHelper.getInstance().isAuthPageOpened()) {
                        OneKeyLoginHelper.getInstance().notifyLoginFailed();
                    }
                }
                if ("600015".equals(code)) {
                    if (OneKeyLoginHelper.getInstance().isLoginRequested() && OneKeyLoginHelper.getInstance().isAuthPageOpened()) {
                        OneKeyLoginHelper.getInstance().notifyLoginFailed();
                    }
                }
                // Cleared on every failure, after the checks above that read it.
                OneKeyLoginHelper.getInstance().resetLoginRequested();
            }
        });
    }
}
