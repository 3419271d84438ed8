package com.dornevia.duanju.view.play;

import app.ad.AdConfigCache;
import app.ad.AdManager;
import app.ads.AdPosition;
import app.common.JsonUtils;
import app.common.ObjectUtils;
import app.model.EpisodeInfo;
import app.model.EpisodeSelectEvent;
import app.reward.TaskType;
import app.reward.TaskKind;
import app.task.TaskCountdown;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dornevia.base.custom.StatusLayout;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.http.response.Callback;
import com.dornevia.base.mvvm.base.BaseVMActivity;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ActivityPlayBinding;
import com.dornevia.duanju.dialog.ShareDialog;
import com.dornevia.duanju.event.WelfaresTaskEvent;
import com.dornevia.duanju.http.api.DetailsApi;
import com.dornevia.duanju.http.api.ReportTaskProgressApi;
import com.dornevia.duanju.http.api.TaskListApi;
import com.dornevia.duanju.http.bean.CorrelationTaskBean;
import com.dornevia.duanju.http.bean.WatchEpisodeBean;
import com.dornevia.duanju.sensors.bean.PlaySourceInfo;
import com.dornevia.duanju.utils.TaskCountDownTimerHandler;
import com.dornevia.duanju.utils.ViewUtils;
import com.dornevia.duanju.utils.WelfareTaskState;
import com.dornevia.duanju.view.MainActivity;
import com.dornevia.duanju.view.agreement.RechargeAgreementActivity;
import com.dornevia.duanju.view.play.adapter.PlayAdapter;
import com.dornevia.duanju.view.member.MemberActivationSuccessfulActivity;
import com.dornevia.duanju.view.play.dialog.ChooseWatchDialog;
import com.dornevia.duanju.view.play.dialog.ChooseWatchLandDialogFragment;
import com.dornevia.duanju.view.play.dialog.ChooseWatchLandView;
import com.dornevia.duanju.view.play.dialog.ResolutionRatioDialog;
import com.dornevia.duanju.view.play.viewmodel.PlayVM;
import com.dornevia.videoplayer.dialog.LandResolutionRatioDialogFragment;
import com.dornevia.videoplayer.dialog.LandSpeedDialogFragment;
import com.dornevia.videoplayer.player.BaseVideoView;
import com.dornevia.videoplayer.player.VideoView;
import com.dornevia.videoplayer.ui.CollectView;
import com.dornevia.videoplayer.ui.TitleView;
import com.dornevia.videoplayer.videocontroller.StandardVideoController;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.ss.ttvideoengine.Resolution;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import factory.PlayerFactories;
import listener.AnthologyListener;
import listener.LandControllerListener;
import listener.PaymentListener;
import model.ResolutionRatioItem;
import progress.DefaultProgressManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The play screen: a vertical pager over the episodes PlayVM loads, one shared VideoView moved into the selected page,
 * locked episodes going through PlayVM's unlock flow, and paid orders (EpisodeSelectEvent) unlocking the episode.
 */
