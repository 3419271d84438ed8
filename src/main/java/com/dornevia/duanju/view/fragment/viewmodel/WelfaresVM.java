/*
 * Drives the welfare screen: it fetches check-in data, the grouped task list, the user's point
 * balance and global switch settings, and publishes them through LiveData. loadTasks rebuilds
 * taskItems, records unfinished correlation tasks from the "NEW" group, and collects start times
 * from the "DAY" group into doneTimes for taskTimer. When a time comes up, the task list is
 * fetched again 3 s later, which refills doneTimes and restarts the countdown. It also shows a
 * reward ad, runs show and hide animations that set a shared animating flag, and shows the market
 * web dialog only while resumed.
 */
package com.dornevia.duanju.view.fragment.viewmodel;

import app.web.WebDialog;

import app.ad.AdManager;

import app.reward.TaskType;

import app.ads.AdPosition;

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
import com.dornevia.duanju.event.WelfaresTaskEvent;
import com.dornevia.duanju.http.api.CheckInListApi;
import com.dornevia.duanju.http.api.GlobalServiceApi;
import com.dornevia.duanju.http.api.UserinformationApi;
import com.dornevia.duanju.http.api.WelfareTaskListApi;
import com.dornevia.duanju.http.bean.CorrelationTaskBean;
import com.dornevia.duanju.utils.CountdownThread;
import com.dornevia.duanju.view.MainActivity;
import com.dornevia.duanju.view.fragment.mode.WelfaresModel1;
import com.dornevia.ttad.bean.SensorAdvertinggInfo;
import com.dornevia.ttad.serve.DrawAdCallback;

import app.common.ObjectUtils;

import entity.BenefitItem;

