/*
 * Hosts the main screen, where a custom bottom navigation bar drives a ViewPager2 of tab
 * fragments. initData registers with EventBus, starts the session, toast-config and update
 * requests, then observes view-model LiveData. The update result decides whether an update dialog
 * appears before the notification-permission flow. That flow writes enablePushLiveData, which in
 * turn pauses or resumes video in the first fragment. EventBus subscribers let other screens hide
 * the bar, switch pages or restart login. Touches on tab 0 are re-posted over EventBus, and the
 * back key must be pressed twice within two seconds to finish all activities.
 */
package com.dornevia.duanju.view;

import app.common.ObjectUtils;
import app.common.MmkvStore;

import dialog.UpdateDialog;
import app.ad.AdManager;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import app.model.TouchEventHolder;
import app.model.SelectionHolder;
import app.model.TextHolder;
import app.model.ButtonClickEvent;
import app.model.PlayEvent;
import app.model.VisibilityHolder;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.RomUtils;
import com.dornevia.base.BaseApplication;
import com.dornevia.base.http.bean.LoginOnly;
import com.dornevia.base.mvvm.base.BaseVMActivity;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ActivityMainBinding;
import com.dornevia.duanju.http.api.UpdateApi;
import com.dornevia.duanju.sensors.SensorSingle;
import com.dornevia.duanju.sensors.EventTracker;
import com.dornevia.duanju.sensors.SensorPopupReporter;
import com.dornevia.duanju.utils.SoundEffectPlayer;
import com.dornevia.duanju.view.custom.bottomNavigation.BottomNavigationView;
import com.dornevia.duanju.view.custom.bottomNavigation.TabItemView;
import com.dornevia.duanju.view.mine.WelfaresActivity;
import com.dornevia.duanju.view.viewmodel.MainVM;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import listener.WelfareNavigator;

import util.ActivityUtils;
import com.blankj.utilcode.util.NotificationUtils;

/**
 * Acts as the bottom bar's touch listener and as the WelfareNavigator that opens the welfare
 * screen.
 */
public class MainActivity extends BaseVMActivity<ActivityMainBinding, MainVM> implements BottomNavigationView.TabTouchListener, WelfareNavigator {
    public ViewPagerAdapter adapter;
    /**
     * Time of the last back press that showed the toast, in epoch milliseconds; 0 makes the first
     * press always show it.
     */
    public long lastBackPressTime = 0;
    /**
     * One instance is reused for every post, with only its event replaced, so a subscriber that
     * keeps it sees later touches.
     */
    public TouchEventHolder touchEvent = new TouchEventHolder();
    public ViewPager2 viewPager;
    /**
     * Static, so it is shared by every instance; onTabSelected writes it and onTouchProgress reads
     * it.
     */
    public static int currentTab = 0;
    /**
     * Written by updateNavBarState and read when tinting the navigation bar for tab 0.
     */
    public boolean hasNavigationBar=false;

    /**
     * Finishes every open activity before starting this one, so the main screen replaces whatever
     * stack was there. With firstLaunch the NEW_TASK and CLEAR_TASK flags also let a non-Activity
     * context start it in a fresh task.
     */
    public static void start(Context context, int switchPage, boolean firstLaunch) {
        com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("switchPage", switchPage);
        if (firstLaunch) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        bindViewModel();
        // The same isRegistered(this) check guards the matching call in onDestroy, so the two calls stay
        // paired.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // 检查session
        viewModel.requestTKRenew();
        viewModel.parseChaseToastConfig();
        // 检查app更新
        viewModel.requestUpdate();

        initViewPager();

        // Defaults to -1 when the intent carries no extra, and that value is passed on unchanged.
        int switchPage = getIntent().getIntExtra("switchPage", -1);
        binding.bottomNavigation.setItemSelect(switchPage);

        viewModel.pointSwitchLiveData.observe(this, this::updateBottomNav);
        // Each update result leads either to a dialog or to requestPushPermission, so the push
        // flow only begins after this fires.
        viewModel.updateLiveData.observe(this, bean -> handleUpdate((UpdateApi.Bean) bean));
        viewModel.enablePushLiveData.observe(this, this::handlePushSwitch);
    }


    public final void bindViewModel() {
        viewModel.startOneClickLogin(this);
    }

