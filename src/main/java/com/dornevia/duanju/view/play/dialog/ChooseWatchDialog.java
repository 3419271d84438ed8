/*
 * Shows a bottom sheet where the viewer picks an episode from a six-column grid split into
 * 30-episode pages, with one tab per page, and can toggle the show's chase state. Callers must
 * call setDetails and setListener before the view is built, because initData, initView and
 * onViewCreated read details, listener and chaseStatus. Scrolling the grid selects the matching
 * tab through syncTabWithScroll, and selecting a tab scrolls the grid through scrollToTab;
 * isScrolling keeps a scroll-driven selection from jumping the grid back. Chase requests go
 * through the view model, and its primaryList and secondaryList results update the records, post
 * EventBus events and notify the listener.
 */
package com.dornevia.duanju.view.play.dialog;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestOptions;

import app.common.NetworkUtils;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.LabelPair;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.base.BaseApplication;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.mvvm.base.BaseBottomSheetDialogFragment;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.DialogChooseWatchBinding;
import com.dornevia.duanju.http.api.DetailsApi;
import com.dornevia.duanju.http.bean.WatchEpisodeBean;
import com.dornevia.duanju.utils.ImageUtils;
import com.dornevia.duanju.view.play.adapter.ChooseWatchDialogAdapter;
import com.dornevia.duanju.view.play.viewmodel.ChooseWatchDialogVM;

import java.util.Arrays;
import java.util.List;

import app.model.WatchRecordsHolder;

import org.greenrobot.eventbus.EventBus;

import ui.toast.ToastUtils2;

import app.common.ObjectUtils;

import com.dornevia.duanju.utils.DensityUtils;

/**
 * 底部选集对话框：上方为标签分页(TabLayout)，下方为6列网格列表。
 * - 每页30个条目；
 * - 网格滚动与Tab切换联动；
 * - 高度按列表项实测高度×单页行数动态设置；
 * - 最多显示3个主题标签。
 */
public class ChooseWatchDialog extends BaseBottomSheetDialogFragment<DialogChooseWatchBinding, ChooseWatchDialogVM> implements ChooseWatchLandView {
    /**
     * 当前用于渲染的剧集列表。
     */
    public List episodes;
    /**
     * 当前选中的集。
     */
    public int selectedPosition;
    /**
     * 是否处于编辑模式。
     */
    public boolean editMode = false;
    /**
     * 剧集适配器。
     */
    public ChooseWatchDialogAdapter adapter;
    /** 当前剧集记录 */
    public WatchEpisodeBean.RecordsBean currentRecord;
    /** 每页显示的集数 */
    public final int pageSize = 30;
    /** 网格联动：防止滚动中与点击Tab反复触发 */
    public boolean isScrolling = false;
    /** 追剧状态 */
    public String chaseStatus;
    /** 回调 视图交互所有都是通过回调处理**/
    public ChooseWatchLandView.ChooseWatchLandListener listener;
    /**
     * Supplies the name, theme names, cover, free flag, pay-episode style and chase flag; it must
     * be non-null before initData or initView run.
     */
    public DetailsApi.Bean details;

    /**
     * Stores the list reference; initView hands the same list to the adapter, and showNow resets
     * the adapter to it.
     */
    public ChooseWatchDialog(List<WatchEpisodeBean.RecordsBean> episodes) {
        this.episodes = episodes;
    }

