/*
 * Backs the play screen: it loads the viewer's account, each drama's detail and its episode list,
 * caches them, and decides how a locked episode gets unlocked. loadVideo only builds three cold
 * observables for user, detail and episodes; loadPlayData zips them, which starts the requests,
 * and on success selects the current drama and publishes events. Unlocking runs startUnlock →
 * checkBalanceAndUnlock → unlockByMPoint, or fetchPaymentInfo when the balance is short, then
 * coin, payment, recharge or rewarded-ad paths. Each path ends in loadEpisodesByIds, which
 * refreshes lock state. requestRecordId, episodeLoading and pendingShow are shared across these
 * callbacks; so are unlockStep and chargeJson, which drive multi-step ad unlocks.
 */
package com.dornevia.duanju.view.play.viewmodel;

import app.dialog.AdUnlockDialog;
import app.dialog.ContinuousAdUnlockDialog;
import app.dialog.DeductionReminderDialog;
import app.dialog.MemberPaymentDialog;
import app.dialog.PaymentWatchDialog;
import app.dialog.RechargeActivitiesDialog;

import app.web.WebDialog;

import app.common.ActivityStack;
import app.common.JsonUtils;
import app.common.MmkvStore;
import app.common.ObjectUtils;

import app.common.JsonUtils;

import app.reward.PlayUnlockType;
import app.reward.TaskKind;

import app.ads.AdPosition;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.VideoRef;
import com.dornevia.base.http.bean.UserInfo;
import com.dornevia.base.http.response.Callback;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.base.mvvm.base.event.SingleLiveEvent;
import com.dornevia.duanju.R;
import com.dornevia.duanju.http.api.DetailsApi;
import com.dornevia.duanju.http.api.ExplanatoryEpisodeApi;
import com.dornevia.duanju.http.api.GlobalService;
import com.dornevia.duanju.http.api.GlobalServiceApi;
import com.dornevia.duanju.http.api.PaymentResultsApi;
import com.dornevia.duanju.http.api.QueryActivityApi;
import com.dornevia.duanju.http.api.TaskListApi;
import com.dornevia.duanju.http.api.UnBingWatchApi;
import com.dornevia.duanju.http.api.UserinformationApi;
import com.dornevia.duanju.http.bean.ChargeJson;
import com.dornevia.duanju.http.bean.ContentJson;
import com.dornevia.duanju.http.bean.GlobalAdConfigBean;
import com.dornevia.duanju.http.bean.MemberContentBean;
import com.dornevia.duanju.http.bean.MergeDataBean;
import com.dornevia.duanju.http.bean.PaymentBean;
import com.dornevia.duanju.http.bean.WatchEpisodeBean;
import com.dornevia.duanju.pay.QueryPaymentApi;
import com.dornevia.duanju.sensors.BannerSensorUtil;
import com.dornevia.duanju.sensors.EpisodeSensorTracker;
import com.dornevia.duanju.sensors.EventTracker;
import com.dornevia.duanju.sensors.SensorSingle;
import com.dornevia.duanju.sensors.bean.PlayRecord;
import com.dornevia.duanju.sensors.bean.PlaySourceInfo;
import com.dornevia.duanju.sensors.bean.StopReason;
import com.dornevia.duanju.utils.ErrorHandler;
import com.dornevia.duanju.utils.NumberUtils;
import com.dornevia.duanju.utils.ResourceUtils;
import com.dornevia.duanju.view.play.PlayActivity;
import com.dornevia.duanju.view.play.model.PlayModel;
import com.dornevia.duanju.view.play.model.StringPair;
import com.dornevia.ttad.bean.AdConfigBean;
import com.dornevia.ttad.bean.SensorAdvertinggInfo;
import com.dornevia.ttad.serve.DrawAdCallback;

import ui.toast.ToastUtils2;

import util.ActivityUtils;
import app.ad.AdManager;
import app.ad.AdConfigCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

/**
 * @description : PlayActivity 的 ViewModel，协调用户信息/短剧详情/剧集列表的聚合回调、事件上报与播放控制。
 */