    @Override
    public void initView() {


        // 初始化音效播放器
        SoundEffectPlayer.init(this);
        // 注册网络监控
        viewModel.registerNetworkListener(this);
        // 请求钱多
        viewModel.requestRewardShare(this);

        // Posted so the measurement runs after layout, when getLocationOnScreen and getHeight
        // return real values instead of zeros.
        binding.bottomNavigation.post(this::updateNavBarState);

        binding.bottomNavigation.setTabTouchListener(this);
        // The tab touch listener is set before the items, so the tabs exist only once a listener
        // is in place.
        binding.bottomNavigation.setTabItems(viewModel.buildBottomTabs(this));

    }


    
    /**
     * Returns before the unboxing on the next line when isEmpty reports the value empty.
     * Exceptions from the fragment callbacks are logged and not rethrown out of the observer.
     */
    public final void handlePushSwitch(Boolean enablePush){
        if (ObjectUtils.isEmpty(enablePush)) return;
        try {
            if (enablePush) {
                enablePushAction();
            } else {
                cancelPushAction();
            }
        } catch (Exception e) {
            Log.e("MainActivity", e.getMessage() + " ");
        }
    }

    public final void setCurrentPage(int page) {
        binding.viewPager.setCurrentItem(page, false);
    }

    /**
     * Pauses the first fragment's video whichever page is showing.
     */
    public final void cancelPushAction(){
        adapter.getFirstFragment().onPauseVideo();
    }

    public final void enablePushAction(){
        // Resumes only while page 0 is the current item, so enabling push never starts video
        // behind another tab.
        if (binding.viewPager.getCurrentItem() == 0) {
            adapter.getFirstFragment().onResumeVideo();
        }
    }

    public void onPushSwitchChanged(boolean enabled) {}

    public final void updateBottomNav(Boolean shouldShowRedPoint) {
        // Index 2 is the same tab that handleToWelfareEvent selects.
        binding.bottomNavigation.showRedPoint(2, shouldShowRedPoint);
    }

