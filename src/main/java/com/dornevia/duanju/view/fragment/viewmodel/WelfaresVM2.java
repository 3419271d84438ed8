/*
 * Backs a rewards screen by loading a balance entry and grouped task lists through WelfaresModel
 * into the shared items list, then signalling the view through taskLoaded. Index 0 of items holds
 * the balance entry, and task groups follow it. Each task-list load also records ad ids, the
 * sign-in state, and range start values that drive countdownThread. When the countdown fires,
 * onTimeReached reloads the task list three seconds later, which restarts the countdown. Reward
 * ads store their reward count, then report through one of three LiveData chosen by ad position;
 * helpers also animate views, open a web dialog and post a notification.
 */
package com.dornevia.duanju.view.fragment.viewmodel;

import app.ad.AdManager;

import app.ads.AdPosition;
import app.common.ObjectUtils;
import app.reward.TaskKind;
import app.web.WebDialog;

import entity.BenefitItem;

import com.dornevia.duanju.utils.DateTimeUtils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.dornevia.base.http.response.Callback;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.duanju.R;
import com.dornevia.duanju.http.api.BalanceApi;
import com.dornevia.duanju.http.api.TaskListApi;
import com.dornevia.duanju.http.bean.WithdrawConfigBean;
import com.dornevia.duanju.utils.ConfigCache;
import com.dornevia.duanju.utils.CountdownThread;
import com.dornevia.duanju.view.MainActivity;
import com.dornevia.duanju.view.fragment.mode.WelfaresModel;
import com.dornevia.ttad.serve.DrawAdCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Predicate;

public class WelfaresVM2 extends BaseViewModel<WelfaresModel> {
    /**
     * Set true after each successful task-list or balance load, so observers rebuild from items.
     */
    public MutableLiveData<Boolean> taskLoaded = new MutableLiveData<>();
    /**
     * Index 0 is the type-1 balance entry placed by addBalanceItem and replaced by loadBalance;
     * loadTaskList keeps type-1 entries and appends one entry per non-empty task group after them.
     */
    public List<BenefitItem> items = new ArrayList<>();
    public MutableLiveData<Boolean> defaultAdResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> watchVideoResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> doubleRewardResult = new MutableLiveData<>();
    /**
     * Cleared when a task list arrives; nothing in this class sets it to true.
     */
    public boolean loading;
    /**
     * True from the start of fadeOutView or fadeInView until their translation animator ends or is
     * cancelled.
     */
    public boolean animating;
    public MutableLiveData<TaskListApi.Bean.TaskListBean> signTask = new MutableLiveData<>();
    /**
     * Starts true and is recomputed from the DAY_SIGN task on each task-list load.
     */
    public boolean signAvailable = true;
    public MutableLiveData<Boolean> extraData = new MutableLiveData<>();
    /**
     * Kept so showBenefitMarket can skip fetching while this dialog is still showing.
     */
    public WebDialog dialog;
    public CountdownThread countdownThread = new CountdownThread("WelfareFragmentThread");
    /**
     * Overwritten by each DAY_AD_VIEW task that has an ad id, so the last such task in a load
     * wins.
     */
    public String dayAdId;
    /**
     * Filled once with the first ad id seen in any DAY task, and kept across later loads.
     */
    public String fallbackAdId;
    /**
     * Start parts of rice-subsidy ranges, rebuilt for each DAY group and handed to
     * countdownThread.
     */
    public List rangeList = new ArrayList();
    /**
     * Raw value from the last reward-ad result, read as a number through getRewardCount.
     */
    public String rewardCount;
    /**
     * Set by loadRewardAd and cleared when loadTaskList starts; this class never reads it.
     */
    public boolean needsRefresh = false;

    public WelfaresVM2(@NonNull Application application) {
        super(application);
    }

    @Override
    public WelfaresModel createModel() {
        return new WelfaresModel();
    }

    public int getRewardCount() {
        // Any parse failure, including null or non-numeric text, yields 0; for example "30" gives
        // 30 and "abc" gives 0.
        try {
            return Integer.parseInt(rewardCount);
        } catch (Exception e) {
            return 0;
        }
    }

