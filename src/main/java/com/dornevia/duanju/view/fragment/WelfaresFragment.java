/*
 * Drives the welfare page: a list whose first entry is the daily sign-in item, followed by
 * whatever else viewModel.taskItems holds, with a rules footer below. initData routes each
 * WelfaresVM LiveData to a handler that re-renders the adapter, shows a delayed toast or chains
 * another load. A task click stores the task's type and scope in fields, asks the view model for
 * an action, tracks the click and then dispatches by TaskType to navigation, rewarded ads,
 * sharing, search or the notification-permission flow. WelfareTaskState static fields and the host
 * MainActivity carry task state out of this fragment, and onResume reloads config, check-in and
 * tasks on every visit.
 */
package com.dornevia.duanju.view.fragment;

import app.ad.AdManager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ObjectUtils;
import entity.BenefitItem;
import app.model.VisibilityHolder;
import app.reward.TaskType;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.NotificationUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.base.custom.StatusLayout;
import com.dornevia.base.http.response.Callback;
import com.dornevia.base.mvvm.base.BaseVMFragment;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.FragmentWelfaresBinding;
import com.dornevia.duanju.dialog.EnablePushPopup;
import com.dornevia.duanju.dialog.ShareDialog;
import com.dornevia.duanju.event.WelfaresTaskEvent;
import com.dornevia.duanju.http.api.CheckInListApi;
import com.dornevia.duanju.http.api.WelfareTaskListApi;
import com.dornevia.duanju.http.bean.CorrelationTaskBean;
import com.dornevia.duanju.sensors.EventTracker;
import com.dornevia.duanju.sensors.SensorSingle;
import com.dornevia.duanju.sensors.bean.MainTab;
import com.dornevia.duanju.sensors.bean.PageViewType;
import com.dornevia.duanju.utils.WelfareTaskState;
import com.dornevia.duanju.utils.LoginUtils;
import com.dornevia.duanju.utils.DensityUtils;
import com.dornevia.duanju.view.MainActivity;
import com.dornevia.duanju.view.fragment.adapter.WelfaresAdapter;
import com.dornevia.duanju.view.fragment.viewmodel.WelfaresVM;
import com.dornevia.duanju.view.mine.MpointRecordActivity;
import com.dornevia.duanju.view.search.SearchActivity;
import com.dornevia.duanju.view.web.WelfareRulesActivity;

import dialog.SignGoldDialog;

import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

import ui.toast.ToastUtils2;

import com.lxj.xpopup.XPopup;

/**
 * @Description: 福利
 */
public class WelfaresFragment extends BaseVMFragment<FragmentWelfaresBinding, WelfaresVM> implements WelfaresAdapter.ActionListener {

    /**
     * Created in initView; the LiveData handlers and the footer setup call it, so they depend on
     * initView having run first.
     */
    private WelfaresAdapter adapter;