public class PlayActivity extends BaseVMActivity<ActivityPlayBinding, PlayVM> implements BaseVideoView.PlaybackStateListener,
        TitleView.OnTitleViewListener, CollectView.OnCollectListener, PaymentListener, AnthologyListener,
        PlayAdapter.PlaybackListener, LandControllerListener {

    public PlayAdapter adapter;
    public VideoView videoView;
    public StandardVideoController controller;
    public PlayAdapter.ViewHolder currentHolder;
    public String videoId;
    public int startEpisode;
    public long playbackTime;
    public int currentPosition = -1;
    public int retryCount;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The watch-video tasks' countdowns; they run while an episode plays. */
    public final List<TaskCountdown> taskCountdowns = new ArrayList<>();
    /** The welfare tasks the welfare tab handed over (the day's watch time, a new user's watch); they run while an episode plays. */
    public final List<WelfareCountdown> welfareCountdowns = new ArrayList<>();

    public static void start(String videoId, String videoParam, PlaySourceInfo info) {
        startPlaybackFromStart(videoId, videoParam, info);
    }

    public static void start(Bundle bundle) {
        openWithBundle(bundle);
    }

    public static void openWithBundle(Bundle bundle) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, PlayActivity.class);
    }

    /** Opens the drama where the user left it (episode 0 = the watched one). */
    public static void startPlaybackFromStart(String videoId, String videoParam, PlaySourceInfo info) {
        startPlaybackAtEpisode(videoId, 0, 0, videoParam, info);
    }

    public static void startPlaybackAtEpisode(String videoId, int episodeNo, long positionMs, String videoParam, PlaySourceInfo info) {
        Bundle bundle = new Bundle();
        bundle.putString("videoId", videoId);
        bundle.putInt("PlayEpisode", episodeNo);
        bundle.putLong("playbackTime", positionMs);
        bundle.putString("videoParam", videoParam);
        if (info != null) {
            bundle.putString("sensorVideoSource", JsonUtils.toJson(info));
        }
        openWithBundle(bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void handleExtras(Bundle extras) {
        videoId = extras.getString("videoId");
        startEpisode = extras.getInt("PlayEpisode");
        playbackTime = extras.getLong("playbackTime");
        viewModel.sourceType = extras.getInt("source");
        String source = extras.getString("sensorVideoSource");
        if (!TextUtils.isEmpty(source)) {
            viewModel.playSourceInfo = JsonUtils.parseObject(source, PlaySourceInfo.class);
        }
    }

    @Override
    public void initView() {
        viewModel.activityLiveData.setValue(this);
        viewModel.initStatusLayout(binding.swipeControlLayout, new StatusLayout.StatusListener() {
            @Override
            public void onRetry() {
                viewModel.loadVideo(videoId);
            }

            @Override
            public void onEmptyClick() {
                onBackPressed();
            }
        });
        controller = new StandardVideoController(this);
        videoView = new VideoView(this);
        videoView.setPlayerFactory(PlayerFactories.create());
        videoView.setProgressManager(new DefaultProgressManager());
        videoView.setVideoController(controller);
        videoView.setOnStateChangeListener(this);
        binding.titleView.setOnTitleViewListener(this);

        adapter = new PlayAdapter(this, binding.viewPager);
        adapter.setListener(this);
        adapter.setNewInstance(viewModel.recordList);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.j) {
                playFreeAdVideo();
            } else {
                adapter.getViewByPosition(position, R.id.l).setVisibility(View.GONE);
            }
        });
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (position != currentPosition) {
                    binding.viewPager.post(() -> playUnlessCurrent(position));
                }
            }
        });
    }

    @Override
    public void initData() {
        viewModel.detailEvent.observe(this, adapter::cacheDetails);
        viewModel.watchEvent.observe(this, watch -> {
            showStartEpisode();
            // The user is known now: non-members get the draw ads shown between episodes.
            viewModel.loadTwoInsertAdConfig(this);
        });
        viewModel.refreshEvent.observe(this, o -> adapter.notifyDataSetChanged());
        // An unlock of the current episode finished: play it.
        viewModel.scrollEvent.observe(this, o -> replay());
        viewModel.payResultEvent.observe(this, paid -> {
            if (paid) {
                viewModel.refreshAllEpisodes();
            }
        });
        viewModel.dialogEvent.observe(this, o -> videoView.pause());
        viewModel.resolutionEvent.observe(this, this::applyResolution);
        viewModel.freeTimeLiveData.observe(this, twoInsertFree -> {
            if (twoInsertFree) {
                endAdPage();
            }
        });
        viewModel.collectEvent.observe(this, chased -> {
            WatchEpisodeBean.RecordsBean record = viewModel.getCurrentRecord();
            if (record != null && currentHolder != null) {
                record.setIsChase(chased ? "1" : "0");
                currentHolder.collectView.updateCollectState(record.getIsChase(), true);
                currentHolder.landController.setFollowState(record.getIsChase(), true);
                // The details screen below follows the chase state and the episode on screen.
                EventBus.getDefault().post(new EpisodeInfo(1, record.getVideoId(), record.getEpisodeNo(), chased ? 1 : 0));
            }
            CorrelationTaskBean collectTask = WelfareTaskState.pendingItem(TaskType.NEW_COLLECT);
            if (chased && collectTask != null) {
                new TaskCountDownTimerHandler().finishTask(collectTask.getEvent(), this);
                WelfareTaskState.pendingItems.remove(collectTask);
            }
        });
        viewModel.loadVideo(videoId);
        viewModel.loadTaskList(this::startTaskCountdowns);
        if (WelfareTaskState.isRunning && WelfareTaskState.currentEvent != null) {
            welfareCountdowns.add(new WelfareCountdown(WelfareTaskState.pendingCount, WelfareTaskState.currentEvent, null));
        }
        CorrelationTaskBean watchTask = WelfareTaskState.pendingItem(TaskType.NEW_WATCH_VIDEO);
        if (watchTask != null) {
            welfareCountdowns.add(new WelfareCountdown(watchTask.getWatchTime(), watchTask.getEvent(), watchTask));
        }
    }

    /**
     * A handed-over welfare task counting down while an episode plays (a pause keeps the time left); at the end the
     * episode's seconds watched are saved, then TaskCountDownTimerHandler finishes the task.
     */
    public class WelfareCountdown {
        public final TaskCountDownTimerHandler timer = new TaskCountDownTimerHandler();
        public final WelfaresTaskEvent event;
        public final CorrelationTaskBean item;
        public long left;
        public long startedAt = -1;
        public final Runnable end = this::end;

        public WelfareCountdown(long left, WelfaresTaskEvent event, CorrelationTaskBean item) {
            this.left = left;
            this.event = event;
            this.item = item;
        }

        public void resume() {
            if (startedAt < 0 && left > 0) {
                startedAt = SystemClock.elapsedRealtime();
                handler.postDelayed(end, left);
            }
        }

        public void end() {
            left = 0;
            startedAt = -1;
            reportHistory(() -> {
                timer.finishTask(event, PlayActivity.this);
                if (item != null) {
                    WelfareTaskState.pendingItems.remove(item);
                }
            });
        }

        public void pause() {
            if (startedAt >= 0) {
                handler.removeCallbacks(end);
                left -= SystemClock.elapsedRealtime() - startedAt;
                startedAt = -1;
            }
        }
    }

    /**
     * Each watch-video task (day, new user) counts its first undone item down; a finished round is reported, and a
     * finished item marks the task and counts the next one.
     */
    public void startTaskCountdowns() {
        for (TaskListApi.Bean.TaskListBean task : viewModel.taskList) {
            TaskKind kind = TaskKind.fromKey(task.getTaskType());
            if (kind == TaskKind.DAY_VIDEO || kind == TaskKind.NEW_VIDEO) {
                TaskCountdown countdown = new TaskCountdown();
                countdown.setItems(task.getItemList());
                countdown.setListener((done, item, taskType) -> viewModel.reportTaskProgress(taskType, item.getId(), new Callback<ReportTaskProgressApi.Bean>() {
                    @Override
                    public void onSuccess(ReportTaskProgressApi.Bean data) {
                        if (done) {
                            viewModel.updateTaskStatus(kind);
                            countdown.start(true);
                        }
                    }
                }));
                countdown.start(true);
                if (!videoView.isPlaying()) {
                    countdown.pause();
                }
                taskCountdowns.add(countdown);
            }
        }
    }

    /** The first load: the asked episode, else the one the user watched last. */
    public void showStartEpisode() {
        int episode = startEpisode > 0 ? startEpisode : Math.max(1, viewModel.getCurrentDetail().getWatchedEpisodeNo());
        int position = 0;
        for (int i = 0; i < viewModel.recordList.size(); i++) {
            WatchEpisodeBean.RecordsBean record = viewModel.recordList.get(i);
            if (TextUtils.equals(record.getVideoId(), videoId) && record.getEpisodeNo() == episode) {
                position = i;
                break;
            }
        }
        adapter.notifyDataSetChanged();
        binding.viewPager.setCurrentItem(position, false);
        int start = position;
        // The page callback may post the same page too (a new item, or the first layout's
        // onPageSelected(0)): whichever runs second finds it current and does nothing.
        binding.viewPager.post(() -> playUnlessCurrent(start));
    }

    /** Plays a posted page unless another post has made it current already. */
    private void playUnlessCurrent(int position) {
        if (currentPosition != position) {
            playPosition(position);
        }
    }

    public final void playPosition(int position) {
        if (adapter.getItem(position).getItemType() == adapter.typeAd) {
            showAdPage(position);
            return;
        }
        RecyclerView recyclerView = (RecyclerView) binding.viewPager.getChildAt(0);
        RecyclerView.ViewHolder found = recyclerView.findViewHolderForAdapterPosition(position);
        // The page may not be laid out yet: try again every 100 ms, ten times at most.
        if (!(found instanceof PlayAdapter.ViewHolder)) {
            if (retryCount++ < 10) {
                handler.postDelayed(() -> playUnlessCurrent(position), 100);
            } else {
                retryCount = 0;
            }
            return;
        }
        retryCount = 0;
        reportHistory();
        currentPosition = position;
        currentHolder = (PlayAdapter.ViewHolder) found;
        WatchEpisodeBean.RecordsBean record = adapter.getItem(position);
        viewModel.setCurrentRecord(record);
        viewModel.setCurrentVideo(record.getVideoId());
        DetailsApi.Bean detail = viewModel.getCurrentDetail();
        // The last episode on the list brings in the drama recommended after it.
        if (position == adapter.getItemCount() - 1 && detail != null && detail.nextVideo != null) {
            viewModel.loadEpisodeIfMissing(detail.nextVideo.id);
        }
        viewModel.dismissRechargeDialog();
        EventBus.getDefault().post(new EpisodeInfo(2, record.getVideoId(), record.getEpisodeNo()));

        videoView.release();
        ViewUtils.removeFromParent(videoView);
        controller.removeAllControlComponent();
        controller.addControlComponent(currentHolder.playController, true);
        controller.addControlComponent(currentHolder.progressView, true);
        controller.addControlComponent(currentHolder.dramaDetails, true);
        controller.addControlComponent(currentHolder.collectView, true);
        controller.addControlComponent(currentHolder.paymentView, true);
        controller.addControlComponent(binding.titleView, true);
        controller.addControlComponent(currentHolder.landController, true);
        controller.addControlComponent(currentHolder.landPaymentView, true);
        currentHolder.collectView.setOnCollectListener(this);
        currentHolder.landController.setOnCollectListener(this);
        currentHolder.progressView.setOnAnthologyListener(this);
        currentHolder.landController.setOnAnthologyListener(this);
        currentHolder.landController.setOnLandControllerListener(this);
        currentHolder.collectView.updateCollectState(record.getIsChase(), false);
        currentHolder.landController.setFollowState(record.getIsChase(), false);
        currentHolder.paymentView.setOnPaymentListener(this);
        currentHolder.landPaymentView.setOnPaymentListener(this);
        currentHolder.container.addView(videoView, 0);

        viewModel.startStatistics(false);
        insertAdPage(position, record);
        currentHolder.paymentView.setVisibility(record.isLockFlag() ? View.VISIBLE : View.GONE);
        currentHolder.landPaymentView.setVisibility(record.isLockFlag() ? View.VISIBLE : View.GONE);
        if (record.isLockFlag()) {
            // Unlocks with points when the balance allows; otherwise the pay offer waits for a tap.
            viewModel.startUnlock(position, true, false);
            return;
        }
        videoView.setPlaySource(record.getVid(), record.getPlayAuthToken());
        videoView.start();
        if (playbackTime > 0) {
            videoView.seekTo(playbackTime);
            playbackTime = 0;
        }
    }

    /** An ad page between episodes: the player stops and the loaded draw ad shows with its forced-watch countdown. */
    public void showAdPage(int position) {
        reportHistory();
        currentPosition = position;
        videoView.release();
        ViewUtils.removeFromParent(videoView);
        adapter.setCountDown(viewModel.getForcePlayTimeMs(), viewModel.getRevealBtnWord());
        adapter.showNextAd(position, viewModel.getCurrentAd());
    }

    /** The ad page's offer: a rewarded video that, watched to its reward, buys ad-free time. */
    public void playFreeAdVideo() {
        AdManager.getInstance().showRewardAd(AdPosition.AD_POSITION_REWARD_SECOND, this, viewModel.rewardedAdConfig,
                viewModel.rewardedAdConfig.getAndroidAdId(), 0, (rewarded, message) -> {
                    if (rewarded) {
                        viewModel.loadFreeAd();
                    }
                });
    }

    /** Ad-free time runs: the offer goes, and the ad page on screen lets the user swipe on at once. */
    public void endAdPage() {
        adapter.setAdEnabled(false);
        adapter.setCountDown(0, viewModel.getRevealBtnWord());
        if (currentPosition >= 0 && adapter.getItem(currentPosition).getItemType() == adapter.typeAd) {
            adapter.notifyItemChanged(currentPosition);
        }
        onSwipeLockChanged(true);
    }

    /**
     * After every displayFrequency-th episode a non-member gets an ad page holding the draw ad loaded ahead, unless the
     * two-insert ad has free time running or an ad page follows already.
     */
    public void insertAdPage(int position, WatchEpisodeBean.RecordsBean record) {
        if (viewModel.twoInsertAdConfig == null || !ObjectUtils.isNotEmpty(viewModel.twoInsertAdConfig.getContent().getAdvertiseList())) {
            return;
        }
        TTDrawFeedAd ad = viewModel.getCurrentAd();
        int frequency = viewModel.twoInsertAdConfig.getContent().getDisplayFrequency();
        if (ad != null && frequency > 0 && record.getEpisodeNo() % frequency == 0 && AdConfigCache.isAdEnabled("two_insert")
                && position + 1 < adapter.getItemCount() && adapter.getItem(position + 1).getItemType() != adapter.typeAd) {
            WatchEpisodeBean.RecordsBean page = new WatchEpisodeBean.RecordsBean();
            page.setStyle(adapter.typeAd);
            page.setAdView(ad);
            page.setHasRewardAd(viewModel.rewardedAdConfig != null);
            if (viewModel.rewardedAdConfig != null) {
                page.setFreeAdTime(viewModel.rewardedAdConfig.getContent().getFreeAdTime() + "分钟免广告");
            }
            adapter.addData(position + 1, page);
        }
    }

    public void replay() {
        if (currentPosition >= 0) {
            int position = currentPosition;
            currentPosition = -1;
            playPosition(position);
        }
    }

    /** Watch history of the episode on screen (only unlocked episodes count). */
    public void reportHistory() {
        reportHistory(null);
    }

    /** The same, then saved (if not null) runs once the server has answered or nothing was to be saved. */
    public void reportHistory(Runnable saved) {
        WatchEpisodeBean.RecordsBean record = viewModel.getCurrentRecord();
        if (record != null && !record.isLockFlag()
                && (currentPosition < 0 || adapter.getItem(currentPosition).getItemType() != adapter.typeAd)) {
            viewModel.reportSimulcastHistory(Long.parseLong(record.getId()), Long.parseLong(record.getVideoId()),
                    "1".equals(record.getIsChase()) ? 1 : 0, Math.round(videoView.getCurrentPosition() / 1000f), 1, saved);
        } else if (saved != null) {
            saved.run();
        }
    }

    public void applyResolution(Resolution resolution) {
        viewModel.currentResolution = resolution;
        videoView.setResolution(resolution);
    }

    /**
     * A paid order (pay dialogs, web page): unlock what it bought once the order shows paid. A member order (type 2)
     * also opens the member activation page, which sends the episode back (type 1) when it closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEpisodeSelect(EpisodeSelectEvent event) {
        if (!event.isSuccess()) {
            return;
        }
        viewModel.orderId = event.getOrderId();
        if (TextUtils.isEmpty(event.getOrderId())) {
            viewModel.refreshAllEpisodes();
        } else {
            viewModel.checkOrderStatus(event.getOrderId());
        }
        if (event.getType() == 2) {
            startActivity(new Intent(this, MemberActivationSuccessfulActivity.class)
                    .putExtra("MemberIsEpisodes", true).putExtra("episodeNo", event.getEpisodeNo()));
        }
    }

    /** Each player state: the task countdowns run only while it plays; a finished episode turns to the next page. */
    @Override
    public void onAutoPlayNext(int playState) {
        for (TaskCountdown countdown : taskCountdowns) {
            if (playState == BaseVideoView.STATE_PLAYING) {
                countdown.resume();
            } else {
                countdown.pause();
            }
        }
        for (WelfareCountdown countdown : welfareCountdowns) {
            if (playState == BaseVideoView.STATE_PLAYING) {
                countdown.resume();
            } else {
                countdown.pause();
            }
        }
        if (playState == BaseVideoView.STATE_PLAYBACK_COMPLETED && currentPosition + 1 < adapter.getItemCount()) {
            binding.viewPager.setCurrentItem(currentPosition + 1, true);
        }
    }

    /** Each progress tick of the portrait progress bar (length, then position, in ms). */
    @Override
    public void onProgressChanged(int duration, int position) {
        viewModel.autoChaseCheck(position / 1000);
        viewModel.reportPlayProgress(false);
    }

    /** The ad page's countdown runs: no swiping up to the next episode until it ends. */
    @Override
    public void onSwipeLockChanged(boolean canSwipe) {
        binding.swipeControlLayout.setAllowSwipeDown(canSwipe);
    }

    /** An ad page whose ad has no view any more: the ad is lost, the next one of the list loads. */
    @Override
    public void onAdStateChanged(boolean noAdView) {
        if (noAdView) {
            viewModel.onAdLost(this);
        }
    }

    /** The screen turned (the controller's full-screen tap asks for landscape): the player follows. */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        onDramaChanged(newConfig.orientation);
    }

    /** The screen mode (an orientation): landscape is the full-screen player under the land controller. */
    @Override
    public void onDramaChanged(int playerState) {
        boolean portrait = playerState != Configuration.ORIENTATION_LANDSCAPE;
        adapter.setPortrait(portrait);
        controller.setMode(playerState);
        binding.titleView.setVisibility(portrait ? View.VISIBLE : View.GONE);
        // Each page keeps its views (the one on screen keeps the player): only its controls turn.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), "orientation");
    }

    @Override
    public void onBackClick() {
        onBackPressed();
    }

    @Override
    public void onSpeedMenuShow() {
    }

    @Override
    public void onSpeedChanged(float speed) {
        viewModel.speedScale = speed;
        videoView.setSpeed(speed);
    }

    @Override
    public void onMoreClick() {
        ResolutionRatioDialog dialog = new ResolutionRatioDialog(new ResolutionRatioDialog.ResolutionListener() {
            @Override
            public boolean onResolutionChanged(int index, Resolution resolution) {
                applyResolution(resolution);
                viewModel.showDefinitionSwitch(index);
                return true;
            }

            @Override
            public void onDismissed() {
            }
        });
        dialog.setResolution(viewModel.currentResolution);
        dialog.show(getSupportFragmentManager(), "resolution");
    }

    /** The quality entry of the land controller: the right-hand quality panel. */
    @Override
    public void showResolutionPanel() {
        LandResolutionRatioDialogFragment panel = new LandResolutionRatioDialogFragment();
        panel.setResolution(viewModel.currentResolution);
        panel.setListener(new LandResolutionRatioDialogFragment.OnResolutionSelectListener() {
            @Override
            public boolean onResolutionSelected(ResolutionRatioItem item) {
                applyResolution(panel.mResolution);
                // The portrait picker counts the other way round (0 is 1080P).
                viewModel.showDefinitionSwitch(2 - item.getValue());
                currentHolder.landController.setResolution(item.getRatioText());
                return true;
            }

            @Override
            public void onDismiss() {
            }
        });
        panel.show(getSupportFragmentManager(), "landResolution");
    }

    /** The speed entry of the land controller: the right-hand speed panel. */
    @Override
    public void showSpeedPanel() {
        LandSpeedDialogFragment panel = new LandSpeedDialogFragment(videoView.getSpeed());
        panel.setListener(new LandSpeedDialogFragment.OnSpeedSelectListener() {
            @Override
            public void onSpeedSelected(float speed) {
                onSpeedChanged(speed);
                currentHolder.landController.setSpeed(speed);
            }

            @Override
            public void onDismiss() {
            }
        });
        panel.show(getSupportFragmentManager(), "landSpeed");
    }

    /** The episode entry of the portrait progress bar. */
    @Override
    public void onAnthologyClick(boolean landscape) {
        showChooser(landscape);
    }

    /** The episode entry of the land controller. */
    @Override
    public void showAnthology(boolean show) {
        if (show) {
            showChooser(true);
        }
    }

    /** The column's 分享: the share sheet for the episode on screen, as on the feed. */
    @Override
    public void onShareClick() {
        WatchEpisodeBean.RecordsBean record = viewModel.getCurrentRecord();
        if (record == null) {
            return;
        }
        ShareDialog shareDialog = new ShareDialog(Long.valueOf(record.getVideoId()), Long.valueOf(record.getId()), true);
        shareDialog.setShareListener((success, title) -> ui.toast.ToastUtils2.showDualToast(this, title, "分享成功"));
        shareDialog.showNow(getSupportFragmentManager(), shareDialog.getTag());
    }

    /** The episode chooser of the drama on screen: the bottom sheet, or in landscape the right-hand panel. */
    public void showChooser(boolean land) {
        WatchEpisodeBean.RecordsBean record = viewModel.getCurrentRecord();
        WatchEpisodeBean watch = viewModel.getCurrentWatch();
        if (record == null || watch == null) {
            return;
        }
        ChooseWatchLandView chooser = land ? new ChooseWatchLandDialogFragment(watch.getRecords()) : new ChooseWatchDialog(watch.getRecords());
        chooser.setDetails(viewModel.getCurrentDetail(), record.getEpisodeNo(), record, false, record.getIsChase());
        chooser.setListener(new ChooseWatchLandView.ChooseWatchLandListener() {
            @Override
            public void onEpisodeSelected(int position) {
                // Ad pages may stand between the episodes: the page is found by the record.
                binding.viewPager.setCurrentItem(viewModel.recordList.indexOf(watch.getRecords().get(position)), false);
            }

            @Override
            public void onConfirm() {
            }

            @Override
            public void onDismiss() {
            }

            @Override
            public void onChaseResult(HttpData httpData) {
                viewModel.collectEvent.setValue(httpData != null);
            }
        });
        chooser.show(getSupportFragmentManager());
    }

    @Override
    public void onCollectClick() {
        WatchEpisodeBean.RecordsBean record = viewModel.getCurrentRecord();
        if (record == null) {
            return;
        }
        if ("1".equals(record.getIsChase())) {
            viewModel.cancelCollect(record.getVideoId());
        } else {
            viewModel.collect(record.getVideoId(), false);
        }
    }

    @Override
    public void onPayClick() {
        if (currentPosition >= 0) {
            viewModel.setPendingShow(true);
            viewModel.startUnlock(currentPosition, true, true);
        }
    }

    /** The pay panel's agreement line: the recharge agreement. */
    @Override
    public void onAgreementClick() {
        startActivity(new Intent(this, RechargeAgreementActivity.class));
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoView.resume();
    }

    @Override
    public void onBackPressed() {
        // Full screen goes back to the portrait player first.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }
        reportHistory();
        // Launches from a push or a link have no home screen below.
        if (viewModel.sourceType == 1) {
            startActivity(new Intent(this, MainActivity.class));
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        adapter.cancelCountDown();
        for (TaskCountdown countdown : taskCountdowns) {
            countdown.destroy();
        }
        for (WelfareCountdown countdown : welfareCountdowns) {
            countdown.pause();
        }
        viewModel.cancelPoll();
        videoView.release();
    }
}
