/*
 * Hosts the welfare task list: a RecyclerView fed by the WelfaresVM2 item list, with a header, a
 * balance bar and a compact header that fades in on scroll. Task clicks arrive through the adapter
 * listener and are routed by TaskKind to one of three view-model requests (finish task, get
 * reward, double reward), to a rewarded-ad load, a share dialog or navigation. Ad outcomes come
 * back through LiveData observers that start the matching request. Each request reads the shared
 * taskId and taskType fields, so every path sets them before calling. onResume reloads the stored
 * sign records and refreshes data, and also finishes any share or push step started before the
 * screen was left.
 */
package com.dornevia.duanju.view.fragment;

import app.config.AppConfig;

import app.common.MmkvStore;

import app.common.ObjectUtils;

import app.withdrawal.dialog.CheckInDialog;

import app.reward.EarningRuleLink;
import app.reward.TaskKind;

import app.ads.AdPosition;
import app.ad.AdManager;

import com.dornevia.duanju.utils.DateTimeUtils;
import app.common.JsonUtils;

import com.lxj.xpopup.XPopup;

import dialog.ExchangeCoinsDialog;
import dialog.TaskGoldDialog;
import dialog.MoneyShowDialog;

import org.greenrobot.eventbus.EventBus;

import app.model.VisibilityHolder;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.NotificationUtils;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.base.custom.StatusLayout;
import com.dornevia.base.http.bean.UserInfo;
import com.dornevia.base.http.response.Callback;
import com.dornevia.base.mvvm.base.BaseVMFragment;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.FragmentWelfares2Binding;
import com.dornevia.duanju.dialog.EnablePushPopup;
import com.dornevia.duanju.dialog.ShareDialog;
import com.dornevia.duanju.http.api.FinishDoubleTaskApi;
import com.dornevia.duanju.http.api.FinishTaskApi;
import com.dornevia.duanju.http.api.GetRewardApi;
import com.dornevia.duanju.http.api.TaskListApi;
import com.dornevia.duanju.sensors.SensorSingle;
import com.dornevia.duanju.sensors.bean.MainTab;
import com.dornevia.duanju.sensors.bean.PageViewType;
import com.dornevia.duanju.utils.LoginUtils;
import com.dornevia.duanju.utils.DensityUtils;
import com.dornevia.duanju.utils.ToastUtils2;
import com.dornevia.duanju.view.MainActivity;
import com.dornevia.duanju.view.fragment.adapter.WelfaresAdapter2;
import com.dornevia.duanju.view.fragment.viewmodel.WelfaresVM2;
import com.dornevia.duanju.view.mine.WelfaresActivity;
import com.dornevia.duanju.view.mine.settings.AgreementActivity;
import com.dornevia.duanju.view.play.PlayActivity;
import com.dornevia.duanju.view.withdrawal.WithdrawalActivity;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Random;

/**
 * Binds FragmentWelfares2Binding to WelfaresVM2 and implements the adapter's ActionListener, so
 * list clicks land in onTaskItemClick, onWithdrawClick and onRuleClick.
 */
