/*
 * Shows one drama series: it fetches the series details by video id, paints the header from the
 * cover image and a palette color, then fetches the episode records into a tabbed, scrolling
 * episode list where each tab covers 30 list positions. The video id comes from a push payload
 * when the push listener has run, and otherwise from the launching intent extras. The details
 * response is what starts the episode request, so the tabs already exist when the list scrolls to
 * the current episode. A follow button binds or unbinds the series on the server and posts the new
 * state over EventBus, while two subscribers take chase state and the selected episode from other
 * screens. Tapping an episode or the continue button opens the player with a bundle built from the
 * loaded data.
 */
package com.dornevia.duanju.view.details;

import app.common.ActivityStack;
import app.common.MmkvStore;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import event.ChaseEvent;
import app.model.EpisodeInfo;
import app.model.KeyValuePair;
import app.model.WatchRecordsHolder;

import callback.ColorCallback;

import com.alibaba.sdk.android.push.popup.PopupNotifyClick;
import com.alibaba.sdk.android.push.popup.PopupNotifyClickListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.base.http.Initialize;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.mvvm.base.BaseVMActivity;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ActivityDetailsBinding;
import com.dornevia.duanju.http.api.BingWatchApi;
import com.dornevia.duanju.http.api.DetailsApi;
import com.dornevia.duanju.http.api.UnBingWatchApi;
import com.dornevia.duanju.http.api.WatchEpisodeApi;
import com.dornevia.duanju.http.bean.WatchEpisodeBean;
import com.dornevia.duanju.sensors.EventTracker;
import com.dornevia.duanju.utils.ImageUtils;
import com.dornevia.duanju.utils.PaletteHelper;
import com.dornevia.duanju.view.details.adapter.DetailsNumberAdapter;
import com.dornevia.duanju.view.details.viewmodel.DetailsVM;
import com.dornevia.duanju.view.play.PlayActivity;

import com.dornevia.duanju.utils.ClickThrottle;

import chase.ChaseFlagEvent;
import chase.ChaseStatusEvent;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import com.dornevia.duanju.utils.DensityUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ui.toast.ToastUtils2;

/**
 * 剧集详情界面
 */
public class DetailsActivity extends BaseVMActivity<ActivityDetailsBinding, DetailsVM> {

    /**
     * Cover URL and name from the details response; both are also handed to the episode adapter.
     */
    public String cover;
    public String name;
    public String firstVideoId;//推送唤起剧集详情页
    public String videoId;
    /**
     * Record list returned by the episode request; episodeList below is the adapter's own backing
     * list, filled from it and later replaced by unlock events, so the chase handlers loop over
     * both.
     */
    public List<WatchEpisodeBean.RecordsBean> episodeRecords = new ArrayList<>();
    public ArrayList<WatchEpisodeBean.RecordsBean> episodeList = new ArrayList<>();
    public boolean loaded = false;
    public EpisodeRange currentPage = null; // 当前页
    public List<EpisodeRange> pages = new ArrayList<>();
    /**
     * Set only by the push callback; when true, initData does not read the video id and episode
     * from the intent extras.
     */
    public boolean pushOpened = false;
    public DetailsApi.Bean detailsBean;
    public int totalEpisode;
    public Bundle intentExtras;
    public LinearLayoutManager layoutManager;
    /**
     * Episode number the list scrolls to once episodes load; initData reads it from extras with a
     * default of 1.
     */
    public int currentEpisode;
    /**
     * Video id of the first episode record; both play paths pass it to the player whichever
     * episode is chosen.
     */
    public String playVideoId;
    public JSONObject pushParams;
    public boolean touching;
    /**
     * -1 means not yet measured: the first offset callback stores the app bar's total scroll range
     * here and later callbacks reuse it.
     */
    public int appBarScrollRange = -1;
    public DetailsNumberAdapter episodeAdapter;
    public String videoParam;
    /**
     * Episode the continue button plays; it stays 0 until an episode is tapped or an EpisodeInfo
     * event with case 2 arrives.
     */
    public int selectedEpisode = 0;
    public WatchEpisodeBean watchEpisodeBean;