    /**
     * 追剧逻辑点击
     */
    private void onToggleChaseClick(View v) {
        // Prefixing "" makes the check work whether isChase is a number or a string. For example,
        // 0 becomes "0" and takes the primaryList path, whose result marks the show as chased; any
        // other value takes the secondaryList path, whose observer sets "0". The branch reads
        // details, while the result handlers update currentRecord and the first episode record.
        if (("0").equals("" + details.getIsChase())) {
            viewModel.loadPrimaryList(currentRecord.getVideoId());
        } else {
            viewModel.loadSecondaryList(currentRecord.getVideoId());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 确认点击
     */
    private void onConfirmClick(View v) {
        // The listener is called before dismiss, while it is still set; onDestroyView later clears
        // it.
        listener.onConfirm();
        ChooseWatchDialog.this.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 取消点击
     */
    private void onCancelClick(View v) {
        listener.onConfirm();
        ChooseWatchDialog.this.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 返回布局资源。
     */
    @Override
    public int getLayoutId() {
        return R.layout.dialog_choose_watch;
    }

    /**
     * 初始化标题、标签、封面，并订阅追剧与取消追剧的结果。
     */
    @Override
    public void initData() {
        // This runs after setDetails, so details must already be non-null here.
        viewModel.setTitle(details.getName());
        String themeNames = details.getThemeNames();
        if (!TextUtils.isEmpty(themeNames)) {
            // The split does not trim, so " a" keeps its space. "a,b,c,d" gives four entries, and
            // setTagList shows only the first three.
            List<String> tagList = Arrays.asList(themeNames.split(","));
            setTagList(tagList);
        }
        viewModel.setEpisodeInfo("", details.getTotalEpisode());
        // The container is shown only when the free flag is exactly 1.
        viewModel.setContainerVisible(details.getFree() == 1);
        // The corner radius of 10 is in pixels, not dp.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(getContext()).load(details.getCover()).apply(options).into(binding.ivCover);
        ImageUtils.setVisibleIf(binding.ivAiTag, details.getIsAiDrama());
        // Both observers are bound to the view lifecycle, so they stop delivering once the view is
        // destroyed.
        viewModel.primaryList.observe(getViewLifecycleOwner(), data -> handleChaseResult(data));
        viewModel.secondaryList.observe(getViewLifecycleOwner(), new Observer<HttpData>() {
            @Override
            public void onChanged(HttpData data) {
                try {
                    // Only code 200 changes state. On success the first record and currentRecord
                    // get "0", both events are posted, the listener receives null, and a toast
                    // appears. Any exception along the way is logged, and later steps are skipped.
                    if (Integer.valueOf(200).equals(data.getCode())) {
                        ((WatchEpisodeBean.RecordsBean) episodes.get(0)).setIsChase("0");
                        EventBus.getDefault().post(new WatchRecordsHolder(episodes));
                        EventBus.getDefault().post(new LabelPair(currentRecord.getVideoId(), "0"));
                        currentRecord.setIsChase("0");
                        listener.onChaseResult(null);
                        ToastUtils2.showTopLayoutToast(getActivity());
                    }
                } catch (Exception e) {
                    Log.e("取消追剧请求异常", e.getMessage());
                }
            }
        });
    }

    /**
     * 返回绑定的变量id。
     */
    @Override
    public int getVariableId() {
        return 32;
    }

    /**
     * 创建Tab、初始化适配器与点击行为、网格联动与按钮点击。
     */
    @Override
    public void initView() {
        super.initView();
        // Tabs are built from episodes.size() before the adapter exists. An empty list yields no
        // tabs.
        createTabs();
        binding.tvChase.setOnClickListener(this::onToggleChaseClick);
        adapter = new ChooseWatchDialogAdapter(R.layout.item_choose_watch, episodes);
        // With six spans and pageSize 30, one page is exactly five rows; adjustGridHeight relies
        // on this.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 6);
        binding.rvEpisodes.setLayoutManager(layoutManager);
        // These adapter settings come from setDetails, which must run first.
        adapter.setCurrentEpisode(selectedPosition);
        adapter.setEditMode(editMode);
        adapter.setShowLock(this.details.getFree() == 1);
        adapter.setStyle(this.details.getPayEpisode());
        binding.rvEpisodes.setAdapter(adapter);
        // 点击事件
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            // The adapter position i is passed straight to the listener as the episode index, and
            // then the dialog closes.
            this.listener.onEpisodeSelected(i);
            dismiss();
        });
        // Grid 滚动 → Tab
        binding.rvEpisodes.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int state) {
                super.onScrollStateChanged(rv, state);
                // This is true while dragging and while settling after a fling or a programmatic
                // scroll; scrollToTab ignores tab taps during that time.
                isScrolling = state != RecyclerView.SCROLL_STATE_IDLE;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                // onScrolled also fires for programmatic scrolls, so the tab follows jumps made by
                // scrollToTab too.
                syncTabWithScroll(rv);
            }
        });
        // 首次布局完成后按单页行数调整Grid高度
        binding.rvEpisodes.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so the resize runs once. Otherwise, changing
                // the layout params would start another layout pass and call this again.
                binding.rvEpisodes.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                adjustGridHeight(layoutManager);
            }
        });
        // Tab 点击跳转（仅在未滚动状态）
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                scrollToTab(tab);
                // The custom view is always set in createTabs, so no null check is made here.
                TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
                setTabTextColor(tv);
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
                    // onTabSelected changes only the color, so restoring the normal typeface here
                    // covers any bold style left by the tab layout.
                    tv.setTypeface(null, Typeface.NORMAL);
                    tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_tab_unselected));
                }
            }

            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {
            }
        });
        // 按钮
        binding.ivCover.setOnClickListener(this::onConfirmClick);
        binding.layoutInfo.setOnClickListener(this::onCancelClick);
    }

    /**
     * 使用 showNow 立即显示。
     */
    @Override
    public void show(FragmentManager manager) {
        this.showNow(manager, getTag());
    }

    /**
     * 显示后刷新适配器的剧集数据。
     * @param manager FragmentManager实例，用于管理Fragment。
     * @param tag Fragment的标签，用于后续的查找或管理。
     */
    @Override
    public void showNow(FragmentManager manager, String tag) {
        // The null check covers the case where the view, and so the adapter, has not been built
        // yet.
        super.showNow(manager, tag);
        if (this.adapter != null) {
            this.adapter.setList(this.episodes);
        }
    }

    /**
     * 动态设置标签。
     */
    public void setTagList(List tagList) {
        // Returns without changes when the fragment is not attached to a context.
        if (getContext() == null) return;
        // Clearing first keeps repeated calls from stacking tags.
        binding.llTags.removeAllViews();
        if (tagList == null || tagList.isEmpty()) {
            binding.llTags.setVisibility(View.GONE);
            return;
        }
        binding.llTags.setVisibility(View.VISIBLE);
        // 限制最多展示3个标签
        int maxTags = Math.min(tagList.size(), 3);
        // 创建半透明背景 Drawable
        GradientDrawable bgDrawable = new GradientDrawable();
        // The 3dp radius is converted to pixels for the current screen density.
        bgDrawable.setCornerRadius(DensityUtils.dpToPx(getContext(), 3f));
        bgDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        // Each tag view gets its own copy of this drawable, so bounds and callbacks stay separate.
        bgDrawable.setColor(Color.parseColor("#26FFFFFF"));
        // 循环添加标签 TextView
        for (int i = 0; i < maxTags; i++) {
            // 每个标签使用独立的布局参数，避免共享同一对象导致边距被覆盖
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView tv = new TextView(getContext());
            tv.setText((String) tagList.get(i));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setMaxLines(1);
            tv.setMaxEms(7); // 限制最多显示7个字
            tv.setEllipsize(TextUtils.TruncateAt.END); // 超出显示省略号
            tv.setTextColor(Color.parseColor("#FFFFFF"));
            tv.setBackground(bgDrawable.getConstantState().newDrawable().mutate());
            tv.setPadding(DensityUtils.dpToPx(getContext(), 6), DensityUtils.dpToPx(getContext(), 1), DensityUtils.dpToPx(getContext(), 6), DensityUtils.dpToPx(getContext(), 1));
            // Only the first tag sits flush left; each later tag is spaced 6dp from the previous
            // one.
            if (i == 0) {
                params.leftMargin = 0;
            } else {
                params.leftMargin = DensityUtils.dpToPx(getContext(), 6);
            }
            tv.setLayoutParams(params);
            binding.llTags.addView(tv);
        }
    }

    /**
     * 标签分页：按30集一页创建一个Tab；显示"1-30"/"31-60"等范围文本。
     */
    public final void createTabs() {
        // This is ceiling division. For example, 61 episodes give (61+29)/30 = 3 tabs, labelled
        // "1-30", "31-60" and "61-61".
        int tabCount = (episodes.size() + pageSize - 1) / pageSize;
        for (int i = 0; i < tabCount; ++i) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            View customView = LayoutInflater.from(getContext()).inflate(R.layout.item_choose_watch_tab, null);
            TextView tabTextView = customView.findViewById(R.id.tv_tab_title);
            tabTextView.setText((i * pageSize + 1) + "-" + Math.min((i + 1) * pageSize, episodes.size()));
            tab.setCustomView(customView);
            // Removing the tab's background leaves only the custom view's own look.
            tab.view.setBackground(null);
            binding.tabLayout.addTab(tab);
            // 首次加载，第一页高亮
            if (i == 0) {
                // The tab listener is added only after createTabs returns, so the first tab's
                // automatic selection never reaches onTabSelected. This posted call applies the
                // selected color instead.
                tabTextView.post(() -> {
                    highlightTab(tabTextView);
                });
            }
        }
    }

    /**
     * 追剧成功后更新剧集与当前记录的追剧状态，并通知监听器。
     */
    public final void handleChaseResult(HttpData data) {
        try {
            // An empty episodes list skips the update, so get(0) is not reached.
            if (Integer.valueOf(200).equals(data.getCode()) && ObjectUtils.isNotEmpty(episodes)) {
                ((WatchEpisodeBean.RecordsBean) episodes.get(0)).setIsChase("1");
                EventBus.getDefault().post(new WatchRecordsHolder(episodes));
                EventBus.getDefault().post(new LabelPair(this.currentRecord.getVideoId(), "1"));
                this.currentRecord.setIsChase("1");
                // Unlike the cancel path, the listener receives the response itself.
                this.listener.onChaseResult(data);
            }
        } catch (Exception e) {
            Log.e("请求接口失败", e.getMessage());
        }
    }

    public final void highlightTab(TextView tab) {
        // This only changes the color, the same as a normal tab selection.
        setTabTextColor(tab);
    }

    /**
     * 设置剧集详情、选中集、当前记录、编辑模式与追剧状态。
     */
    @Override
    public void setDetails(DetailsApi.Bean details, int selectedPosition, WatchEpisodeBean.RecordsBean currentRecord, boolean editMode, String chaseStatus) {
        // The values are stored for initView and onViewCreated, which read them later.
        this.details = details;
        this.selectedPosition = selectedPosition;
        this.currentRecord = currentRecord;
        this.editMode = editMode;
        this.chaseStatus = chaseStatus;
        // Only edit mode and the lock flag are pushed to a built adapter; the selected position
        // and the pay style are applied only in initView or through setSelectedPosition.
        if (adapter != null) {
            adapter.setEditMode(editMode);
            adapter.setShowLock(this.details.getFree() == 1);
        }
    }

    /**
     * 创建ViewModel
     */
    @Override
    public ChooseWatchDialogVM createViewModel() {
        // The view model is built on the application instance, not the activity.
        return new ChooseWatchDialogVM(BaseApplication.getInstance());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Clearing the listener here is why onDismiss checks it for null.
        this.listener = null;
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The listener is told about every dismissal, including ones from item clicks and the
        // confirm path.
        if (this.listener != null) {
            this.listener.onDismiss();
        }
        super.onDismiss(dialog);
    }

    /**
     * 根据传入的追剧状态设置追剧按钮的状态。
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This applies the chaseStatus given in setDetails.
        applyChaseStatus(this.chaseStatus);
    }

    /**
     * 根据追剧状态更新ViewModel中的状态值。
     * 如果追剧状态为"1"，则设置选中值为1；否则，设置选中值为0。
     * @param chaseStatus 追剧状态字符串。
     */
    public final void applyChaseStatus(String chaseStatus) {
        // Only the exact string "1" maps to 1; null or any other value maps to 0.
        viewModel.loadingState.setValue("1".equals(chaseStatus) ? 1 : 0);
    }

    /**
     * 设置当前的剧集对话框监听器。
     * 通过此方法，可以为剧集对话框设置监听器，以便监听用户的各种交互事件。
     * @param listener 行为监听器，用于处理用户与剧集对话框交互时的事件。
     */
    @Override
    public void setListener(ChooseWatchLandView.ChooseWatchLandListener listener) {
        this.listener = listener;
    }

    /**
     * 更新当前剧集的选中位置，并同步到适配器。
     * @param index 新的选中位置索引
     */
    @Override
    public void setSelectedPosition(int index) {
        // The index is stored so initView can use it if the adapter does not exist yet.
        this.selectedPosition = index;
        if (adapter != null) {
            adapter.setCurrentEpisode(index);
        }
    }

    /**
     * 允许状态丢失地关闭对话框。
     */
    @Override
    public void dismissSafely() {
        // The state-loss variant lets this be called after the host has saved its state without
        // throwing.
        this.dismissAllowingStateLoss();
    }

    /**
     * 将指定的文本视图的颜色设置为选中颜色。
     * @param tv 要设置颜色的文本视图
     */
    public final void setTabTextColor(TextView tv) {
        // Only the color changes; the typeface is left as it is.
        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_tab_selected));
    }

    /**
     * 按列表项实测高度（含间距）×单页行数设置网格高度，并滚动到首条。
     * @param layoutManager 用于网格列表的布局管理器，用于获取列数和子视图测量信息。
     */
    public final void adjustGridHeight(GridLayoutManager layoutManager) {
        // 动态设置列表高度
        if (adapter.getItemCount() > 0) {
            // This is null when item 0 is not laid out, and then the height stays as the layout
            // defined it.
            View firstItem = layoutManager.findViewByPosition(0);
            if (firstItem != null) {
                // For example, 30 / 6 = 5 rows. A 120px item plus 10dp (30px at 3x density) gives
                // 150px, so the list becomes 750px tall.
                int rows = pageSize / layoutManager.getSpanCount();
                int itemHeight = firstItem.getMeasuredHeight() + NetworkUtils.dp2px(getContext(), 10f);
                int listHeight = itemHeight * rows;
                ViewGroup.LayoutParams params = binding.rvEpisodes.getLayoutParams();
                params.height = listHeight;
                binding.rvEpisodes.setLayoutParams(params);
            }
        }
        // 弹窗后默认让列表滚动到首条
        if (binding.rvEpisodes.getLayoutManager() != null) {
            ((GridLayoutManager) binding.rvEpisodes.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        }
    }

    /**
     * 网格联动：根据完全可见的首/尾项和总集数同步当前Tab索引。
     */
    public final void syncTabWithScroll(RecyclerView recyclerView) {
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) return;
        // These are positions of fully visible items; each is -1 when no item is fully visible.
        int firstVisibleIndex = layoutManager.findFirstCompletelyVisibleItemPosition();
        int lastVisibleIndex = layoutManager.findLastCompletelyVisibleItemPosition();
        if (firstVisibleIndex == -1 || lastVisibleIndex == -1) return;
        // For example, a first fully visible index of 35 maps to tab 1, "31-60".
        int newTabIndex = firstVisibleIndex / pageSize;
        // With 61 episodes, the last index 60 forces tab 2, even when the first fully visible item
        // belongs to tab 1. Without this, the last short page could never be selected by
        // scrolling.
        if (lastVisibleIndex == episodes.size() - 1) {
            // 如果已经滑到底，强制选中最后一个
            newTabIndex = (episodes.size() - 1) / pageSize;
        }
        // Selecting only on a change avoids extra callbacks. The resulting onTabSelected calls
        // scrollToTab, which returns early while isScrolling is true.
        if (binding.tabLayout.getSelectedTabPosition() != newTabIndex) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(newTabIndex);
            if (tab != null) tab.select();
        }
    }

    /**
     * 点击标签定位网格至对应页首位（滚动中不处理）。
     */
    public final void scrollToTab(TabLayout.Tab tab) {
        if (isScrolling) return;
        int position = tab.getPosition();
        // Tab 2 maps to adapter index 60, the first item of that page.
        int targetIndex = position * pageSize;
        LinearLayoutManager layoutManager = (GridLayoutManager) binding.rvEpisodes.getLayoutManager();
        if (layoutManager != null) {
            // An offset of 0 puts the page's first item at the top edge of the grid.
            layoutManager.scrollToPositionWithOffset(targetIndex, 0);
        }
    }
}