    public final void initViewPager() {
        viewPager = binding.viewPager;
        // 关闭页面滑动
        binding.viewPager.setUserInputEnabled(false);
        adapter = new ViewPagerAdapter(this);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setLayoutTransition(null);
        // 预加载
        binding.viewPager.setOffscreenPageLimit(4);
        binding.viewPager.setCurrentItem(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UnBingWatchDelete(SelectionHolder holder) {
        if (holder != null) {
            if (holder.isSelected()) {
                binding.bottomNavigation.setVisibility(View.GONE);
                binding.blurView.setVisibility(View.GONE);

            } else {
                binding.bottomNavigation.setVisibility(View.VISIBLE);
                binding.blurView.setVisibility(View.VISIBLE);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnloginEvent(TextHolder event) {
        if (event != null) {
            // Only this exact text restarts one-click login; any other text is ignored.
            if ("退出登录".equals(event.getText())) {
                viewModel.startOneClickLogin(this);
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePlayEvent(LoginOnly event) {
        if (event != null) {
            SensorSingle.getInstance().loginSensorsWithProfile(event.userId);
        }
    }


    /**
     * Decides enablePushLiveData from notification state. The EnablePush key stores the time of
     * the last prompt, and -1 means no prompt yet. Every branch either sets the LiveData or shows
     * a popup, so the first fragment's video is resumed or paused accordingly.
     */
    public final void requestPushPermission() {
        // 系统通知权限判断
        if (NotificationUtils.areNotificationsEnabled()) {
            // 通知权限已允许
            viewModel.enablePushLiveData.setValue(true);
            EventTracker.trackButtonClick(
                    "推送通知允许",
                    "是否允许示例应用发送通知",
                    "系统弹窗按钮",
                    "允许"
            );
        } else {
            // Below API 30 (R) no prompt or popup is used and push is treated as enabled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                long storePushTime = MmkvStore.getLong("EnablePush", -1L);
                if (storePushTime == -1) {
                    // The notification runtime permission exists from API 33 (Android 13). Before
                    // it no system prompt shows, so the video plays on and the guide comes a day later.
                    if (Build.VERSION.SDK_INT < 33) {
                        MmkvStore.putLong("EnablePush", System.currentTimeMillis());
                        viewModel.enablePushLiveData.setValue(true);
                        return;
                    }
                    // 通知权限未允许，请求权限
                    requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"});
                    SensorPopupReporter.reportPermissionPopup();
                    MmkvStore.putLong("EnablePush", System.currentTimeMillis());
                    // This reads the notification state at the moment of the call, right after the
                    // request is issued.
                    if (NotificationUtils.areNotificationsEnabled()) {
                        viewModel.enablePushLiveData.setValue(true);
                    } else {
                        viewModel.enablePushLiveData.setValue(false);
                    }
                } else {
                    // Once the stored and current times are over a day apart, the popup shows and
                    // the clock restarts; within the day, video is allowed to play.
                    if (viewModel.isOverOneDayApart(storePushTime, System.currentTimeMillis())) {
                        viewModel.showEnablePushPopup(this);
                        // 更新时间
                        MmkvStore.putLong("EnablePush", System.currentTimeMillis());
                    } else {
                        viewModel.enablePushLiveData.setValue(true);
                    }
                }

            } else {
                viewModel.enablePushLiveData.setValue(true);
            }
        }
    }


    @Override
    public void warnEmptyPermissions() {
        super.warnEmptyPermissions();
        viewModel.enablePushLiveData.setValue(true);
        EventTracker.trackButtonClick(
                "推送通知允许",
                "是否允许示例应用发送通知",
                "系统弹窗按钮",
                "允许"
        );
    }

    @Override
    public void onPermissionDenied() {
        super.onPermissionDenied();
        viewModel.enablePushLiveData.setValue(true);
        EventTracker.trackButtonClick(
                "推送通知允许",
                "是否允许示例应用发送通知",
                "系统弹窗按钮",
                "拒绝"
        );
    }

    public final void handleUpdate(UpdateApi.Bean bean) {
        // A null result skips the update dialog and goes straight to the push flow.
        if (bean == null) {
            requestPushPermission();
            return;
        }
        String updateText = bean.getUpdateText();
        // Type 1 means no update and type 2 an optional, throttled update; any other value is
        // treated as forced.
        if (bean.getUpdateType() == 1) {
            // 不更新,走下一个流程
            requestPushPermission();
        } else if (bean.getUpdateType() == 2) {
            // 非强制更新
            // 检测本地的时效，通过时效重新建立dialog
            long record = MmkvStore.getLong("cancelUpdate", -1L);
            // -1 means no cancel time has been stored, so the optional dialog shows straight away.
            if (record != -1L) {
                long currentTimeMillis = System.currentTimeMillis();
                // Converts the frequency in days to milliseconds, e.g. 3 gives 3 × 86,400,000 =
                // 259,200,000. The 1000L factor makes the product long.
                long time = bean.getPopupFrequency() * 1000L * 60 * 60 * 24;
                Log.i("当前时间戳", "" + currentTimeMillis);
                Log.i("存储的时间戳", "" + record);
                Log.i("接口返回的时间戳", "" + time);

                long samp = currentTimeMillis - record;
                Log.i("当前时间戳-", "" + samp);

                // With a frequency of 1 and a cancel 30 hours ago, samp is 108,000,000, which is
                // over 86,400,000, so the dialog shows again.
                if (samp > time) {
                    showUpdateDialog(false, updateText);
                } else {
                    requestPushPermission();
                }
            } else {
                showUpdateDialog(false, updateText);
            }
        } else {
            // 强制更新
            showUpdateDialog(true, updateText);
        }
    }

    public final void showUpdateDialog(boolean forceUpdate, String updateText) {
        UpdateDialog dialog = new UpdateDialog(this, this, forceUpdate, updateText);
        dialog.show();

        // Setting push to false pauses the first fragment's video while the dialog is up.
        // Dismissal then reruns requestPushPermission, which sets the value again.
        viewModel.enablePushLiveData.setValue(false);
        dialog.setOnDismissListener(dialogInterface -> onDialogDismissed(dialogInterface));
    }

    public final void onDialogDismissed(DialogInterface dialogInterface) {
        requestPushPermission();
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new extras.
        setIntent(intent);
        if (intent != null && intent.hasExtra("switchPage")) {
            int switchPage = intent.getIntExtra("switchPage", -1);
            binding.bottomNavigation.setItemSelect(switchPage);
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // 上报用户的推送状态
        SensorSingle.getInstance().reportPushState();

        // 点入活动开关请求数据
        if (binding.viewPager != null) {
            viewModel.loadPointActivitySwitch();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Repeats the reward-share request on each start once the view model flags it as shown.
        if (viewModel.moneyRewardShown) {
            // 请求钱多的信息
            viewModel.requestRewardShare(this);
        }

        if (RomUtils.isHuawei() || RomUtils.isVivo()) {
            // Clears the launcher badge count on Huawei and Vivo devices only.
            PushServiceFactory.getCloudPushService().setBadgeNum(getApplication(), 0);
        }
    }

    public final void updateNavBarState() {
        int[] location = new int[2];
        binding.bottomNavigation.getLocationOnScreen(location);
        // The screen y coordinate of the bar's bottom edge.
        int bottomNavBottomY = location[1] + binding.bottomNavigation.getHeight();

        DisplayMetrics realMetrics = new DisplayMetrics();
        ((WindowManager) BaseApplication.context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay()
                .getRealMetrics(realMetrics);
        // 物理屏幕总高度
        int fullScreenHeight = realMetrics.heightPixels;
        // Space below the bar is taken as a navigation bar, e.g. a real height of 2400 with the
        // bar ending at 2274 gives true.
        if (bottomNavBottomY < fullScreenHeight) {
            hasNavigationBar = true;
        } else {
            hasNavigationBar = false;
        }
        // Only tab 0 gets the initial colour here; onTabSelected recolours the bar on every later
        // tab change.
        if (viewPager.getCurrentItem() == 0 && hasNavigationBar) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.navigation_bar_initial));
        }
    }

    public void selectHomeTab() {
        binding.bottomNavigation.setItemSelect(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePlayEvent(PlayEvent event) {
        if (event != null) {
            // Moves the pager straight to page 0 without going through the bottom bar, so
            // currentTab and the tab highlight are left unchanged.
            viewPager.setCurrentItem(0, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleToWelfareEvent(ButtonClickEvent event) {
        if (event != null) {
            binding.bottomNavigation.setItemSelect(2);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeEvent(VisibilityHolder event) {
        if (event != null && event.isVisible()) {
            selectHomeTab();
        }
    }


    @Override
    public void openWelfare() {
        Intent intent = new Intent(this, WelfaresActivity.class);
        startActivity(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.contentLayout.setVisibility(View.VISIBLE);
        } else {
            binding.contentLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        AdManager.getInstance().release();
        SoundEffectPlayer.release();
    }

    @Override
    public void onTabSelected(TabItemView tab, int position) {
        // Set before the posted page change, so onTouchProgress already sees the new tab.
        currentTab = position;
        binding.divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // 当状态发生变化的时候，触发ViewPager的滑动
        binding.viewPager.post(() -> setCurrentPage(position));
        if (position == 0) {
            // Tab 0 gets light status-bar icons; every other tab gets dark ones.
            com.gyf.immersionbar.ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init();
        } else {
            com.gyf.immersionbar.ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        }
        updateNavigationBarColor(position);
    }

    @Override
    public void onTouchProgress(float position, MotionEvent event, int currentCenter) {
        // Logs and tracks once per touch, on ACTION_DOWN only.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            EventTracker.logEvent("点击tab：" + currentCenter + "，" + currentTab);
            EventTracker.trackTabClick(currentCenter);
        }
        // Touch events reach subscribers only while tab 0 is current.
        if (currentTab != 0) {
            return;
        }
        touchEvent.event = event;
        EventBus.getDefault().post(touchEvent);
    }

    public final void updateNavigationBarColor(int tab) {
        Window window = getWindow();
        if (tab == 0) {
            // Tab 0 is tinted only when a navigation bar was detected; other tabs are always
            // tinted.
            if (hasNavigationBar) {
                window.setNavigationBarColor(ContextCompat.getColor(this, R.color.navigation_bar_home));
            }
        } else {
            window.setNavigationBarColor(ContextCompat.getColor(this, R.color.navigation_bar_tab));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // An open popup takes the back press first and is only dismissed; the exit timer is
            // not started.
            if (ActivityUtils.isShowingPopup(this)) {
                ActivityUtils.dismissPopup(this);
                return false;
            }

            final long now = System.currentTimeMillis();
            // A press at t stores t and shows the toast. A second press at t+1500 exits, while one
            // at t+2500 shows the toast again and resets the timer.
            if (now - lastBackPressTime > 2000) {
                lastBackPressTime = now;

                showToast(getResources().getString(R.string.press_back));
                return false;
            }
            com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public boolean isPushEnabled() {
        // Comparing with Boolean.TRUE yields false when the LiveData has no value yet.
        return Boolean.TRUE.equals(viewModel.enablePushLiveData.getValue());
    }

    public boolean isLoginValid(){
        // Reports whether the view model says any dialog is showing.
        return viewModel.isAnyDialogShowing();
    }
}
