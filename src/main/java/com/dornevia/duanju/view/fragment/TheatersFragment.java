/*
 * Shows the theater screen as a pager of top-level channels, each backed by a sub-level fragment
 * built from the label data the view model loads. The fragment tracks page views, exposures and
 * tab clicks per channel. A main-thread Handler cycles search hint words every 3 seconds while the
 * fragment is resumed. EventBus events switch channels, reload labels or start welfare task
 * countdowns; registration in initView pairs with unregistration in onDestroyView. onResume loads
 * labels if none are held, then starts the animation, the carousel and any pending task timer, and
 * onPause stops them again.
 */
package com.dornevia.duanju.view.fragment;

import app.common.MmkvStore;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import model.LabelRefreshEvent;
import app.model.BooleanHolder;
import app.model.TextHolder;
import app.model.ButtonClickEvent;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.base.custom.StatusLayout;
import com.dornevia.base.mvvm.base.BaseVMFragment;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.FragmentTheatersBinding;
import com.dornevia.duanju.event.WelfaresTaskEvent;
import com.dornevia.duanju.http.api.ShadedWordApi;
import com.dornevia.duanju.http.bean.CorrelationTaskBean;
import com.dornevia.duanju.http.bean.LabelBean;
import com.dornevia.duanju.sensors.SensorSingle;
import com.dornevia.duanju.sensors.bean.MainTab;
import com.dornevia.duanju.sensors.bean.PageViewType;
import com.dornevia.duanju.sensors.EpisodeSensorTracker;
import com.dornevia.duanju.sensors.EventTracker;
import com.dornevia.duanju.utils.DensityUtils;
import com.dornevia.duanju.utils.WelfareTaskState;
import com.dornevia.duanju.utils.TaskCountDownTimerHandler;
import com.dornevia.duanju.view.custom.ScalableTabLayout;
import com.dornevia.duanju.view.fragment.adapter.TopLevelPagerAdapter;
import com.dornevia.duanju.view.fragment.theater.TheaterSubLevelFragment;
import com.dornevia.duanju.view.fragment.viewmodel.TheatersVM;
import com.dornevia.duanju.view.search.SearchActivity;

import com.dornevia.duanju.utils.ViewUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.reward.TaskType;

import theater.ChannelSwitchEvent;