public class PlayVM extends BaseViewModel<PlayModel> {
    /**
     * Copied from startUnlock's showPay; when the M-point balance is too low,
     * checkBalanceAndUnlock goes on to fetchPaymentInfo only if this is true, and otherwise just
     * clears episodeLoading.
     */
    public boolean showPayOnInsufficient;
    /**
     * Per-episode sensor record taken from the tracker cache in startStatistics;
     * setPlayUnlockType, reportPlayProgress and reportPlayEvent write into it, so they need
     * startStatistics to have run first.
     */
    public PlayRecord playSensorBean;
    /**
     * Count of ad-unlock steps already started: 0 means no step mode, checkActivityUnlock and
     * prepareAdUnlock set 1, and each continuous-dialog unlock adds one. Step n reads
     * chargeJson.configs at index n - 1.
     */
    public int unlockStep;
    public int sourceType;
    public String pageSource;
    public PlaySourceInfo playSourceInfo;
    /**
     * When false, exposeTwoInsertBanner returns before reporting any exposure.
     */
    public boolean twoInsertExposeEnabled;
    /**
     * Built by loadUserInfo, loadDetail and loadWatchEpisodes; all three must be non-null before
     * loadPlayData zips them.
     */
    public Observable<UserinformationApi.Bean> userObservable;
    public Observable<DetailsApi.Bean> detailObservable;
    public Observable<WatchEpisodeBean> watchObservable;
    public AdConfigBean.AdvertiseConfigVOListBean twoInsertAdConfig;
    public AdConfigBean.AdvertiseConfigVOListBean rewardedAdConfig;
    public String orderId;
    /**
     * Index into the two_insert advertise list; onAdLost and onResult move it forward modulo the
     * list size, and getAndroidAdId, getRevealBtnWord and getForcePlayTimeMs read it.
     */
    public int adIndex;
    public UserinformationApi.Bean userInfo;
    public DetailsApi.Bean currentDetail;
    public WatchEpisodeBean currentWatch;
    public WatchEpisodeBean.RecordsBean currentRecord;
    public PaymentBean payment;
    public QueryActivityApi.Bean activityInfo;
    public PaymentBean.AdTemplateBean adTemplate;
    public AdUnlockDialog unlockDialog;
    public ContinuousAdUnlockDialog rewardDialog;
    public MemberPaymentDialog rechargeDialog;
    public PaymentWatchDialog paymentDialog;
    public RechargeActivitiesDialog activityDialog;
    public WebDialog chargeMarketDialog;
    public String currentVideoId;
    /**
     * Every drama detail loaded so far, in load order; index 0 counts as the first drama in
     * getPlayFromSource, and buildDetailIds sends these ids with each detail request.
     */
    public List<DetailsApi.Bean> detailList = new ArrayList<>();
    /**
     * One WatchEpisodeBean per drama, tagged with its videoId so loadEpisodeWatch can skip dramas
     * already present.
     */
    public List<WatchEpisodeBean> watchList = new ArrayList<>();
    /**
     * All records of all loaded dramas flattened in load order; startUnlock takes its position
     * argument as an index into this list, and loadEpisodesByIds updates these objects in place.
     */
    public List<WatchEpisodeBean.RecordsBean> recordList = new ArrayList<>();
    /**
     * Rebuilt by parseChargeConfig; holds the episode count for a plain ad unlock and the
     * ad-unlock button text.
     */
    public GlobalAdConfigBean unlockConfig = null;
    /**
     * Parsed charge and content JSON; parseChargeConfig replaces each only when its source string
     * is non-empty, so an empty string keeps the earlier value.
     */
    public ChargeJson chargeJson = null;
    public ContentJson contentJson = null;
    public boolean memberTipsShown = false;
    // 跟踪按钮状态的标志位
    public boolean adUnlockEnabled = true;
    /**
     * showPaymentByTemplate may auto-show a template while this is true and clears it when it
     * shows one, so an automatic template appears at most once per view model.
     */
    public boolean templateCheckPending = true;
    /**
     * Set from startUnlock's force argument; when true, showPaymentByTemplate shows the template
     * whatever templateCheckPending and the auto flag say.
     */
    public boolean forceTemplate = true;
    public MutableLiveData<PlayActivity> activityLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> freeTimeLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> freeVideoLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> dayTaskLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> newTaskLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> adLoadingLiveData = new MutableLiveData<>();
    //激励任务
    public CopyOnWriteArrayList<TaskListApi.Bean.TaskListBean> taskList = new CopyOnWriteArrayList<>();
    /**
     * Bound to the main looper, so pollRunnable and the LiveData setValue calls it leads to run on
     * the main thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    //支付结果轮询
    public boolean payPending = false;
    /**
     * Up to three polls are scheduled; pollDelay grows by 2000 ms each time, giving waits of 1000,
     * 3000 and 5000 ms.
     */
    public int pollCount = 0;
    public long pollDelay = 1000L;
    /**
     * When a popup is already up, the recharge and payment dialogs replace it only if this is
     * true; fetchPaymentInfo, checkBalanceAndUnlock and startUnlock reset it.
     */
    public boolean pendingShow = false;
    /**
     * Single-flight guard for startUnlock; every path through the balance, M-point and payment
     * callbacks clears it, except the coin unlock callbacks.
     */
    public boolean episodeLoading = false;
    /**
     * Record id captured when an unlock starts; callbacks compare it with currentRecord's id and
     * drop the result if the user has moved to another episode.
     */
    public String requestRecordId = null;
    /**
     * Does nothing once checkOrderStatus has seen a paid order and set payPending, so a poll that
     * is already queued cannot report twice.
     */
    public Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            if (!payPending) {
                checkOrderStatus(orderId);
            }
        }
    };
    /**
     * Chooses where rewarded-ad sensor data comes from: 0 uses activityInfo (set by
     * checkActivityUnlock), 1 uses payment (set by prepareAdUnlock).
     */
    public int adMode = 0;
    public SingleLiveEvent<DetailsApi.Bean> detailEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<WatchEpisodeBean> watchEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<WatchEpisodeBean> currentWatchEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<PaymentBean> paymentEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Resolution> resolutionEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> scrollEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Object> noticeEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Object> refreshEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> collectEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Object> dialogEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Object> closeEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Object> extraEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> payResultEvent = new SingleLiveEvent<>();
    /**
     * Reported as e_resolution in reportPlayEvent.
     */
    public Resolution currentResolution = Resolution.SuperHigh;
    /**
     * Running total of e_watch_time across reported episodes.
     */
    public int sumDuration = 0;
    /**
     * Pre-incremented on every reportPlayEvent, so the first report carries 2.
     */
    public int sumChapter = 1;
    /**
     * First episode number watched in this session; stays 0 until startStatistics captures it
     * once.
     */
    public int startChapterIndex = 0;
    public float speedScale = 1.0F;
    /**
     * Timestamp of the last progress report; reportPlayProgress drops calls less than 40 ms after
     * it.
     */
    public long lastReportTime = 0L;
    /**
     * Three states: null means togglePayPoint was never called, true means one pay-point report is
     * pending, false means it has been used.
     */
    public Boolean payPointFlag = null;

    public PlayVM(@NonNull Application application) {
        super(application);
    }

    /**
     * TextUtils.equals treats two null ids as equal and one null id as different.
     */
    private static boolean isSameDetail(String videoId, DetailsApi.Bean detail) {
        return TextUtils.equals(detail.getId(), videoId);
    }

    private static boolean isSameWatch(String videoId, WatchEpisodeBean watch) {
        return TextUtils.equals(watch.getVideoId(), videoId);
    }

    /**
     * Matches free-time entries whose ad position is two_insert; onFreeAdLoaded checks these
     * before two_rewarded entries.
     */
    private static boolean isTwoInsertAd(AdConfigBean.AdvertiseFreeTimeVOListBean it) {
        return it.getAdPosition().equals("two_insert");
    }

    private static boolean isTwoRewardedAd(AdConfigBean.AdvertiseFreeTimeVOListBean it) {
        return it.getAdPosition().equals("two_rewarded");
    }

    /**
     * 取消收藏
     */
    public void cancelCollect(String videoId) {
        // On success the collect state flips to false and a top-layout toast shows; a failure
        // shows the message mapped from the error code.
        model.cancelCollect(videoId, new Callback<UnBingWatchApi.Bean>() {
            @Override
            public void onSuccess(UnBingWatchApi.Bean data) {
                collectEvent.setValue(false);
                ToastUtils2.showTopLayoutToast(activityLiveData.getValue());
            }

            @Override
            public void onFailure(int code, String message) {
                ErrorHandler.showErrorByCode(code);
            }
        });
    }

    /**
     * 收藏
     */
    public void collect(String videoId, boolean topToast) {
        // A non-null server string is shown as a centered toast; with a null body the top toast
        // appears only when topToast is true, as autoChaseCheck asks.
        model.collect(videoId, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                collectEvent.setValue(true);
                if (data != null) {
                    ToastUtils2.showCenterToast(activityLiveData.getValue(), data);
                } else {
                    if (topToast)
                        ToastUtils2.showTopToast(activityLiveData.getValue());
                }
            }

            @Override
            public void onFailure(int code, String message) {
                ErrorHandler.showErrorByCode(code);
            }
        });
    }

    /**
     * 任务进度上报
     */
    public void reportTaskProgress(String taskType, String id, Callback callback) {
        // Forwards to the model with id first and taskType second, the reverse of this method's
        // own parameters.
        model.reportTaskProgress(id, taskType, callback);
    }

    /**
     * 加载激励任务列表
     */
    public void loadTaskList(Runnable onLoaded) {
        // Rebuilds taskList by clearing it and adding each group's tasks, then runs onLoaded;
        // onLoaded runs only from the success callback.
        model.getTaskList(new Callback<List<TaskListApi.Bean>>() {
            @Override
            public void onSuccess(List<TaskListApi.Bean> data) {
                taskList.clear();
                for (TaskListApi.Bean bean : data) {
                    taskList.addAll(bean.getTaskList());
                }
                onLoaded.run();
            }
        });
    }

    /**
     * 加载短剧详情
     */
    public void loadDetail(String videoId) {
        // The request runs only when the observable is subscribed, which loadPlayData's zip does.
        // Success caches the detail, fires detailEvent and emits once; failure completes without
        // emitting, so the zip completes without ever calling onNext.
        detailObservable = Observable.create(emitter -> {
            model.getDetail(videoId, buildDetailIds(), new Callback<DetailsApi.Bean>() {
                @Override
                public void onSuccess(DetailsApi.Bean data) {
                    detailList.add(data);
                    detailEvent.setValue(data);
                    emitter.onNext(data);
                }

                @Override
                public void onFailure(int code, String message) {
                    // The taken-down and not-found messages map to status 5; any other failure,
                    // including an empty message, maps to status 2.
                    if (!TextUtils.isEmpty(message) && (TextUtils.equals(message, "该短剧已下架") || TextUtils.equals(message, "该视频不存在"))) {
                        setStatusType(5);
                    } else {
                        setStatusType(2);
                    }
                    emitter.onComplete();
                }
            });
        });
    }

    /**
     * 支付结果轮询
     */
    public final void pollPaymentStatus() {
        // Traced: calls one to three schedule pollRunnable after 1000, 3000 and 5000 ms; the
        // fourth call, with pollCount at 3, gives up by dismissing, showing CODE4 and sending a
        // false payment result.
        if (pollCount < 3) {
            pollCount++;
            mainHandler.postDelayed(pollRunnable, pollDelay);
            pollDelay += 2000L;
        } else {
            notifyDismiss();
            ErrorHandler.showErrorByCode(ErrorHandler.ErrorCode.CODE4.code);
            payResultEvent.setValue(false);
        }
    }

    /**
     * 检查单个订单状态
     */
    public void checkOrderStatus(String orderNo) {
        // Order status 2 counts as paid: payPending blocks any queued run and the pending callback
        // is removed before the true result is sent. Any other status, or a failed request,
        // schedules the next poll.
        model.getPaymentResult(orderNo, new Callback<PaymentResultsApi.Bean>() {
            @Override
            public void onSuccess(PaymentResultsApi.Bean data) {
                if (data.getOrderStatus() == 2) {
                    notifyDismiss();
                    payPending = true;
                    mainHandler.removeCallbacks(pollRunnable);
                    payResultEvent.setValue(true);
                } else {
                    pollPaymentStatus();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                pollPaymentStatus();
            }
        });
    }

    /**
     * 查询订单支付结果
     */
    public void queryPaymentResult(String orderNo) {
        // A single query with no retry; the result event follows only which callback
        // QueryPaymentApi calls.
        hideLoading();
        new QueryPaymentApi().query(orderNo, new Callback<PaymentResultsApi.Bean>() {
            @Override
            public void onSuccess(PaymentResultsApi.Bean data) {
                notifyDismiss();
                payResultEvent.setValue(true);
            }

            @Override
            public void onFailure(int code, String message) {
                notifyDismiss();
                payResultEvent.setValue(false);
            }
        });
    }

    /**
     * 加载短剧详情（无 Rx），成功后加载剧集列表。
     */
    public void loadEpisodeIfMissing(String videoId) {
        // When the detail is already cached the detail request is skipped and only the episode
        // list is loaded; a failed detail request does nothing.
        if (detailList.stream().anyMatch(it -> isSameDetail(videoId, it))) {
            loadEpisodeWatch(videoId, 0);
            return;
        }
        model.getDetail(videoId, buildDetailIds(), new Callback<DetailsApi.Bean>() {
            @Override
            public void onSuccess(DetailsApi.Bean data) {
                detailList.add(data);
                detailEvent.setValue(data);
                loadEpisodeWatch(videoId, 0);
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    /**
     * 加载用户信息、短剧详情与剧集列表（RxJava 并发）。
     */
    public void loadPlayData() {
        // Zip pairs the first emission of user, detail and episode list. A source that completes
        // without emitting ends the zip with no onNext, leaving the status that source already
        // set.
        Observable.zip(userObservable, detailObservable, watchObservable, (user1, detail, watch) -> {
            return mergeData(user1, detail, watch);
        }).subscribe(new Observer<MergeDataBean>() {
            @Override
            public void onNext(MergeDataBean data) {
                if (data == null || data.getDetailsBean() == null || data.getWatchEpisodeBean() == null) {
                    setStatusType(2);
                    return;
                }
                // setCurrentVideo runs first so currentDetail and currentWatch point at the new
                // drama before the events and updateVipState; updateVipState relies on userInfo,
                // which the user source stored before emitting.
                setCurrentVideo(data.getDetailsBean().getId());
                watchEvent.setValue(data.getWatchEpisodeBean());
                onAutoPlayChanged(true);
                refreshEvent.setValue(null);
                // Status 4 is set only here, after all three parts have arrived; the failure paths
                // set 2 or 5.
                setStatusType(4);
                updateVipState();
                // Member tips and the VIP-expiry toast wait one second after the data is shown.
                delayedRefresh();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onError(Throwable e) {
                setStatusType(2);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 加载用户信息
     */
    public void loadUserInfo() {
        // Stores userInfo before emitting so the zip's onNext path can read it; failure sets
        // status 2 and completes without emitting.
        userObservable = Observable.create(emitter -> {
            model.getUserInfo(new Callback<UserinformationApi.Bean>() {
                @Override
                public void onSuccess(UserinformationApi.Bean data) {
                    userInfo = data;
                    emitter.onNext(data);
                }

                @Override
                public void onFailure(int code, String message) {
                    setStatusType(2);
                    emitter.onComplete();
                }
            });
        });
    }

    //加载剧集列表
    public void loadWatchEpisodes(String videoId, int versionIndex) {
        // Tags the list with its videoId because setCurrentVideo, isSameWatch and getCurrentWatch
        // match on that field, then appends its records to recordList so startUnlock positions
        // cover this drama too.
        watchObservable = Observable.create(emitter -> {
            model.getEpisodeList(videoId, versionIndex, new Callback<WatchEpisodeBean>() {
                @Override
                public void onSuccess(WatchEpisodeBean data) {
                    data.setVideoId(videoId);
                    watchList.add(data);
                    recordList.addAll(watchList.get(watchList.size() - 1).getRecords());
                    emitter.onNext(data);
                }

                @Override
                public void onFailure(int code, String message) {
                    if (!TextUtils.isEmpty(message) && (TextUtils.equals(message, "该短剧已下架") || TextUtils.equals(message, "该视频不存在"))) {
                        setStatusType(5);
                    } else {
                        setStatusType(2);
                    }
                    emitter.onComplete();
                }
            });
        });
    }


    /**
     * 更新权益
     */
    public void updateVipState() {
        // isMemberTerminate false means an active membership: a member gets the ExtremelyHigh
        // resolution, and the stored isVIP flag is what showVipToast reads later.
        if (!userInfo.isMemberTerminate()) {
            resolutionEvent.setValue(Resolution.ExtremelyHigh);
        }
        MmkvStore.putBool("isVIP", !userInfo.isMemberTerminate());
    }

    /**
     * 加载后续剧集列表
     */
    public void loadEpisodeWatch(String videoId, int versionIndex) {
        // A drama already in watchList is never requested again, so calling this repeatedly for
        // the same id is harmless.
        if (watchList.stream().anyMatch(it -> {
            return isSameWatch(videoId, it);
        })) {
            return;
        }
        model.getEpisodeList(videoId, versionIndex, new Callback<WatchEpisodeBean>() {
            @Override
            public void onSuccess(WatchEpisodeBean data) {
                data.setVideoId(videoId);
                // When the matching detail says the viewer stopped after episode 1, the first
                // record shows the cover of that episode; its own cover is kept as the temporary
                // cover. Example: watchedEpisodeNo 5 puts the cover of records[4] on records[0].
                for (int j = 0; j < detailList.size(); j++) {
                    if (TextUtils.equals(detailList.get(j).getId(), videoId)) {
                        int watchedEpisodeNo = detailList.get(j).getWatchedEpisodeNo();
                        if (watchedEpisodeNo > 1) {
                            // Reads the record at index watchedEpisodeNo - 1, so the list must
                            // hold at least that many records.
                            String temp = data.getRecords().get(watchedEpisodeNo - 1).getCover();
                            data.getRecords().get(0).setTemporaryCover(data.getRecords().get(0).getCover());
                            data.getRecords().get(0).setCover(temp);
                            break;
                        }
                    }
                }
                watchList.add(data);
                recordList.addAll(watchList.get(watchList.size() - 1).getRecords());
                // Both events fire after the list and recordList are updated, so observers see the
                // new episodes.
                currentWatchEvent.setValue(watchList.get(watchList.size() - 1));
                refreshEvent.setValue(null);
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

    public void setPendingShow(boolean pendingShow) {
        this.pendingShow = pendingShow;
    }

    /**
     * 获取全局配置服务
     */
    public void loadGlobalServiceConfig() {
        GlobalService globalService = new GlobalService();
        // Requests the ad config, member content and member benefit keys in one call, tied to the
        // lifecycle owner; the success callback here does nothing with the result.
        globalService.doGlobalService("GLOBAL_AD_CONFIG,MEMBER_CONTENT,MEMBER_BENEFIT", getLifecycleOwner(), new Callback<GlobalServiceApi.Bean>() {
            @Override
            public void onSuccess(GlobalServiceApi.Bean data) {

            }
        });
    }

    /**
     * 设置当前播放的 videoId，并定位对应的详情与剧集列表。
     */
    public void setCurrentVideo(String videoId) {
        // currentDetail and currentWatch change only when a match is found; otherwise they keep
        // the previous drama. updateFreeFlag then reads getCurrentDetail, so a detail must be
        // selectable.
        this.currentVideoId = videoId;
        for (int i = 0; i < detailList.size(); i++) {
            if (TextUtils.equals(detailList.get(i).getId(), videoId)) {
                currentDetail = detailList.get(i);
                break;
            }
        }
        for (int i = 0; i < watchList.size(); i++) {
            if (TextUtils.equals(watchList.get(i).getVideoId(), videoId)) {
                currentWatch = watchList.get(i);
                break;
            }
        }
        updateFreeFlag();
    }

    /**
     * 上报观看历史。
     */
    public void reportSimulcastHistory(long id, long currentVid, long currentEpisodeNo, long maxEpisodeNo, int epPlay, Runnable saved) {
        // Resolves the play source the same way as resolvePlayFromSource, minus the detail's
        // first-play source: start from playSourceInfo, override with the sensor-matched label or
        // the end-of-drama label.
        String playSource = null;
        if (playSourceInfo != null) {
            playSource = playSourceInfo.playFromSourceStr;
        }
        if (SensorSingle.getInstance().getSensorData() != null) {
            // "" + currentVid turns the numeric id into a string for comparison with the sensor
            // e_book_id.
            if (TextUtils.equals("" + currentVid, SensorSingle.getInstance().getSensorData().e_book_id)) {
                playSource = "投放剧";
            } else {
                // getPlayFromSource is non-empty only when the current drama is not the first
                // entry in detailList.
                if (!TextUtils.isEmpty(getPlayFromSource())) {
                    playSource = "剧末推荐";
                }
            }
        }
        model.getSimulcastHistory(id, currentVid, currentEpisodeNo, maxEpisodeNo, playSource, epPlay, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                if (saved != null) {
                    saved.run();
                }
            }

            /** Saved or not, what waits for the answer goes on. */
            @Override
            public void onFailure(int code, String msg) {
                onSuccess(null);
            }
        });
    }

    /**
     * The first call arms a single pay-point report (true); any later call sets false, which
     * consumeFreePayPoint then reports as not a pay point.
     */
    public void togglePayPoint() {
        if (payPointFlag == null) {
            payPointFlag = true;
        } else {
            payPointFlag = false;
        }
    }

    /**
     * 按集数拉取剧集解锁状态并更新列表
     */
    public void loadEpisodesByIds(String videoId, ArrayList<Integer> episodes) {
        // Merges lock flag, vid and play token from the response into the cached records with the
        // same id, so every list that shares those objects sees the change; an empty response
        // shows a no-data toast and stops before any refresh.
        model.getEpisodesByIds(videoId, episodes, new Callback<WatchEpisodeBean>() {
            @Override
            public void onSuccess(WatchEpisodeBean data) {
                notifyDismiss();
                List<WatchEpisodeBean.RecordsBean> nbList = data.getRecords();
                if (nbList == null || nbList.isEmpty()) {
                    ToastUtils.showShort(com.dornevia.base.R.string.no_data);
                    return;
                }
                //更新数据
                for (int j = 0; j < recordList.size(); j++) {
                    WatchEpisodeBean.RecordsBean oldRecord = recordList.get(j);
                    for (WatchEpisodeBean.RecordsBean nbRecord : nbList) {
                        if (TextUtils.equals(nbRecord.getId(), oldRecord.getId())) {
                            oldRecord.setLockFlag(nbRecord.isLockFlag());
                            oldRecord.setVid(nbRecord.getVid());
                            oldRecord.setPlayAuthToken(nbRecord.getPlayAuthToken());
                        }
                    }
                }
                refreshEvent.setValue(null);
                //有解锁步骤未完成，且后面还有未解锁剧集
                if (unlockStep > 0 && chargeJson != null && unlockStep < chargeJson.configs.size() && hasLockedEpisodeAhead()) {
                    // The range label runs from the first to the last returned episode: episodes
                    // 3, 4 and 5 give "3-5", and a single episode 3 gives "3".
                    int cur = nbList.get(0).getEpisodeNo();
                    int pre = nbList.get(nbList.size() - 1).getEpisodeNo();
                    String nbEpisode = cur == pre ? "" + cur : cur + "-" + pre;
                    showContinuousUnlock(nbEpisode);
                } else {
                    // 聚焦指定集数
                    if (TextUtils.equals(currentDetail.getId(), videoId)) {
                        // With no further step to offer, the list scrolls to the top only when the
                        // refreshed drama is the one on screen.
                        scrollEvent.setValue(0);
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                notifyDismiss();
                ErrorHandler.showErrorByCode(code);
            }
        });
    }

    //记录付费点
    public void setPlayUnlockType(PlayUnlockType type, int cost) {
        // Only point and coin unlocks record a cost; every type overwrites e_play_type.
        // playSensorBean must already exist.
        if (type == PlayUnlockType.PlayMPoint) {
            playSensorBean.consume_m_point = cost;
        }
        if (type == PlayUnlockType.PlayMCoin) {
            playSensorBean.consume_m_coin = cost;
        }
        playSensorBean.e_play_type = type;
    }

    public void setCurrentRecord(WatchEpisodeBean.RecordsBean recordsBean) {
        this.currentRecord = recordsBean;
    }

    /**
     * Counts records starting at the current episode and returns the episode number where the
     * count reaches unlockNo. Example: current 3, unlockNo 3, records 1–10 → counts at 3, 4, 5 →
     * returns 5. When the list ends first, or the current episode is absent, the last record's
     * number is returned.
     */
    public final int computeUnlockEpisode(int unlockNo) {
        int unlockNum = unlockNo;
        int unlockEpisode = 0;
        int targetEpisode = 0;
        for (WatchEpisodeBean.RecordsBean records : currentWatch.getRecords()) {
            targetEpisode = records.getEpisodeNo();
            if (currentRecord.getEpisodeNo() == targetEpisode || unlockEpisode != 0) {
                unlockEpisode++;
                if (unlockEpisode >= unlockNum) {
                    break;
                }
            }
        }
        return targetEpisode;
    }

    /**
     * 拉取激励广告免费时长配置
     */
    public void loadFreeAd() {
        // Uses rewardedAdConfig, which loadTwoInsertAdConfig sets, so that must run first.
        model.getFreeAd(rewardedAdConfig.getAdPositionId(), this::onFreeAdLoaded);
    }

    /**
     * Does nothing without a cached ad config. Otherwise it swaps in the new free-time list and
     * writes the config back under ad_config. A two_insert entry sets freeTimeLiveData true and
     * takes priority; a two_rewarded entry alone sets false; with neither, the value is left as it
     * was.
     */
    public final void onFreeAdLoaded(AdConfigBean data) {
        AdConfigBean adConfigBean = AdConfigCache.getAdConfig();
        if (!ObjectUtils.isNotEmpty(adConfigBean)) {
            return;
        }
        List<AdConfigBean.AdvertiseFreeTimeVOListBean> freeAdList = data.getAdvertiseFreeTimeVOList();
        adConfigBean.setAdvertiseFreeTimeVOList(freeAdList);
        MmkvStore.putString("ad_config", JsonUtils.toJson(adConfigBean));
        boolean hasTwoInsertAd = freeAdList.stream().filter(Objects::nonNull).filter(PlayVM::isTwoInsertAd).findFirst().isPresent();
        if (hasTwoInsertAd) {
            freeTimeLiveData.setValue(true);
            return;
        }
        boolean hasTwoRewarded = freeAdList.stream().filter(Objects::nonNull).filter(PlayVM::isTwoRewardedAd).findFirst().isPresent();
        if (hasTwoRewarded) {
            freeTimeLiveData.setValue(false);
        }
    }

    /**
     * 激励视频广告解锁
     */
    public void showAdForUnlock(int result) {
        // Negative values are ignored, and only unit type 5 loads the rewarded ad; any other value
        // does nothing.
        if (result < 0) {
            return;
        }
        // Sensor data comes from activityInfo in mode 0 or payment in mode 1, and stays null when
        // that source is null.
        SensorAdvertinggInfo adInfo = null;
        if (result == 5) {
            if (adMode == 0) {
                if (activityInfo == null) {
                    adInfo = null;
                } else {
                    adInfo = new SensorAdvertinggInfo.Builder()
                            .setE_ad_type("激励视频")
                            .setE_ad_position(AdPosition.AD_POSITION_DETAINMENT.getTitle())
                            .setE_tactics_group_id(activityInfo.groupId)
                            .setE_tactics_group_name(activityInfo.groupName)
                            .setE_tactics_id(activityInfo.strategyId)
                            .setE_tactics_name(activityInfo.strategyName)
                            .setE_otype_id(activityInfo.getConfigId())
                            .setE_otype(activityInfo.positionName)
                            .build();
                    adInfo.config_name = activityInfo.configName;
                    adInfo.position_name = activityInfo.positionName;
                    adInfo.position_type = activityInfo.positionType;
                    adInfo.activity_id = activityInfo.activityId;
                    adInfo.activity_name = activityInfo.receptionActivityName;
                }
            } else {
                if (payment != null) {
                    adInfo = new SensorAdvertinggInfo.Builder()
                            .setE_ad_type("激励视频")
                            .setE_ad_position(AdPosition.AD_POSITION_DETAINMENT.getTitle())
                            .setE_tactics_group_id(payment.getGroupId())
                            .setE_tactics_group_name(payment.getGroupName())
                            .setE_tactics_id(payment.getStrategyId())
                            .setE_tactics_name(payment.getStrategyName())
                            .setE_otype_id(payment.getPositionId())
                            .setE_otype(payment.getPositionName())
                            .build();
                    adInfo.config_name = payment.getPositionName();
                    adInfo.position_name = payment.operationTypeName;
                    adInfo.position_type = payment.getAdvertiseName();
                    adInfo.activity_id = payment.getActivityId();
                    adInfo.activity_name = payment.getReceptionActivityName();
                }
            }
            AdConfigBean.AdvertiseConfigVOListBean convert = model.toAdvertiseConfig(adInfo);
            SensorAdvertinggInfo finalAdInfo = adInfo;
            AdManager.getInstance().loadAd(AdPosition.AD_POSITION_DETAINMENT, activityLiveData.getValue(), convert, adTemplate.getAndroidAdUnitId(), 0, new DrawAdCallback() {
                @Override
                public void onResult(boolean success, String message) {
                    if (success) {
                        BannerSensorUtil.clickSensorBanner(finalAdInfo, currentVideoId, getCurrentDetail() == null ? null : getCurrentDetail().getName(), true);
                        // 解锁成功 解锁当前一集 或者解锁弹出的多集
                        ArrayList<WatchEpisodeBean.RecordsBean> unlockList = new ArrayList<>();
                        // Episodes to unlock: the plain unlock count when no step is active,
                        // otherwise configs[unlockStep - 1].unlockNo; e.g. step 2 reads
                        // configs[1].
                        int unlockEpisodeNo = unlockConfig.getUnlockNum();
                        if (unlockStep > 0) {
                            unlockEpisodeNo = chargeJson.configs.get(unlockStep - 1).unlockNo;
                        }
                        List<WatchEpisodeBean.RecordsBean> records = currentWatch.getRecords();
                        // From step 2 on, collection starts at the first locked record whose index
                        // is at least the current episode number, meaning a later episode when
                        // index = number - 1, and then takes the records that follow. Steps 0 and
                        // 1 start at the current episode. Example: step 1, current 4, count 3
                        // gives episodes 4, 5 and 6.
                        for (int i = 0; i < records.size(); i++) {
                            WatchEpisodeBean.RecordsBean bean = records.get(i);
                            if (unlockStep > 1) {
                                if (!unlockList.isEmpty() || i >= currentRecord.getEpisodeNo() && bean.isLockFlag()) {
                                    unlockList.add(bean);
                                }
                            } else {
                                if (unlockList.isEmpty() && currentRecord.getEpisodeNo() != bean.getEpisodeNo()) {
                                } else {
                                    unlockList.add(bean);
                                }
                            }
                            if (unlockList.size() >= unlockEpisodeNo) {
                                break;
                            }
                        }
                        // The first collected episode and its video id identify the unlock
                        // request; the whole list is kept so the follow-up refresh covers every
                        // episode.
                        if (!unlockList.isEmpty())
                            unlockEpisodesByAd(unlockList.get(0).getEpisodeNo(), unlockList.get(0).getVideoId(), unlockList);
                        setPlayUnlockType(PlayUnlockType.PlayAdvertising, 0);
                    }
                }

                @Override
                public void onAdView(boolean success, View view, String message) {
                    // The unlock prompt closes as soon as the ad view arrives.
                    if (unlockDialog != null && unlockDialog.isShowing()) {
                        unlockDialog.dismiss();
                    }
                }

                @Override
                public void onAdClick() {
                    BannerSensorUtil.clickSensorBanner(finalAdInfo, currentVideoId, getCurrentDetail() == null ? null : getCurrentDetail().getName(), false);
                }
            });
        }
    }

    /**
     * 广告解锁剧集
     */
    public void unlockEpisodesByAd(int episode, String videoId, ArrayList<WatchEpisodeBean.RecordsBean> list) {
        // In step mode the step's number and the template's activity id go with the request;
        // otherwise number is null and activityId empty. Success refreshes exactly the listed
        // episodes, which may open the next step's dialog.
        hideLoading();
        String number = null;
        String activityId = "";
        if (unlockStep > 0) {
            number = "" + chargeJson.configs.get(unlockStep - 1).number;
            activityId = adTemplate.getActivityId();
        }
        model.unlockByAdView(episode, videoId, number, activityId, new Callback<List>() {
            @Override
            public void onSuccess(List data) {
                ArrayList<Integer> episodes = new ArrayList<>();
                for (WatchEpisodeBean.RecordsBean bean : list) {
                    episodes.add(bean.getEpisodeNo());
                }
                loadEpisodesByIds(videoId, episodes);
            }

            @Override
            public void onFailure(int code, String message) {
                notifyDismiss();
                ErrorHandler.showErrorByCode(ErrorHandler.ErrorCode.CODE3.code);
            }
        });
    }

    /**
     * A result for a record the user has already left is dropped. A failure with code 260011 goes
     * on to fetchPaymentInfo with episodeLoading still set, and that callback clears it. The
     * reported cost is parsed from the response text.
     */
    public void unlockByMPoint(String videoId, String recordId, int episodeNo) {
        model.unlockByPoints(videoId, recordId, episodeNo, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                if (!TextUtils.equals(requestRecordId, currentRecord.getId())) {
                    episodeLoading = false;
                    return;
                }
                episodeLoading = false;
                reportPlayEvent(true, PlayUnlockType.PlayMPoint, NumberUtils.parseIntSafe(data));
                notifyDismiss();
                ArrayList<Integer> episodes = new ArrayList<>();
                episodes.add(episodeNo);
                loadEpisodesByIds(videoId, episodes);
            }

            @Override
            public void onFailure(int code, String message) {
                if (!TextUtils.equals(requestRecordId, currentRecord.getId())) {
                    episodeLoading = false;
                    return;
                }
                if (code == 260011) {
                    Log.e("play播放", "M点账户余额不足");
                    fetchPaymentInfo(videoId, false);
                } else {
                    episodeLoading = false;
                    ErrorHandler.showErrorByCode(code);
                    notifyDismiss();
                }
            }
        });
    }

    /**
     * Unlike the M-point path, there is no requestRecordId check and episodeLoading is not
     * touched; the cost reported is costMCoin from the response.
     */
    public void unlockByMCoin(String videoId, String id, int gold, int episodeNo) {
        model.unlockByCoins(id, videoId, gold, new Callback<ExplanatoryEpisodeApi.Bean>() {
            @Override
            public void onSuccess(ExplanatoryEpisodeApi.Bean data) {
                reportPlayEvent(true, PlayUnlockType.PlayMCoin, data.costMCoin);
                notifyDismiss();
                ArrayList<Integer> episodes = new ArrayList<>();
                episodes.add(episodeNo);
                loadEpisodesByIds(videoId, episodes);
            }

            @Override
            public void onFailure(int code, String message) {
                if (code == 260011) {
                    Log.e("play播放", "M币解锁");
                    fetchPaymentInfo(videoId, false);
                } else {
                    Log.e("play播放", "M币解锁错误");
                    ErrorHandler.showErrorByCode(code);
                    notifyDismiss();
                }
            }
        });
    }

    /**
     * Returns the ids of dramas already loaded, as longs, for the detail request; ids that fail
     * Long.valueOf are skipped, and an empty list is returned when nothing is cached.
     */
    public final List buildDetailIds() {
        List<Long> list = new ArrayList<>();
        if (detailList != null && !detailList.isEmpty()) {
            for (DetailsApi.Bean e : detailList) {
                try {
                    list.add(Long.valueOf(e.getId()));
                } catch (Exception exception) {
                }
            }
        }
        return list;
    }

    public void loadVideo(String videoId) {
        currentVideoId = videoId;
        //获取用户信息
        loadUserInfo();
        // The three loaders only build observables; loadPlayData must come after them because its
        // zip subscription is what sends the three requests.
        loadDetail(videoId);
        loadWatchEpisodes(videoId, 0);
        loadPlayData();
        //全局服务
        loadGlobalServiceConfig();
    }

    public final void checkActivityUnlock() {
        // Mode 0 makes showAdForUnlock read its sensor data from activityInfo; the activity's
        // charge and content JSON also replace unlockConfig.
        adMode = 0;
        unlockConfig = parseChargeConfig(activityInfo.getChargeJson(), activityInfo.getContentJson());
        // Activity type signCharge opens the native recharge dialog, signChargeH5 the web page,
        // and an ad activity (isAd 1) of type adUnlock with charge steps opens the ad-unlock
        // dialog.
        if (activityInfo != null && !TextUtils.isEmpty(activityInfo.getActivityType()) && TextUtils.equals(activityInfo.getActivityType(), "signCharge")) {
            //直接打开dialog
            BannerSensorUtil.exposeActivityBanner(activityInfo, currentVideoId, currentDetail != null ? currentDetail.getName() : null);
            showActivityDialog();
        } else if (activityInfo != null && !TextUtils.isEmpty(activityInfo.getActivityType()) && TextUtils.equals(activityInfo.getActivityType(), "signChargeH5")) {
            //打开h5
            openMarketDialog();
        } else if (activityInfo != null && activityInfo.getIsAd() == 1) {
            BannerSensorUtil.exposeActivityBanner(activityInfo, currentVideoId, currentDetail != null ? currentDetail.getName() : null);
            //直接打开dialog
            if (chargeJson != null
                    && !chargeJson.configs.isEmpty()
                    && unlockConfig != null
                    && !TextUtils.isEmpty(activityInfo.getActivityType())
                    && TextUtils.equals(activityInfo.getActivityType(), "adUnlock")) {
                // The activity id is copied into the template so unlockEpisodesByAd can send it in
                // step mode; unlockStep becomes 1 after the dialog is built.
                adTemplate = activityInfo.getAdTemplate();
                adTemplate.setActivityId(activityInfo.getActivityId());
                showAdUnlockDialog(true);
                unlockStep = 1;
            }


        }
    }

    /**
     * Always returns a new object; the unlock count and button text are filled only when btnTips
     * and at least one charge step exist. The {0} token becomes a range: current episode 3 with
     * unlockNo 3 gives "3-5", and when the computed end equals the current episode, just "3".
     * currentRecord and currentWatch must be set.
     */
    public GlobalAdConfigBean parseChargeConfig(String jsonChargeJson, String jsonContentJson) {
        if (!TextUtils.isEmpty(jsonChargeJson)) {
            chargeJson = (ChargeJson) JsonUtils.parseObject(jsonChargeJson, ChargeJson.class);
        }
        if (!TextUtils.isEmpty(jsonContentJson)) {
            contentJson = (ContentJson) JsonUtils.parseObject(jsonContentJson, ContentJson.class);
        }
        unlockConfig = new GlobalAdConfigBean();
        if (contentJson != null && !TextUtils.isEmpty(contentJson.getBtnTips())
                && chargeJson != null && !chargeJson.configs.isEmpty()) {
            unlockConfig.setUnlockNum(chargeJson.configs.get(0).unlockNo);
            int episodeNo = currentRecord.getEpisodeNo();
            int num = computeUnlockEpisode(chargeJson.configs.get(0).unlockNo);
            String unlockBtnNum = "";
            if (episodeNo != num) {
                unlockBtnNum = episodeNo + "-" + num;
            } else {
                unlockBtnNum = "" + episodeNo;
            }
            unlockConfig.setAdUnlockBtnText(contentJson.getBtnTips().replace("{0}", unlockBtnNum));
        }
        return unlockConfig;
    }

    public void showDeductionReminder() {
        // With the stored zdkfSwicth flag on, coins are spent without asking; otherwise
        // dialogEvent fires and a reminder dialog runs retryUnlockByMCoin on confirm.
        boolean zdkfSwicth = MmkvStore.getBool("zdkfSwicth", false);
        if (zdkfSwicth) {
            //调用M币服务解锁
            unlockByMCoin(currentRecord.getVideoId(), currentRecord.getId(), currentRecord.getGold(), currentRecord.getEpisodeNo());
        } else {
            dialogEvent.setValue(null);
            DeductionReminderDialog reminder = new DeductionReminderDialog(activityLiveData.getValue());
            reminder.setListener(this::retryUnlockByMCoin);
            reminder.show();
        }
    }

    /**
     * Reads currentRecord when the reminder is confirmed, not when it was created.
     */
    public final void retryUnlockByMCoin() {
        unlockByMCoin(currentRecord.getVideoId(), currentRecord.getId(), currentRecord.getGold(), currentRecord.getEpisodeNo());
    }

    /**
     * 開啟活動彈窗
     */
    public final void showActivityDialog() {
        // The dialog's loading callback goes through onLoadingChanged, and its dismissal is
        // reported as a close by onActivityDialogDismissed; chargeJson and currentDetail must be
        // non-null here.
        activityDialog = new RechargeActivitiesDialog(activityLiveData.getValue(), true, activityInfo.getEntryImg(), currentVideoId, currentDetail == null ? null : currentDetail.getName(), activityInfo.getActivityId(), activityInfo.getConfigId(), chargeJson.getType(), currentRecord.getEpisodeNo(), getLifecycleOwner(), currentDetail.getFree(), pageSource, activityInfo);
        activityDialog.setCallback(loading -> onLoadingChanged(loading));
        activityDialog.show();
        activityDialog.setOnDismissListener(this::onActivityDialogDismissed);
    }

    /**
     * 打开充值活动 H5 弹窗
     */
    public final void openMarketDialog() {
        // Opens the activity's jump URL in a web dialog tagged with the charge_market origin,
        // passing drama and episode context for reporting.
        chargeMarketDialog = new WebDialog(activityLiveData.getValue(), true, getLifecycleOwner(),
                activityInfo.getJumpUrl());
        chargeMarketDialog.setOrigin("charge_market");
        DetailsApi.Bean currentDetail = getCurrentDetail();
        chargeMarketDialog.setSourceInfo(currentVideoId, currentDetail == null ? null : currentDetail.getName(), currentRecord.getEpisodeNo(), currentDetail.getFree(), pageSource);
        chargeMarketDialog.show();
    }


    /**
     * 加载二插广告配置
     */
    public void loadTwoInsertAdConfig(FragmentActivity context) {
        // Only non-members (isMemberTerminate true) load this ad. The first load starts at attempt
        // 1, and rewardedAdConfig is taken from the same config even when its ad list is empty.
        if (!userInfo.isMemberTerminate()) {
            return;
        }
        AdConfigBean.AdvertiseConfigVOListBean adConfigBean = AdConfigCache.getAdvertiseConfig("two_insert");
        if (adConfigBean != null) {
            twoInsertAdConfig = adConfigBean;
            if (ObjectUtils.isNotEmpty(twoInsertAdConfig.getContent().getAdvertiseList())) {
                boolean hasAd = AdConfigCache.isFirstAd(UserInfo.getUserId(), twoInsertAdConfig.getContent().getAdvertiseList().get(adIndex).getFirstAndroidAdId());
                String adId;
                if (hasAd) {
                    adId = twoInsertAdConfig.getContent().getAdvertiseList().get(adIndex).getAndroidAdId();
                } else {
                    adId = getAndroidAdId();
                }
                loadTwoInsertAd(context, 1, adId);
            }
            rewardedAdConfig = twoInsertAdConfig.getRewardedAdvertiseConfigVO();
        }
    }

    /**
     * 广告丢失后切换到下一个广告重新加载
     */
    public void onAdLost(FragmentActivity activity) {
        Log.i("PlayVM-TTDrawAd", "广告丢失，重新加载");
        // Example: with three ads and adIndex 2, the next index is 0, so the list is cycled.
        adIndex = (adIndex + 1) % twoInsertAdConfig.getContent().getAdvertiseList().size();
        loadTwoInsertAd(activity, 1, getAndroidAdId());
    }

    /**
     * 加载二级播放器信息流广告
     */
    public void loadTwoInsertAd(FragmentActivity context, int i, String adId) {
        // Members return here as well, so retries and reloads also stop once membership is active.
        if (!userInfo.isMemberTerminate()) {
            return;
        }
        BannerSensorUtil.logBanner("====二级播放器加载信息流:");
        exposeTwoInsertBanner();

        AdManager.getInstance().loadAd(AdPosition.AD_POSITION_TWO_INSERT_INTENSITY, context, twoInsertAdConfig, adId, 0, new DrawAdCallback() {
            @Override
            public void onAdLoaded(boolean success, TTDrawFeedAd drawAd, String message) {
                if (!success) {
                    // A failed load retries the same id until attempt 3, so at most three loads
                    // per id.
                    if (i < 3) {
                        loadTwoInsertAd(context, i + 1, adId);
                    }
                } else {
                    // The ad is cached under its id so getCurrentAd can find it again through
                    // getAndroidAdId.
                    AdManager.getInstance().putDrawAd(adId, drawAd);
                }
            }

            @Override
            public void onResult(boolean success, String message) {
                // Once an ad finishes, the next ad in the list is preloaded from attempt 1.
                adIndex = (adIndex + 1) % twoInsertAdConfig.getContent().getAdvertiseList().size();
                loadTwoInsertAd(context, 1, getAndroidAdId());
            }

            @Override
            public void onAdClick() {
                StringPair currentDetail = buildCurrentDetail();
                if (currentDetail != null) {
                    BannerSensorUtil.clickAdBannerClose(twoInsertAdConfig, currentDetail.first, currentDetail.second, false);
                }
            }
        });
    }

    /**
     * Needs twoInsertAdConfig loaded and adIndex inside its advertise list.
     */
    public String getAndroidAdId() {
        AdConfigBean.AdvertiseConfigVOListBean.ContentBean.AdvertiseBean adConfigBean = twoInsertAdConfig.getContent().getAdvertiseList().get(adIndex);
        return adConfigBean.getAndroidAdId();
    }

    public TTDrawFeedAd getCurrentAd() {
        String androidAdId = getAndroidAdId();
        TTDrawFeedAd adData = AdManager.getInstance().getDrawAd(androidAdId);
        return adData;
    }


    /**
     * Derived from currentRecord rather than the currentVideoId field, so it is null until an
     * episode is selected.
     */
    public String getCurrentVideoId() {
        if (currentRecord == null) {
            return null;
        }
        return currentRecord.getVideoId();
    }

    //获取当前剧详情
    public DetailsApi.Bean getCurrentDetail() {
        // Searches only while currentDetail is null; once set, it keeps returning that detail
        // until setCurrentVideo replaces it.
        if (currentDetail == null) {
            for (int i = 0; i < detailList.size(); i++) {
                if (TextUtils.equals(detailList.get(i).getId(), currentVideoId)) {
                    currentDetail = detailList.get(i);
                    break;
                }
            }
        }
        return currentDetail;
    }

    /**
     * 按 id 查找剧详情
     */
    public DetailsApi.Bean findDetail(String videoId) {
        for (int i = 0; i < detailList.size(); i++) {
            if (TextUtils.equals(detailList.get(i).getId(), videoId)) {
                return detailList.get(i);
            }
        }
        return null;
    }

    /**
     * 获取所有选集列表
     */
    public List<WatchEpisodeBean.RecordsBean> getRecordList() {
        // Never returns null, so callers can index or iterate without a check.
        if (recordList != null && !recordList.isEmpty()) {
            return recordList;
        }
        return new ArrayList<>();
    }

    /**
     * 获取单集列表
     */
    public WatchEpisodeBean getCurrentWatch() {
        // Same lazy lookup as getCurrentDetail, keyed on currentVideoId.
        if (currentWatch == null) {
            for (int i = 0; i < watchList.size(); i++) {
                if (TextUtils.equals(watchList.get(i).getVideoId(), currentVideoId)) {
                    currentWatch = watchList.get(i);
                    break;
                }
            }
        }
        return currentWatch;
    }

    public WatchEpisodeBean.RecordsBean getCurrentRecord() {
        return currentRecord;
    }

    /**
     * 免费剧标记
     */
    public void updateFreeFlag() {
        // Sets the free flag to true only for free dramas (free == 1); it never posts false.
        if (getCurrentDetail().getFree() == 1) {
            freeVideoLiveData.setValue(true);
        }
    }

    /**
     * 开始统计当前集的播放
     */
    public void startStatistics(boolean isAutoPlayingSignature) {
        // Auto-played episodes are not counted. The bean comes from the tracker's cache keyed by
        // record id, startChapterIndex is captured only once, and a watch time of -1 is reset to 0
        // so later sums do not go negative.
        if (currentRecord != null && !isAutoPlayingSignature) {
            EpisodeSensorTracker.logPlayerDebug("****开始统计播放集：" + currentRecord.getEpisodeNo() + "," + currentRecord.getId());
            playSensorBean = EpisodeSensorTracker.getCachedBean(currentRecord.getId());
            if (startChapterIndex == 0) {
                startChapterIndex = currentRecord.getEpisodeNo();
            }
            playSensorBean.sum_start_chapter_index = startChapterIndex;
            playSensorBean.stopReasonType = StopReason.StopChangeJi;
            if (playSensorBean.e_watch_time == -1) {
                playSensorBean.e_watch_time = 0;
            }
        }
    }

    /**
     * 播放过程中上报，根据时间间隔处理
     */
    public void reportPlayProgress(boolean isAutoPlayingSignature) {
        if (playSensorBean != null && !isAutoPlayingSignature) {
            // Locked episodes are never reported.
            if (currentRecord.isLockFlag()) {
                EpisodeSensorTracker.logPlayerDebug("当前还没解锁剧集就不上报");
                return;
            } else {
                long currentTime = System.currentTimeMillis();
                // Math.abs also lets a clock moved backwards through only when the gap is at least
                // 40 ms.
                if (Math.abs(currentTime - lastReportTime) < 40) {
                    return;
                }
                lastReportTime = System.currentTimeMillis();
                playSensorBean.currentPlayNo = currentRecord.getEpisodeNo();
                // The cost of -3 marks a progress report, as distinct from the unlock costs
                // reportPlayEvent records.
                reportPlayEvent(false, playSensorBean.e_play_type, -3);
            }
        }
    }

    /**
     * 播放完统计
     */
    public void reportPlayEvent(boolean notFree, PlayUnlockType unlockType, int cost) {
        // For a non-unlock report, episodes at or after the pay episode become VIP plays for
        // members, and earlier ones become free plays unless already marked point or coin. For an
        // unlock report, the given type and cost are recorded. Any exception is caught and logged
        // so tracking never breaks playback.
        try {
            if (!notFree) {
                if (currentRecord.getEpisodeNo() >= currentDetail.getPayEpisode()) {
                    if (!userInfo.isMemberTerminate()) {
                        playSensorBean.e_play_type = PlayUnlockType.PlayVIP;
                    } else {
                        if (currentRecord.isLockFlag()) {
                            //还没有解锁
                        }
                    }
                } else {
                    if (playSensorBean.e_play_type != PlayUnlockType.PlayMPoint && playSensorBean.e_play_type != PlayUnlockType.PlayMCoin) {
                        //如果不是点播和币播 置为免费播放
                        playSensorBean.e_play_type = PlayUnlockType.PlayFree;
                    }
                }
            } else {
                playSensorBean.e_play_type = unlockType;
                if (unlockType == PlayUnlockType.PlayMCoin) {
                    playSensorBean.consume_m_coin = cost;
                } else if (unlockType == PlayUnlockType.PlayMPoint) {
                    playSensorBean.consume_m_point = cost;
                }
            }
            // Example: after 30 and 45 watched, sumDuration holds 75 and the bean gets the same
            // total; sumChapter is pre-incremented each call.
            playSensorBean.sum_chapter = ++sumChapter;
            playSensorBean.sum_end_chapter_index = currentRecord.getEpisodeNo();
            playSensorBean.sum_duration = sumDuration += playSensorBean.e_watch_time;
            playSensorBean.e_speed = speedScale;
            playSensorBean.e_resolution = currentResolution.toString(VideoRef.TYPE_VIDEO);
            if (playSourceInfo != null && playSourceInfo.channelInfo == null) {
                playSourceInfo.channelInfo = new PlaySourceInfo.ChannelInfo(pageSource);
            }
            // A free drama reports a pay point only once, via the toggled flag; a paid drama
            // reports one exactly at its pay episode.
            if (currentDetail.getFree() == 1) {
                playSensorBean.e_is_pay_point = consumeFreePayPoint();
            } else {
                playSensorBean.e_is_pay_point = currentRecord.getEpisodeNo() == currentDetail.getPayEpisode() ? true : false;
            }
            EpisodeSensorTracker.trackEpisodePlay(currentDetail, currentRecord, playSensorBean, notFree, unlockType, cost, playSourceInfo, resolvePlayFromSource(), this, !TextUtils.isEmpty(getPlayFromSource()), findCurrentDetailIndex());
        } catch (Exception e) {
            e.printStackTrace();
            EpisodeSensorTracker.logPlayerDebug("上报流程异常:" + JsonUtils.toJson(e));
        }
    }

    /**
     * Traced: null returns false; true returns true and sets false; false returns false, so at
     * most one true follows each togglePayPoint arming.
     */
    public final boolean consumeFreePayPoint() {
        if (payPointFlag == null) {
            return false;
        } else {
            if (payPointFlag) {
                payPointFlag = false;
                return true;
            } else {
                return payPointFlag;
            }
        }
    }

    /**
     * Returns the zero-based position of the current drama in detailList, or 1 when it is not
     * found.
     */
    public final int findCurrentDetailIndex() {
        int currentDetailIndex = 1;
        for (int k = 0; k < detailList.size(); k++) {
            if (TextUtils.equals(currentDetail.getId(), detailList.get(k).getId())) {
                currentDetailIndex = k;
                break;
            }
        }
        return currentDetailIndex;
    }

    /**
     * Starts the rewarded ad for the template's unit type and records the click on the activity
     * banner.
     */
    public final void onAdUnlockClick() {
        showAdForUnlock(adTemplate.getAdUnitType());
        BannerSensorUtil.clickActivityBanner(activityInfo, "点击跳转", currentVideoId, currentDetail == null ? null : currentDetail.getName());
    }

    public final void onActivityDialogClosed(DialogInterface dialogInterface) {
        BannerSensorUtil.clickActivityBanner(activityInfo, "关闭", currentVideoId, currentDetail == null ? null : currentDetail.getName());
    }

    public final void onUnlockDialogClosed(DialogInterface dialogInterface) {
        BannerSensorUtil.clickActivityBanner(activityInfo, "关闭", currentVideoId, currentDetail == null ? null : currentDetail.getName());
    }

    public final void onActivityDialogDismissed(DialogInterface dialogX) {
        BannerSensorUtil.clickActivityBanner(activityInfo, "关闭", currentVideoId, currentDetail == null ? null : currentDetail.getName());
    }

    /**
     * true calls hideLoading and false calls notifyDismiss, mapping the dialog's loading state
     * onto the base view model.
     */
    public final void onLoadingChanged(boolean loading) {
        if (loading) {
            hideLoading();
        } else {
            notifyDismiss();
        }
    }

    /**
     * 自动收藏
     */
    public void autoChaseCheck(int currentDuration) {
        // Auto-collects once per drama: when the episode reaches autoChaseNo, at least 20 has been
        // watched, the record is not chased ("0"), the episode is unlocked and no marker is
        // stored. Example: autoChaseNo 3, episode 4, duration 25 collects. The stored video id is
        // the marker that stops it repeating.
        if (currentDetail.getAutoChaseNo() > 0 && currentRecord.getEpisodeNo() >= currentDetail.getAutoChaseNo()) {
            String memory = MmkvStore.getString(currentRecord.getVideoId(), "");
            if (currentDuration >= 20 && "0".equals(currentRecord.getIsChase()) && TextUtils.isEmpty(memory) && !currentRecord.isLockFlag()) {
                MmkvStore.putString(currentRecord.getVideoId(), currentRecord.getVideoId());
                collect(currentRecord.getVideoId(), true);
            }
        }
    }

    /**
     * 当前剧不是列表第一部时返回剧末推荐来源
     */
    public final String getPlayFromSource() {
        // Empty for the first drama in detailList, video_end for any later one; detailList must
        // not be empty.
        return TextUtils.equals(currentDetail.getId(), detailList.get(0).getId()) ? "" : "video_end";
    }

    /**
     * 解析播放来源
     */
    public final String resolvePlayFromSource() {
        // The detail's own first play source wins. Otherwise playSourceInfo is used, overridden by
        // "投放剧" when the current id matches the sensor e_book_id, else by "剧末推荐" for a drama that
        // is not first. A null playSourceInfo gives no source, as in reportSimulcastHistory.
        String playSource = null;
        if (!TextUtils.isEmpty(currentDetail.getFirstPlaySource())) {
            playSource = currentDetail.getFirstPlaySource();
        } else {
            if (playSourceInfo != null) {
                playSource = playSourceInfo.playFromSourceStr;
            }
            if (SensorSingle.getInstance().getSensorData() != null) {
                if (TextUtils.equals("" + currentVideoId, SensorSingle.getInstance().getSensorData().e_book_id)) {
                    playSource = "投放剧";
                } else {
                    if (!TextUtils.isEmpty(getPlayFromSource())) {
                        playSource = "剧末推荐";
                    }
                }
            }
        }
        return playSource;
    }

    /**
     * 会员充值弹窗
     */
    public void showRechargeDialog(boolean loading) {
        // A missing userInfo gives the normal entry source. When a popup is already showing, the
        // dialog replaces it after 200 ms only if pendingShow is set and otherwise is not shown at
        // all; with no popup it shows at once.
        String entry = userInfo != null ? userInfo.mediaSource : "normal";
        rechargeDialog = new MemberPaymentDialog(activityLiveData.getValue());
        rechargeDialog.setPaymentArgs(currentRecord, payment, entry, currentDetail.getFree(), sourceType, pageSource, getPlayFromSource());
        if (loading) {
            adLoadingLiveData.postValue(false);
        }
        rechargeDialog.setPaymentListener(new MemberPaymentDialog.PaymentResultListener() {
            @Override
            public void onPaid() {
                Log.e("play播放", "VM充值成功回调");
            }

            @Override
            public void onCancel() {
                // Cancelling the recharge goes on to query the top-up activity for the current
                // drama, which may open an activity dialog.
                loadTopUpActivity(PlayVM.this.currentVideoId);
            }
        });
        if (ActivityUtils.isShowingPopup(ActivityStack.getInstance().top())) {
            if (pendingShow) {
                ActivityUtils.dismissPopup(ActivityStack.getInstance().top());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rechargeDialog.show();
                    }
                }, 200);
            }
        } else {
            rechargeDialog.show();
        }
    }

    /**
     * 根据动态模版拉起支付
     */
    public void showPaymentByTemplate() {
        if (payment == null) {
            return;
        }
        PaymentBean.ChargeTemplateBean chargeTemplate = payment.getChargeTemplate();
        // Groups as (pending and auto) or forced. Example: forceTemplate true shows the template
        // even after templateCheckPending was cleared; with force off, an auto template shows only
        // the first time.
        boolean canExpose = templateCheckPending && payment.getIsAutoTemplate() == 1 || forceTemplate;
        if (canExpose) {
            templateCheckPending = false;
            // Template type 7 opens the member recharge dialog; every other type opens the payment
            // dialog.
            if (chargeTemplate.getTemplateType() == 7) {
                showRechargeDialog(false);
            } else {
                showPaymentDialog();
            }
        }
    }

    public boolean isDialogNotShowing() {
        return rechargeDialog == null || !rechargeDialog.isShowing();
    }

    public void dismissRechargeDialog() {
        if (rechargeDialog != null && rechargeDialog.isShowing()) {
            rechargeDialog.dismiss();
        }
    }

    /**
     * 充值活动查询
     */
    public void loadTopUpActivity(String videoId) {
        // Only a non-null result replaces activityInfo and goes on to checkActivityUnlock; a
        // failure only dismisses.
        hideLoading();
        model.getTopUpActivity(videoId, new Callback<QueryActivityApi.Bean>() {
            @Override
            public void onSuccess(QueryActivityApi.Bean data) {
                notifyDismiss();
                if (data != null) {
                    activityInfo = data;
                    checkActivityUnlock();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                notifyDismiss();
            }
        });

    }

    /**
     * 查询付费信息并按结果拉起解锁方式
     */
    public void fetchPaymentInfo(String videoId, boolean directRecharge) {
        model.topUp(videoId, new Callback<PaymentBean>() {
            @Override
            public void onSuccess(PaymentBean data) {
                // Stale results are dropped unless this is a direct recharge, which is not tied to
                // one episode.
                if (!TextUtils.equals(requestRecordId, currentRecord.getId()) && !directRecharge) {
                    episodeLoading = false;
                    return;
                }
                episodeLoading = false;
                if (data == null) {
                    notifyDismiss();
                    ErrorHandler.showErrorByCode(0);
                    pendingShow = false;
                    return;
                }
                payment = data;
                paymentEvent.setValue(payment);
                // isCharge 0 means ads only, so the activity query follows. With 1, a direct
                // recharge opens the member dialog, enough M-coins go to the deduction reminder,
                // and otherwise the template payment shows. Any other value only dismisses.
                if (data.getIsCharge() == 0) {
                    Log.e("play播放", "只有广告，弹起广告解锁。这种情况不能使用“M币”解锁");
                    notifyDismiss();
                    loadTopUpActivity(videoId);
                    dialogEvent.setValue(null);
                } else if (data.getIsCharge() == 1) {
                    if (directRecharge) {
                        notifyDismiss();
                        showRechargeDialog(true);
                    } else if (userInfo.getMcoinAccount() >= currentRecord.getGold()) {
                        Log.e("play播放", "M币余额足够");
                        showDeductionReminder();
                    } else {
                        notifyDismiss();
                        showPaymentByTemplate();
                        dialogEvent.setValue(null);
                    }
                } else {
                    notifyDismiss();
                }
                pendingShow = false;
            }

            @Override
            public void onFailure(int code, String message) {
                if (!TextUtils.equals(requestRecordId, currentRecord.getId()) && !directRecharge) {
                    episodeLoading = false;
                    return;
                }
                episodeLoading = false;
                notifyDismiss();
                ErrorHandler.showErrorByCode(code);
                pendingShow = false;
            }
        });
    }

    /**
     * 开始解锁指定位置的剧集
     */
    public void startUnlock(int position, boolean showPay, boolean force) {
        // Only one unlock runs at a time; a second call while one is in flight is dropped and
        // cancels any pending dialog display.
        if (episodeLoading) {
            pendingShow = false;
            return;
        }
        episodeLoading = true;
        showPayOnInsufficient = showPay;
        forceTemplate = force;
        // position indexes the flattened recordList, which spans all loaded dramas.
        currentRecord = getRecordList().get(position);
        requestRecordId = currentRecord.getId();
        checkBalanceAndUnlock();
    }

    /**
     * 按 M点余额解锁，余额不足时查询付费信息
     */
    public void checkBalanceAndUnlock() {
        // Refreshes userInfo before comparing; example: balance 30 with a single cost of 30
        // unlocks with M-points, and a balance of 29 takes the payment or stop branch.
        model.getUserInfo(new Callback<UserinformationApi.Bean>() {
            @Override
            public void onSuccess(UserinformationApi.Bean data) {
                if (!TextUtils.equals(requestRecordId, currentRecord.getId())) {
                    episodeLoading = false;
                    return;
                }
                userInfo = data;
                Log.e("play播放", "余额：" + userInfo.getMpointAccount() + " 每集消耗：" + userInfo.getSingleUse());
                if (userInfo.getMpointAccount() >= userInfo.getSingleUse()) {
                    pendingShow = false;
                    unlockByMPoint(currentRecord.getVideoId(), currentRecord.getId(), currentRecord.getEpisodeNo());
                } else if (showPayOnInsufficient) {
                    Log.e("play播放", "账户余额不够解锁");
                    fetchPaymentInfo(currentRecord.getVideoId(), false);
                } else {
                    episodeLoading = false;
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (!TextUtils.equals(requestRecordId, currentRecord.getId())) {
                    episodeLoading = false;
                    return;
                }
                ErrorHandler.showErrorByCode(code);
                episodeLoading = false;
                pendingShow = false;
            }
        });
    }

    public void onAutoPlayChanged(boolean autoPlay) {
    }

    /**
     * 刷新所有剧的解锁状态
     */
    public void refreshAllEpisodes() {
        // Passes a null episode list for each loaded drama.
        for (int i = 0; i < detailList.size(); i++) {
            loadEpisodesByIds(detailList.get(i).getId(), null);
        }
    }

    public void prepareAdUnlock() {
        // unlockStep becomes 1 even when no ad template exists; only a payment with a template
        // switches to payment-sourced sensor data and starts the ad.
        unlockStep = 1;
        if (payment != null && payment.getAdTemplate() != null) {
            adMode = 1;
            GlobalAdConfigBean adTemplate = parseChargeConfig(payment.getChargeJson(), payment.getContentJson());
            if (adTemplate != null) {
                // The payment's activity id is copied into the template for unlockEpisodesByAd.
                this.adTemplate = payment.getAdTemplate();
                this.adTemplate.setActivityId(payment.getActivityId());
                showAdForUnlock(this.adTemplate.getAdUnitType());
            }
        }
    }

    public void showPaymentDialog() {
        String entry = userInfo != null ? userInfo.mediaSource : "normal";
        paymentDialog = new PaymentWatchDialog(activityLiveData.getValue());
        paymentDialog.setPayParams(payment, currentDetail.getFree(), currentRecord.getVideoId(), currentRecord.getEpisodeNo(), currentRecord.getGold() + "", entry, sourceType, pageSource, getPlayFromSource());
        paymentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The activity query follows a dismissal only when the dialog reports no default
                // loading.
                if (!paymentDialog.showDefaultLoading()) {
                    loadTopUpActivity(currentVideoId);
                }
            }
        });
        // Same popup rule as showRechargeDialog: replace an open popup after 200 ms only when
        // pendingShow is set.
        if (ActivityUtils.isShowingPopup(ActivityStack.getInstance().top())) {
            if (pendingShow) {
                ActivityUtils.dismissPopup(ActivityStack.getInstance().top());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        paymentDialog.show();
                    }
                }, 200);
            }
        } else {
            paymentDialog.show();
        }
    }

    public void exposeTwoInsertBanner() {
        // Reports an exposure only when the config and current drama exist and exposure is
        // enabled.
        if (twoInsertAdConfig != null && buildCurrentDetail() != null) {
            if (!twoInsertExposeEnabled) {
                return;
            }
            BannerSensorUtil.exposeAdBanner(twoInsertAdConfig, buildCurrentDetail().first, buildCurrentDetail().second);
        }

    }

    public String getRevealBtnWord() {
        return twoInsertAdConfig.getContent().getAdvertiseList().get(adIndex).getRevealBtnWord();
    }

    /**
     * Pairs the current drama's id and name for ad sensor calls, or returns null when no detail is
     * selected.
     */
    public StringPair buildCurrentDetail() {
        DetailsApi.Bean detail = getCurrentDetail();
        if (detail == null) {
            return null;
        }
        return new StringPair(detail.getId(), detail.getName());
    }

    public final MergeDataBean mergeData(UserinformationApi.Bean user, DetailsApi.Bean details, WatchEpisodeBean watchBeans) {
        return new MergeDataBean(user, details, watchBeans);
    }

    public UserinformationApi.Bean getUserInfo() {
        return userInfo;
    }

    public void updateTaskStatus(TaskKind taskType) {
        // For each task of the given kind, the first item with status 1 or 5 is set to 2; at most
        // one item changes per task.
        for (TaskListApi.Bean.TaskListBean bean : taskList) {
            if (TaskKind.fromKey(bean.getTaskType()) == taskType) {
                for (int j = 0; j < bean.getItemList().size(); j++) {
                    if (bean.getItemList().get(j).getStatus() == 1 || bean.getItemList().get(j).getStatus() == 5) {
                        bean.getItemList().get(j).setStatus(2);
                        break;
                    }
                }
            }
        }
        // Only the daily and new-user video kinds clear their LiveData flags.
        if (taskType == TaskKind.DAY_VIDEO) {
            dayTaskLiveData.setValue(false);
        } else if (taskType == TaskKind.NEW_VIDEO) {
            newTaskLiveData.setValue(false);
        }
    }

    public final boolean hasLockedEpisodeAhead() {
        // The loop starts at index currentRecord's episode number, which is the next episode when
        // record i holds episode i + 1. Example: current 4 checks indices 4 onward, episodes 5 and
        // up.
        for (int e = currentRecord.getEpisodeNo(); e < currentWatch.getRecords().size(); e++) {
            WatchEpisodeBean.RecordsBean eRecord = currentWatch.getRecords().get(e);
            if (eRecord.isLockFlag()) {
                return true;
            }
        }
        return false;
    }

    public final void showContinuousUnlock(String nbEpisode) {
        String btnText = "";
        if (contentJson != null) {
            // unlockStep has not been incremented yet, so configs[unlockStep] is the next step;
            // e.g. after step 1 the button shows configs[1].unlockNo.
            btnText = contentJson.towBtnTips.replace("{0}", "" + chargeJson.configs.get(unlockStep).unlockNo);
        }
        rewardDialog = new ContinuousAdUnlockDialog(Objects.requireNonNull(activityLiveData.getValue()), getCurrentDetail().getCover(), getCurrentDetail().getName(), nbEpisode, btnText, getCurrentDetail().getIsAiDrama());
        rewardDialog.setListener(new ContinuousAdUnlockDialog.ContinuousAdUnlockListener() {
            @Override
            public void onUnlock() {
                BannerSensorUtil.clickActivityBanner(activityInfo, "点击跳转", currentVideoId, currentDetail == null ? null : currentDetail.getName());
                // Incremented before the ad loads so showAdForUnlock and unlockEpisodesByAd read
                // this new step's config.
                unlockStep++;
                showAdForUnlock(adTemplate.getAdUnitType());
            }

            @Override
            public void onClose() {
                scrollEvent.setValue(0);
            }
        });
        rewardDialog.show();
        rewardDialog.setOnDismissListener(this::onUnlockDialogClosed);
    }

    public final void delayedRefresh() {
        // new Handler() binds to the calling thread's looper; the tips run one second later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                /**
                 * 根据会员信息刷新界面
                 */
                showMemberTips();
                showVipToast();
            }
        }, 1000);
    }

    public final void showMemberTips() {
        // Active members see the tip once per view model; missing stored content or an empty tip
        // falls back to the default notice.
        if (userInfo != null && !userInfo.isMemberTerminate() && !memberTipsShown) {
            MemberContentBean nbContent = (MemberContentBean) JsonUtils.parseObject(MmkvStore.getString("memberContent", ""), MemberContentBean.class);
            if (nbContent == null || TextUtils.isEmpty(nbContent.getPlayTips())) {
                ToastUtils2.showNoticeToast(activityLiveData.getValue(), null);
            } else {
                ToastUtils2.showNoticeToast(activityLiveData.getValue(), nbContent.getPlayTips());
            }
            memberTipsShown = true;
        }
    }

    public final void showVipToast() {
        //弹出权益失效
        boolean isVip = MmkvStore.getBool("isVIP", false);
        // Warns when the stored isVIP flag says member but the current userInfo says the
        // membership has ended.
        if (isVip && userInfo.isMemberTerminate()) {
            String vipTips = ResourceUtils.getStringRes(R.string.vip_expired_tips);
            ToastUtils2.showWarningToast(activityLiveData.getValue(), vipTips);
        }
    }

    public final void showAdUnlockDialog(boolean first) {
        if (first) {
            // 设置一个标志位来跟踪当前的点击状态
            adUnlockEnabled = false;
            // The dialog uses unlockConfig's button text, so parseChargeConfig must have filled it
            // in.
            unlockDialog = new AdUnlockDialog(activityLiveData.getValue(), getCurrentDetail().getCover(), unlockConfig.getAdUnlockBtnText(), getCurrentDetail().getIsAiDrama());
            unlockDialog.setListener(this::onAdUnlockClick);
            unlockDialog.show();
            unlockDialog.setOnDismissListener(this::onActivityDialogClosed);
        }
    }

    public void cancelPoll() {
        // Removes only the queued poll; pollCount and pollDelay are left as they are.
        mainHandler.removeCallbacks(pollRunnable);
    }

    /**
     * 切换清晰度
     */
    public void showDefinitionSwitch(int definition) {
        String desc = "";
        boolean vip = !userInfo.isMemberTerminate();
        String highlight = "";
        // 0, 1 and 2 map to 1080P, 720P and 540P; any other value leaves desc and highlight empty,
        // so the span covers nothing.
        switch (definition) {
            case 0:
                desc = "您是尊贵的VIP，正在尊享" + "1080P" + "高清视界效果";
                EventTracker.trackButtonClick("剧集中：切换清晰度", "1080P超清", "切换清晰度", getCurrentDetail().getId(), getCurrentDetail().getName(), currentRecord.getVideoId());
                highlight = "1080P";
                break;
            case 1:
                EventTracker.trackButtonClick("剧集中：切换清晰度", "720P高清", "切换清晰度", getCurrentDetail().getId(), getCurrentDetail().getName(), currentRecord.getVideoId());
                highlight = "720P";
                desc = (vip ? "清晰度已为您切换到" : "清晰度已切换到") + highlight;
                break;
            case 2:
                highlight = "540P";
                desc = (vip ? "清晰度已为您切换到" : "清晰度已切换到") + highlight;
                EventTracker.trackButtonClick("剧集中：切换清晰度", "540P标清", "切换清晰度", getCurrentDetail().getId(), getCurrentDetail().getName(), currentRecord.getVideoId());
                break;
        }

        SpannableString msp = new SpannableString(desc);
        int start = desc.indexOf(highlight);
        int end = start + highlight.length();
        // The resolution label inside the message is colored with the VIP or normal highlight
        // color.
        msp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activityLiveData.getValue(), vip ? R.color.vip_highlight : R.color.normal_highlight)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ToastUtils2.showStatusToast(activityLiveData.getValue(), msp, vip);
    }

    public long getForcePlayTimeMs() {
        // Seconds become milliseconds and negative values become 0; example: 5 gives 5000.
        int forceTime = twoInsertAdConfig.getContent().getAdvertiseList().get(adIndex).getForcePlayTime();
        return forceTime >= 0 ? forceTime * 1000L : 0L;
    }

    @Override
    public PlayModel createModel() {
        return new PlayModel();
    }
}
