/*
 * Runs a vertical feed of short dramas in a ViewPager2. The view model delivers pages of records,
 * and the fragment copies them into a list it shares with the adapter. A single VideoView moves
 * into whichever page is selected. Each page selection uploads the previous page's play
 * statistics, may insert ad pages (style 1) into the list, and then either attaches and starts the
 * player or shows the draw ad with a countdown. It also asks for more data near the end of the
 * list. Follow, login, progress and cache changes arrive through LiveData observers and EventBus
 * subscribers that update records in place.
 */
package com.dornevia.duanju.view.fragment;

import app.common.MmkvStore;
import app.common.NetworkUtils;
import app.common.ObjectUtils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import model.EngineCacheEvent;
import app.model.KeyValuePair;
import app.model.NameCountPair;
import app.model.SelectionHolder;
import app.model.SeriesListHolder;
import app.model.TextHolder;
import app.model.TouchEventHolder;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.hjq.http.EasyConfig;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.base.BaseApplication;
import com.dornevia.base.custom.StatusLayout;
import com.dornevia.base.mvvm.base.BaseVMFragment;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.FragmentRecommendNewBinding;
import com.dornevia.duanju.dialog.ShareDialog;
import com.dornevia.duanju.http.api.PageuerySkitsApi.Bean.RecordsBean;
import com.dornevia.duanju.sensors.EventTracker;
import com.dornevia.duanju.sensors.SensorSingle;
import com.dornevia.duanju.sensors.bean.EntryOrigin;
import com.dornevia.duanju.sensors.bean.MainTab;
import com.dornevia.duanju.sensors.bean.PageViewType;
import com.dornevia.duanju.sensors.bean.PlaySource;
import com.dornevia.duanju.sensors.bean.PlaySourceInfo;
import com.dornevia.duanju.utils.CountDownHelper;
import com.dornevia.duanju.utils.ErrorHandler;
import com.dornevia.duanju.utils.ResourceUtils;
import com.dornevia.duanju.utils.ToastUtils2;
import com.dornevia.duanju.view.MainActivity;
import com.dornevia.duanju.view.details.DetailsActivity;
import com.dornevia.duanju.view.fragment.adapter.RecommendAdapter;
import com.dornevia.duanju.view.fragment.viewmodel.RecommendVM;
import com.dornevia.duanju.view.mine.settings.SettingActivity;
import com.dornevia.duanju.view.play.PlayActivity;
import com.dornevia.duanju.view.search.SearchActivity;
import com.dornevia.ttad.bean.AdConfigBean;
import com.dornevia.videoplayer.player.BaseVideoView;
import com.dornevia.videoplayer.player.VideoView;
import com.dornevia.videoplayer.ui.CollectView;
import com.dornevia.videoplayer.ui.RecommendDramaDetailsView;
import com.dornevia.videoplayer.ui.RecommendProgressView;
import com.dornevia.videoplayer.ui.VideoPlayControllerView;
import com.dornevia.videoplayer.videocontroller.StandardVideoController;

import app.ad.AdConfigCache;

import factory.PlayerFactories;

import player.PlayerStateListener;

import java.util.ArrayList;
import java.util.List;

import listener.AnthologyListener;
import listener.DramaDetailsListener;

import org.greenrobot.eventbus.ThreadMode;

import progress.DefaultProgressManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;


/**
 * Implements the player, gesture, episode, follow and drama-details listener interfaces. This lets
 * the shared player and the controls of the selected page call straight back into this fragment,
 * which keeps the selected-page state in the fields below.
 */