public class TheatersFragment extends BaseVMFragment<FragmentTheatersBinding, TheatersVM>
        implements TabLayout.OnTabSelectedListener {

    public TopLevelPagerAdapter pagerAdapter;
    /**
     * Parallel to subFragments by index, both rebuilt together in setupChannels, so a pager
     * position indexes either list.
     */
    public List<LabelBean.ChannelList> channelList;
    public List<TheaterSubLevelFragment> subFragments = new ArrayList<>();

    public ShadedWordApi.Bean searchHint;
    public LabelBean labelBean;
    public Handler handler;
    public Runnable carouselRunnable;
    /**
     * Guards against posting the carousel runnable twice, which would make hints change at double
     * speed.
     */
    public boolean carouselRunning = false;
    public TaskCountDownTimerHandler taskTimer;
    /**
     * Lets onCarouselDataChanged start the carousel only while the fragment is visible; otherwise
     * onResume starts it.
     */
    public boolean resumed;
    /**
     * Index of the next hint to show, wrapped modulo the hint list size.
     */
    public int carouselIndex = 0;
    private ViewPager.OnPageChangeListener vipIconListener;


    /**
     * Static, so it holds the theater id of the most recently loaded labels across all instances.
     */
    public static String theaterId;

    public static TheatersFragment newInstance() {
        TheatersFragment fragment = new TheatersFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void handleArguments(Bundle savedInstanceState) {
    }

    /**
     * Called from initData; each LiveData is routed to one handler, and the channel event is only
     * forwarded as a ButtonClickEvent on the bus.
     */
    private void observeViewModel() {
        viewModel.labelEvent.observe(this, this::onLabelLoaded);
        viewModel.theaterEvent.observe(this, this::onCarouselDataChanged);
        viewModel.openLabelEvent.observe(this, this::openSearch);
        viewModel.openChannelEvent.observe(this, TheatersFragment::postRefreshEvent);
    }

    /**
     * Static with an ignored Void argument so it can serve directly as a LiveData observer method
     * reference.
     */
    public static void postRefreshEvent(Void v) {
        EventBus.getDefault().post(new ButtonClickEvent());
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_theaters;
    }

    @Override
    public void initData() {
        // Observers are attached before any load is triggered, so the first label result is not
        // missed; retry and empty clicks both simply reload labels.
        observeViewModel();
        ((TheatersVM) viewModel).initStatusLayout(
                binding.statusLayout,
                new StatusLayout.StatusListener() {
                    @Override
                    public void onRetry() {
                        viewModel.loadLabels();
                    }

                    @Override
                    public void onEmptyClick() {
                        viewModel.loadLabels();
                    }
                }
        );
        viewModel.setStatusType(1);
    }

    /**
     * Returns early before labels arrive, which happens on the first onResume; for example,
     * current item 2 is reported as position 3 because tracking positions are 1-based. A page view
     * is logged here only for channels whose sub fragment has no children, while exposure is
     * tracked for every channel.
     */
    public final void trackAndRefreshChannel() {
        int pos = binding.viewPager.getCurrentItem();
        if(channelList == null || channelList.isEmpty()) {
            return;
        }
        LabelBean.ChannelList channelInfo = channelList.get(pos);
        TheaterSubLevelFragment subFragment = subFragments.get(pos);

        if (!subFragment.hasChildren()) {
            SensorSingle.getInstance().trackPageView(MainTab.TheatersTab, PageViewType.TheatersChannel1Page, channelInfo.channelId, channelInfo.channelName, pos + 1, (String)null, (String)null, (Integer)null);
        }
        subFragment.trackExposure();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchGone(BooleanHolder event){
    }

    /**
     * Any running timer is cancelled before being replaced, so only one countdown runs at a time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startTask(WelfaresTaskEvent event){
        if (null != taskTimer) {
            taskTimer.cancel();
        }
        taskTimer  = new TaskCountDownTimerHandler();
        taskTimer.startCountDown(WelfareTaskState.pendingCount, event, requireActivity());
    }

    @Override
    public void initView() {
        // Registered on each view creation and unregistered in onDestroyView, keeping registration
        // balanced.
        EventBus mEventBus = EventBus.getDefault();
        mEventBus.register(this);

        // 设置较高的预加载数量
        binding.viewPager.setOffscreenPageLimit(10);
        // Keeps up to 10 pages on each side of the current one alive, so switching channels does
        // not rebuild them.
        ViewUtils.adaptViewPager(requireActivity(), binding.viewPager);
        // 反射&适配VP滚动时长
        Field field;
        try {
            // Replaces the pager's private scroller so every page scroll lasts 250 ms whatever
            // duration was requested; if the field cannot be found, the exception is printed and
            // the default scroller stays.
            field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            Scroller scroller = new Scroller(binding.viewPager.getContext(), new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, 250);
                }
            };
            field.set(binding.viewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 刷新VIP icon
    public final void updateVipIcon(int positionOffset) {
        if (channelList != null && positionOffset < channelList.size()) {
            String channelName = channelList.get(positionOffset).channelName;
            if(VIP_TEXT.equals(channelName)){
                binding.vipIcon.setImageResource(R.mipmap.ic_theater_vip);
            }else{
                binding.vipIcon.setImageResource(R.mipmap.ic_theater_normal);

            }
        }
    }

    /**
     * Does nothing until initCarousel has created the handler; the first hint appears after 500
     * ms.
     */
    public final void startCarousel() {
        if (!carouselRunning && handler != null) {
            carouselRunning = true;
            handler.postDelayed(carouselRunnable, 500);
        }
    }

    /**
     * The running flag is only cleared when a handler exists to remove the callback from.
     */
    public final void stopCarousel() {
        if (carouselRunning) {
            if (null != handler) {
                handler.removeCallbacks(carouselRunnable);
                carouselRunning = false;
            }
        }
    }

    /**
     * An empty or null list leaves the previous carousel untouched. Otherwise the old one is
     * stopped, the index reset and a new handler created, but nothing is posted until
     * startCarousel. With 3 hints, the runnable shows indices 0, 1, 2, 0 and so on, rescheduling
     * itself every 3000 ms.
     */
    public final void initCarousel(final List<ShadedWordApi.Bean> beans) {
        if (beans == null || beans.isEmpty()) return;
        stopCarousel();
        carouselIndex = 0;
        handler = new Handler(Looper.getMainLooper());
        carouselRunnable = new Runnable() {
            @Override
            public void run() {
                // Kept so openSearch can pass the hint word currently on screen to the search
                // page.
                searchHint = beans.get(carouselIndex);
                startSearchHintAnimation(searchHint.getName());
                carouselIndex = (carouselIndex + 1) % beans.size(); // 循环索引
                handler.postDelayed(this, 3000);
            }
        };
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseReceiveBenefitsAnim();
        resumed = false;
        stopCarousel();
        // The timer is cancelled and cleared so a countdown does not keep running while the page
        // is hidden.
        if (null != taskTimer) {
            taskTimer.cancel();
            taskTimer = null;
        }
    }

    public void refreshLabelsIfNeeded() {
        // A null labelBean means no label load has succeeded yet, so labels are only reloaded when
        // missing.
        if (labelBean == null){
            viewModel.loadLabels();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshLabelsIfNeeded();
        viewModel.loadMarketDialog(getActivity());
        playReceiveBenefitsAnim();
        EpisodeSensorTracker.logPlayerDebug("====剧场页onResume1===");
        resumed = true;
        startCarousel();
        // A new timer replaces any old one; if no NEW_WATCH_THEATER item is pending, the timer is
        // created but never started. On completion the callback drops those tasks from the pending
        // list.
        if (WelfareTaskState.hasPendingFinish) {
            if (null != taskTimer) {
                taskTimer.cancel();
            }
            taskTimer  = new TaskCountDownTimerHandler();
            CorrelationTaskBean bean = WelfareTaskState.pendingItem(TaskType.NEW_WATCH_THEATER);
            if (bean != null) {
                taskTimer.startCountDownWithCallback(bean.getWatchTime(), bean.getEvent(), requireActivity(), () -> removeNewWatchTheaterTasks());
            }
        }
        // Runs last, after labels may have been requested; it returns early if they have not
        // arrived yet.
        trackAndRefreshChannel();
    }


    public final void pauseReceiveBenefitsAnim() {
        this.binding.benefitsAnimView.pause();
    }

    public final void playReceiveBenefitsAnim() {
        // The asset path is set again on every resume before playing, and onPause only pauses it.
        this.binding.benefitsAnimView.setPath("assets://receive_benefits.pag");
        this.binding.benefitsAnimView.setRepeatCount(-1);
        this.binding.benefitsAnimView.play();
    }

    /**
     * Each child channel receives its parent and child index, so a child can report both levels.
     * Titles and fragments are built in channel order and stay aligned with channelList.
     */
    public final void setupChannels(LabelBean labels) {
        this.channelList = labels.channelList;
        List<String> titles = new ArrayList<>();
        this.subFragments.clear();
        this.subFragments = new ArrayList<>();
        for (int i = 0; i < channelList.size(); i++) {
            // 给二级栏目记录所在的一级和二级位置
            for(int j = 0; j < channelList.get(i).children.size(); j++) {
                channelList.get(i).children.get(j).parentIndex = i;
                channelList.get(i).children.get(j).childIndex = j;
            }
            titles.add(channelList.get(i).channelName);
            subFragments.add(TheaterSubLevelFragment.newInstance(i, labels.theaterId, channelList.get(i)));
        }
        pagerAdapter = new TopLevelPagerAdapter(getChildFragmentManager(), getContext(), subFragments, titles);
        // Called with the pager before the new adapter is attached, since labels can be loaded
        // more than once.
        pagerAdapter.removeStaleFragments(binding.viewPager);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.setOnPageSelectedListener(new ScalableTabLayout.PageSelectedListener() {
            @Override
            public void onPageSelected(int position) {
                // 切 tab 刷新当前位置渠道
                trackAndRefreshChannel();
            }
        });
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                // 添加点击事件监听器
                int finalPos = i;
                tab.view.setOnClickListener(v -> onChannelTabClick(finalPos, v));
            }
        }
        // 同步 VIP 栏目 icon
        if (vipIconListener != null) {
            binding.viewPager.removeOnPageChangeListener(vipIconListener);
        }
        vipIconListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                updateVipIcon(position);
            }
            @Override
            public void onPageSelected(int position) {}
            @Override
            public void onPageScrollStateChanged(int state) {}
        };
        binding.viewPager.addOnPageChangeListener(vipIconListener);
    }

    public final void onLabelLoaded(LabelBean labels) {
        // Storing the labels makes refreshLabelsIfNeeded skip later loads; the current time is
        // saved under theater_refresh_time.
        labelBean = labels;
        theaterId = labels.theaterId;
        setupChannels(labels);
        MmkvStore.putLong("theater_refresh_time", System.currentTimeMillis());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void theaterSwitchEvent(ChannelSwitchEvent event) {
        Log.i("-剧场-", "切换频道：" + event.channelId);
        // Switch requests are ignored until labels load. The first channel with an equal id is
        // selected and its sub tab chosen; an unknown id changes nothing.
        if(this.labelBean == null) {
            return;
        }
        List<LabelBean.ChannelList> channels = labelBean.channelList;
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i).channelId.equals(event.channelId)) {
                binding.viewPager.setCurrentItem(i);
                TheaterSubLevelFragment subFragment = subFragments.get(i);
                subFragment.selectTab(event.subTab);
                break;
            }
        }
    }

    /**
     * The carousel is rebuilt on every hint update but only started here while resumed.
     */
    public final void onCarouselDataChanged(List<ShadedWordApi.Bean> searches) {
        this.initCarousel(searches);
        if (this.resumed) {
            this.startCarousel();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDatasEvent(LabelRefreshEvent event) {
        // Both overloads reload labels regardless of the event's content.
        viewModel.loadLabels();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDatasEvent(TextHolder event) {
        viewModel.loadLabels();
    }

    public final void openSearch(Void v) {
        Intent intent = new Intent(getContext(), SearchActivity.class);
        // Without a shown hint the search page opens with no prefilled word.
        if (this.searchHint != null) {
            intent.putExtra("newTheaterText", this.searchHint.getName());
            intent.putExtra("newTheaterId", this.searchHint.getVideoId());
        }
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void onTabSelected(final TabLayout.Tab tab) {
        EpisodeSensorTracker.logPlayerDebug("剧场1级切换table"+ tab.getText());
        // Selected tabs use 20 sp text and unselected ones 17 sp; the width is adjusted in
        // updateTabTextSize.
        updateTabTextSize(tab, 20, true);
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    @Override
    public void onTabUnselected(final TabLayout.Tab tab) {
        updateTabTextSize(tab, 17, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    public int getCurrentPosition() {
        return this.binding.viewPager.getCurrentItem();
    }

    public final void startSearchHintAnimation(String text) {
        // 加载动画
        Animation hintIn = AnimationUtils.loadAnimation(getContext(), R.anim.search_hint_in);
        Animation hintOut = AnimationUtils.loadAnimation(getContext(), R.anim.search_hint_out);
        this.binding.searchHintText.clearAnimation();
        this.binding.searchHintText.requestFocus();
        this.binding.searchHintText.startAnimation(hintOut);
        hintOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(final Animation animation) {
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {
            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                TheatersFragment.this.binding.searchHintText.setText(text);
                TheatersFragment.this.binding.searchHintText.startAnimation(hintIn);
            }
        });
    }

    public final void onChannelTabClick(int index, View view) {
        LabelBean.ChannelList channel = channelList.get(index);
        Log.i("-剧场-", index + "点击:" + channel.channelName);
        // The index is 0-based, so it is reported 1-based, matching trackAndRefreshChannel.
        EventTracker.trackChannelClick(channel.channelName, channel.channelId, channel.channelName, index + 1);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Grows the current width by 10 dp when selected and shrinks it by the same amount otherwise,
     * so a select followed by an unselect restores the width. At density 3, an 80 px tab becomes
     * 110 px.
     */
    public final void adjustTabWidth(View customView, boolean isSelected) {
        ViewGroup.LayoutParams params = customView.getLayoutParams();
        if (isSelected) {
            params.width = customView.getWidth() + DensityUtils.dpToPx(getContext(), 10.0F);
        } else {
            params.width = customView.getWidth() - DensityUtils.dpToPx(getContext(), 10.0F);
        }
        customView.setLayoutParams(params);
    }

    public final void updateTabTextSize(TabLayout.Tab tab, float textSize, boolean selected) {
        // Tabs without a custom view or without a tab_text view are left untouched.
        if (tab.getCustomView() == null) {
            return;
        }
        TextView tabTextView = tab.getCustomView().findViewById(R.id.tab_text);
        if (tabTextView != null) {
            // A zero width means the tab has not been laid out yet; adjusting now would yield 10
            // dp or a negative width, so the change is posted until after layout.
            if(tab.getCustomView().getWidth() == 0) {
                // 延迟执行
                tabTextView.post(new Runnable() {
                    @Override
                    public void run() {
                        adjustTabWidth(tab.getCustomView(), selected);
                    }
                });
            }else {
                adjustTabWidth(tab.getCustomView(), selected);
            }
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size scales with the user's font
            // setting.
            tabTextView.setTextSize(2, textSize);
        }
    }

    /**
     * Compared for exact equality with each channel name to pick the VIP icon.
     */
    private static final String VIP_TEXT = "VIP专享";


    /**
     * Static so it can run as the countdown callback; it removes every pending item whose task
     * code matches NEW_WATCH_THEATER.
     */
    public static void removeNewWatchTheaterTasks() {
        WelfareTaskState.pendingItems.removeIf(e -> e.getTask() == TaskType.NEW_WATCH_THEATER.getCode());
    }
}
