/*
 * Plays the list handed over by PremiumActivity in a ViewPager2, one page per record. A single
 * VideoView and controller are created once and moved into the selected page's holder; each
 * selection releases the player, re-attaches it and starts it when the record has a play token.
 * Each page selection also re-requests the teenager config. Both the config observer and the
 * shared GlobalScope countdown call showCountdownIfNeeded, which shows TeenagerDialog, pauses
 * playback and sets blockedByCountdown. isForeground, toggled in onPause and onResume, makes
 * progress callbacks pause the player while the screen is in the background.
 */
package com.dornevia.duanju.view.adolescent;

import app.common.JsonUtils;
import app.common.MmkvStore;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dornevia.base.mvvm.base.BaseVMActivity;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ActivityTeenagerPlayBinding;
import com.dornevia.duanju.http.api.PremiumApi;
import com.dornevia.duanju.http.bean.TeenagerConfigBean;
import com.dornevia.duanju.utils.ConfigCache;
import com.dornevia.duanju.utils.DateTimeUtils;
import com.dornevia.duanju.utils.TimerState;
import com.dornevia.duanju.utils.UsageLimitConfig;
import com.dornevia.duanju.view.adolescent.adapter.TeenagerPlayAdapter;
import com.dornevia.duanju.view.adolescent.viewmodel.GlobalScope;
import com.dornevia.duanju.view.adolescent.viewmodel.TeenagerCountdownTimeViewModel;
import com.dornevia.duanju.view.adolescent.viewmodel.TeenagerPlayVM;
import com.dornevia.videoplayer.player.BaseVideoView;
import com.dornevia.videoplayer.player.VideoView;
import com.dornevia.videoplayer.ui.VideoPlayControllerView;
import com.dornevia.videoplayer.ui.teenager.TeenagerDetailsView;
import com.dornevia.videoplayer.ui.teenager.TeenagerProgressView;
import com.dornevia.videoplayer.ui.teenager.TeenagerTitleView;
import com.dornevia.videoplayer.videocontroller.StandardVideoController;

import callback.PlayCallback;

import java.util.ArrayList;
import java.util.List;

import dialog.TeenagerDialog;

import factory.PlayerFactories;

import progress.DefaultProgressManager;

public class TeenagerPlayActivity extends BaseVMActivity<ActivityTeenagerPlayBinding, TeenagerPlayVM> implements PlayCallback, TeenagerTitleView.TitleListener, BaseVideoView.PlaybackStateListener, TeenagerProgressView.ProgressListener, TeenagerDetailsView.DramaDetailsListener {


    /**
     * Filled once in initData from the "list" JSON. playPosition indexes this list with adapter
     * positions, so it must keep the same order as the adapter data.
     */
    public List<PremiumApi.DataDTO.RecordsDTO> records = new ArrayList<>();
    public TeenagerPlayAdapter adapter;
    public VideoView videoView;
    public StandardVideoController controller;
    public TeenagerProgressView progressView;
    public TeenagerTitleView titleView;

    public  Handler handler = new Handler();
    public int retryCount = 0; // 记录重试次数
    public int currentPosition = -1; // 记录当前播放视频的位置
    /**
     * Last page handled by onPageSelected. It starts at -1 so page 0 counts as new. Pending
     * retries stop once it changes.
     */
    public int selectedPage = -1;

    public  PremiumApi.DataDTO.RecordsDTO currentRecord;

    public TeenagerDialog dialog;
    public TeenagerCountdownTimeViewModel countdownViewModel;

    /**
     * Set only in showCountdownIfNeeded and never cleared in this class. Once set, onResume
     * returns before setting isForeground or resuming the player.
     */
    public boolean blockedByCountdown;