    private void showDialog(Context context, String str) {
        WebDialog webDialog = new WebDialog(context, true, getLifecycleOwner(), str);
        // Stored before show so that showBenefitMarket can check whether it is still showing.
        this.dialog = webDialog;
        webDialog.setOrigin("benefit_market");
        dialog.show();
    }

    /**
     * Makes index 0 hold a balance entry with an empty bean and configured titles; it replaces the
     * first entry when items has any, and otherwise adds it as the only entry.
     */
    public void addBalanceItem() {
        BenefitItem benefitItem = new BenefitItem(1);
        benefitItem.setBalanceBean(new BalanceApi.Bean());
        applyWithdrawConfig(benefitItem.getBalanceBean());
        if (ObjectUtils.isNotEmpty(items)) {
            items.set(0, benefitItem);
        } else {
            items.add(benefitItem);
        }
    }

    /**
     * Fills the four display titles from the cached withdraw config, using a built-in default for
     * each one that is empty; a null config or bean leaves the bean unchanged.
     */
    public final void applyWithdrawConfig(BalanceApi.Bean bean) {
        WithdrawConfigBean withdrawConfig = ConfigCache.getWithdrawConfig();
        if (withdrawConfig != null && bean != null) {
            bean.setGoldTitle(ObjectUtils.isNotEmpty(withdrawConfig.goldTitle) ? withdrawConfig.goldTitle : "金币余额（币）");
            bean.setMoneyTitle(ObjectUtils.isNotEmpty(withdrawConfig.moneyTitle) ? withdrawConfig.moneyTitle : "现金余额（元）");
            bean.setLoginTitle(ObjectUtils.isNotEmpty(withdrawConfig.loginTitle) ? withdrawConfig.loginTitle : "登录后天天领现金红包");
            bean.setLoginBtn(ObjectUtils.isNotEmpty(withdrawConfig.loginBtn) ? withdrawConfig.loginBtn : "登录查看余额");
        }
    }

    public final void onTimeReached(String str) {
        Log.d("!!!!!!!!easy", "时间到了:" + str);
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one; the reload then rebuilds rangeList and restarts the countdown.
        new Handler().postDelayed(() -> {
            loadTaskList();
        }, 3000L);
    }

