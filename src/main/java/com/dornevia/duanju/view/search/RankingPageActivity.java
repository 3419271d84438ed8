/*
 * Shows ranking lists as swipeable tabs, one fragment per child channel from the viewmodel's label
 * data. The tab whose name matches the launch channel name is selected first. Each page selection
 * records channelId, channelName and a 1-based channelPos. Those fields drive refresh and
 * load-more requests and the analytics page-view and click events, and they survive recreation
 * through onSaveInstanceState and onCreate. isOrigin picks the page-view source label: it stays
 * true only until the first page selection or pause. Tabs use custom title views that turn bold
 * when selected, and the first and last tabs get extra outer margin after layout.
 */
package com.dornevia.duanju.view.search;

import util.StringUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.blankj.utilcode.util.BarUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.base.mvvm.base.BaseVMActivity;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ActivityRankingPageBinding;
import com.dornevia.duanju.http.bean.LabelBean;
import com.dornevia.duanju.sensors.EventTracker;
import com.dornevia.duanju.sensors.SensorSingle;
import com.dornevia.duanju.utils.DensityUtils;
import com.dornevia.duanju.view.search.adapter.TabPagerAdapter;
import com.dornevia.duanju.view.search.viewmodel.RankingViewModel;

import java.util.List;

public class RankingPageActivity extends BaseVMActivity<ActivityRankingPageBinding, RankingViewModel> implements OnRefreshListener, OnLoadMoreListener {
    public TabPagerAdapter pagerAdapter;
    public List<LabelBean.Children> channelList;
    public int selectedTabIndex = 0;
    /**
     * Set by onPageSelected; while channelPos is 0 no page has been selected yet, so onResume
     * reports nothing.
     */
    public String channelId;
    public String channelName;
    public int channelPos;
    /**
     * 是否是原始页
     */
    public boolean isOrigin = true;
    /**
     * 简单判断是不是拉取标签之后第一次切换tab,此时是自动切换的，不记录事件
     */
    public boolean hasPageChanged = false;

    public static void launch(Context context, String channelName) {
        // An empty channel name does not start the screen at all.
        if (StringUtils.isEmpty(channelName)) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("channelName", channelName);
        intent.setClass(context, RankingPageActivity.class);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.x;
    }

    @Override
    public void initData() {
        pagerAdapter = new TabPagerAdapter(this);

        // 监听标签页获取结果
        viewModel.labelLiveData.observe(this, it -> {
            if (it) {
                channelList = viewModel.channels;
                setupTabs(viewModel.channels);
            }
        });

        // 加载标签页数据
        viewModel.loadLabel();


    }

    @Override
    public void initView() {
        // Pushes the title below the status bar by padding it with the status bar height.
        binding.customerTitle.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        channelName = intent.getStringExtra("channelName");
        // A restored state overrides the intent's channel name with the last selected one, so the
        // matching tab is reselected.
        if (savedInstanceState != null) {
            isOrigin = savedInstanceState.getBoolean("isOrigin");
            channelId = savedInstanceState.getString("channelId");
            channelName = savedInstanceState.getString("channelName");
            channelPos = savedInstanceState.getInt("channelPos");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports only after a page is selected. Since onPause clears isOrigin, a return from
        // another screen is labelled "榜单集合页".
        if (StringUtils.isNotEmpty(channelId)
                && StringUtils.isNotEmpty(channelName)
                && channelPos != 0) {
            SensorSingle.getInstance().trackRankPageView(isOrigin ? "搜索页面" : "榜单集合页", channelId, channelName, channelPos);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isOrigin = false;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean("isOrigin", isOrigin);
        outState.putString("channelId", channelId);
        outState.putString("channelName", channelName);
        outState.putInt("channelPos", channelPos);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Both handlers load rankings for the current channelId; the boolean is true for
        // pull-to-refresh and false for load-more.
        viewModel.loadRanking(true, channelId);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.loadRanking(false, channelId);
    }

    /**
     * 设置标签页
     */
    public final void setupTabs(List<LabelBean.Children> channels) {
        // Keeps the last match. For example, channels A, B and C with channelName "B" give index
        // 1; with no match the index keeps its earlier value.
        for (int i = 0; i < channels.size(); i++) {
            LabelBean.Children tab = channels.get(i);
            pagerAdapter.addFragment(RankingPageFragmeng.newInstance(viewModel.theaterId, tab.channelId));
            if (TextUtils.equals(channelName, tab.channelName)) {
                selectedTabIndex = i;
            }
        }

        // 设置适配器
        binding.viewPager.setAdapter(pagerAdapter);

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Position is 0-based but channelPos is 1-based, so the first tab reports 1.
                channelId = channels.get(position).channelId;
                channelName = channels.get(position).channelName;
                channelPos = position + 1;
                // A page view is reported on every selection, but the click event is only sent
                // from the second selection on.
                SensorSingle.getInstance().trackRankPageView(isOrigin ? "搜索页面" : "榜单集合页", channelId, channelName, channelPos);
                isOrigin = false;
                if (hasPageChanged) {
                    EventTracker.trackClick("排行榜",
                            channelId,
                            channelName,
                            channelPos, null, null, 0);
                }
                hasPageChanged = true;
            }
        });

