/*
 * Shows one second-level theater page: a row of channel tabs above a refreshable, paged list of
 * theater modules. Arguments supply the parent channel list, theater id and page position.
 * initData builds one tab per child channel, and selecting a tab stores that child, sets the view
 * model's filter and reloads after a short delay. The view model answers through events: refresh
 * refills the shared modules list, load-more appends to it, and the others end the refresh, toggle
 * the no-more-data footer or show a toast. Scrolling down near the end requests the next page, a
 * pause after scrolling starts exposure counting in the adapter, and trackExposure logs a page
 * view.
 */
package com.dornevia.duanju.view.fragment.theater;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.base.custom.StatusLayout;
import com.dornevia.base.mvvm.base.BaseVMFragment;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.FragmentTheaterSubLevelBinding;
import com.dornevia.duanju.http.bean.LabelBean.ChannelList;
import com.dornevia.duanju.http.bean.LabelBean.Children;
import com.dornevia.duanju.http.bean.TheaterBean;
import com.dornevia.duanju.http.bean.TheaterBean.VideoList;
import com.dornevia.duanju.sensors.SensorSingle;
import com.dornevia.duanju.sensors.bean.MainTab;
import com.dornevia.duanju.sensors.bean.EntryOrigin;
import com.dornevia.duanju.sensors.bean.PageViewType;
import com.dornevia.duanju.sensors.bean.PlaySource;
import com.dornevia.duanju.sensors.bean.PlaySourceInfo;
import com.dornevia.duanju.sensors.EventTracker;
import com.dornevia.duanju.sensors.EpisodeSensorTracker;
import com.dornevia.duanju.utils.ResourceUtils;
import com.dornevia.duanju.utils.DensityUtils;
import com.dornevia.duanju.view.MainActivity;
import com.dornevia.duanju.view.fragment.TheatersFragment;
import com.dornevia.duanju.view.fragment.adapter.TheaterItemAdapter;
import com.dornevia.duanju.view.fragment.viewmodel.TheaterSubLevelVM;
import com.dornevia.duanju.view.mine.settings.SettingActivity;
import com.dornevia.duanju.view.play.PlayActivity;

import com.dornevia.duanju.utils.ViewUtils;

import ui.toast.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import theater.ChannelSwitchEvent;

import org.greenrobot.eventbus.EventBus;

import app.common.JsonUtils;