    /**
     * Color taken from the cover; it is 0 until the palette callback runs, so early offset
     * callbacks build the gradient from black components.
     */
    public int themeColor = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_details;
    }

    @Override
    public void initView() {
        // 监听联动滑动
        binding.episodeRecycler.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override public void onRequestDisallowInterceptTouchEvent(boolean d) { touching = false; }
            @Override public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) { touching = true; }
            @Override public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) { return false; }
        });
        // Keeps the selected tab in step with the list. At the bottom the last tab is selected,
        // because a short last range can never be the first fully visible row. Otherwise the tab
        // is the first fully visible position divided by 30, so position 65 selects tab 2.
        binding.episodeRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A failure here, such as a null tab, is printed and scrolling goes on.
                try {
                    int firstVisiblePos = layoutManager.findFirstCompletelyVisibleItemPosition();
                    // 只有到底部时才取最后一个Tab（如最后一页100-108），否则正常联动
                    if (!recyclerView.canScrollVertically(1)){
                        binding.episodeTabLayout.getTabAt(binding.episodeTabLayout.getTabCount() - 1).select();
                    }else {
                        // The 30 matches the chunk passed to EpisodeRange.buildRanges in
                        // addEpisodeTabs; both must change together.
                        int tabPos = firstVisiblePos / 30;
                        if (binding.episodeTabLayout.getSelectedTabPosition() != tabPos) {
                            binding.episodeTabLayout.getTabAt(tabPos).select();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Toggles following for the series: chase state 0 binds through BingWatchApi, and any
        // other state unbinds through unfollowWatch. Every exit path, including the throttled and
        // not-loaded early returns, still reports the click to the analytics helper.
        binding.chaseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 增加快速点击校验
                if (ClickThrottle.isFastClick(binding.chaseLayout)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (detailsBean != null) {
                    EventTracker.track("剧集详情页：追剧", "追剧", "追剧", detailsBean.getId(), detailsBean.getName());
                }
                // 详情未加载时不处理
                if (detailsBean == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (detailsBean.getIsChase() == 0){
                    BingWatchApi api = new BingWatchApi(detailsBean.getId());
                    EasyHttp.post(DetailsActivity.this)
                            .api(api)
                            .request(new HttpCallbackProxy<HttpData<String>>(null) {
                                @Override
                                public void onHttpSuccess(@NonNull HttpData<String> data) {
                                    super.onHttpSuccess(data);
                                    try {
                                        // Only code 200 counts as success; any other code leaves
                                        // the flag, the lists and the button as they were and
                                        // shows nothing. The state is flipped locally rather than
                                        // fetched again, and the four EventBus posts carry the new
                                        // state to other subscribers.
                                        if (Integer.valueOf(200).equals(data.getCode())){
                                            detailsBean.setIsChase(1);
                                            // Before the episodes have loaded, episodeRecords is
                                            // empty and only the flag, events and button change.
                                            for (WatchEpisodeBean.RecordsBean bean : episodeRecords){
                                                bean.setIsChase("1");
                                            }
                                            // 发送专辑id和追剧状态
                                            EventBus.getDefault().post(new KeyValuePair(detailsBean.getId(), "1"));
                                            EventBus.getDefault().post(new ChaseEvent(detailsBean.getId(),1));
                                            for (WatchEpisodeBean.RecordsBean bean : episodeList){
                                                bean.setIsChase("1");
                                            }
                                            // 更新追剧按钮
                                            updateFollowButton(1);
                                            EventBus.getDefault().post(new ChaseStatusEvent("追剧成功",detailsBean.getId()));
                                            EventBus.getDefault().post(new ChaseFlagEvent("1"));
                                            // The server's message is shown centred when present,
                                            // otherwise a default bottom toast.
                                            if (data.getData() != null){
                                                ToastUtils2.showCenterToast(DetailsActivity.this, data.getData());
                                            }else {
                                                ToastUtils2.showBottomToast(DetailsActivity.this);
                                            }
                                        }
                                    }catch (Exception e){
                                        Log.e("追剧接口请求异常", e.getMessage());
                                    }
                                }
                            });
                }else {
                    // The tracking call runs as soon as the unbind request is sent, before its
                    // result is known.
                    unfollowWatch();
                    if (detailsBean != null){
                        EventTracker.track("剧集详情页：追剧", "取消追剧", "追剧", detailsBean.getId(), detailsBean.getName());
                    }
                }
                // 手动埋点控件点击事件
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void initData() {
        // 状态栏设置
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .init();
        // Pushed here and removed in onDestroy, so the stack holds this screen for its whole life.
        ActivityStack activityStack = ActivityStack.getInstance();
        activityStack.push(this);
        // 推送通知信息
        PopupNotifyClickListener popupNotifyClickListener = new PopupNotifyClickListener() {

            @Override
            public void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap) {
                // Push extras are read as JSON. A payload without videoId is logged and the screen
                // goes on as if opened from the app.
                pushParams = new JSONObject(extraMap);
                try {
                    firstVideoId = pushParams.getString("videoId");
                    videoId = firstVideoId;
                    new Initialize().easyHttp(getApplication());
                    pushOpened = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        // The listener above is handed the launching intent here; the pushOpened check further
        // down relies on it having run by then.
        PopupNotifyClick popupNotifyClick = new PopupNotifyClick(popupNotifyClickListener);
        popupNotifyClick.onCreate(this , getIntent());

        // 延迟200毫秒
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }

        // EventBus rejects a second registration of the same object, so the check keeps a repeated
        // init from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The title starts invisible and fades in as the app bar collapses.
        binding.titleBar.getTitleText().setAlpha(0f);
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // 获取AppBarLayout的最大滑动范围
                if (appBarScrollRange == -1) {
                    appBarScrollRange = appBarLayout.getTotalScrollRange();
                }

                // 计算偏移量（0-1）
                float offsetAlpha = Math.abs(verticalOffset) / (float) appBarScrollRange;

                // 设置标题透明度
                binding.titleBar.getTitleText().setAlpha(offsetAlpha);

                // The top stop goes from alpha 100 when expanded to 200 when fully collapsed, and
                // the bottom stop stays opaque. For example, an offset of -150 with a range of 300
                // gives 0.5 and a top alpha of 150. A new drawable is built on every offset
                // change.
                int[] colors = new int[] {
                        Color.argb((int) (100 + (100 * offsetAlpha)),
                                Color.red(themeColor),
                                Color.green(themeColor),
                                Color.blue(themeColor)),
                        Color.argb(255,
                                Color.red(themeColor),
                                Color.green(themeColor),
                                Color.blue(themeColor))
                };
                GradientDrawable gradientDrawable = new GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM, colors);
                binding.gradientBg.setBackground(gradientDrawable);
            }
        });

        // The adapter is given episodeList itself, so later clear and addAll calls on that list,
        // followed by notifyDataSetChanged, redraw it.
        episodeAdapter = new DetailsNumberAdapter(getBaseContext(), episodeList);
        episodeAdapter.setSelectedEpisode(currentEpisode);
        episodeAdapter.setOnItemClickListener((adapter, view, position) -> onEpisodeClick(adapter, view, position));
        layoutManager = new LinearLayoutManager(this);
        binding.episodeRecycler.setLayoutManager(layoutManager);
        binding.episodeRecycler.setAdapter(episodeAdapter);
        intentExtras = getIntent().getExtras();
        // Opened from the app, the extras name the video; a push has named it above.
        if (!pushOpened) {
            videoParam = intentExtras.getString("videoParam");
            videoId = intentExtras.getString("detailsVideoId");
            // The episode defaults to 1 when the extras do not carry one.
            currentEpisode = intentExtras.getInt("currentEpisode", 1);
        }
        // 清除同步数据
        MmkvStore.putString("tongbuplay","");
        binding.continueWatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailsBean != null){
                    EventTracker.track("剧集详情页：剧", "继续观看", "继续观看", detailsBean.getId(), detailsBean.getName());
                }
                // The player gets the first record's video id and selectedEpisode, starting at
                // time 0 with continuePlaying true; an episode tap sends false instead.
                Bundle bundle = new Bundle();
                bundle.putString("videoId", playVideoId);
                bundle.putInt("PlayEpisode", selectedEpisode);
                bundle.putLong("playbackTime", 0);
                bundle.putBoolean("continuePlaying", true);
                PlayActivity.start(bundle);
                DetailsActivity.this.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Repeated after the extras are read, because the first call ran while currentEpisode
        // still held its initial value.
        episodeAdapter.setSelectedEpisode(currentEpisode);
        // 接口1，剧集详情
        EasyHttp.post(this).api(new DetailsApi(videoId)).request(new HttpCallbackProxy<HttpData<DetailsApi.Bean>>(null) {

            @Override
            public void onHttpFail(@NonNull Exception e) {
                super.onHttpFail(e);
            }

            @Override
            public void onHttpSuccess(@NonNull HttpData<DetailsApi.Bean> data) {
                super.onHttpSuccess(data);
                try {
                    // Nothing happens when the binding is gone or the response has no data. An
                    // exception midway is only logged, so the screen can be left partly filled.
                    if (binding != null && data.getData() != null) {
                        cover = data.getData().getCover();
                        name = data.getData().getName();
                        episodeAdapter.setTitle(name);
                        episodeAdapter.setCoverUrl(cover);
                        // From here on, the follow button and the tracking calls act instead of
                        // returning early.
                        detailsBean = data.getData();
                        Glide.with(DetailsActivity.this)
                                .load(data.getData().getCover())
                                .into(binding.coverBgImage);
                        Glide.with(DetailsActivity.this)
                                .load(data.getData().getCover())
                                .placeholder(R.mipmap.ic_default_cover)
                                .error(R.mipmap.ic_default_cover)
                                .fallback(R.mipmap.ic_default_cover)
                                .into(binding.coverImage);
                        // AI剧标签
                        ImageUtils.setVisibleIf(binding.aiTag, data.getData().getIsAiDrama()); // 显示或隐藏

                        binding.totalEpisodeText.setText("(全"+detailsBean.getTotalEpisode()+"集)");

                        // The color arrives in the callback and becomes a gradient from alpha 100
                        // to opaque. It is posted to the gradient view so that the gradient and
                        // the solid background change together on that view's thread.
                        PaletteHelper.loadPaletteColor(DetailsActivity.this, data.getData().getCover(), true,
                                new ColorCallback() {
                                    @Override
                                    public void onColor(int color) {
                                        themeColor = color;
                                        // 根据提取的颜色设置背景
                                        int transparentColor = Color.argb(100,
                                                Color.red(color),
                                                Color.green(color),
                                                Color.blue(color));
                                        int solidColor = Color.argb(255,
                                                Color.red(color),
                                                Color.green(color),
                                                Color.blue(color));
                                        int[] colors = new int[] {transparentColor, solidColor};

                                        GradientDrawable gradientDrawable = new GradientDrawable(
                                                GradientDrawable.Orientation.TOP_BOTTOM, colors);

                                        binding.gradientBg.post(() -> {
                                            applyColors(gradientDrawable, solidColor);
                                        });
                                    }

                                    // 统一处理颜色应用
                                    private void applyColors(GradientDrawable drawable, int solidColor) {
                                        // 更新背景
                                        binding.gradientBg.setBackground(drawable);
                                        // 更新背景色
                                        binding.colorBg.setBackgroundColor(solidColor);
                                    }
                                });

                        // 显示剧名
                        binding.nameText.setText(data.getData().getName());
                        binding.titleBar.setTitle(data.getData().getName());
                        // Comma-separated theme names; showThemeTags keeps at most three, so
                        // "a,b,c,d" shows a, b and c.
                        String themeNames = data.getData().getThemeNames();// 标签列表
                        if (themeNames != null){
                            String[] parts = themeNames.split(",");
                            showThemeTags(Arrays.asList(parts));
                        }
                        String shotIntroduce = data.getData().getShotIntroduce();
                        binding.introText.setFoldText(shotIntroduce);

                        // 总集数与选集Tab
                        totalEpisode = data.getData().getTotalEpisode();
                        addEpisodeTabs(totalEpisode);
                        // 显示追剧
                        int IsChase = data.getData().getIsChase();

                        updateFollowButton(IsChase);
                        // 加载剧集列表
                        loadEpisodes();
                    }
                }catch (Exception e){
                    Log.e("剧详情接口1请求异常", e.getMessage());
                }
            }
        });
    }


    /**
     * Searches the list for the position whose episode number equals currentEpisode, scrolls there
     * and selects tab position / 30. For example, a match at index 44 selects tab 1. With no
     * match, nothing moves.
     */
    public void scrollToCurrentEpisode() {
        for (int i = 0; i < episodeList.size(); i++) {
            WatchEpisodeBean.RecordsBean episode = episodeList.get(i);
            if (currentEpisode == episode.getEpisodeNo()) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) binding.episodeRecycler.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPosition(i);
                }
                int tabPos = i / 30;
                if (binding.episodeTabLayout.getSelectedTabPosition() != tabPos) {
                    binding.episodeTabLayout.getTabAt(tabPos).select();
                }
                break;
            }
        }
    }

    /**
     * Appends ranges of 30 to pages and adds one tab per range, labelled start-end. Each tab
     * view's parent is tagged with its index so tabTouchListener can read it back. pages is
     * appended to, not replaced, and the shown code calls this once per screen instance.
     */
    public final void addEpisodeTabs(int totalEpisodes) {
        pages.addAll(EpisodeRange.buildRanges(totalEpisodes, /*chunk=*/30));
        currentPage = pages.get(0); // 默认第一页
        for (int i = 0; i < pages.size(); i++) {
            TextView tabView = (TextView) LayoutInflater.from(this).inflate(R.layout.item_episode_tab, null);
            EpisodeRange range = pages.get(i);
            tabView.setText(range.getStart() + "-" + range.getEnd());
            TabLayout.Tab tab =  binding.episodeTabLayout.newTab().setCustomView(tabView);
            // 给tab加索引tag，子view带出父view信息
            if (tab.getCustomView() != null) {
                View itemView = (View) tab.getCustomView().getParent();
                itemView.setTag(i);
                itemView.setOnTouchListener(tabTouchListener);
            }
            binding.episodeTabLayout.addTab(tab);
        }
    }

    /**
     * Returning true consumes every touch on a tab, so the tab's own click handling does not run
     * and selection is done here. On ACTION_UP it selects the tab, toggles the app bar and scrolls
     * the list so the range's first episode is at the top; tab 3 goes to position 90.
     */
    @SuppressLint("ClickableViewAccessibility")
    public View.OnTouchListener tabTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int tabPos = (int) v.getTag();
            if(event.getAction()==MotionEvent.ACTION_UP){
                // 选中Tab
                TabLayout.Tab tab = binding.episodeTabLayout.getTabAt(tabPos);
                if (tab != null) tab.select();

                // 展开/收起AppBar
                boolean isExpanded = binding.appBarLayout.getBottom() > 0;
                binding.appBarLayout.setExpanded(!isExpanded, true);

                // 滚动到对应集数
                int targetPos = tabPos == 0 ? 0 : tabPos * 30;
                LinearLayoutManager manager = (LinearLayoutManager) binding.episodeRecycler.getLayoutManager();
                if (manager != null) {
                    manager.scrollToPositionWithOffset(targetPos, 0);
                }
            }
            return true;
        }
    };

    /**
     * Requests the episode records for videoId, replaces the adapter list with them, takes the
     * first record's video id for playback, then scrolls to the current episode.
     */
    public final void loadEpisodes() {
        WatchEpisodeApi api = new WatchEpisodeApi(videoId, 1, 1000);

        EasyHttp.post(DetailsActivity.this)
                .api(api)
                .request(new HttpCallbackProxy<HttpData<WatchEpisodeBean>>(null) {
                    @Override
                    public void onHttpFail(@NonNull Exception e) {
                        super.onHttpFail(e);
                    }

                    @Override
                    public void onHttpSuccess(@NonNull HttpData<WatchEpisodeBean> data) {
                        super.onHttpSuccess(data);
                        try {
                            if (data.getData() != null) {
                                // episodeRecords takes the response list itself, while episodeList
                                // gets its own copy of the references, so later unlock events can
                                // replace the adapter list without touching episodeRecords.
                                episodeRecords = data.getData().getRecords();
                                episodeList.clear();
                                episodeList.addAll(episodeRecords);
                                playVideoId = data.getData().getRecords().get(0).getVideoId();
                                watchEpisodeBean = data.getData();
                                episodeAdapter.notifyDataSetChanged();
                                scrollToCurrentEpisode();
                            }
                        } catch (Exception e) {
                            Log.e("观看剧集分页查询接口请求异常", e.getMessage());
                        }
                    }
                });
    }

    /**
     * Replaces the adapter list with the records of an unlock event and takes the chase state from
     * the first record: "1" means followed and anything else not followed. Only the stored flag
     * changes; the follow button is not redrawn here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DetailsUnlockEpisodesEvent(WatchRecordsHolder unlockEvent) {
        if (unlockEvent.getRecords() != null){
            // 更新剧集列表数据
            List<WatchEpisodeBean.RecordsBean> records = unlockEvent.getRecords();
            episodeList.clear();
            episodeList.addAll(records);
            // 同步追剧状态
            if (records.get(0).getIsChase().equals("1")) {
                detailsBean.setIsChase(1);
            } else {
                detailsBean.setIsChase(0);
            }
            episodeAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Acts only when the event's title equals this series' id. Case 1 sets the chase flag and the
     * button from totalCount, case 2 moves the highlight and selectedEpisode to episodeNo, and
     * case 3 or any other value does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessageEventUnloginEvent(EpisodeInfo event) {
        if (detailsBean == null || event == null) return;
        if (detailsBean.getId().equals(event.getTitle())) {
            switch (event.getSeriesId()) {
                case 1:
                    detailsBean.setIsChase(event.getTotalCount());
                    updateFollowButton(event.getTotalCount());
                    break;
                case 2:
                    episodeAdapter.setSelectedEpisode(event.getEpisodeNo());
                    episodeAdapter.notifyDataSetChanged();
                    selectedEpisode = event.getEpisodeNo();
                    break;
                case 3:
                    break;

            }
        }
    }

    /**
     * Undoes the ActivityStack push and the EventBus registration made in initData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack activityStack = ActivityStack.getInstance();
        activityStack.remove(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // An intent without extras is ignored and the current screen stays as it is.
        if (intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            // A missing key yields 0 here, unlike initData, which defaults to 1.
            currentEpisode = extras.getInt("currentEpisode");
            videoId = extras.getString("detailsVideoId", ""); // 使用默认值避免null
            // The screen is built again from the new intent, so details and episodes are those of
            // the new series.
            setIntent(intent);
            recreate();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    public void showThemeTags(List<String> tags) {
        binding.tagLayout.removeAllViews();
        if (tags != null && !tags.isEmpty()){
            binding.tagLayout.setVisibility(View.VISIBLE);
            int displayCount = Math.min(tags.size(), 3);
            GradientDrawable dramaBg = new GradientDrawable();
            dramaBg.setCornerRadius(DensityUtils.dpToPx(this, 3));
            dramaBg.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            // White at alpha 0x26, which is 38 of 255 or about 15 percent opacity.
            dramaBg.setColor(Color.parseColor("#26" + "FFFFFF"));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            for (int i = 0; i < displayCount; i++) {
                TextView tagView = new TextView(this);
                tagView.setText(tags.get(i));
                tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tagView.setMaxLines(1);
                tagView.setMaxEms(7);
                tagView.setEllipsize(TextUtils.TruncateAt.END);
                tagView.setTextColor(Color.parseColor("#" + "FFFFFF"));
                // Each tag gets its own mutated copy of the rounded background, so a change to one
                // tag's background does not reach the others.
                tagView.setBackground(dramaBg.getConstantState().newDrawable().mutate());
                tagView.setPadding(DensityUtils.dpToPx(this, 6), DensityUtils.dpToPx(this, 1), DensityUtils.dpToPx(this, 6), DensityUtils.dpToPx(this, 1));
                // The first tag gets no left margin and the others get 6dp.
                if (i == 0){
                    params.leftMargin = 0;
                }else {
                    params.leftMargin = DensityUtils.dpToPx(this, 6);
                }
                tagView.setLayoutParams(params); // 应用间距

                binding.tagLayout.addView(tagView);
            }
        }else {
            binding.tagLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Runs the bind path in reverse. On code 200 it sets the flag and every record in both lists
     * to 0, posts the same four events with 0, redraws the button and shows a bottom toast. It
     * reads detailsBean at once, so the click handler checks detailsBean for null before calling
     * it.
     */
    public void unfollowWatch(){
        UnBingWatchApi api = new UnBingWatchApi(detailsBean.getId());
        EasyHttp.post(DetailsActivity.this)
                .api(api)
                .request(new HttpCallbackProxy<HttpData<UnBingWatchApi.Bean>>(null) {
                    @Override
                    public void onHttpSuccess(@NonNull HttpData<UnBingWatchApi.Bean> data) {
                        super.onHttpSuccess(data);
                        try {
                            if (Integer.valueOf(200).equals(data.getCode())){
                                detailsBean.setIsChase(0);
                                for (WatchEpisodeBean.RecordsBean bean : episodeRecords){
                                    bean.setIsChase("0");
                                }
                                for (WatchEpisodeBean.RecordsBean bean : episodeList){
                                    bean.setIsChase("0");
                                }
                                // 发送专辑id和追剧状态
                                EventBus.getDefault().post(new KeyValuePair(detailsBean.getId(), "0"));
                                EventBus.getDefault().post(new ChaseEvent(detailsBean.getId(),0));
                                updateFollowButton(0);
                                EventBus.getDefault().post(new ChaseStatusEvent("取消追剧",detailsBean.getId()));
                                EventBus.getDefault().post(new ChaseFlagEvent("0"));
                                LinearLayout linearLayout = new LinearLayout(DetailsActivity.this);
                                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                                ToastUtils2.showBottomLayoutToast(DetailsActivity.this);
                            }
                        }catch (Exception e){
                            Log.e("取消追剧接口请求异常", e.getMessage());
                        }
                    }
                });
    }

    /**
     * 更新视频关注按钮
     * @param IsChase 是否追剧，1追剧，其他未追剧
     */
    public final void updateFollowButton(int IsChase) {
        // 设置追剧按钮文本
        Drawable drawable;
        if (1 == IsChase){
            binding.chaseText.setText("追剧");
            drawable = ContextCompat.getDrawable(this, R.mipmap.ic_chased);
            binding.chaseText.setTextColor(ContextCompat.getColor(this, R.color.chase_followed));
        }else{
            binding.chaseText.setText("加入追剧");
            drawable = ContextCompat.getDrawable(this, R.mipmap.ic_add_chase);
            binding.chaseText.setTextColor(ContextCompat.getColor(this, R.color.chase_unfollowed));
        }
        // 设置左侧图标
        binding.chaseText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * A tap past the first locked position shows a toast naming that episode (position + 1) and
     * does nothing more; with the first lock at 5, a tap at 7 asks to unlock episode 6. A negative
     * first locked position turns the check off. Any other tap highlights the episode, records it
     * and opens the player at its episode number from time 0.
     */
    public final void onEpisodeClick(@NonNull BaseQuickAdapter adapter, View view, int position) {
        if (position > episodeAdapter.getFirstLockedPosition() && episodeAdapter.getFirstLockedPosition() >= 0){
            com.dornevia.duanju.utils.ToastUtils2.showShortToast(String.format("请先解锁第%s集", episodeAdapter.getFirstLockedPosition()+1));
        }else {
            WatchEpisodeBean.RecordsBean dramaContent = episodeAdapter.getData().get(position);
            if (dramaContent == null) return;
            if (detailsBean != null) {
                EventTracker.track("剧集详情页：剧", dramaContent.getName(), "选集", detailsBean.getId(), detailsBean.getName());
            }
            episodeAdapter.setSelectedEpisode(dramaContent.getEpisodeNo());
            episodeAdapter.notifyDataSetChanged();

            // 记录选中的集数
            if (videoId != null) {
                // selectedEpisode is read from watchEpisodeBean's records at the same position,
                // which lines up with the adapter data while episodeList still mirrors that
                // response.
                selectedEpisode = watchEpisodeBean.getRecords().get(position).getEpisodeNo();
            }
            Bundle bundle = new Bundle();
            bundle.putString("videoId", playVideoId);
            bundle.putInt("PlayEpisode", dramaContent.getEpisodeNo());
            bundle.putLong("playbackTime", 0);
            bundle.putBoolean("continuePlaying", false);
            PlayActivity.start(bundle);
            DetailsActivity.this.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
        }
    }
}