        // 检查selectedTabIndex是否有效，确保不会超出范围
        if (selectedTabIndex < 0 || selectedTabIndex >= channels.size()) {
            selectedTabIndex = 0;  // 如果无效，设置为默认值0
        }

        // 设置默认显示的tab
        binding.viewPager.setCurrentItem(selectedTabIndex, false);

        // TabLayout 和 ViewPager2 绑定
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            // 设置 tab 的自定义视图
            LabelBean.Children channel = viewModel.channels.get(position);
            tab.setCustomView(createTabView(channel));
        }).attach();

        // 监听 TabLayout 的事件，手动切换 ViewPager2 并点击事件
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab taps scroll the pager with animation, while the initial selection above
                // jumps without it.
                binding.viewPager.setCurrentItem(tab.getPosition(), true);

                // 设置选中tab的字体样式为加粗
                updateTabTextStyle(tab, true);

                // Reports the tab selection to analytics explicitly from inside this listener.
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // 设置未选中tab的字体样式为正常
                updateTabTextStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // 不需要处理重复选择的情况
            }
        });


        try {
            // 通过 post() 方法确保在布局更新后执行操作
            binding.tabLayout.post(this::adjustFirstTabMargin);
            binding.tabLayout.post(this::adjustLastTabMargin);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final View createTabView(LabelBean.Children channel) {
        // 创建自定义 tab 视图的逻辑
        // 比如加载一个布局文件并设置文本
        View v = LayoutInflater.from(this).inflate(R.layout.B2, null);
        // The same id updateTabTextStyle later looks up to switch bold and normal.
        TextView  titleTv = v.findViewById(R.id.g9);
        titleTv.setText(channel.channelName);


        // 给 tab 视图设置触摸事件监听器
        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                motionEvent.getAction();

                // Returning false leaves the touch unconsumed, so the tab still receives its
                // clicks.
                return false;  // 返回 false 表示事件可以继续传播
            }
        });


        return v;
    }

    /**
     * 手动调整首个tab的左边距
     */
    public final void adjustFirstTabMargin() {
        // TabLayout 的第一个子 View 是 tab 容器，取其中第一个 tab
        View tabFirst = ((ViewGroup) binding.tabLayout.getChildAt(0)).getChildAt(0);
        // 获取第一个tab的LayoutParams
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tabFirst.getLayoutParams();

        // Converts 10dp to pixels: at density 3.0 this is 30px.
        int newMarginStart = Math.round(10.0F * getResources().getDisplayMetrics().density); // 设置新的 marginStart

        // 更新tab的左边距marginStart
        layoutParams.setMargins(newMarginStart, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);

        // 更新tab布局
        tabFirst.requestLayout();
    }

    public final void adjustLastTabMargin() {
        // TabLayout 的第一个子 View 是 tab 容器，取其中最后一个 tab
        View lastTab = ((ViewGroup) binding.tabLayout.getChildAt(0)).getChildAt(binding.tabLayout.getTabCount() - 1);
        // 获取 tab 的 LayoutParams
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) lastTab.getLayoutParams();

        // Converts 16dp to pixels: at density 2.75, 44px.
        int newMarginEnd = Math.round(16.0F * getResources().getDisplayMetrics().density); // 设置新的 marginEnd

        // 更新 tab 的右边距 marginEnd
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, newMarginEnd, layoutParams.bottomMargin);

        // 更新 tab 布局
        lastTab.requestLayout();
    }

    // 更新tab的文字样式
    public final void updateTabTextStyle(TabLayout.Tab tab, boolean isSelected) {
        View customView = tab.getCustomView();
        // Tabs without a custom view are left untouched.
        if (customView != null) {
            TextView textView = customView.findViewById(R.id.g9);
            if (isSelected) {
                textView.setTypeface(null, Typeface.BOLD);  // 加粗
            } else {
                textView.setTypeface(null, Typeface.NORMAL);  // 正常
            }
        }
    }
}