public class TheaterSubLevelFragment extends BaseVMFragment<FragmentTheaterSubLevelBinding, TheaterSubLevelVM>
        implements TabLayout.OnTabSelectedListener {

    /**
     * Created in initView; onResume reads its item count, so initView must have run before the
     * first resume.
     */
    public TheaterItemAdapter theaterAdapter;
    /**
     * Handed to the adapter by reference, so refreshModules and appendModules change this same
     * instance in place and never assign a new list.
     */
    public List modules = new ArrayList();
    /**
     * Read from the arguments; its children become the tabs, and its own id and type are the
     * fallback filter when no child is selected.
     */
    public ChannelList channelList;
    /**
     * Null until a tab is selected; refreshData then filters by the parent channel's id instead.
     */
    public Children selectedChannel;
    public String theaterId;
    /**
     * Page index within the parent, or -1 when the argument is absent. Page 0 lets its first tab
     * become selected as tabs are added, and it is sent 1-based in the page view.
     */
    public int position;
    /**
     * Depends only on the parent channel's name matched against a fixed string; it decides whether
     * the adapter shows its footer.
     */
    public boolean rankingChannel = false;

    // 共享的RecycledViewPool
    public RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();

    /**
     * Packs the arguments under the keys that handleArguments reads back, so the two key sets must
     * stay the same.
     */
    public static TheaterSubLevelFragment newInstance(int i, String theaterId, ChannelList channelList) {
        TheaterSubLevelFragment fragment = new TheaterSubLevelFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("labelBean", channelList);
        bundle.putString("theaterId", theaterId);
        bundle.putInt("position", i);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Delegates unchanged to selectTabById.
     */
    public void selectTab(String channelId) {
        selectTabById(channelId);
    }

    /**
     * Tabs are added in child order, so a child's index is also its tab index. Only the first
     * matching id is selected, and an unknown id or a missing channel list selects nothing.
     */
    public void selectTabById(String channelId) {
        if (this.channelList == null) {
            return;
        }
        List list = this.channelList.children;
        for (int i = 0; i < list.size(); i++) {
            if (((Children) list.get(i)).channelId.equals(channelId)) {
                TabLayout.Tab tabAt = this.binding.tabLayout.getTabAt(i);
                if (tabAt != null) {
                    tabAt.select();
                    return;
                }
                return;
            }
        }
    }

    /**
     * Needs channelList to be non-null, since both filter branches read its channelType. The
     * delayed path waits 150 ms on the main looper, resets the page to 1, loads and scrolls to the
     * top. The immediate path used by retry and empty clicks loads without resetting the page.
     */
    private void refreshData(boolean delayed) {
        if (this.selectedChannel != null) {
            ((TheaterSubLevelVM) this.viewModel).setFilter(this.theaterId, this.selectedChannel.channelId, this.channelList.channelType);
        } else {
            ((TheaterSubLevelVM) this.viewModel).setFilter(this.theaterId, this.channelList.channelId, this.channelList.channelType);
        }
        if (delayed) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skips the load when the view model is gone by the time the delayed task
                    // runs.
                    if (TheaterSubLevelFragment.this.viewModel != null) {
                        ((TheaterSubLevelVM) TheaterSubLevelFragment.this.viewModel).setPage(1);
                        ((TheaterSubLevelVM) TheaterSubLevelFragment.this.viewModel).loadData(true, false);
                    }
                    ((FragmentTheaterSubLevelBinding) TheaterSubLevelFragment.this.binding).theaterList.scrollToPosition(0);
                    ((LinearLayoutManager) ((FragmentTheaterSubLevelBinding) TheaterSubLevelFragment.this.binding).theaterList.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                }
            }, 150);
            return;
        }
        ((TheaterSubLevelVM) this.viewModel).loadData(true, false);
    }

    /**
     * Inflated without a parent because TabLayout attaches it as the tab's custom view.
     */
    private View createTabView(final Children children) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_theater_sub_tab, null);
        ((TextView) inflate.findViewById(R.id.tv_tab_name)).setText(children.channelName);
        inflate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Action 0 is ACTION_DOWN, so one click is tracked per press. Returning false
                // leaves the event for the tab view's own touch listener.
                if (motionEvent.getAction() == 0) {
                    EventTracker.trackChannelTabClick(TheaterSubLevelFragment.this.channelList, children);
                }
                return false;
            }
        });
        return inflate;
    }

    /**
     * Every observer is bound to the fragment's lifecycle; this runs first in initData, before any
     * tab is added.
     */
    private void observeViewModel() {
        ((TheaterSubLevelVM) this.viewModel).dismissLoadingEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                ((FragmentTheaterSubLevelBinding) TheaterSubLevelFragment.this.binding).refreshLayout.finishRefresh();
            }
        });
        ((TheaterSubLevelVM) this.viewModel).hasDataEvent.observe(this, (Observer<Boolean>) new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                TheaterSubLevelFragment.this.handleRefreshState(bool);
            }
        });
        ((TheaterSubLevelVM) this.viewModel).refreshEvent.observe(this, (Observer<List>) new Observer<List>() {
            @Override
            public void onChanged(List list) {
                TheaterSubLevelFragment.this.refreshModules(list);
            }
        });
        ((TheaterSubLevelVM) this.viewModel).loadMoreEvent.observe(this, (Observer<List>) new Observer<List>() {
            @Override
            public void onChanged(List list) {
                TheaterSubLevelFragment.this.appendModules(list);
            }
        });
        ((TheaterSubLevelVM) this.viewModel).emptyEvent.observe(this, (Observer<Boolean>) new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                TheaterSubLevelFragment.this.showErrorToast(bool);
            }
        });
    }

    /**
     * Each child is stamped with this page's position as parentIndex. The tab view holding the
     * custom view gets its index as a tag plus tabTouchListener, which selects tabs by that tag.
     */
    private void addTabs(List<Children> list) {
        for (int i = 0; i < list.size(); i++) {
            TabLayout.Tab newTab = ((FragmentTheaterSubLevelBinding) this.binding).tabLayout.newTab();
            Children children = list.get(i);
            children.parentIndex = this.position;
            newTab.setCustomView(createTabView(children));
            if (newTab.getCustomView() != null) {
                View view = (View) newTab.getCustomView().getParent();
                view.setTag(Integer.valueOf(i));
                view.setOnTouchListener(this.tabTouchListener);
            }
            // On page 0, the first tab added to an empty TabLayout becomes selected, which fires
            // onTabSelected and a load. Other pages add tabs unselected and leave selection to
            // onResume.
            if (this.position == 0) {
                ((FragmentTheaterSubLevelBinding) this.binding).tabLayout.addTab(newTab, i);
            } else {
                ((FragmentTheaterSubLevelBinding) this.binding).tabLayout.addTab(newTab, i, false);
            }
        }
        // Posted so the margins are set after the new tab views are in place; the first tab gets
        // 10 dp on the left and the last 16 dp on the right.
        try {
            ((FragmentTheaterSubLevelBinding) this.binding).tabLayout.post(new Runnable() {
                @Override
                public void run() {
                    TheaterSubLevelFragment.this.adjustFirstTabMargin();
                }
            });
            ((FragmentTheaterSubLevelBinding) this.binding).tabLayout.post(new Runnable() {
                @Override
                public void run() {
                    TheaterSubLevelFragment.this.adjustLastTabMargin();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flattens every bean's moduleList onto the end of the shared list and lets the adapter show
     * its empty state again.
     */
    private void appendModules(List<TheaterBean> list) {
        int size = this.modules.size();
        for (int i = 0; i < list.size(); i++) {
            this.modules.addAll(((TheaterBean) list.get(i)).moduleList);
        }
        this.theaterAdapter.setEmptyEnabled(true);
        // The adapter shares this list, so only the appended rows are inserted. For example, 12
        // existing modules plus beans holding 3 and 4 modules inserts 7 rows at 12.
        this.theaterAdapter.notifyItemRangeInserted(size, this.modules.size() - size);
    }

    /**
     * Position falls back to -1 when the key is missing.
     */
    @Override
    public void handleArguments(Bundle bundle) {
        this.channelList = (ChannelList) bundle.getSerializable("labelBean");
        this.theaterId = bundle.getString("theaterId");
        this.position = bundle.getInt("position", -1);
    }

    @Override
    public int getLayoutId(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return R.layout.fragment_theater_sub_level;
    }

    /**
     * Without child channels the tab row is hidden and a divider is shown instead, and every load
     * then filters by the parent channel. Retry and empty-view clicks both reload at once, with no
     * delay.
     */
    @Override
    public void initData() {
        observeViewModel();
        if (this.channelList == null || this.channelList.children == null || this.channelList.children.isEmpty()) {
            ((FragmentTheaterSubLevelBinding) this.binding).tabLayout.setVisibility(View.GONE);
            ((FragmentTheaterSubLevelBinding) this.binding).divider.setVisibility(View.VISIBLE);
        } else {
            addTabs(this.channelList.children);
        }
        ((TheaterSubLevelVM) this.viewModel).initStatusLayout(((FragmentTheaterSubLevelBinding) this.binding).refreshLayout, new StatusLayout.StatusListener() {
            @Override
            public void onRetry() {
                TheaterSubLevelFragment.this.refreshData(false);
            }

            @Override
            public void onEmptyClick() {
                TheaterSubLevelFragment.this.refreshData(false);
            }
        });
    }

    /**
     * Load-more on the refresh layout starts disabled because paging is driven by the scroll
     * listener below. The null item animator means inserts and full refreshes redraw without
     * animation.
     */
    @Override
    public void initView() {
        ViewUtils.setupRefresh(((FragmentTheaterSubLevelBinding) this.binding).refreshLayout);
        ((FragmentTheaterSubLevelBinding) this.binding).tabLayout.addOnTabSelectedListener(this);
        ((FragmentTheaterSubLevelBinding) this.binding).refreshLayout.setEnableLoadMore(false);
        ((FragmentTheaterSubLevelBinding) this.binding).theaterList.setItemAnimator(null);

        // 设置共享的RecycledViewPool
        ((FragmentTheaterSubLevelBinding) this.binding).theaterList.setRecycledViewPool(recycledViewPool);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setItemPrefetchEnabled(true);
        linearLayoutManager.setInitialPrefetchItemCount(2);
        ((FragmentTheaterSubLevelBinding) this.binding).theaterList.setLayoutManager(linearLayoutManager);

        // The adapter receives the live modules list, which is why later updates mutate it rather
        // than replace it.
        this.theaterAdapter = new TheaterItemAdapter(this, ((FragmentTheaterSubLevelBinding) this.binding).theaterList, this.modules);

        // 设置共享ViewHolder池到adapter
        this.theaterAdapter.setSharedPool(recycledViewPool);

        ((FragmentTheaterSubLevelBinding) this.binding).theaterList.setAdapter(this.theaterAdapter);

        // 增加RecyclerView的缓存数量
        ((FragmentTheaterSubLevelBinding) this.binding).theaterList.setItemViewCacheSize(10);

        // 启用绘制缓存
        ((FragmentTheaterSubLevelBinding) this.binding).theaterList.setDrawingCacheEnabled(true);
        ((FragmentTheaterSubLevelBinding) this.binding).theaterList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        ((FragmentTheaterSubLevelBinding) this.binding).theaterList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can trigger paging.
                if (dy > 0) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (linearLayoutManager != null) {
                        int size = linearLayoutManager.getChildCount();
                        int itemCount = linearLayoutManager.getItemCount();
                        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        // The loading and noMore flags keep a second request from starting while
                        // one is running or after the last page.
                        if (!((TheaterSubLevelVM) TheaterSubLevelFragment.this.viewModel).loading && !((TheaterSubLevelVM) TheaterSubLevelFragment.this.viewModel).noMore) {
                            // Loads when the last visible row reaches two rows from the end. For
                            // example, with 20 items, threshold 18 and 5 visible rows starting at
                            // 13, 13 + 5 = 18, so the next page loads. A first position of -1 (no
                            // position) never triggers it.
                            int threshold = itemCount - 2;
                            if (size + firstVisibleItemPosition >= threshold && firstVisibleItemPosition >= 0) {
                                ((TheaterSubLevelVM) TheaterSubLevelFragment.this.viewModel).loadData(false, false);
                            }
                        }
                    }
                }
            }
        });

        this.theaterAdapter.setItemClickListener(new TheaterItemAdapter.ItemClickListener() {
            @Override
            public void onVideoClick(VideoList videoList, String sourceJson) {
                String channelTag;
                // When sourceJson does not parse to channel info, no click is tracked and the play
                // source gets a null channel tag.
                PlaySourceInfo.ChannelInfo channelInfo = (PlaySourceInfo.ChannelInfo) JsonUtils.parseObject(sourceJson, PlaySourceInfo.ChannelInfo.class);
                if (channelInfo != null) {
                    if (TheaterSubLevelFragment.this.hasChildren()) {
                        EventTracker.trackVideoClick(TheaterSubLevelFragment.this.hasChildren(), channelInfo, videoList.name, videoList.id);
                    } else {
                        EventTracker.trackVideoClick(TheaterSubLevelFragment.this.hasChildren(), channelInfo, videoList.name, videoList.id);
                    }
                    // For example, id "12" and name "Drama" give "12_Drama".
                    channelTag = channelInfo.channelId + "_" + channelInfo.channelName;
                } else {
                    channelTag = null;
                }
                // The entry origin is TheaterSecond when this page has child tabs, otherwise
                // Theater. The transition override follows so the play animations replace the
                // default ones.
                PlayActivity.startPlaybackFromStart(videoList.id, sourceJson, new PlaySourceInfo(TheaterSubLevelFragment.this.hasChildren() ? EntryOrigin.TheaterSecond : EntryOrigin.Theater, sourceJson, PlaySource.Theaters, channelTag));
                TheaterSubLevelFragment.this.getActivity().overridePendingTransition(R.anim.play_enter, R.anim.play_exit);
            }

            @Override
            public void onRankChannelClick(String channelId, String channelName) {
                // Switches channels by posting an EventBus event to whichever subscriber handles
                // it, not by changing tabs here.
                EventBus.getDefault().post(new ChannelSwitchEvent(channelId, channelName));
            }
        });

        // 滑动停止500ms后开始曝光计算
        Runnable scrollIdleRunnable = new Runnable() {
            @Override
            public void run() {
                onScrollIdle();
            }
        };
        // Removing the pending runnable before posting it again means only the last idle state
        // counts. Two stops 300 ms apart give one onScrollIdle call, 500 ms after the second.
        RecyclerView.OnScrollListener scrollStateListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ((FragmentTheaterSubLevelBinding) binding).theaterList.removeCallbacks(scrollIdleRunnable);
                    ((FragmentTheaterSubLevelBinding) binding).theaterList.postDelayed(scrollIdleRunnable, 500);
                }
            }
        };
        ((FragmentTheaterSubLevelBinding) binding).theaterList.addOnScrollListener(scrollStateListener);
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * An empty adapter triggers the delayed full reload. On pages other than 0, selectTab fires
     * onTabSelected only when nothing is selected yet (position -1). If tab 0 is already selected,
     * the call reaches the empty onTabReselected.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.theaterAdapter.getItemCount() == 0) {
            refreshData(true);
        }
        if (this.position != 0) {
            TabLayout.Tab tabAt = ((FragmentTheaterSubLevelBinding) this.binding).tabLayout.getTabAt(0);
            if (tabAt != null && ((FragmentTheaterSubLevelBinding) this.binding).tabLayout.getSelectedTabPosition() <= 0) {
                ((FragmentTheaterSubLevelBinding) this.binding).tabLayout.selectTab(tabAt);
            }
        }
        // SettingActivity's static flag is cleared before refreshing, so each change causes one
        // auto refresh.
        if (SettingActivity.recommendSwitchMoved) {
            SettingActivity.recommendSwitchMoved = false;
            ((FragmentTheaterSubLevelBinding) this.binding).refreshLayout.autoRefresh();
        }
    }

    /**
     * Style 1 is Typeface.BOLD. The child is looked up by tab position, which matches its index.
     * Exposure is tracked only when this page is the parent's current page, so hidden pages stay
     * silent.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ((TextView) tab.getCustomView().findViewById(R.id.tv_tab_name)).setTypeface(null, 1);
        if (this.channelList != null && !this.channelList.children.isEmpty()) {
            this.selectedChannel = (Children) this.channelList.children.get(tab.getPosition());
            this.rankingChannel = this.channelList.channelName.equals("排行榜");
            // The full-dataset notify applies the footer change before the delayed reload arrives.
            this.theaterAdapter.setFooterEnabled(this.rankingChannel);
            this.theaterAdapter.notifyDataSetChanged();
            refreshData(true);
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof TheatersFragment) {
                TheatersFragment theatersFragment = (TheatersFragment) parentFragment;
                if (this.position == theatersFragment.getCurrentPosition()) {
                    trackExposure();
                }
            }
        }
        // Reports the tab selection to the Sensors analytics auto-track helper.
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Style 0 is Typeface.NORMAL, undoing the bold set on selection.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        ((TextView) tab.getCustomView().findViewById(R.id.tv_tab_name)).setTypeface(null, 0);
    }

    /**
     * Stops adapter exposure 1000 ms later. The page view is sent only when a child channel is
     * selected and MainActivity.currentTab is 1. Page and tab indexes are sent 1-based: page 0
     * with tab 2 sends 1 and 3.
     */
    public void trackExposure() {
        if (this.binding != null && ((FragmentTheaterSubLevelBinding) this.binding).tabLayout != null) {
            EpisodeSensorTracker.logPlayerDebug("剧场2级页面曝光埋点:" + this.position + "," + ((FragmentTheaterSubLevelBinding) this.binding).tabLayout.getSelectedTabPosition());
            if (this.theaterAdapter != null) {
                ((FragmentTheaterSubLevelBinding) this.binding).theaterList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        notifyDelayedExposure();
                    }
                }, 1000);
            }
            if (this.channelList != null && this.selectedChannel != null && MainActivity.currentTab == 1) {
                SensorSingle.getInstance().trackPageView(MainTab.TheatersTab, PageViewType.TheatersChannel2Page, this.channelList.channelId, this.channelList.channelName, Integer.valueOf(this.position + 1), this.selectedChannel.channelId, this.selectedChannel.channelName, ((FragmentTheaterSubLevelBinding) this.binding).tabLayout.getSelectedTabPosition() + 1);
            }
        }
    }

    /**
     * True only when the channel list and its children exist and at least one child is present; it
     * picks the entry origin and tracking mode.
     */
    public boolean hasChildren() {
        ChannelList channels = this.channelList;
        return channels != null && channels.children != null && !channels.children.isEmpty();
    }

    /**
     * Reached only through the 500 ms idle runnable, so exposure starts after scrolling has
     * settled.
     */
    private void onScrollIdle() {
        EpisodeSensorTracker.logPlayerDebug("剧场页滑动停止，开始计算");

        this.theaterAdapter.startExposure();
    }

    /**
     * True re-enables load-more and clears the no-more state. False pins the footer under the last
     * item and marks the end of data.
     */
    public final void handleRefreshState(Boolean bool) {
        boolean booleanValue = bool.booleanValue();
        ((FragmentTheaterSubLevelBinding) this.binding).refreshLayout.finishLoadMore();
        if (booleanValue) {
            ((FragmentTheaterSubLevelBinding) this.binding).refreshLayout.setEnableLoadMore(true);
            ((FragmentTheaterSubLevelBinding) this.binding).refreshLayout.setNoMoreData(false);
            return;
        }
        ((FragmentTheaterSubLevelBinding) this.binding).refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        ((FragmentTheaterSubLevelBinding) this.binding).refreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * Clears and refills the shared list in place so the adapter's reference stays valid. Unlike
     * appendModules it sends no item notification, and it turns the empty state off and resets the
     * adapter's bind state instead.
     */
    public final void refreshModules(List<TheaterBean> list) {
        this.modules.clear();
        for (int i = 0; i < list.size(); i++) {
            this.modules.addAll(list.get(i).moduleList);
        }
        this.theaterAdapter.setEmptyEnabled(false);
        this.theaterAdapter.resetBindState();
        EpisodeSensorTracker.logPlayerDebug("剧场2页====数据刷新====");
    }

    /**
     * Consumes every touch on a tab view and selects only on action 1 (ACTION_UP). It reads the
     * index from the tag set in addTabs, so it must only be attached to views tagged there.
     */
    public final View.OnTouchListener tabTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            int intValue = ((Integer) view.getTag()).intValue();
            if (motionEvent.getAction() == 1) {
                TabLayout.Tab tabAt = ((FragmentTheaterSubLevelBinding) TheaterSubLevelFragment.this.binding).tabLayout.getTabAt(intValue);
                if (tabAt != null) {
                    tabAt.select();
                }
            }
            return true;
        }
    };

    /**
     * Ignores its argument; every empty event shows the same load-error tip at the top.
     */
    public final void showErrorToast(Boolean bool) {
        ToastUtils2.showTopIdToast(getActivity(), ResourceUtils.getStringRes(R.string.load_error_tip));
    }

    /**
     * Runs 1000 ms after trackExposure through the delayed post and ends the adapter's exposure
     * pass.
     */
    public final void notifyDelayedExposure() {

        this.theaterAdapter.stopExposure();
    }

    /**
     * TabLayout's first child is the strip that holds the tab views. Only the first tab's left
     * margin changes, to 10 dp, and the other margins are kept. requestLayout applies the change.
     */
    public final void adjustFirstTabMargin() {
        View childAt = ((ViewGroup) ((FragmentTheaterSubLevelBinding) this.binding).tabLayout.getChildAt(0)).getChildAt(0);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) childAt.getLayoutParams();
        int dp2px = DensityUtils.dpToPx(getContext(), 10.0f);
        marginLayoutParams.setMargins(dp2px, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
        childAt.requestLayout();
    }

    /**
     * Uses the tab count minus one to reach the last tab view and sets only its right margin, to
     * 16 dp.
     */
    public final void adjustLastTabMargin() {
        View childAt = ((ViewGroup) ((FragmentTheaterSubLevelBinding) this.binding).tabLayout.getChildAt(0)).getChildAt(((FragmentTheaterSubLevelBinding) this.binding).tabLayout.getTabCount() - 1);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) childAt.getLayoutParams();
        int dp2px = DensityUtils.dpToPx(getContext(), 16.0f);
        marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, dp2px, marginLayoutParams.bottomMargin);
        childAt.requestLayout();
    }
}