public class RecommendFragment extends BaseVMFragment<FragmentRecommendNewBinding, RecommendVM> implements PlayerStateListener,
        BaseVideoView.VideoGestureListener, AnthologyListener, CollectView.OnCollectListener, DramaDetailsListener {

    public RecommendAdapter adapter;
    public StandardVideoController videoController;
    public VideoView videoView;
    public CollectView collectView;
    public RecommendProgressView progressView;
    /**
     * Pager index captured when a drag starts; onPageScrolled compares positions against it.
     */
    public int lastPageIndex;
    /**
     * Set by onPageScrolled from the scrolled position relative to lastPageIndex.
     */
    public boolean scrollingForward;
    /**
     * Backing list of feed pages, handed to the adapter through setList. Ad pages inserted here
     * shift later indexes by one, and positions used in this class index into this list.
     */
    public List<RecordsBean> records = new ArrayList<>();
    /**
     * Index of the selected page, set in onPageSelected after the previous page's stats are
     * uploaded; the report and ad methods read it.
     */
    public int currentIndex;
    /**
     * Drama whose page holds the player. It is assigned only in initVideoView, so it keeps the
     * last drama while an ad page is showing.
     */
    public RecordsBean currentRecord;
    /**
     * Makes the near-end toast in onProgress fire once per attached page; initVideoView resets it.
     */
    public volatile boolean reminded = false;
    /**
     * Message from the share dialog, shown by the next onResumeVideo and then cleared.
     */
    public String shareMessage = null;

    // 记录视频是否处于播放状态
    public boolean resumed = false;
    // 标志位：恢复时视频是否需要重新开始播放
    public boolean shouldResume = false;
    //控制广告显示
    public AdConfigBean.AdvertiseConfigVOListBean adConfig;
    //是否插入了广告，滑动停止后刷新列表
    public boolean adInserted = false;
    public CountDownHelper countDownHelper = new CountDownHelper();
    /**
     * Posts the delayed retries of initVideoView while the selected page's view holder is not yet
     * bound.
     */
    public Handler handler = new Handler();
    /**
     * Stays -1 until a page receives the player, and is reset to -1 when a first page is reloaded.
     */
    public int lastHolderPosition = -1;
    /**
     * Swipe permission last reported by the adapter. A lock is applied to the pager only when
     * scrolling goes idle, so it never cuts off a running swipe.
     */
    public boolean canScroll = true;
    /**
     * Counts the 100 ms retries of initVideoView; they stop after 10, and releaseVideoView resets
     * the count.
     */
    public int retryCount = 0;//重试次数
    /**
     * Swipe state currently applied by setPagerScrollable. It starts true like the pager's
     * default, so a first call with true does nothing.
     */
    public boolean inputEnabled = true; // 默认可滑动
    /**
     * The single touch listener installed on the pager's RecyclerView; it is replaced on each
     * state change.
     */
    private RecyclerView.OnItemTouchListener pagerTouchListener;

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_recommend_new;
    }

    @Override
    public void initData() {
        // Observers are registered before reload so its results reach onFirstPageLoaded and
        // onMorePageLoaded.
        observeViewModel();
        // EventBus throws when an object registers twice, so the check keeps a repeated initData
        // from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewModel.fragmentLiveData.setValue(this);
        // Both the retry action and a tap on the empty state reload the first page.
        viewModel.initStatusLayout(binding.contentLayout, new StatusLayout.StatusListener() {
            @Override
            public void onRetry() {
                viewModel.reload();
            }

            @Override
            public void onEmptyClick() {
                viewModel.reload();
            }
        });
        viewModel.setBlackBackground(true);
        viewModel.setStatusType(1);
        viewModel.reload();
    }

    public final void observeViewModel() {
        viewModel.refreshRecordsEvent.observe(this, this::onFirstPageLoaded);
        viewModel.loadMoreRecordsEvent.observe(this, this::onMorePageLoaded);
        // A follow result carries the video id as name and the new follow value as count.
        viewModel.followResultEvent.observe(this, new Observer<NameCountPair>() {
            @Override
            public void onChanged(NameCountPair nameCountPair) {
                // Compares against the first free episode's video id of the drama holding the
                // player. On a match the visible button is updated too; otherwise only the stored
                // record changes, and it shows the value once its page gets the player.
                String videoId = currentRecord.getFreeEpisodeList().get(0).getVideoId();
                if (nameCountPair.name.equals(videoId)) {
                    setChaseValue(nameCountPair.count);
                } else {
                    // An exception on a record skips only that record.
                    for (int i = 0; i < records.size(); i++) {
                        try {
                            String id = records.get(i).getFreeEpisodeList().get(0).getVideoId();
                            if (nameCountPair.name.equals(id)) {
                                // Stored as a string, the form getIsChase is compared against;
                                // count 1 becomes "1".
                                records.get(i).setIsChase(nameCountPair.count + "");
                                break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    public final void onFirstPageLoaded(List<RecordsBean> records) {
        // Detaching and reattaching the adapter drops the bound view holders before the new list
        // is shown.
        binding.pager.setAdapter(null);
        binding.pager.setAdapter(adapter);
        binding.refreshLayout.finishRefresh();
        // Elements are copied into the fragment's own list, so later ad insertions and removals
        // leave the delivered list untouched.
        this.records.clear();
        this.records.addAll(records);
        adapter.setList(this.records);
        lastHolderPosition = -1;
        binding.pager.setCurrentItem(0, false);
    }

    public final void onMorePageLoaded(List<RecordsBean> records) {
        binding.refreshLayout.finishLoadMore();
        this.records.addAll(records);
        // Rebinds the first appended item with the new total as payload. For example, 10 records
        // plus 5 new ones notify position 10 with payload 15.
        adapter.addData(records);
        adapter.notifyItemChanged(this.records.size() - records.size(), Integer.valueOf(this.records.size()));
    }

    @Override
    public void initView() {
        // The adapter gets the pager here, and the same list instance later through setList.
        adapter = new RecommendAdapter(getContext(), binding.pager);
        adapter.addData(records);
        videoController = new StandardVideoController(getContext());
        videoController.setOnVideoGestureListener(this);
        // One VideoView serves the whole feed; initVideoView moves it between page containers.
        videoView = new VideoView(getContext());
        videoView.setPlayerFactory(PlayerFactories.create());
        videoView.setProgressManager(new DefaultProgressManager());
        videoView.setVideoController(videoController);
        videoView.setOnStateChangeListener(this);
        videoView.setLooping(true);

        binding.emptyImage.setOnClickListener(this::onSearchClick);
        // The adapter reports swipe permission through onCanScrollChanged.
        adapter.setSwipeLockListener(this::onCanScrollChanged);
        // Keeps three pages on each side bound, so the holder initVideoView looks up for a nearby
        // page usually already exists.
        binding.pager.setOffscreenPageLimit(3);
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // The index at drag start becomes the reference for onPageScrolled.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    lastPageIndex = binding.pager.getCurrentItem();
                }
                //卡片刷新
                if (state == 0) {
                    if (adInserted) {
                        adapter.setList(records);
                        binding.pager.setCurrentItem(currentIndex + 1, false);
                    }
                }
                // Cleared on every state change, so an insertion is acted on only by the state
                // change that comes right after it.
                adInserted = false;
                if (state == ViewPager2.SCROLL_STATE_IDLE) {  // 滑动停止后按当前状态设置是否可滑动
                    // Applies a lock requested during the swipe now that no scroll is running.
                    setPagerScrollable(binding.pager, canScroll);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (position == lastPageIndex) {
                    return;
                }
                // Becomes true only when the first visible page is below the drag-start index,
                // that is, when moving toward earlier pages. Moving the other way keeps position
                // equal to lastPageIndex and returns early above.
                scrollingForward = position < lastPageIndex;
            }

            @Override
            public void onPageSelected(int position) {
                // currentIndex still points at the page being left, so its stats are uploaded
                // before the index changes.
                if (currentRecord != null) {
                    viewModel.markPlayChanged();
                    pauseCurrentReport();
                }
                currentIndex = position;
                // Ad insertion runs before the style check. An ad inserted after this page does
                // not change the record at position.
                handleDrawFeedVisibility(position);
                adapter.setAdPosition(currentIndex);
                // Style 1 marks an ad page, as created in addAdvertisementAfter. Drama pages get
                // the player, while ad pages release it and show the draw ad instead.
                if (records.get(position).getStyle() != 1) {
                    viewModel.adLogEnabled = false;
                    initVideoView(position);
                } else {
                    viewModel.adLogEnabled = true;
                    releaseVideoView();
                    handleDrawFeedOnPageSelected(position);
                }
                startCurrentReport();
                //加载更多
                if (records.size() - 3 <= position) {
                    viewModel.loadRecommend(false);
                }

            }
        });
        //切换
        binding.titleText.setText(Html.fromHtml("<font color='#FFE60F'>2倍速</font> 播放中", Html.FROM_HTML_MODE_LEGACY));
    }


    //修改按钮状态
    public final void setChaseValue(int num) {
        // Updates both the record and the follow button of the page holding the player.
        // collectView exists only after initVideoView has run.
        currentRecord.setIsChase(num + "");
        collectView.updateCollectState(num + "", true);
    }


    /**
     * 带有广告的处理
     *
     * @param pos
     */
    private void handleDrawFeedVisibility(int pos) {
        // The field is copied to a local so the null check and the reads below see the same
        // config.
        AdConfigBean.AdvertiseConfigVOListBean adConfig = this.adConfig;
        if (adConfig == null) {
            return; // 根据配置控制是否显示广告
        }
        // With frequency N, an ad follows each drama whose tempEpisodeNo + 1 is a multiple of N.
        // For example, with N = 3, tempEpisodeNo 2 gives 3 % 3 == 0.
        int displayFrequency = adConfig.getContent().getDisplayFrequency();

        // No ad is inserted until a draw ad object exists and the frequency is positive, which
        // also avoids a modulo by zero.
        if (viewModel.getDrawAd() != null && displayFrequency > 0) {
            if (records.get(pos).getStyle() != 1) {
//       处理广告插入
                if ((records.get(pos).tempEpisodeNo + 1) % displayFrequency == 0 && pos + 1 < records.size()) {
                    // Inserts the ad after the selected drama when there is a next page. setList
                    // and the return run whether or not the insertion succeeded, so the second
                    // check below is skipped in both cases.
                    addAdvertisementAfter(pos + 1);
                    adapter.setList(records);
                    return;
                }
            } else {
//           处理广告渲染
                RecordsBean recordsBean = records.get(pos);
                // On an ad page, the page is rebound with its record as payload so the ad view
                // renders.
                adapter.notifyItemChanged(pos, recordsBean);
            }

            // Second check, for pos of 2 or more. When the current page and the one before it are
            // both dramas, and the previous drama meets the frequency, an ad is inserted at pos in
            // front of the current drama. The list is not republished here; adInserted makes the
            // idle handler republish it and step forward. For example, N = 3, pos 4, previous
            // tempEpisodeNo 5 gives 6 % 3 == 0.
            if (pos - 1 > 0) {
                RecordsBean preRecordsBean = records.get(pos);
                RecordsBean nextRecordsBean = records.get(pos - 1);
                if (preRecordsBean.getStyle() != 1 && nextRecordsBean.getStyle() != 1 && (nextRecordsBean.tempEpisodeNo + 1) % displayFrequency == 0
                        && addAdvertisementAfter(pos)) {
                    adInserted = true;
                }
            }
        }
    }

    private void handleDrawFeedOnPageSelected(int position) {
        // Acts only while position is still the selected page.
        if (currentIndex != position) return;
        if (viewModel.getDrawAd() != null) {
            // Requests a fresh ad when the current draw ad has no view, but still hands the
            // existing object to the adapter below.
            if (viewModel.getDrawAd().getAdView() == null) {
                viewModel.loadDrawAd(requireActivity(), adConfig, 1);
            }
            // Converts the configured seconds to milliseconds and turns negative values into 0; 5
            // gives 5000 and -1 gives 0.
            long forcePlayTime = adConfig.getContent().getForcePlayTime() >= 0 ?
                    adConfig.getContent().getForcePlayTime() * 1000L : 0;
            adapter.setDrawFeedAd(viewModel.getDrawAd()); // 更新Adapter中的广告数据
            // The adapter runs this page's countdown with the configured button text.
            adapter.startCountdown(forcePlayTime, position, adConfig.getContent().getBottomBtnWord());
        }
    }

    /**
     * Inserts an empty style-1 record at index pos, shifting the page there and all later pages up
     * by one. It returns true only when it inserted, which requires a non-VIP user, the home_page
     * ad switch on, a loaded draw ad and a non-ad record at pos. Callers must publish the list to
     * the adapter themselves.
     */
    private boolean addAdvertisementAfter(int pos) {
        if (MmkvStore.getBool("isVIP", false)) {
            return false;
        }
        if (!AdConfigCache.isAdEnabled("home_page")) {
            return false;
        }
        if (records.get(pos).getStyle() != 1 && viewModel.getDrawAd() != null) {
            RecordsBean ad = new RecordsBean();
            ad.setStyle(1);
            records.add(pos, ad);
            return true;
        }
        return false;
    }


    private void onSearchClick(View v) {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        this.getActivity().startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public void refreshAd() {
        // Runs on each resume. VIP users skip all ad handling; otherwise the cached home_page
        // config is kept and a draw ad is requested.
        if (MmkvStore.getBool("isVIP", false)) {
            return;
        }
        AdConfigBean.AdvertiseConfigVOListBean configVOListBean = AdConfigCache.getAdConfig("home_page");
        if (ObjectUtils.isNotEmpty(configVOListBean)) {
            this.adConfig = configVOListBean;
            viewModel.loadDrawAd(requireActivity(), adConfig, 1);
            // The load above has already been requested, so a config that exists but is switched
            // off triggers both a load and removal of the ad pages.
            if (!AdConfigCache.isAdEnabled("home_page")) {
                removeDrawAds();
            }
        }
    }

    @Override
    public void onShareClick() {
        // Any failure, such as an empty free episode list or a non-numeric video id in
        // Long.valueOf, ends in the generic error toast instead of a crash.
        try {
            EventTracker.trackButtonClick("首页：分享", "分享", "推荐", currentRecord.getId(), currentRecord.getName(),
                    currentRecord.getId());
            RecordsBean.FreeEpisodeListBean freeEpisodeListBean = currentRecord.getFreeEpisodeList().get(0);
            ShareDialog shareDialog = new ShareDialog(Long.valueOf(freeEpisodeListBean.getVideoId()), freeEpisodeListBean.getId(), true);
            // The result is only stored here; onResumeVideo shows it once the fragment comes back.
            shareDialog.setShareListener(this::onShareResult);
            shareDialog.showNow(getChildFragmentManager(), shareDialog.getTag());
        } catch (Exception e) {
            ToastUtils2.showLongToastRes(com.dornevia.base.R.string.g);
        }
    }

    public final void onShareResult(boolean success, String message) {
        shareMessage = message;
    }

    /**
     * Moves the shared player into the holder for holderPosition and starts it when a play auth
     * token exists.
     */
    private void initVideoView(int holderPosition) {
        if (adapter.getData().isEmpty()) {
            return;
        }
        // Re-arms the near-end toast for the page receiving the player.
        reminded = false;
        // ViewPager2's first child is its internal RecyclerView, which holds the page view
        // holders.
        RecyclerView recyclerView = (RecyclerView) binding.pager.getChildAt(0);
        // 获取RecyclerView当前实际可见的ViewHolder
        RecommendAdapter.ViewHolder holder = (RecommendAdapter.ViewHolder) recyclerView
                .findViewHolderForAdapterPosition(holderPosition);

        // Right after a list change the holder may not be bound yet. The call retries every 100
        // ms, up to 10 times (about one second), and only while the same page is still selected;
        // otherwise the counter resets and the page is left without a player.
        if (holder == null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (retryCount < 10 && currentIndex == holderPosition) {
                        initVideoView(holderPosition);
                        retryCount++;
                    } else {
                        retryCount = 0;
                    }
                }
            }, 100);
            return;
        }
        // Releases and detaches the previous playback before currentRecord changes.
        lastHolderPosition = holderPosition;
        releaseVideoView();

        currentRecord = records.get(holderPosition);

        // Only the first free episode with a non-empty play auth token gives a source; its vid and
        // token go to the player.
        boolean hasSource = false;
        if (currentRecord != null && currentRecord.getFreeEpisodeList() != null &&
                !currentRecord.getFreeEpisodeList().isEmpty() &&
                currentRecord.getFreeEpisodeList().get(0) != null) {
            RecordsBean.FreeEpisodeListBean freeEpisodeListBean = currentRecord.getFreeEpisodeList().get(0);
            if (!TextUtils.isEmpty(freeEpisodeListBean.getPlayAuthToken())) {
                videoView.setPlayAuth(freeEpisodeListBean.getVid(), freeEpisodeListBean.getPlayAuthToken());
                hasSource = true;
            }
        }

        VideoPlayControllerView videoPlayControllerView = holder.controller;
        collectView = holder.collectView;
        progressView = holder.progressView;
        RecommendDramaDetailsView dramaDetailsView = holder.detailsView;
        // Rebuilds the controller from this holder's views so that progress, follow and details
        // callbacks come only from the selected page.
        if (videoPlayControllerView != null) {
            videoController.removeAllControlComponent();
            videoController.addControlComponent(videoPlayControllerView, true);
            videoController.addControlComponent(dramaDetailsView, true);
            videoController.addControlComponent(collectView, true);
            videoController.addControlComponent(progressView, true);
            progressView.setOnProgressListener(this);
            collectView.setOnCollectListener(this);
            dramaDetailsView.setOnDramaDetailsListener(this);
            dramaDetailsView.collapseDescription();
            collectView.updateCollectState(currentRecord.getIsChase() + "", false);
            videoPlayControllerView.setVideoInfo(currentRecord.getIsAiDrama(), currentRecord.getDramaCategory(),
                    currentRecord.getIssueLicenseNo(), currentRecord.getIssueAuthority(), currentRecord.getRecordNumber());
        }

        // Index 0 draws the video beneath the container's other children.
        holder.container.addView(videoView, 0);
        // Without a source, shouldResume is cleared and swiping is unlocked, so the player stays
        // idle on this page.
        if (hasSource) {
            startPlayback();
        } else {
            // No source for this page, so the player stays idle rather than playing the previous
            // page's source; the pager stays usable.
            shouldResume = false;
            setPagerScrollable(binding.pager, true);
            canScroll = true;
        }
    }

    /**
     * Resets the retry count, releases the player and removes it from its page container.
     */
    private void releaseVideoView() {
        retryCount = 0;
        videoView.release();
        detachFromParent(videoView);
    }


    private void startPlayback() {
        MainActivity mainActivity;
        if (getActivity() instanceof MainActivity) {
            mainActivity = (((MainActivity) getActivity()));
        } else {
            mainActivity = null;
        }
        // 设置是否自动恢复播放
        if (resumed && mainActivity != null && !mainActivity.isLoginValid()) {
            videoView.start();
            shouldResume = false;
        } else {
            shouldResume = true;
        }
        // 恢复Pager的滑动功能
        setPagerScrollable(binding.pager, true);
        canScroll = true;
    }

    public final void onCanScrollChanged(boolean canScroll) {
        this.canScroll = canScroll;
        // An unlock applies at once. A lock is only stored here, and the pager callback applies it
        // once scrolling is idle.
        if (canScroll) {
            setPagerScrollable(binding.pager, true);
        }
    }

    public final void showNoNetworkToast() {
        ToastUtils2.showShortToast("当前无网络可用");
    }

    public void onPauseVideo() {
        // With resumed false, onProgress also pauses the player if a progress tick arrives while
        // the fragment is hidden.
        resumed = false;
        if (videoView != null) {
            videoView.pause();
        }
    }

    public void onResumeVideo() {
        resumed = true;
        // Assumes the host is MainActivity.
        MainActivity mainActivity = ((MainActivity) getActivity());
        boolean enableHighRefreshRate = ((MainActivity) getActivity()).isPushEnabled();
        // Playback continues only when isLoginValid is false and isPushEnabled is true. start is
        // used for a page that was never started, and resume for a paused one.
        if (videoView != null && !mainActivity.isLoginValid() && enableHighRefreshRate) {
            if (shouldResume) {
                videoView.start();
            } else {
                videoView.resume();
            }
        }
        // A pending share message from onShareResult is shown once as a dual toast and then
        // cleared.
        if (shareMessage != null) {
            ui.toast.ToastUtils2.showDualToast(getActivity(), shareMessage, "分享成功");
            shareMessage = null;
        }
    }

    public void pauseCurrentReport() {
        // The bounds check makes this a no-op for an empty list or an index outside it; the last
        // argument flags ad pages.
        if (records == null || records.isEmpty() || currentIndex < 0 || currentIndex >= records.size()) {
            return;
        }
        viewModel.uploadPlayStats(records.get(currentIndex), videoView, records.get(currentIndex).getStyle() == 1);
    }

    public void startCurrentReport() {
        // Counterpart of pauseCurrentReport, called after a page is selected and on resume.
        if (records == null || records.isEmpty() || currentIndex < 0 || currentIndex >= records.size()) {
            return;
        }
        viewModel.startPlayStats(records.get(currentIndex), videoView, records.get(currentIndex).getStyle() == 1);
    }

    public void detachFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        // Only a FrameLayout parent is handled; with any other parent the view stays attached.
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(view);
        }
    }

    private void removeDrawAds() {
        if (ObjectUtils.isEmpty(records)) {
            return;
        }
        // Remembers which drama to stay on: the page after the current one if the current page is
        // an ad, otherwise the current page itself.
        int pos;
        if (records.get(currentIndex).getStyle() == 1 && currentIndex < records.size() - 1) {
            pos = records.get(currentIndex + 1).tempEpisodeNo;
        } else {
            pos = records.get(currentIndex).tempEpisodeNo;
        }
        // Removes every ad page and then returns to the remembered drama. With pages [d0, d1, ad,
        // d2] and currentIndex 2, d2 lands at index 2 again. The pager does not fire
        // onPageSelected for the same index, so the player is attached directly.
        records.removeIf(record -> record.getStyle() == 1);
        adapter.setList(records);
        int i = findRecordIndex(pos);
        if (currentIndex == i) {
            initVideoView(i);
        } else {
            binding.pager.setCurrentItem(i, false);
        }
    }

    /**
     * Linear search for the first record with the given tempEpisodeNo. It returns 0 when none
     * matches, so the pager falls back to the first page.
     */
    public int findRecordIndex(int targetEpisodeNo) {
        for (int i = 0; i < records.size(); i++) {
            RecordsBean record = records.get(i);
            if (record.tempEpisodeNo == targetEpisodeNo) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Shows the toast for error code -2 when no network is available. It is posted 500 ms after
     * preparing starts and cancelled once playing begins.
     */
    public Runnable networkCheckTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (!NetworkUtils.isNetworkAvailable(BaseApplication.getInstance())) {
                    ToastUtils2.showShortToast(ErrorHandler.ErrorCode.messageFor(-2));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };
    /**
     * Main-looper handler used only to post and cancel the network check.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public void cancelNetworkCheck() {
        try {
            mainHandler.removeCallbacks(networkCheckTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoClick() {
    }

    @Override
    public void onProgress(int max, int progress) {
        // Adds one to the watch time for each progress callback.
        viewModel.addWatchTime(1);
        if (getActivity() != null) {
            // Remaining whole seconds, truncated. For example, max 60000 and progress 57500 give
            // 2, which triggers the one-time toast that the next episode will play soon.
            int time = (max - progress) / 1000;
            if (!reminded && max > 0 && time <= 3) {
                reminded = true;
                ui.toast.ToastUtils2.showTopMessage(getActivity(), "即将为您自动播放下一集");
            }
        }

        // Pauses again if a progress tick arrives while the fragment is not resumed.
        if (!resumed && videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onVideoBuffering(int state) {

    }

    @Override
    public void onPlayClick() {
        EventTracker.trackItemClick(
                "首页：观看完整短剧",
                ResourceUtils.getStringRes(R.string.q0) + "·全" + currentRecord.getTotalEpisode() + "集",
                "推荐",
                currentRecord.getId(),
                currentRecord.getName(),
                currentRecord.getId(),
                null
        );
        // The opening mode depends on the first free episode. With none, the drama id opens from
        // the start. videoKind 1 opens that episode at the player's current position, videoKind 2
        // opens the video id from the start, and any other kind opens nothing.
        PlaySourceInfo playSource = new PlaySourceInfo(EntryOrigin.Home, currentRecord.getVideoParam(), PlaySource.HomeRecommend, null);
        if (!ObjectUtils.isNotEmpty(currentRecord.getFreeEpisodeList())) {
            // No free episode to continue from: the drama opens from its start.
            PlayActivity.startPlaybackFromStart(currentRecord.getId(), currentRecord.getVideoParam(), playSource);
            getActivity().overridePendingTransition(R.anim.e, R.anim.h);
            return;
        }
        RecordsBean.FreeEpisodeListBean freeEpisodeListBean = currentRecord.getFreeEpisodeList().get(0);
        if (Integer.valueOf(1).equals(freeEpisodeListBean.getVideoKind())) {
            PlayActivity.startPlaybackAtEpisode(freeEpisodeListBean.getVideoId(), freeEpisodeListBean.getEpisodeNo(), videoView.getCurrentPosition(), currentRecord.getVideoParam(), playSource);
            getActivity().overridePendingTransition(R.anim.e, R.anim.h);
        } else if (Integer.valueOf(2).equals(freeEpisodeListBean.getVideoKind())) {
            PlayActivity.startPlaybackFromStart(freeEpisodeListBean.getVideoId(), currentRecord.getVideoParam(), playSource);
            getActivity().overridePendingTransition(R.anim.e, R.anim.h);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        Log.i("onPlayStateChanged", playerState + " " + hashCode());
        switch (playerState) {
            // State 5 opens the play screen at the episode after the first free one, starting from
            // position 0.
            case 5:
                PlaySourceInfo playSource = new PlaySourceInfo(EntryOrigin.Home, currentRecord.getVideoParam(), PlaySource.HomeRecommend, null);
                PlayActivity.startPlaybackAtEpisode(currentRecord.getFreeEpisodeList().get(0).getVideoId(), currentRecord.getFreeEpisodeList().get(0).getEpisodeNo() + 1, 0, currentRecord.getVideoParam(), playSource);
                getActivity().overridePendingTransition(R.anim.e, R.anim.h);
                break;
            // Playing cancels the pending network check.
            case 3:
                Log.e("wyyyy", "STATE_PLAYING");
                cancelNetworkCheck();
                break;
            // Preparing restarts the check, so the toast appears only if playing has not begun
            // within 500 ms and the network is down.
            case 1:
                cancelNetworkCheck();
                Log.e("wyyyy", "STATE_PREPARING");
                mainHandler.postDelayed(networkCheckTask, 500);
                break;
        }
    }

    @Override
    public void onFollowClick() {
        // The follow action from the details view is handled the same way as the follow button.
        onCollectClick();
    }

    @Override
    public void onDetailsClick() {
        try {
            Bundle bundle = new Bundle();
            // Episode numbers of 0 or below fall back to 1; any failure is logged and nothing
            // opens.
            bundle.putInt("currentEpisode", currentRecord.getFreeEpisodeList().get(0).getEpisodeNo() > 0 ? currentRecord.getFreeEpisodeList().get(0).getEpisodeNo() : 1);
            bundle.putString("detailsVideoId", currentRecord.getId());
            bundle.putString("videoParam", currentRecord.getVideoParam());
            ActivityUtils.startActivity(bundle, DetailsActivity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessageEventUnloginEvent(TextHolder holder) {
        // Both a logout text and a login-success text reload the feed; other texts are ignored.
        if ("退出登录".equals(holder.getText())) {
            Log.i("RecommendFragment 登录回调", "退出登录");
            viewModel.reload();
        } else if ("登录成功".equals(holder.getText())) {
            Log.i("RecommendFragment 登录回调", "登录成功");
            viewModel.reload();
            Log.i("登录成功回调获取的token数据", JSON.toJSONString(EasyConfig.getInstance().getHeaders().keySet()));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUpdateEngineCacheEvent(EngineCacheEvent event) {
        viewModel.refreshStrategies();
    }

    @Override
    public void onCollectClick() {
        // Checks the network first, and does nothing when no record holds the player. A stored "0"
        // leads to bindWatch; any other value leads to unbindWatch.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            showNoNetworkToast();
            return;
        }
        if (currentRecord == null) {
            return;
        }
        if ("0".equals(currentRecord.getIsChase())) {
            viewModel.bindWatch(currentRecord.getFreeEpisodeList().get(0).getVideoId(), true);
            EventTracker.trackButtonClick("首页：追剧", "追剧", "推荐", currentRecord.getId(), currentRecord.getName(),
                    currentRecord.getId());
        } else {
            viewModel.unbindWatch(currentRecord.getFreeEpisodeList().get(0).getVideoId());
            EventTracker.trackButtonClick("首页：取消追剧", "追剧", "推荐", currentRecord.getId(), currentRecord.getName(),
                    currentRecord.getId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventChase(KeyValuePair entry) {
        // Updates the first record whose id matches the key. The visible button is refreshed only
        // when that record is the one holding the player.
        for (RecordsBean record : records) {
            if (entry.key.equals(record.getId())) {
                record.setIsChase(entry.value);
                if (currentRecord.getId().equals(entry.key)) {
                    collectView.updateCollectState(currentRecord.getIsChase() + "", false);
                }
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessagePlayProgressEvent(TouchEventHolder entry) {
        // Forwards touch events to the progress view of the page holding the player, once one
        // exists.
        if (progressView != null) {
            progressView.setProgressMotionEvent(entry.event);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the player, then uploads the current page's stats.
        this.onPauseVideo();
        pauseCurrentReport();
    }

    /**
     * 在生命周期方法中记录页面访问
     */
    @Override
    public void onResume() {
        super.onResume();
        SensorSingle.getInstance().trackPageView(MainTab.HomeTab, PageViewType.HomePageView, null, "推荐", 2, null, null, null);
        this.onResumeVideo();
        startCurrentReport();
        // Ad config and availability are re-read on every resume.
        refreshAd();
        // A static flag left by the settings screen is consumed here and triggers one reload.
        if (SettingActivity.recommendSwitchToggled) {
            SettingActivity.recommendSwitchToggled = false;
            viewModel.reload();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player, cancels the adapter countdown and unregisters from EventBus.
        if (videoView != null) {
            videoView.release();
        }
        adapter.cancelCountdown();
        if (EventBus.getDefault().isRegistered(RecommendFragment.this)) {
            EventBus.getDefault().unregister(RecommendFragment.this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWinnowHotSearchEvent(SeriesListHolder dataBean) {
        // Each listed id has its record marked "0", and the visible button is reset as well when
        // the id is that of the drama holding the player.
        for (Long id : (List<Long>) dataBean.getItems()) {
            String itemId = String.valueOf(id);
            for (RecordsBean record : records) {
                if (itemId.equals(record.getId())) {
                    record.setIsChase("0");
                    break;
                }
            }
            if (currentRecord.getId().equals(itemId)) {
                collectView.updateCollectState("0", false);
            }
        }
    }


    public void onSwipeLockChanged(int lockState) {
        // lockState -1 disables user swiping, shows the tab layout, plays the banner asset and
        // posts SelectionHolder(true); any other value reverses all of this.
        if (lockState == -1) {  //不能滑动
            binding.pager.setUserInputEnabled(false);
            binding.tabLayout.setVisibility(View.VISIBLE);
            binding.bannerImage.setPath("assets://pag_speed.pag");
            binding.bannerImage.setRepeatCount(-1);
            binding.bannerImage.play();
            EventBus.getDefault().post(new SelectionHolder(true));
        } else {   //可以滑动
            binding.pager.setUserInputEnabled(true);
            binding.tabLayout.setVisibility(View.GONE);
            binding.bannerImage.pause();
            EventBus.getDefault().post(new SelectionHolder(false));
        }
    }

    /**
     * This acts only when the value changes. The single listener kept here reads the shared
     * inputEnabled field, and it blocks only ACTION_MOVE, so taps still reach the page.
     */
    public void setPagerScrollable(ViewPager2 viewPager, boolean scrollable) {
        if (inputEnabled == scrollable) return;
        inputEnabled = scrollable;
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
        // If the pager has no RecyclerView yet, the method returns here, with inputEnabled already
        // updated.
        if (recyclerView == null) return;

        // The previous listener is removed so only one is installed at a time.
        if (pagerTouchListener != null) {
            recyclerView.removeOnItemTouchListener(pagerTouchListener);
        }
        pagerTouchListener = new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // 在滑动事件检测时弹出提示
                if (e.getAction() == MotionEvent.ACTION_MOVE && !inputEnabled) {
                    ToastUtils2.showShortToast("倒计时结束后可滑动");
                    return true;
                }
                // Other events go to the default handling, which does not intercept.
                return super.onInterceptTouchEvent(rv, e);
            }
        };
        recyclerView.addOnItemTouchListener(pagerTouchListener);
    }


}