import app.common.MmkvStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WelfaresVM extends BaseViewModel<WelfaresModel1> {

    /**
     * Set by onResume and onPause; syncDialogVisibility reads it to choose between showing and
     * dismissing the dialog.
     */
    public boolean resumed = false;
    /**
     * Items of type 1 survive a loadTasks reload; items of type 2 ("NEW" group) and 3 (other
     * groups) are rebuilt each time.
     */
    public List<BenefitItem> taskItems = new ArrayList<>();
    public MutableLiveData<List<WelfareTaskListApi.Bean>> taskListData = new MutableLiveData<>();
    public MutableLiveData<CheckInListApi.Bean> checkInData = new MutableLiveData<>();
    public MutableLiveData<String> inviteText = new MutableLiveData<>();
    public MutableLiveData<Boolean> recordEnabled = new MutableLiveData<>();
    public MutableLiveData<Boolean> keepSignEnabled = new MutableLiveData<>();
    public MutableLiveData<String> signName = new MutableLiveData<>();
    public MutableLiveData<String> mpointAccount = new MutableLiveData<>();
    public MutableLiveData<Boolean> adRewardResult = new MutableLiveData<>();
    public String adCode;
    public boolean adRewardReady;
    // 记录关联任务
    public List<CorrelationTaskBean> correlationTasks = new ArrayList<>();

    /**
     * Last non-empty ad id other than "0" found among "DAY" tasks; keeps its earlier value when no
     * task qualifies.
     */
    public String androidAdId;
    public WebDialog dialog;

    /**
     * True from the start of a show or hide animation until its translation animator ends or is
     * cancelled.
     */
    public boolean animating;

    // 服务器返回的开始时间,定时去检测是否有未完成
    public List<String> doneTimes = new ArrayList<>();

    // 普通任务倒计时
    public CountdownThread taskTimer = new CountdownThread("WelfareFragmentThread");

    public WelfaresVM(@NonNull Application application) {
        super(application);
    }
    /**
     * Both requests are sent at once without waiting, so checkInData and mpointAccount may update
     * in either order.
     */
    public void loadCheckIn() {
        model.getCheckInList(new Callback<CheckInListApi.Bean>() {
            @Override
            public void onSuccess(CheckInListApi.Bean result) {
                checkInData.setValue(result);
            }
        });
        loadUserInfo();
    }
    /**
     * Fades the view out and slides it down by height over 300 ms; it becomes GONE only when the
     * animation ends.
     */
    public void hideWithAnimation(final View view,float height) {
        // alpha动画
        animating = true;
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        alphaAnimator.setDuration(300);

        // translationY动画
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(view, "translationY", 0, height);
        translationAnimator.setDuration(300);

        // 启动动画
        alphaAnimator.start();
        translationAnimator.start();

        // 动画结束后设置visibility为GONE
        translationAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled hide clears the flag but leaves the view visible in whatever state
                // it reached.
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }
    /**
     * The result callback publishes success to adRewardResult and stores the returned code in
     * adCode.
     */
    public void playRewardAd(String adId, FragmentActivity activity){
        new SensorAdvertinggInfo.Builder().setE_ad_type("激励视频").setE_ad_position(AdPosition.AD_POSITION_ACTIVITY.getTitle()).build();
        AdManager.getInstance().showRewardAd(AdPosition.AD_POSITION_ACTIVITY, activity, null, adId, 0, new DrawAdCallback() {
            @Override
            public void onResult(boolean success, String code) {
                adRewardResult.setValue(success);
                adCode = code;
            }
        });
    }

    @Override
    public WelfaresModel1 createModel() {
        return new WelfaresModel1();
    }

    public void showMarketDialog(Context context) {
        // Only a dialog that is currently showing blocks a new fetch.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        model.getMarketActivity("benefit_market", new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null && context != null) {
                    createBenefitDialog(context, result);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
            }
        });
    }

    private void createBenefitDialog(Context context, String result) {
        dialog = new WebDialog(context, true, getLifecycleOwner(), result);
        dialog.setOrigin("benefit_market");
        // The dialog is built but not shown here; syncDialogVisibility, run through this show
        // listener, decides from resumed whether it is shown or discarded.
        dialog.setShowListener(() -> syncDialogVisibility());
        dialog.create();
    }

    /**
     * 请求任务列表
     */
    public void loadTasks() {
        model.getWelfareTaskList(new Callback<List<WelfareTaskListApi.Bean>>() {
            @Override
            public void onSuccess(List<WelfareTaskListApi.Bean> beans) {
                // A successful load resets the ad flag and the correlation list before parsing
                // fresh data.
                adRewardReady = false;
                correlationTasks.clear();
                setStatusType(4);
                if (ObjectUtils.isNotEmpty(taskItems)) {// 先移除普通任务
                    // Everything except type-1 items is removed, so the new group items are
                    // appended after the kept ones.
                    taskItems.removeIf(t -> t.getItemType() != 1);
                }
                for (WelfareTaskListApi.Bean bean : beans) {
                    // 渲染
                    if (ObjectUtils.isNotEmpty(bean.getTaskList())) {
                        // Only groups with a non-empty task list get an item (type 2 for "NEW", 3
                        // otherwise), but every group is still parsed below.
                        int itemType = 3;
                        if (bean.getTaskGroup().equals("NEW")) {
                            itemType = 2;
                        }
                        BenefitItem item = new BenefitItem(itemType);
                        item.setData(bean);
                        taskItems.add(item);
                    }
                    // 解析任务
                    if (bean.getTaskGroup().equals("NEW")) {// 记录关联任务
                        for (WelfareTaskListApi.Bean.TaskListBean task : bean.getTaskList()) {
                            if (!task.isComplete()) {
                                if (task.getTaskType() == TaskType.NEW_WATCH_VIDEO.getCode() ||
                                        task.getTaskType() == TaskType.NEW_COLLECT.getCode() ||
                                        task.getTaskType() == TaskType.NEW_WATCH_THEATER.getCode()) {

                                    // Only unfinished "NEW" tasks of these three types are
                                    // recorded; the configured time is multiplied by 1000 as a
                                    // long, e.g. 30 becomes 30000, so large values don't overflow
                                    // int.
                                    CorrelationTaskBean correlationTaskBean = new CorrelationTaskBean(task.getTaskType(), task.getCompleteConfigTime() * 1000L, new WelfaresTaskEvent("NEW", task.getTaskType()));
                                    correlationTasks.add(correlationTaskBean);
                                }
                            }

                        }
                    } else if (bean.getTaskGroup().equals("DAY")) {
                        // Cleared for each "DAY" group, so with several such groups only the last
                        // group's times remain.
                        doneTimes.clear();
                        for (WelfareTaskListApi.Bean.TaskListBean task : bean.getTaskList()) {
                            String adId = task.getExtraInfo().getAndroidAdId();
                            if (ObjectUtils.isNotEmpty(adId) && !adId.equals("0")) {// 广告ID
                                androidAdId = adId;
                            }
                            if (task.getTaskType() == TaskType.DAY_GET_M.getCode()) {// M点任务
                                for (WelfareTaskListApi.Bean.DoneIntervalBean doneInterval : task.getDoneInterval()) {
                                    // Keeps the part before the first "-", e.g. "10:00-12:00"
                                    // gives "10:00".
                                    String doneTime = doneInterval.getTimeInterval().split("-")[0];
                                    doneTimes.add(doneTime);
                                }
                                // Runs once for each DAY_GET_M task, after that task's times have
                                // been appended.
                                startCountdown();
                            }
                        }
                    }
                }

                // Published last, so observers see taskItems and correlationTasks already rebuilt.
                taskListData.setValue(beans);
            }
            @Override
            public void onFailure(int errorCode, String errorMessage) {
                setStatusType(2);
            }
        });
        // Sent alongside the task request, not after it completes.
        loadUserInfo();
    }

    public void loadUserInfo(){
        model.getUserInformation(new Callback<UserinformationApi.Bean>() {
            @Override
            public void onSuccess(UserinformationApi.Bean result) {
                if(result!=null){
                    mpointAccount.setValue(result.getMpointAccount()+"");
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
            }
        });
    }



    /**
     * 倒计时结束
     */
    private void onTimeUp(String time) {
        Log.d("!!!!!!!!easy", "时间到了:" + time);
        // The Handler is bound to the Looper of whichever thread runs this; the reload calls
        // startCountdown again with refreshed doneTimes.
        new Handler().postDelayed(this::loadTasks, 3000);
    }

    /**
     * 开启普通任务倒计时
     */
    public void startCountdown() {
        // Hands over the same list object that loadTasks clears and refills.
        taskTimer.startTicking(doneTimes, this::onTimeUp);
    }

    /**
     * 停止普通任务倒计时
     */
    public void stopCountdown() {
        taskTimer.stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    /**
     * When not resumed, the dialog is dismissed and dropped, so the next showMarketDialog fetches
     * and builds a new one.
     */
    public final void syncDialogVisibility() {
        if (dialog == null) {
            return;
        }
        if (resumed) {
            dialog.show();
        } else {
            dialog.dismiss();
            dialog = null;
        }
    }


    /**
     * Tapping opens MainActivity with switchPage 2; CLEAR_TOP with SINGLE_TOP reuses an existing
     * instance instead of stacking a new one.
     */
    public void showBenefitNotification(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("switchPage", 2);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // The analytics hooks get the same arguments as getActivity, one call before the
        // PendingIntent is created and one after.
        PushAutoTrackHelper.hookIntentGetActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // On Android 8 and later, a channel with this id must exist for the notification to
        // appear.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channelId")
                .setSmallIcon(R.drawable.d0)
                .setContentTitle("叮咚🤩快来查收您的福利")
                .setContentText("每日完成任务，免费解锁剧集，戳>>>")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // The fixed id 1 makes a repeated call replace the earlier notification rather than add
        // another.
        notificationManager.notify(1, builder.build());

    }

    /**
     * Makes the view visible first, then fades it in from alpha 0 and slides it up from height
     * over 150 ms.
     */
    public void showWithAnimation(final View switchLevelUpView,float height) {
        // 开始显示动画
        animating = true;
        switchLevelUpView.setVisibility(View.VISIBLE);
        // 设置初始状态
        ObjectAnimator alphaEnter = ObjectAnimator.ofFloat(switchLevelUpView, "alpha", 0f, 1f);
        alphaEnter.setDuration(150);

        ObjectAnimator translationEnterY = ObjectAnimator.ofFloat(
                switchLevelUpView, "translationY", height, 0);
        translationEnterY.setDuration(150);

        alphaEnter.start();
        translationEnterY.start();

        translationEnterY.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public void loadInviteText() {
        model.signIn(new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                // The string from the model's signIn request is published as the invite text.
                inviteText.setValue(result);
            }
        });
    }

    /**
     * 完成任务接口
     */
    public void submitTask(String taskGroup, int taskType, Callback callback) {
        // Pass-through to the model; the caller's callback receives the outcome, and no state here
        // changes.
        model.taskFinish(taskGroup, taskType, callback);
    }

    /**
     * 请求任务按钮
     */
    public void requestAction(int taskType, String taskGroup, Callback<Boolean> callback) {
        model.activateDailyTasks(taskType, taskGroup, callback);
    }

    /**
     * 加载总开关配置参数
     */
    public void loadGlobalConfig() {
        model.getGlobalService(new Callback<GlobalServiceApi.Bean>() {
            @Override
            public void onSuccess(GlobalServiceApi.Bean bean) {
                if (ObjectUtils.isNotEmpty(bean.getConfigMap())) {
                    if (ObjectUtils.isNotEmpty(bean.getConfigMap().getMPOINT_ACTIVITY())) {
                        // The raw JSON is cached before parsing, so it is saved even if parsing
                        // fails.
                        MmkvStore.putString("MPointActivities", bean.getConfigMap().getMPOINT_ACTIVITY());// 缓存M点配置
                        String mPointActivity = bean.getConfigMap().getMPOINT_ACTIVITY();
                        try {
                            JSONObject mPointActivityJson = new JSONObject(mPointActivity);
                            // getString throws when the key is missing; the exception is logged
                            // and recordEnabled keeps its earlier value, while "1" gives true and
                            // any other value gives false.
                            String recordSwitch = mPointActivityJson.getString("recordSwitch");
                            if (ObjectUtils.isNotEmpty(recordSwitch)) {
                                if ("1".equals(recordSwitch)) {
                                    recordEnabled.setValue(true);
                                } else {
                                    recordEnabled.setValue(false);
                                }
                            } else {
                                recordEnabled.setValue(false);
                            }
                        } catch (JSONException e) {
                            Log.e("GlobalServiceApi-M点活动全局配置解析失败", e.getMessage());
                        }
                    }
                    if (ObjectUtils.isNotEmpty(bean.getConfigMap().getMPOINT_SIGN())) {
                        try {
                            JSONObject mPointActivityJson = new JSONObject(bean.getConfigMap().getMPOINT_SIGN());
                            String signNa = mPointActivityJson.getString("signName");
                            // signName is published before keepSignSwitch is read, so a missing
                            // switch key still leaves the name set.
                            signName.setValue(signNa);
                            String keepSignSwitch = mPointActivityJson.getString("keepSignSwitch");// 连续签到1开启0关闭
                            // An empty switch value leaves keepSignEnabled unchanged.
                            if (ObjectUtils.isNotEmpty(keepSignSwitch)) {
                                if ("1".equals(keepSignSwitch)) {
                                    keepSignEnabled.setValue(true);
                                } else {
                                    keepSignEnabled.setValue(false);
                                }
                            }
                        } catch (JSONException e) {
                            Log.e("GlobalServiceApi-M点签到配置解析失败", e.getMessage());
                        }
                    }

                }

            }
        });
    }


}