public class WelfaresFragment2 extends BaseVMFragment<FragmentWelfares2Binding, WelfaresVM2>
        implements WelfaresAdapter2.ActionListener {


    /**
     * Id of the task item the next request targets; click branches and the sign dialog assign it
     * before calling a request method, which reads it at call time.
     */
    public String taskId;
    /**
     * Scroll offset in pixels (100dp converted in initView) past which the compact header f is
     * shown.
     */
    public int scrollThreshold;
    /**
     * Type key of the last clicked task; request callbacks compare it with TaskKind keys to choose
     * a dialog, and the empty start value keeps those equals calls from failing before any click.
     */
    public String taskType = "";
    /**
     * Set from the share dialog result; the next onResume skips its plain reload, calls
     * requestFinishTask once and clears the flag.
     */
    public boolean pendingRefresh;
    /**
     * Raw map from withdraw account id to the time string when the sign dialog was last opened for
     * it; stored as JSON under KEY_SIGN_RECORDS and reloaded in onResume when logged in.
     */
    public HashMap signRecords = new HashMap();
    /**
     * Refreshed in each onResume and used as the key into signRecords.
     */
    public String withdrawAccountId;
    public WelfaresAdapter2 adapter;
    /**
     * Latest check-in dialog; a successful double-reward request dismisses it.
     */
    public CheckInDialog signDialog;
    /**
     * Reset to false on every task click and set from a response flag equal to 1; when true, the
     * watch-ad dialog is shown instead of a plain coin toast.
     */
    public boolean rewardDouble;

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_welfares2;
    }

    @Override
    public void initData() {
        // The three ad-result LiveData carry whether the ad played: true starts finish-task,
        // double-reward or get-reward respectively, and false posts the ad failure toast.
        viewModel.taskLoaded.observe(this, this::onWelfareChanged);
        viewModel.defaultAdResult.observe(this, this::onFinishTaskChanged);
        viewModel.doubleRewardResult.observe(this, this::onDoubleRewardChanged);
        ((WelfaresVM2) viewModel).watchVideoResult.observe(this, this::onGetRewardChanged);
        ((WelfaresVM2) viewModel).signTask.observe(this, new Observer<TaskListApi.Bean.TaskListBean>() {
            @Override
            public void onChanged(TaskListApi.Bean.TaskListBean task) {
                // Fires whenever the view model posts the sign task; logged-out users get no
                // dialog and no record.
                if (!isLoggedInNow()) {
                    return;
                }

                // The sign-in dialog opens at most once a day per withdraw account
                if (task.getDoneStatus() == 1) {
                    // With no stored time for this account, todaySigned stays false and the dialog
                    // opens; a stored time from an earlier day also gives false, and the time is
                    // then overwritten with now.
                    boolean todaySigned = false;

                    if (ObjectUtils.isNotEmpty(signRecords)) {
                        String accountLastTime = (String) signRecords.get(withdrawAccountId);
                        if (ObjectUtils.isNotEmpty(accountLastTime)) {
                            todaySigned = DateTimeUtils.isToday(accountLastTime);
                        }
                    } else {
                        // An empty map is replaced by a new one before the put below.
                        signRecords = new HashMap();
                    }

                    if (!todaySigned) {
                        showSignDialog();
                        // The record is written as soon as the dialog opens, whether or not the
                        // user signs, and the whole map is re-serialized and stored.
                        String time = DateTimeUtils.nowString();
                        signRecords.put(withdrawAccountId, time);
                        String json = JsonUtils.toJson(signRecords);
                        MmkvStore.putString(AppConfig.KEY_SIGN_RECORDS, json);
                    }
                }
            }
        });
        ((WelfaresVM2) viewModel).extraData.observe(this, this::onMainTabChanged);
    }

    /**
     * Reads the login state fresh on every call rather than caching it.
     */
    public final boolean isLoggedInNow() {
        boolean result = UserInfo.isLogin();
        return result;
    }

    @Override
    public void initView() {
        // Left padding is 40dp when hosted in WelfaresActivity and 14dp otherwise; top 0, right
        // 14dp, bottom 16dp.
        binding.f.setPadding(DensityUtils.dpToPx(requireContext()
                        , requireActivity() instanceof WelfaresActivity ? 40.0f : 14.0f),
                0,
                DensityUtils.dpToPx(requireContext(), 14.0f),
                DensityUtils.dpToPx(requireContext(), 16.0f));
        scrollThreshold = DensityUtils.dpToPx(requireContext(), 100.0f);
        // The adapter starts on the view model's own items list; onWelfareChanged later passes
        // that same list to setList after each load.
        adapter = new WelfaresAdapter2(((WelfaresVM2) viewModel).items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        binding.g.setLayoutManager(layoutManager);
        binding.g.setAdapter(adapter);
        binding.g.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        adapter.setListener(this);
        ((WelfaresVM2) viewModel).addBalanceItem();
        setupHeader();
        binding.d.getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgreementActivity.start(EarningRuleLink.OnlineEarningRules);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The checks on animating and on f's current visibility make each crossing of the
        // threshold start one animation. Example: at density 3 the threshold is 300px, so offset
        // 301 with f hidden fades f in, shifted up by half its height, and hides d.
        binding.g.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int verticalOffset = recyclerView.computeVerticalScrollOffset();
                if (verticalOffset > scrollThreshold && !viewModel.animating
                        && binding.f.getVisibility() != View.VISIBLE) {
                    viewModel.fadeInView(binding.f, -(binding.f.getHeight() / 2.0f));
                    binding.d.setVisibility(View.INVISIBLE);
                } else if (verticalOffset <= scrollThreshold && !viewModel.animating
                        && binding.f.getVisibility() == View.VISIBLE) {
                    viewModel.fadeOutView(binding.f, -(binding.f.getHeight() / 2.0f));
                    binding.d.setVisibility(View.VISIBLE);
                }
            }
        });
        // Retry on the status layout reloads the task list; the empty-click callback does nothing.
        viewModel.initStatusLayout(binding.a, new StatusLayout.StatusListener() {
            @Override
            public void onRetry() {
                viewModel.loadTaskList();
            }

            @Override
            public void onEmptyClick() {
            }
        });
        viewModel.setStatusType(1);
        binding.e.setOnClickListener(view -> onWithdrawClick(view));
    }

    private void onWelfareChanged(Boolean isLoaded) {
        // The Boolean is ignored; each load reapplies signAvailable, resets the list, preloads the
        // dayAdId ad used by DAY_AD_VIEW and refreshes the balance text.
        adapter.setShowDayTask(((WelfaresVM2) viewModel).signAvailable);
        adapter.setList(((WelfaresVM2) viewModel).items);
        AdManager.getInstance().preload(requireActivity(), ((WelfaresVM2) viewModel).dayAdId);
        updateBalance();
    }

    public final void onFinishTaskChanged(Boolean hasAd) {
        if (hasAd) {
            requestFinishTask();
        } else {
            postErrorToast(getString(R.string.ad_play_failed));
        }
    }

    private void onDoubleRewardChanged(Boolean hadAd) {
        if (hadAd) {
            requestDoubleReward();
        } else {
            postErrorToast(getString(R.string.ad_play_failed));
        }
    }

    public final void onGetRewardChanged(Boolean isOk) {
        if (isOk) {
            requestGetReward();
        } else {
            postErrorToast(getString(R.string.ad_play_failed));
        }
    }

    /**
     * The value is ignored; signAvailable is forwarded to MainActivity only when that is the host.
     */
    public final void onMainTabChanged(Boolean state) {
        if (requireActivity() instanceof MainActivity) {
            ((MainActivity) requireActivity()).onPushSwitchChanged(((WelfaresVM2) viewModel).signAvailable);
        }
    }

    private void onWithdrawClick(View view) {
        onWithdrawClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onTaskItemClick(TaskListApi.Bean.TaskListBean task, int action, TaskKind actionType, TaskListApi.Bean.TaskListBean.ItemListBean item, int childAction) {
        // Per-click state is reset here, and taskType is kept for the callbacks of whatever
        // request follows.
        rewardDouble = false;
        taskType = task.getTaskType();

        // A missing reward ad config throws inside the try; the exception is logged and the
        // previous fallbackAdId stays in place.
        try {
            ((WelfaresVM2) viewModel).fallbackAdId = task.getRewardAdvertiseConfigVO().getAndroidAdId();
        } catch (Exception e) {
            Log.e("WelfaresFragment2", "doubleAdId为空");
        }

        if (ObjectUtils.isEmpty(task)) {
            return;
        }

        // Logged-out users are sent through login navigation instead of running the task.
        if (!isLoggedInNow()) {
            onRuleClick();
            return;
        }

        ((WelfaresVM2) viewModel).requestReward(taskType);


        // Branches on the task kind reported by the adapter; item is the clicked child row and is
        // null when the task itself was clicked.
        switch (actionType) {
            case NEW_WITHDRAW:
                onWithdrawClick();
                break;
            case DAY_SLEEP_SIGN:
                if (ObjectUtils.isEmpty(item)) {
                    return;
                }

                taskId = item.getId();

                // Done status 5 or 1 finishes the task only while now lies inside the item's
                // window, both ends included. Example: with a window of 20:00 to 23:00, a click at
                // 21:00 finishes and a click at 23:01 does nothing.
                if (task.getDoneStatus() == 5 || task.getDoneStatus() == 1) {
                    long startTime = DateTimeUtils.parseMillis(item.getStartTime());
                    long endTime = DateTimeUtils.parseMillis(item.getEndTime());
                    long now = DateTimeUtils.nowMillis();
                    if (now >= startTime && now <= endTime) {
                        requestFinishTask();
                    }
                } else if (task.getDoneStatus() == 2) {
                    requestGetReward();
                }

                break;
            // With no item the user goes home; item status 1 finishes at once, and status 6 loads
            // a reissue ad whose result arrives through an observer.
            case DAY_RICE_SUBSIDY:

                if (ObjectUtils.isEmpty(item)) {
                    goToMain(task);
                } else {
                    taskId = item.getId();
                    if (item.getStatus() == 1) {
                        requestFinishTask();
                    } else if (item.getStatus() == 6) {
                        if (task.getAdvertiseConfigVO() != null) {
                            ((WelfaresVM2) viewModel).loadRewardAd(requireActivity(),
                                    AdPosition.AD_POSITION_REISSUE_DAY, task.getAdvertiseConfigVO().getAndroidAdId());
                        }
                    }
                }

                break;
            case DAY_SIGN:
                showSignDialog();
                break;
            // A clicked item only claims when its status is 2. A task click with done status 4
            // claims the first status-2 item, and any other task click goes home.
            case NEW_VIDEO: {
                if (ObjectUtils.isNotEmpty(item)) {
                    taskId = item.getId();
                    if (item.getStatus() == 2) {
                        requestGetReward();
                    }
                    return;
                } else if (task.getDoneStatus() == 4) {
                    task.getItemList().stream().filter(Objects::nonNull).filter(b -> isVideoItem(b))
                            .findFirst().ifPresent(bean -> selectRewardItem(bean));
                    return;
                }

                goToMain(task);
            }
            break;
            case DAY_VIDEO:
                if (ObjectUtils.isNotEmpty(item)) {
                    taskId = item.getId();
                    if (item.getStatus() == 2) {
                        requestGetReward();
                    }
                    return;
                }

                if (task.getDoneStatus() == 4) {
                    task.getItemList().stream().filter(Objects::nonNull).filter(b -> isVideoItem(b))
                            .findFirst().ifPresent(bean -> selectRewardItem(bean));
                    return;
                }

                goToMain(task);
                break;
            // taskId becomes the first status-1 item; if there is none it keeps its earlier value.
            // The ad uses dayAdId, preloaded in onWelfareChanged.
            case DAY_AD_VIEW: {
                task.getItemList().stream().filter(Objects::nonNull).filter(b -> isAdViewItem(b))
                        .findFirst().ifPresent(bean -> selectAdViewItem(bean));
                ((WelfaresVM2) viewModel).loadRewardAd(requireActivity(),
                        AdPosition.AD_POSITION_WATCH_ADVERTISE_GOLD, ((WelfaresVM2) viewModel).dayAdId);
            }
            break;
            // Same as DAY_AD_VIEW, but the ad id comes from the task's own config and no ad loads
            // when that config is null.
            case DAY_BROWSE_MALL: {
                task.getItemList().stream().filter(Objects::nonNull).filter(b -> isBrowseMallItem(b))
                        .findFirst().ifPresent(bean -> selectBrowseMallItem(bean));
                if (task.getAdvertiseConfigVO() != null) {
                    ((WelfaresVM2) viewModel).loadRewardAd(requireActivity(),
                            AdPosition.AD_POSITION_SHOPPING_GOLD, task.getAdvertiseConfigVO().getAndroidAdId());
                }
            }
            break;
            case DAY_VIEW_RECOMMEND:

                // childAction -1 marks a click on the item row rather than on one of its videos;
                // in that case, with done status 4, the reward is claimed.
                if (task.getDoneStatus() == 4 && ObjectUtils.isNotEmpty(item)
                        && childAction == -1) {
                    taskId = item.getId();
                    requestGetReward();
                    return;
                }

                if (item == null) {
                    goToMain(task);
                } else {
                    // childAction is used as the index into the item's recommended video list, and
                    // playback starts from the beginning.
                    PlayActivity.startPlaybackFromStart(item
                            .getRecommendVedioList()
                            .get(childAction)
                            .getVideoId(), "", null);
                }

                break;
            case DAY_SHARE_FRIEND: {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils2.showShortToast("当前无网络可用");
                    return;
                }

                // Only the first status-1 item is used; with none, nothing happens.
                Optional<TaskListApi.Bean.TaskListBean.ItemListBean> items = task.getItemList().stream().filter(Objects::nonNull)
                        .filter(b -> isShareItem(b)).findFirst();

                if (items.isPresent()) {
                    taskId = items.get().getId();
                } else {
                    return;
                }

                List<TaskListApi.Bean.TaskListBean.ShareVideoConfig> configList = task.getShareVideoConfig();

                if (ObjectUtils.isEmpty(configList)) {
                    return;
                }

                // The video id is stored as a string and must parse as a long, or this throws
                // NumberFormatException. Both ids come from one random pick from configList.
                TaskListApi.Bean.TaskListBean.ShareVideoConfig config = configList.get(new Random().nextInt(configList.size()));
                long videoId = Long.parseLong(config.getVideoId());
                long videoItemId = config.getVideoEpisodeId();
                ShareDialog dialog = new ShareDialog(videoId, videoItemId, true);
                // The listener only records success; the task is finished in onResume after
                // returning from sharing.
                dialog.setShareListener((success, phoneName) -> onShareResult(success, phoneName));
                dialog.showNow(getParentFragmentManager(), "ShareDialog");
            }
            break;
            case ACHIEVE_DISCOVERYPAGE: {
                // Only done status 4 acts, claiming the first status-2 item; other statuses do
                // nothing.
                if (task.getDoneStatus() == 4) {
                    task.getItemList().stream().filter(Objects::nonNull)
                            .filter(b -> isDiscoveryItem(b)).findFirst()
                            .ifPresent(bean -> selectDiscoveryItem(bean));
                }

            }
            break;
            case ACHIEVE_OPEN_PUSH:
                // When notifications are off, the popup sets loading, so a later onResume that
                // finds them enabled runs checkNotificationPermission; when they are on, the task
                // finishes now.
                task.getItemList().stream().filter(Objects::nonNull)
                        .filter(b -> isOpenPushItem(b)).findFirst()
                        .ifPresent(bean -> selectOpenPushItem(bean));

                if (!NotificationUtils.areNotificationsEnabled()) {
                    showPushPopup();
                    return;
                }

                checkNotificationPermission();

                break;
            case DAY_TREASURECHEST:

                // Repeats the login check from the top of the method; status 2 then loads the box
                // ad when the task has an ad config.
                if (!isLoggedInNow()) {
                    onRuleClick();
                    return;
                }

                taskId = item.getId();

                if (item.getStatus() == 2) {
                    if (task.getAdvertiseConfigVO() != null) {
                        ((WelfaresVM2) viewModel).loadRewardAd(requireActivity(),
                                AdPosition.AD_POSITION_WATCH_VIDEO_BOX, task.getAdvertiseConfigVO().getAndroidAdId());
                    }

                }

                break;
            case DAY_EXCHANGE:
                // Finishes the first status-1 item; on success, requestFinishTask shows the
                // exchange dialog for this type.
                task.getItemList().stream().filter(Objects::nonNull)
                        .filter(b -> isExchangeItem(b)).findFirst()
                        .ifPresent(bean -> selectExchangeItem(bean));
                break;
            default:
                // Unlisted kinds only get an unsupported-task toast.
                postErrorToast(getString(R.string.task_not_supported));
                break;

        }
    }

    /**
     * Item filters for the branches above: the video and discovery kinds pick status 2, the others
     * status 1.
     */
    public static boolean isVideoItem(TaskListApi.Bean.TaskListBean.ItemListBean b) {
        boolean result = b.getStatus() == 2;
        return result;
    }

    public static boolean isShareItem(TaskListApi.Bean.TaskListBean.ItemListBean b) {
        boolean result = b.getStatus() == 1;
        return result;
    }

    public static boolean isDiscoveryItem(TaskListApi.Bean.TaskListBean.ItemListBean b) {
        boolean result = b.getStatus() == 2;
        return result;
    }

    public static boolean isOpenPushItem(TaskListApi.Bean.TaskListBean.ItemListBean b) {
        boolean result = b.getStatus() == 1;
        return result;
    }

    public static boolean isExchangeItem(TaskListApi.Bean.TaskListBean.ItemListBean b) {
        boolean result = b.getStatus() == 1;
        return result;
    }

    /**
     * Used by the video branches: sets the target and claims the reward at once.
     */
    public final void selectRewardItem(TaskListApi.Bean.TaskListBean.ItemListBean b) {
        taskId = b.getId();
        requestGetReward();
    }

    /**
     * Only sets the target; the ad branch loads the ad afterwards.
     */
    public final void selectAdViewItem(TaskListApi.Bean.TaskListBean.ItemListBean b) {
        taskId = b.getId();
    }

    public final void selectBrowseMallItem(TaskListApi.Bean.TaskListBean.ItemListBean b) {
        taskId = b.getId();
    }

    /**
     * Sets the target and claims at once, like selectRewardItem.
     */
    public final void selectDiscoveryItem(TaskListApi.Bean.TaskListBean.ItemListBean b) {
        taskId = b.getId();
        requestGetReward();
    }

    /**
     * Only sets the target; finishing happens through the push checks.
     */
    public final void selectOpenPushItem(TaskListApi.Bean.TaskListBean.ItemListBean b) {
        taskId = b.getId();
    }

    public static boolean isAdViewItem(TaskListApi.Bean.TaskListBean.ItemListBean b) {
        boolean result = b.getStatus() == 1;
        return result;
    }

    /**
     * phoneName is ignored, and a failed share clears any pending flag.
     */
    public final void onShareResult(boolean success, String phoneName) {
        pendingRefresh = success;
    }

    public static boolean isBrowseMallItem(TaskListApi.Bean.TaskListBean.ItemListBean b) {
        boolean result = b.getStatus() == 1;
        return result;
    }

    /**
     * After the base handling, the view model is asked to show a notification.
     */
    @Override
    public void warnEmptyPermissions() {
        super.warnEmptyPermissions();
        ((WelfaresVM2) viewModel).showNotification(requireContext());
    }

    /**
     * Unlike the other select helpers, this one calls finish-task rather than get-reward.
     */
    public final void selectExchangeItem(TaskListApi.Bean.TaskListBean.ItemListBean b) {
        taskId = b.getId();
        requestFinishTask();
    }

    /**
     * Sends taskId and taskType. Status 2 shows the exchange dialog for DAY_EXCHANGE, nothing for
     * DAY_SLEEP_SIGN, and otherwise the watch-ad dialog or a coin toast. Other statuses toast the
     * message. Both paths reload balance and list, while onFailure only toasts.
     */
    private void requestFinishTask() {
        ((WelfaresVM2) viewModel).requestTaskStatus(taskId, taskType, new Callback<FinishTaskApi.Bean>() {
            @Override
            public void onSuccess(FinishTaskApi.Bean data) {
                if (data.getStatus() == 2) {
                    if (taskType.equals(TaskKind.DAY_EXCHANGE.getKey())) {
                        showRewardDialog(data);
                    } else if (!taskType.equals(TaskKind.DAY_SLEEP_SIGN.getKey())) {
                        rewardDouble = data.getItem().getRewardDouble() == 1;
                        if (rewardDouble) {
                            showWatchAdDialog(data.getItem().getReward(), data.getRewardDoubleText());
                        } else {
                            postToast("" + data.getItem().getReward());
                        }
                    }
                } else {
                    postErrorToast(data.getMessage());
                }

                ((WelfaresVM2) viewModel).loadBalance();
                ((WelfaresVM2) viewModel).loadTaskList();
            }

            @Override
            public void onFailure(int code, String msg) {
                postErrorToast(msg);
            }
        });
    }

    public final void showErrorToast(String msg) {
        // These run 500ms after posting, so the isAdded check stops a detached fragment from
        // calling requireActivity; empty messages are dropped.
        if (ObjectUtils.isNotEmpty(msg) && isAdded()) {
            ui.toast.ToastUtils2.showTopMessage(requireActivity(), msg);
        }
    }

    public final void showToast(String msg) {
        if (ObjectUtils.isNotEmpty(msg) && isAdded()) {
            ui.toast.ToastUtils2.showCoinToast(requireActivity(), msg);
        }
    }


    /**
     * The permission is requested on API 33 and up, and the task is finished right away without
     * waiting for the grant result.
     */
    public final void checkNotificationPermission() {
        if (Build.VERSION.SDK_INT >= 33) {
            requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"});
        }
        requestFinishTask();
    }

    public final void setupHeader() {
        // The header is inflated without a parent and added to the adapter; its rules button opens
        // the same earning-rules page as the title bar.
        View headerView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_welfares_header, null);
        adapter.addHeaderView(headerView);
        headerView.findViewById(R.id.btn_rules).setOnClickListener(view -> onEarningRulesClick(view));
    }

    public static void onEarningRulesClick(View view) {
        AgreementActivity.start(EarningRuleLink.OnlineEarningRules);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The texts come from the first list item's balance bean, and any exception is rethrown
     * unchecked rather than swallowed.
     */
    public final void updateBalance() {
        try {
            binding.b.setText(MessageFormat.format("{0}", ((WelfaresVM2) viewModel).items.get(0).getBalanceBean().getGlodAccount()));
            binding.c.setText(MessageFormat.format("{0}元", ((WelfaresVM2) viewModel).items.get(0).getBalanceBean().getCashAmountYuan()));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Sends taskId, taskType and the view model's reward count. Success dismisses the sign dialog
     * if one exists and toasts the doubled amount or the message. Both success and failure reload
     * the task list, and only success reloads the balance.
     */
    public final void requestDoubleReward() {
        ((WelfaresVM2) viewModel).requestTaskReward(taskId, taskType, ((WelfaresVM2) viewModel).getRewardCount(), new Callback<FinishDoubleTaskApi.Bean>() {
            @Override
            public void onSuccess(FinishDoubleTaskApi.Bean data) {
                if (signDialog != null) {
                    signDialog.dismiss();
                }
                if (data.isRewardDouble()) {
                    postToast("" + data.getRewardDoubleGot());
                } else {
                    postErrorToast(data.getMessage());
                }

                ((WelfaresVM2) viewModel).loadBalance();
                ((WelfaresVM2) viewModel).loadTaskList();
            }

            @Override
            public void onFailure(int code, String msg) {
                postErrorToast(msg);
                ((WelfaresVM2) viewModel).loadTaskList();
            }
        });
    }

    /**
     * Setting loading makes onResume skip its plain reload and check notifications instead; the
     * popup cannot be closed by outside touch, back press or drag.
     */
    public final void showPushPopup() {
        ((WelfaresVM2) viewModel).loading = true;
        EnablePushPopup pushPopup = new EnablePushPopup(requireContext());
        new XPopup.Builder(getContext())
                .hasShadowBg(true).isDestroyOnDismiss(true)
                .enableDrag(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(pushPopup)
                .show();
    }

    public final void showRewardDialog(FinishTaskApi.Bean data) {
        ExchangeCoinsDialog successDialog = new ExchangeCoinsDialog(requireContext(), true, this, "" + data.getItem().getReward());
        // Closing the exchange dialog goes to the home tab.
        successDialog.setListener(() -> onDialogDismissed());
        successDialog.show();
    }

    public final void onDialogDismissed() {
        goToMain(null);
    }


    public final void showSignDialog() {
        // Without a sign task nothing is shown; the task fetched here is captured for the onSign
        // callback below.
        TaskListApi.Bean.TaskListBean task = ((WelfaresVM2) viewModel).signTask.getValue();

        if (ObjectUtils.isEmpty(task)) {
            return;
        }

        signDialog = new CheckInDialog(requireContext(), true);
        signDialog.bindTask(((WelfaresVM2) viewModel).signTask.getValue(), ((WelfaresVM2) viewModel).signAvailable);
        signDialog.setListener(new CheckInDialog.CheckInListener() {
            @Override
            public void onSign(String item) {
                // taskType comes from the captured task, so finish-task runs as the sign task even
                // if another task was clicked last; the dialog marks the next item signed and
                // closes.
                taskType = task.getTaskType();
                taskId = item;
                requestFinishTask();
                signDialog.markNextItemSigned();
                signDialog.dismiss();
                ((WelfaresVM2) viewModel).requestReward("daySign");
            }

            @Override
            public void onDouble(String itemId) {
                // Only taskId changes; the double ad is loaded with fallbackAdId, which is set on
                // task clicks.
                taskId = itemId;
                (viewModel).loadRewardAd(requireActivity(),
                        AdPosition.AD_POSITION_DOUBLE_REWARDS, ((WelfaresVM2) viewModel).fallbackAdId);
            }
        });
        signDialog.show();
    }

    public final void showWatchAdDialog(int reward, String text) {
        TaskGoldDialog goldDialog = new TaskGoldDialog(requireContext(), new TaskGoldDialog.TaskGoldListener() {
            @Override
            public void onComplete() {
                // An empty fallbackAdId means no double ad can be loaded, so the failure toast is
                // posted instead.
                if (ObjectUtils.isNotEmpty(((WelfaresVM2) viewModel).fallbackAdId)) {
                    ((WelfaresVM2) viewModel).requestReward("doubleWelfare");
                    ((WelfaresVM2) viewModel).loadRewardAd(requireActivity(),
                            AdPosition.AD_POSITION_DOUBLE_REWARDS, ((WelfaresVM2) viewModel).fallbackAdId);
                } else {
                    postErrorToast("观看广告失败");
                }
            }
        });
        goldDialog.show();
        // The reward info is set after show().
        goldDialog.setRewardInfo(reward, text);
    }


    private void postToast(String msg) {
        // A new Handler on the calling thread posts the toast 500ms later, and showToast rechecks
        // the fragment state when it runs.
        new Handler().postDelayed(() -> showToast(msg), 500L);
    }

    public final void postErrorToast(String msg) {
        new Handler().postDelayed(() -> showErrorToast(msg), 500L);
    }


    @Override
    public void onWithdrawClick() {
        // Logged-out users go to login navigation instead of the withdrawal screen.
        if (!UserInfo.isLogin()) {
            LoginUtils.navigateByLoginState(requireActivity());
            return;
        }
        startActivity(new Intent(requireContext(), WithdrawalActivity.class));
    }

    @Override
    public void onRuleClick() {
        LoginUtils.navigateByLoginState(requireActivity());
    }


    public final void requestGetReward() {
        ((WelfaresVM2) viewModel).requestAdReward(taskId, taskType, new Callback<GetRewardApi.Bean>() {
            @Override
            public void onSuccess(GetRewardApi.Bean data) {

                if (taskType.equals(TaskKind.NEW_VIDEO.getKey())) {
                    MoneyShowDialog moneyShowDialog = new MoneyShowDialog(requireContext());
                    moneyShowDialog.show();
                    moneyShowDialog.setMoneyText(data.getRewardYuan());
                } else {
                    rewardDouble = data.getRewardDouble() == 1;
                    if (rewardDouble) {
                        showWatchAdDialog(data.getReward(), data.getRewardDoubleText());
                    } else {
                        postToast("" + data.getReward());
                    }
                }

                ((WelfaresVM2) viewModel).loadBalance();
                ((WelfaresVM2) viewModel).loadTaskList();
            }

            @Override
            public void onFailure(int code, String msg) {
                postErrorToast(msg);
                ((WelfaresVM2) viewModel).loadTaskList();
            }
        });
    }

    /**
     * The task argument is unused. Inside MainActivity this switches to the home tab; elsewhere it
     * posts VisibilityHolder(true) and starts MainActivity.
     */
    public void goToMain(TaskListApi.Bean.TaskListBean task) {
        if (getActivity() instanceof MainActivity) {
            MainActivity mainActivity = ((MainActivity) getActivity());
            if (ObjectUtils.isNotEmpty(mainActivity)) {
                mainActivity.selectHomeTab();
            }
        } else {
            EventBus.getDefault().post(new VisibilityHolder(true));
            startActivity(new Intent(getActivity(), MainActivity.class));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The view model countdown stops while the page is hidden.
        viewModel.stopCountdown();
    }

    @Override
    public void onResume() {
        super.onResume();

        withdrawAccountId = UserInfo.getWithdrawAccountId();

        // Sign records are reloaded only for a logged-in user; otherwise the in-memory map from
        // earlier is kept.
        String json = MmkvStore.getString(AppConfig.KEY_SIGN_RECORDS, "");
        if (UserInfo.isLogin() && !TextUtils.isEmpty(json)) {
            signRecords = (HashMap) JsonUtils.parseObject(json,
                    new TypeToken<HashMap<String, String>>() {
                    }.getType());
        }

        adapter.setShowBalance(UserInfo.isLogin());
        // A plain reload runs only when no refresh flag, pending share or push step is active.
        // Example: after a successful share, pendingRefresh is true, so this is skipped and the
        // finish request below reloads instead.
        if (!((WelfaresVM2) viewModel).needsRefresh && !pendingRefresh && !((WelfaresVM2) viewModel).loading) {
            ((WelfaresVM2) viewModel).loadBalance();
            ((WelfaresVM2) viewModel).loadTaskList();
        }

        // The flag is cleared after the request starts, so the share is finished once per return.
        if (pendingRefresh) {
            requestFinishTask();
            pendingRefresh = false;
        }

        SensorSingle.getInstance().trackPageViewSimple(MainTab.WelfareTab, PageViewType.WelfarePageView);

        // Continues the push task once the user comes back with notifications enabled; loading
        // stays as it was here.
        if (((WelfaresVM2) viewModel).loading && NotificationUtils.areNotificationsEnabled()) {
            checkNotificationPermission();
        }

        viewModel.showBenefitMarket(getActivity());
    }
}