    @Override
    public void onPlayStart() {

    }
    /**
     * Linear search by id, for example ids [7, 9, 12] with videoId 9 give 1.
     */
    public int findPositionById(int videoId) {
        for (int i = 0; i < records.size(); i++) {
            if (videoId == records.get(i).getId()) {
                return i;
            }
        }
        return 0; // 如果未找到该ID，返回0，即默认第一个
    }

    public boolean isForeground = false;
    @Override
    public void onPause() {
        super.onPause();
        // Cleared before pausing so onProgress ticks that arrive later pause the player again.
        isForeground = false;
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (blockedByCountdown) return;
        isForeground = true;
        if (videoView != null) {
            videoView.resume();
        }
        // Checked after resuming, so if the limit is reached, the player is paused again straight
        // away.
        showCountdownIfNeeded();
    }

    private void showCountdownIfNeeded() {
        // isTimeIng shows the dialog even if it is already up, while expired usage shows it only
        // when it is not. Calling onPause reuses its isForeground and pause steps.
        if (ConfigCache.getTeenagerConfig().isTimeIng() || (DateTimeUtils.isUsageExpired() && !dialog.isShowing())) {
            dialog.show();
            onPause();
            blockedByCountdown = true;
        }
    }

    /**
     * 释放播放器
     */
    public final void releaseVideo() {
        // Detaching matters because addView on a view that still has a parent throws
        // IllegalStateException when the next holder's container takes the player.
        retryCount = 0;
        videoView.release();
        removeViewFormParent(videoView);
    }

    public void removeViewFormParent(View v) {
        if (null == v) {
            return;
        }
        ViewParent parent = v.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(v);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teenager_play;
    }