    /**
     * Reset and recomputed on each check-in load from the entry whose sign date equals today.
     */
    private boolean todayAdFinished;
    /**
     * Numeric type of the last clicked task, set in onTaskClick; submitTask and WelfaresTaskEvent
     * read it together with taskScope.
     */
    private int taskType;
    /**
     * Scope string of the last clicked task ("NEW" or another value); stays null until a task is
     * clicked, so openMainTab needs a prior click.
     */
    private String taskScope;
    /**
     * Set by the share dialog's listener and consumed by the next onResume, which shows
     * pendingMessage once and clears this flag.
     */
    private boolean hasPendingMessage;
    private String pendingMessage;
    /**
     * Pixel offset, from 100dp, beyond which the scroll listener shows binding.d.
     */
    private int scrollThreshold;
    /**
     * Last value parsed from the invite text and handed to SignGoldDialog; a failed parse leaves
     * the previous value.
     */
    private int parsedCount;

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.J0;
    }

    @Override
    public void initData() {
        // Every observer is bound to this fragment, so handlers run only while its lifecycle is
        // active.
        viewModel.checkInData.observe(this, this::onCheckInLoaded);
        viewModel.taskListData.observe(this, this::onTaskListLoaded);
        viewModel.inviteText.observe(this, this::onBannerChanged);
        viewModel.recordEnabled.observe(this, WelfaresFragment::handleEmptyResult);
        viewModel.keepSignEnabled.observe(this, this::onBalanceChanged);
        viewModel.signName.observe(this, this::onTipChanged);
        viewModel.mpointAccount.observe(this, this::onTitleChanged);
        // True shows viewModel.adCode as a top message after 500 ms; false shows a string resource
        // as a bottom toast after the same delay.
        viewModel.adRewardResult.observe(this, this::onLoginStateChanged);
    }

    private void onCheckInLoaded(CheckInListApi.Bean checkInData) {
        todayAdFinished = false;

        // Item type 1 marks the sign-in entry; the index-0 check below relies on it.
        BenefitItem signItem = new BenefitItem(1);
        signItem.setData(checkInData);

        // Index 0 always holds the sign-in item. It replaces an earlier sign-in item there, and goes in
        // before the task groups when the task list answered first, so no group is lost.
        if (ObjectUtils.isNotEmpty(viewModel.taskItems) && viewModel.taskItems.get(0).getItemType() == 1) {
            viewModel.taskItems.set(0, signItem);
        } else {
            viewModel.taskItems.add(0, signItem);
        }
        adapter.setList(viewModel.taskItems);
        // Sign dates and today's date are compared as plain ints. Example: today 3 and entries
        // dated 1, 2, 3 pick the third entry, so its isFinishAd value becomes todayAdFinished.
        int today = checkInData.getTodayDate();
        List<CheckInListApi.Bean.SignDataListBean> signDataList = checkInData.getSignDataList();
        // No entry's sign date may equal today's date. todayAdFinished was reset first,
        // so it stays false in that case, and the list has already been refreshed.
        CheckInListApi.Bean.SignDataListBean signDataListBean = signDataList.stream().filter(t -> isSameDate(today, t))
                .findFirst().orElse(null);
        if (signDataListBean != null) {
            // Only the first matching entry counts, even if several share today's date.
            todayAdFinished = signDataListBean.isFinishAd();
        }

        // Requires the host to be MainActivity; any other host makes the cast throw
        // ClassCastException.
        boolean signed = checkInData.isTodaySign();
        ((com.dornevia.duanju.view.MainActivity) requireActivity()).onPushSwitchChanged(signed);
    }

    private static boolean isSameDate(int today, CheckInListApi.Bean.SignDataListBean t) {
        return t.getSignDate() == today;
    }

    private static RuntimeException createNotFoundException() {
        return new RuntimeException("今天的数据未找到");
    }
    private static void handleEmptyResult(Boolean emptyFlag) {

    }

    /**
     * Renders viewModel.taskItems instead of the emitted list, then preloads the ad whose id the
     * view model holds.
     */
    private void onTaskListLoaded(List<WelfareTaskListApi.Bean> taskList) {
        adapter.setList(viewModel.taskItems);
        AdManager.getInstance().loadAd(requireActivity(), viewModel.androidAdId);
    }

    private void onLoginStateChanged(Boolean loggedIn) {
        if (loggedIn) {
            postLoginToast(viewModel.adCode);
        } else {
            postToast(getString(R.string.o0));
        }
    }

    private void onBalanceChanged(Boolean keepSign) {
        adapter.setSignHighlighted(keepSign);
    }

    private void onTipChanged(String signName) {
        adapter.setSignTip(signName);
    }

    private void onTitleChanged(String mpointAccount) {
        binding.e.c.setText(mpointAccount);
    }

    /**
     * Shows the gold dialog for the text, then reloads check-in so onCheckInLoaded rebuilds the
     * sign-in item at index 0.
     */
    private void onBannerChanged(String inviteText) {
        showCountDialog(inviteText);
        viewModel.loadCheckIn();
    }

    @Override
    public void initView() {
        scrollThreshold = DensityUtils.dpToPx(requireContext(), 100.0F);
        createNotificationChannel();
        // These views report to onClick, which dispatches by view id.
        binding.e.d.setOnClickListener(this);
        binding.e.a.setOnClickListener(this);
        binding.e.c.setOnClickListener(this);
        adapter = new WelfaresAdapter(viewModel.taskItems);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        binding.f.setLayoutManager(layoutManager);
        binding.f.setAdapter(adapter);
        binding.f.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        adapter.setListener(this);
        // Inflates the rules layout as the adapter footer; this must follow adapter creation.
        addHeaderView();

        binding.f.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int verticalOffset = recyclerView.computeVerticalScrollOffset();
                // The animating check stops a new animation from starting mid-animation, and the
                // visibility check stops an already shown view from being shown again.
                if (verticalOffset > scrollThreshold && !viewModel.animating && binding.d.getVisibility() != View.VISIBLE) {
                    // Passes half the view's height, negated: an 80-pixel view gives -40f.
                    viewModel.showWithAnimation(binding.d, -binding.d.getHeight() / 2f);
                } else if (verticalOffset <= 150 && !viewModel.animating && binding.d.getVisibility() == View.VISIBLE) {
                    // Hiding uses a fixed 150-pixel offset, not scrollThreshold. If
                    // scrollThreshold were 300, offsets from 151 to 300 change nothing, so the
                    // view keeps its current state inside that band.
                    viewModel.hideWithAnimation(binding.d, -binding.d.getHeight() / 2f);
                }
            }
        });
        viewModel.initStatusLayout(binding.b, new StatusLayout.StatusListener(){
            @Override
            public void onRetry() {
                // Retry from the status layout reloads only the task list, not check-in.
                viewModel.loadTasks();
            }
            @Override
            public void onEmptyClick() {

            }
        });
        viewModel.setStatusType(1);
    }

    /**
     * Despite the name, installs the inflated view as the adapter footer; its R.id.pc child opens
     * the rules page through onClick.
     */
    private void addHeaderView() {
        View headerView = LayoutInflater.from(requireContext()).inflate(R.layout.f2, null);
        adapter.setFooterView(headerView);
        adapter.getFooterLayout().findViewById(R.id.pc).setOnClickListener(this);
    }

    /**
     * Channels exist only from Android 8.0 (API 26), so older versions skip this step.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    "channelId",
                    "WelfaresFragment Channel",
                    NotificationManager.IMPORTANCE_HIGH
            );
            channel.setDescription("WelfaresFragment channel");
            NotificationManager notificationManager = requireActivity().getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    @Override
    public void onSignClick(boolean signed) {
        // Only an unsigned state loads the invite text; clicks on an already signed item do
        // nothing.
        if (!signed) {
            viewModel.loadInviteText();
        }
    }

    private void showNoNetworkToast() {
        com.dornevia.duanju.utils.ToastUtils2.showShortToast("当前无网络可用");
    }

    private void postLoginToast(String toastMsg) {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one; the message appears 500 ms later at the top.
        new Handler().postDelayed(() -> showPendingMessage(toastMsg), 500);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pc) {
            startActivity(new Intent(getActivity(), WelfareRulesActivity.class));
            EventTracker.trackClick("福利页：活动规则","《活动规则》","活动规则",null,null,null,null,null);
        } else if (v.getId() == R.id.Ia || v.getId() == R.id.W9 || v.getId() == R.id.n2) {
            startActivity(new Intent(getActivity(), MpointRecordActivity.class));
            EventTracker.trackClick("福利页：看点记录","看点记录","看点记录",null,null,null,null,null);
        }
        // Runs for every click, whichever branch matched.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onTaskClick(String taskType, int index, WelfareTaskListApi.Bean.TaskListBean taskBean, TaskType itemType) {
        // A task without extra info stops here, before any field or WelfareTaskState value
        // changes.
        if (taskBean.getExtraInfo() == null) {
            com.dornevia.duanju.utils.ToastUtils2.showShortToast("任务跳转为null");
            return;
        }
        this.taskType = taskBean.getTaskType();
        this.taskScope = taskType;
        // Configured time is in seconds and is stored in milliseconds: 30 becomes 30000.
        WelfareTaskState.pendingCount = taskBean.getCompleteConfigTime() * 1000;
        // Only DAY_GET_M reacts to the answer, by submitting the task; the Boolean result is not
        // read.
        viewModel.requestAction(this.taskType, this.taskScope, audioModelBaseResponse -> onTaskRewardResult(itemType, audioModelBaseResponse));

        // Scope "NEW" is tracked as the new-user section and any other scope as daily; the
        // position sent is 1-based, so index 0 is reported as 1.
        if (TextUtils.equals(this.taskScope, "NEW")) {
            EventTracker.trackClick(taskBean.getName(), taskBean.getBtnName(), "新人福利",null,taskBean.getName(),index + 1,taskBean.getName(),"新人福利");
        } else {
            EventTracker.trackClick(taskBean.getName(), taskBean.getBtnName(), "日常福利",null,taskBean.getName(),index + 1,taskBean.getName(),"日常福利");
        }
        // Runs after the action request and tracking, using the fields set above.
        dispatchTaskAction(itemType, taskBean);
    }

    private void onTaskRewardResult(TaskType itemType, Boolean audioModelBaseResponse) {
        if (itemType == TaskType.DAY_GET_M) {
            loadWelfareTasks();
        }
    }

    private void requestPushPermission() {
        // The runtime permission exists only from API 33; the task is submitted on every version.
        if (Build.VERSION.SDK_INT >= 33) {
            requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"});
        }
        loadWelfareTasks();
    }

    private void loadWelfareTasks() {
        // Submits with the scope and type from the last click. Both outcomes reload the task list:
        // success shows the server text at the top, failure shows it as a bottom toast.
        viewModel.submitTask(taskScope, taskType, new Callback<String>() {
            @Override
            public void onSuccess(String message) {
                postLoginToast(message);
                viewModel.loadTasks();
            }

            @Override
            public void onFailure(int code, String message) {
                postToast(message);
                viewModel.loadTasks();
            }
        });
    }

    private void showPendingMessage(String message) {
        // Empty or null messages show nothing.
        if (ObjectUtils.isNotEmpty(message)) {
            ToastUtils2.showTopMessage(getActivity(), message);
        }
    }

    private void showPendingToast(String message) {
        if (ObjectUtils.isNotEmpty(message)) {
            ToastUtils2.showBottomMessage(getActivity(), message);
        }
    }

    private void postToast(String message) {
        new Handler().postDelayed(() -> showPendingToast(message), 500);
    }

    private void dispatchTaskAction(TaskType itemType,WelfareTaskListApi.Bean.TaskListBean taskBean) {
        switch (itemType) {
            case NEW_LOGIN:
                LoginUtils.navigateByLoginState(getActivity());
                break;
            case DAY_WATCH_VIDEO:
                new CorrelationTaskBean(true, taskBean.getTaskType(), taskBean.getCompleteConfigTime() * 1000L,new WelfaresTaskEvent(taskScope, taskType));
                // Marks a running watch task and stores an event with the current scope and type
                // in WelfareTaskState before switching tabs.
                WelfareTaskState.isRunning = true;
                WelfareTaskState.currentEvent = new WelfaresTaskEvent(taskScope, taskType);
                openMainTab();
                break;
            case DAY_WATCH_AD:
                String adCode = taskBean.getExtraInfo().getAndroidAdId();
                // An empty id or "0" skips the ad, and the click then has no further effect.
                if (ObjectUtils.isNotEmpty(adCode) && !adCode.equals("0")) {
                    viewModel.playRewardAd(adCode, requireActivity());
                }
                break;
            case NEW_WATCH_VIDEO:
                openMainTab();
                break;
            case DAY_WATCH_THEATER:
                openMainTab();
                // Posted after the tab switch, carrying the current scope and type.
                EventBus.getDefault().post(new WelfaresTaskEvent(taskScope, taskType));
                break;
            case NEW_WATCH_THEATER:
                openMainTab();
                break;
            case NEW_COLLECT:
                openMainTab();
                break;
            case DAY_SHARE:
                // Without a network, a toast is shown and no share dialog opens.
                if (!NetworkUtils.isConnected()) {
                    showNoNetworkToast();
                    return;
                }
                List<WelfareTaskListApi.Bean.TaskListBean.ExtraInfoBean.ShareVideo> shareVideoList = taskBean.getExtraInfo().getShareVideos();
                if (!ObjectUtils.isEmpty(shareVideoList)) {
                    // video and episode come from the same randomly chosen entry
                    WelfareTaskListApi.Bean.TaskListBean.ExtraInfoBean.ShareVideo shareVideo = shareVideoList.get(new Random().nextInt(shareVideoList.size()));
                    // Both ids must be numeric strings; otherwise Long.parseLong throws
                    // NumberFormatException.
                    long videoId = Long.parseLong(shareVideo.getVideoId());
                    long episodeId = Long.parseLong(shareVideo.getVideoEpisodeId());
                    ShareDialog shareDialog = new ShareDialog(videoId, episodeId, true);
                    // The share result is stored rather than shown, and onResume displays it.
                    shareDialog.setShareListener((state, msg) -> setPendingMessage(state, msg));
                    // showNow commits the dialog transaction synchronously.
                    shareDialog.showNow(getParentFragmentManager(), "ShareDialog");
                }
                break;
            case NEW_SEARCH:
                Intent searchIntent = new Intent(requireContext(), SearchActivity.class);
                searchIntent.putExtra("searchTaskActive", true);
                // The search screen receives a flag and the event for the current task.
                searchIntent.putExtra("searchTaskBean", new WelfaresTaskEvent(taskScope, taskType));
                startActivity(searchIntent);
                break;
            case NEW_NOTICE:
                // With notifications disabled, the popup is shown and onResume later finishes the
                // flow; otherwise the permission request and task submission run right away.
                if (!NotificationUtils.areNotificationsEnabled()) {
                    showPushPermissionPopup();
                } else {
                    requestPushPermission();
                }
                break;
            default:
                break;
        }
    }

    public void openMainTab() {
        if (taskScope.equals("NEW")) {
            // For new-user tasks, the view model's correlation tasks are handed to
            // WelfareTaskState before leaving the page.
            WelfareTaskState.hasPendingFinish = true;
            WelfareTaskState.pendingItems = viewModel.correlationTasks;
        }
        if (getActivity() instanceof com.dornevia.duanju.view.MainActivity) {
            com.dornevia.duanju.view.MainActivity mainActivity = (com.dornevia.duanju.view.MainActivity) getActivity();
            if (!ObjectUtils.isNotEmpty(mainActivity)) return;
            mainActivity.selectHomeTab();
        } else {
            EventBus.getDefault().post(new VisibilityHolder(true));
            Intent intent = new Intent(getActivity(), com.dornevia.duanju.view.MainActivity.class);
            // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward instead of
            // stacking a new one, and the current activity finishes afterwards.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            getActivity().finish();
        }
    }

    private void setPendingMessage(boolean state, String msg) {
        hasPendingMessage = state;
        pendingMessage = msg;
    }

    private void showPushPermissionPopup() {
        // When the NotificationUtils.areNotificationsEnabled() check fails, this flag makes onResume call requestPushPermission once
        // that check passes.
        viewModel.adRewardReady = true;

        EnablePushPopup enablePushPopup = new EnablePushPopup(requireContext());
        // The popup cannot be dismissed by an outside touch, the back button or dragging, so only
        // its own controls close it.
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .isDestroyOnDismiss(true)
                .enableDrag(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(enablePushPopup)
                .show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The countdown stops whenever the page leaves the foreground.
        viewModel.stopCountdown();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Config, check-in and tasks reload on every resume, so results from other screens show
        // when the user returns.
        refreshTasks();
        viewModel.loadCheckIn();
        viewModel.loadTasks();
        SensorSingle.getInstance().trackPageViewSimple(MainTab.WelfareTab, PageViewType.WelfarePageView);
        if (viewModel.adRewardReady && NotificationUtils.areNotificationsEnabled()) {
            requestPushPermission();
        }
        // The share message is shown once; clearing the flag keeps it from showing again on later
        // resumes.
        if (hasPendingMessage) {
            ToastUtils2.showTopMessage(getActivity(), pendingMessage);
            hasPendingMessage = false;
        }
        // Runs on every resume, after the reloads have been requested.
        viewModel.showMarketDialog(getActivity());
    }

    private void refreshTasks() {
        viewModel.loadGlobalConfig();
    }

    @Override
    public void warnEmptyPermissions() {
        super.warnEmptyPermissions();
        // After the base handling, the view model shows its benefit notification.
        viewModel.showBenefitNotification(requireContext());
    }

    private void showCountDialog(String countStr) {
        // Empty text or text that is not an int shows no dialog: "30" shows 30, while "3.5" makes
        // parseInt throw and the method return.
        if (TextUtils.isEmpty(countStr)) return;
        try {
            parsedCount = Integer.parseInt(countStr);
        } catch (Exception e) {
            return;
        }

        SignGoldDialog dialog = new SignGoldDialog(getContext(), new SignGoldDialog.SignGoldCallback() {
        });
        dialog.show();
        // The amount is set after show(), on a dialog that is already visible.
        dialog.setGoldAmount(parsedCount);
    }

}