    /**
     * Fades the view out while sliding it by f pixels over 300 ms; only the translation animator's
     * listener clears animating and sets the view to GONE.
     */
    public void fadeOutView(View view, float f) {
        animating = true;
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);
        ofFloat.setDuration(300L);
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(view, "translationY", 0.0f, f);
        ofFloat2.setDuration(300L);
        ofFloat.start();
        ofFloat2.start();
        ofFloat2.addListener(new Animator.AnimatorListener() {
            public void onAnimationCancel(Animator animator) {
                animating = false;
            }

            public void onAnimationEnd(Animator animator) {
                view.setVisibility(View.GONE);
                animating = false;
            }

            public void onAnimationRepeat(Animator animator) {
            }

            public void onAnimationStart(Animator animator) {
            }
        });
    }

    /**
     * Reverses fadeOutView at half the duration: the view is made VISIBLE first so the alpha rise
     * from 0 can be seen, and it slides from offset f back to 0 over 150 ms.
     */
    public void fadeInView(View view, float f) {
        animating = true;
        view.setVisibility(View.VISIBLE);
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
        ofFloat.setDuration(150L);
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(view, "translationY", f, 0.0f);
        ofFloat2.setDuration(150L);
        ofFloat.start();
        ofFloat2.start();
        ofFloat2.addListener(new Animator.AnimatorListener() {
            public void onAnimationCancel(Animator animator) {
                animating = false;
            }

            public void onAnimationEnd(Animator animator) {
                animating = false;
            }

            public void onAnimationRepeat(Animator animator) {
            }

            public void onAnimationStart(Animator animator) {
            }
        });
    }

    /**
     * Fetches the "benefit_market" content only when no dialog exists or the last one is no longer
     * showing; failures are ignored, and a null result or context shows nothing.
     */
    public void showBenefitMarket(Context context) {
        WebDialog webDialog = this.dialog;
        if (webDialog == null || !webDialog.isShowing()) {
            ((WelfaresModel) this.model).getMarketActivity("benefit_market", new Callback() {
                public void onFailure(int i, String str) {
                }

                public void onSuccess(Object obj) {
                    handleResult((String) obj);
                }

                private void handleResult(String str) {
                    if (str != null && context != null) {
                        showDialog(context, str);
                    }
                }
            });
        }
    }

    /**
     * On success, drops every non-header entry and appends one entry per group that has tasks:
     * type 2 for group "NEW" and type 3 otherwise. It then scans the "DAY" group for ad ids,
     * countdown ranges and sign-in state before setting taskLoaded.
     */
    public void loadTaskList() {
        needsRefresh = false;
        ((WelfaresModel) this.model).getTaskList(new Callback() {
            public void onFailure(int i, String str) {
                // On failure, items stays as it was and taskLoaded is not set.
                setStatusType(2);
            }

            public void onSuccess(Object obj) {
                handleTaskList((List) obj);
            }

            private void handleTaskList(List list) {
                loading = false;
                setStatusType(4);
                if (ObjectUtils.isNotEmpty(items)) {
                    // keep only the balance header
                    items.removeIf((Predicate<BenefitItem>) this::isNotHeader);
                }
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    TaskListApi.Bean bean = (TaskListApi.Bean) it.next();
                    if (ObjectUtils.isNotEmpty(bean.getTaskList())) {
                        BenefitItem benefitItem = new BenefitItem(bean.getGroup().equals("NEW") ? 2 : 3);
                        benefitItem.setTaskBean(bean);
                        items.add(benefitItem);
                    }
                    if (bean.getGroup().equals("DAY")) {
                        // Cleared for each DAY group so that ranges from an earlier load do not
                        // pile up.
                        rangeList.clear();
                        List taskList = bean.getTaskList();
                        for (int i = 0; i < taskList.size(); i++) {
                            TaskListApi.Bean.TaskListBean taskListBean = (TaskListApi.Bean.TaskListBean) taskList.get(i);
                            TaskKind taskKind = TaskKind.fromKey(taskListBean.getTaskType());
                            if (taskListBean.getAdvertiseConfigVO() != null) {
                                if (taskKind == TaskKind.DAY_AD_VIEW && ObjectUtils.isNotEmpty(taskListBean.getAdvertiseConfigVO().getAndroidAdId())) {
                                    dayAdId = taskListBean.getAdvertiseConfigVO().getAndroidAdId();
                                }
                                // Only the first ad id ever seen is kept, because the check
                                // requires fallbackAdId to be empty.
                                if (ObjectUtils.isEmpty(fallbackAdId) && ObjectUtils.isNotEmpty(taskListBean.getAdvertiseConfigVO()) && ObjectUtils.isNotEmpty(taskListBean.getAdvertiseConfigVO().getAndroidAdId())) {
                                    fallbackAdId = taskListBean.getAdvertiseConfigVO().getAndroidAdId();
                                }
                            }
                            if (taskKind == TaskKind.DAY_RICE_SUBSIDY) {
                                for (TaskListApi.Bean.TaskListBean.ItemListBean itemListBean : taskListBean.getItemList()) {
                                    // Only the part before "~" is kept: a range "10~12" adds "10",
                                    // and a range without "~" adds the whole string.
                                    String[] split = itemListBean.getRange().split("~");
                                    rangeList.add(split[0]);
                                }
                                // Restarted once for each rice-subsidy task, using all ranges
                                // gathered so far.
                                startCountdown();
                            }
                            if (taskKind == TaskKind.DAY_SIGN) {
                                // Takes the first non-null item whose status is 1, in list order.
                                Optional findFirst = taskListBean.getItemList().stream().filter(Objects::nonNull).filter(itemListBean2 -> isCompleted(itemListBean2)).findFirst();
                                if (findFirst.isPresent()) {
                                    boolean signedToday = DateTimeUtils.isToday(((TaskListApi.Bean.TaskListBean.ItemListBean) findFirst.get()).getStartTime());
                                    // Signing is offered unless that item's start time falls on
                                    // today; with no completed item, it stays available.
                                    signAvailable = !signedToday;
                                } else {
                                    signAvailable = true;
                                }
                                // Published after signAvailable is set, so observers see the
                                // matching flag.
                                signTask.setValue(taskListBean);
                            }
                        }
                    }
                }
                // Like every setValue in this class, this must run on the main thread.
                taskLoaded.setValue(true);
            }

            private boolean isNotHeader(BenefitItem benefitItem) {
                return benefitItem.getItemType() != 1;
            }

            private boolean isCompleted(TaskListApi.Bean.TaskListBean.ItemListBean itemListBean) {
                return itemListBean.getStatus() == 1;
            }
        });
    }

    public void loadBalance() {
        ((WelfaresModel) this.model).getBalance(new Callback() {
            public void onSuccess(Object obj) {
                handleBalance((BalanceApi.Bean) obj);
            }

            // Replaces index 0 with the fetched balance, titles applied, so items needs a first
            // entry, such as the one addBalanceItem places.
            private void handleBalance(BalanceApi.Bean bean) {
                BenefitItem benefitItem = new BenefitItem(1);
                benefitItem.setBalanceBean(bean);
                applyWithdrawConfig(benefitItem.getBalanceBean());
                items.set(0, benefitItem);
                taskLoaded.setValue(true);
            }
        });
    }

    /**
     * The request methods pass straight to WelfaresModel; each reports through its own Callback,
     * except requestReward, which takes none.
     */
    public void requestTaskStatus(String str, String str2, Callback callback) {
        ((WelfaresModel) this.model).finishTask(str, str2, callback);
    }

    public void requestReward(String str) {
        ((WelfaresModel) this.model).doTaskClick(str);
    }

    public void requestTaskReward(String str, String str2, int i, Callback callback) {
        ((WelfaresModel) this.model).finishDoubleTask(str, str2, i, callback);
    }

    public void requestAdReward(String str, String str2, Callback callback) {
        ((WelfaresModel) this.model).getReward(str, str2, callback);
    }

    /**
     * Stops any running countdown before starting a new one over rangeList, so only one set of
     * ticks drives onTimeReached.
     */
    public void startCountdown() {
        countdownThread.stop();
        countdownThread.startTicking(rangeList, this::onTimeReached);
    }

    public void stopCountdown() {
        countdownThread.stop();
    }

    /**
     * Posts notification id 1, which opens MainActivity with the extra switchPage 2; posting again
     * with the same id replaces the earlier notification, and auto-cancel removes it when tapped.
     */
    public void showNotification(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("switchPage", 2);
        intent.setFlags(603979776);
        // The PushAutoTrackHelper calls wrap PendingIntent creation with the same arguments so the
        // analytics SDK can track it.
        PushAutoTrackHelper.hookIntentGetActivity(context, 0, intent, 201326592);
        PendingIntent activity = PendingIntent.getActivity(context, 0, intent, 201326592);
        PushAutoTrackHelper.hookPendingIntentGetActivity(activity, context, 0, intent, 201326592);
        // On Android 8 and later, the notification shows only if a channel with id "channelId" has
        // already been created.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channelId").setSmallIcon(R.drawable.notification_icon).setContentTitle("叮咚🤩快来查收您的福利").setContentText("每日完成任务，免费解锁剧集，戳>>>").setPriority(1).setContentIntent(activity).setAutoCancel(true);
        NotificationManagerCompat.from(context).notify(1, builder.build());
    }

    public void loadRewardAd(FragmentActivity fragmentActivity, AdPosition position, String adId) {
        // Marks needsRefresh even when adId is empty, but a reward ad is shown only for a
        // non-empty id.
        needsRefresh = true;
        if (!ObjectUtils.isEmpty(adId)) {
            AdManager.getInstance().showRewardAd(position, fragmentActivity, null, adId, 0, new DrawAdCallback() {
                public void onResult(boolean z, String id) {
                    // Set first: the observers read it through getRewardCount.
                    rewardCount = id;
                    // Each result goes to exactly one LiveData: double-reward and watch-video-box
                    // positions have their own, and every other position uses defaultAdResult.
                    if (position == AdPosition.AD_POSITION_DOUBLE_REWARDS) {
                        doubleRewardResult.setValue(z);
                    } else if (position == AdPosition.AD_POSITION_WATCH_VIDEO_BOX) {
                        watchVideoResult.setValue(z);
                    } else {
                        defaultAdResult.setValue(z);
                    }
                }
            });
        }
    }
}