    @Override
    public void initData() {
        String json = getIntent().getStringExtra("list");
        // A missing "videoId" gives 0, and findPositionById then returns 0 unless some item has id
        // 0.
        int videoId = getIntent().getIntExtra("videoId",0);
        List<PremiumApi.DataDTO.RecordsDTO> list = JsonUtils.parseArray(json, PremiumApi.DataDTO.RecordsDTO.class);
        records.addAll(list);

        if (records != null) {
            adapter.setList(records);
            // Jumping without animation to the tapped item triggers onPageSelected, which starts
            // playback there.
            binding.viewPager.setCurrentItem(findPositionById(videoId),false);
        }

        // A finished countdown still shows the dialog only through showCountdownIfNeeded's own
        // isTimeIng or expiry test.
        countdownViewModel.getCountdownState().observe(this, state -> {
            if (state instanceof TimerState.FinishedState) {
                if (!dialog .isShowing( ))      {
                    showCountdownIfNeeded();
                }
            }
        });

        // The config requested on every page selection arrives here; isTimeIng routes to the same
        // dialog path.
        viewModel.teenagerConfig.observe(this, new Observer<TeenagerConfigBean>() {
            @Override
            public void onChanged(TeenagerConfigBean bean) {
                if (bean.isTimeIng()) {
                    if (!dialog .isShowing()) {
                        showCountdownIfNeeded();
                    }
                }
            }
        });

    }
    @Override
    public void onProgress(int position, int duration) {
        // Ticks that arrive while in the background pause the player again if it kept running
        // after onPause.
        if (!isForeground) {
            videoView.pause();
        }
    }
    @Override
    public void initView() {
        // Same new-day budget reset as PremiumActivity, done before any countdown check runs.
        if (!DateTimeUtils.isCacheDayToday()) MmkvStore.putLong("mCountDownTime", UsageLimitConfig.getUseTime() * 60 * 1000L);
        try {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.navigationBar));
        } catch (Exception ignored) { }


        // The same GlobalScope instance PremiumActivity uses, so time counted there carries over.
        countdownViewModel = new ViewModelProvider(GlobalScope.getInstance()).get(TeenagerCountdownTimeViewModel.class);
        dialog = new TeenagerDialog(this, true);
        adapter = new TeenagerPlayAdapter( this,   binding.viewPager);
        controller = new StandardVideoController( this);
        controller.setOnVideoGestureListener(this);
        // One player reused for every page; playPosition moves it between holders.
        videoView = new VideoView(this);
        videoView.setPlayerFactory(PlayerFactories.create());
        videoView.setProgressManager(new DefaultProgressManager());
        videoView.setVideoController(controller);
        videoView.setOnStateChangeListener(this);

        // 设置预加载数量为3
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(adapter);
        titleView = binding.titleView;
        titleView.setOnTitleViewListener(this);

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Repeated selections of the same page are ignored, so playback is not restarted.
                if (position == selectedPage) {
                    return;
                }
                selectedPage = position;
                // Posting defers playPosition until after layout, giving the page's holder time to
                // be created; playPosition retries if it is still missing.
                binding.viewPager.post(() -> dispatchPageSelected(position));
                requestPlayData();
            }


            private void dispatchPageSelected(int position) {
                playPosition(position);
            }
        });

    }



    @Override
    public void onCoverClick() {

    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onDramaChanged(int position) {
    }

    @Override
    public void onProgressChanged(int newProgress) {

    }
    @Override
    public void onAutoPlayNext(int videoType) {
        // Only a videoType of 5 advances to the next page; any exception from setCurrentItem is
        // ignored.
        if (videoType==5) {
            try {
                binding.viewPager.setCurrentItem(binding. viewPager.getCurrentItem() + 1, true);
            }catch (Exception e){

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            // Only the player is released here; GlobalScope is left intact, unlike in
            // PremiumActivity.
            videoView.release();

        }

    }
    private void startVideo() {
        videoView.start();

    }

    public final void requestPlayData() {
        viewModel.requestTeenagerConfig();
    }
    public final void playPosition(int position) {
        if (adapter.getData().isEmpty()) return;
        // realPos wraps the position into the data range, for example size 5 and position 7 give
        // 2. The holder lookup below uses the raw position.
        int realPos = position % adapter.getData().size();

        // ViewPager2 keeps its RecyclerView as child 0, which is where page holders are looked up.
        RecyclerView recyclerView = (RecyclerView) binding.viewPager.getChildAt(0);
        TeenagerPlayAdapter.ViewHolder holder = (TeenagerPlayAdapter.ViewHolder)
                recyclerView.findViewHolderForAdapterPosition(position);

        // Retries every 100 ms, at most 10 times, about one second in all. retryCount is reset in
        // releaseVideo after a holder is found, and when the retries end without one.
        if (holder == null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (retryCount < 10 && position == selectedPage) {
                        playPosition(position);
                        retryCount++;
                    } else {
                        retryCount = 0;
                    }
                }
            }, 100);
            return;
        }

        this.currentPosition = position;
        // Released and detached before currentRecord changes, so the old source stops before the
        // new one is set.
        releaseVideo();
        currentRecord = records.get(realPos);
        // No source is set when the token is empty, and playback is then not started.
        if (!TextUtils.isEmpty(currentRecord.getVideoPlayToken())) {
            videoView.setPlaySource(currentRecord.getVideoVid(), currentRecord.getVideoPlayToken());
        }

        VideoPlayControllerView controllerView = holder.controllerView;

        progressView = holder.progressView;
        TeenagerDetailsView detailsView = holder.detailsView;

        // Components are replaced only when the holder has a controllerView; otherwise the
        // previous page's components stay attached to the controller.
        if (controllerView != null) {
            controller.removeAllControlComponent();
             controller.addControlComponent(controllerView,true);
             controller.addControlComponent(detailsView,true);
             controller.addControlComponent(progressView,true);
             controller.addControlComponent(titleView,true);
            progressView.setOnProgressListener(this);
            detailsView.setOnDramaDetailsListener(this);
        }
        // Index 0 puts the video beneath the holder's other child views.
        holder.container.addView(videoView, 0);

        if (!TextUtils.isEmpty(currentRecord.getVideoPlayToken())) {
            startVideo();
        }

    }

}
