/*
 * Binds a list of theater modules, where each module becomes one row that holds a nested
 * RecyclerView fed by a child adapter chosen by style 1 to 4. Row views and child item views are
 * taken from one LayoutPool, which the constructor builds and preloads. convert picks the child
 * adapter, layout manager and spacing from the view type. It sends every video or rank-channel
 * click to the single ItemClickListener and registers one ItemExposureTracker per nested list; the
 * trackers call back into onExpose. Style-4 rows share counters across binds (bind count, running
 * video count, featured top three), so resetBindState has to clear them before a full rebind.
 */
package com.dornevia.duanju.view.fragment.adapter;

import android.content.Context;
import android.util.ArraySet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.duanju.R;
import com.dornevia.duanju.http.bean.TheaterBean;
import com.dornevia.duanju.sensors.EpisodeSensorTracker;
import com.dornevia.duanju.sensors.ItemExposureTracker;
import com.dornevia.duanju.sensors.bean.EntryOrigin;
import com.dornevia.duanju.sensors.bean.PlaySource;
import com.dornevia.duanju.sensors.bean.PlaySourceInfo;
import com.dornevia.duanju.utils.ImageUtils;
import com.dornevia.duanju.utils.LayoutPool;
import com.dornevia.duanju.utils.NumberUtils;
import com.dornevia.duanju.utils.ResourceUtils;
import com.dornevia.duanju.view.custom.CornerImageView;
import com.dornevia.duanju.view.custom.GridSpacingItemDecoration;
import com.dornevia.duanju.view.custom.SpacingItemDecoration;
import com.dornevia.duanju.view.fragment.theater.TheaterSubLevelFragment;

import dialog.RulesDialog;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Serves as the OnExposeListener for every tracker it creates, because convert passes this adapter
 * to each ItemExposureTracker.
 */
public class TheaterItemAdapter extends BaseMultiItemQuickAdapter<TheaterBean.ModuleList, BaseViewHolder> implements ItemExposureTracker.OnExposeListener {
    /**
     * View type values compared against the type the base adapter reports for each module; the
     * value 1 also serves as the fallback in getDefItemViewType.
     */
    public final int typeStyle1 = 0x1;
    public final int typeStyle2 = 0x2;
    public final int typeStyle3 = 0x3;
    public final int typeStyle4 = 0x4;
    /**
     * Filled only through registerItemType; getDefItemViewType checks membership here, so a type a
     * module reports that is not listed is rendered as 1.
     */
    public final ArraySet<Integer> registeredTypes = new ArraySet<>();
    /**
     * May stay null; every path that calls it checks for null first, so clicks do nothing until
     * setItemClickListener runs.
     */
    public ItemClickListener itemClickListener;
    // 视图池统一管理
    public LayoutPool layoutPool;
    //标记已经绑定过几个四类型，一个页面需要展示多个list，但是只有第一个list是需要展示排行样式，其它的都不需要
    public int styleFourBindCount;
    //已绑定的四类型列表的视频总数，用于计算排名序号
    public int styleFourVideoCount;
    //是否绑定了排行
    public boolean featuredBound;
    //排行榜实际绑定的数量
    public int featuredCount;
    // The row that shows the featured three, and those three, so a rebind of that row shows them again.
    public int featuredPosition;
    /**
     * The same list object that the three cover listeners close over; on a rebind of the featured
     * row it is reused, so the block shows the same three without slicing the row's list again.
     */
    public List<TheaterBean.VideoList> featuredVideos;
    /**
     * Read from the fragment at construction; used to build the pool and each RulesDialog.
     */
    public Context context;
    /**
     * Read in onExpose to choose the entry origin: TheaterSecond when fragment.hasChildren() is
     * true, otherwise Theater.
     */
    public TheaterSubLevelFragment fragment;
    public boolean footerEnabled = false;
    public boolean emptyEnabled = false;

    /**
     * Reads the context from the fragment here, so the fragment should be attached before the
     * adapter is built; recyclerView is only the parent used for preloading, and the adapter is
     * not set on it here.
     */
    public TheaterItemAdapter(TheaterSubLevelFragment fragment, RecyclerView recyclerView, @NonNull List<TheaterBean.ModuleList> data) {
        super(data);

        this.fragment = fragment;
        context = fragment.getContext();
        // Each adapter builds its own pool, and the child adapters it creates use that pool.
        layoutPool = createLayoutPool(context);
        // 对于RecycleView固定不变的viewHolder进行预缓存
        layoutPool.preloadView(R.layout.y1, recyclerView);
        // Preloading runs after createLayoutPool, so each layout's cache size is already set; C1
        // and H1 are given a cache size but are not preloaded here.
        layoutPool.preloadView(R.layout.z1, recyclerView);
        layoutPool.preloadView(R.layout.A1, recyclerView);
        layoutPool.preloadView(R.layout.B1, recyclerView);
        layoutPool.preloadView(R.layout.D1, recyclerView);
        layoutPool.preloadView(R.layout.E1, recyclerView);
        layoutPool.preloadView(R.layout.F1, recyclerView);
        layoutPool.preloadView(R.layout.G1, recyclerView);

        // Each type is paired with the same layout that onCreateDefViewHolder takes from the pool
        // for it, so the two must change together.
        registerItemType(typeStyle1, R.layout.y1);
        registerItemType(typeStyle2, R.layout.z1);
        registerItemType(typeStyle3, R.layout.A1);
        registerItemType(typeStyle4, R.layout.B1);
    }

    /**
     * 注册视图类型
     */
    public final void registerItemType(int type, @LayoutRes int layoutResId) {
        // ArraySet keeps one entry per value, so registering a type again adds no duplicate to the
        // membership check.
        registeredTypes.add(type);
        // Adding the type to registeredTypes is what keeps getDefItemViewType from mapping it to 1.
        addItemType(type, layoutResId);
    }

    // 预缓存策略
    private LayoutPool createLayoutPool(Context context) {
        // Allows 5 cached views for the four row layouts and C1, and 50 for D1 through H1; D1 is
        // the item layout of TheaterStyle1Adapter, and one row shows many such items.
        LayoutPool pool = new LayoutPool(context);
        pool.setCacheSize(R.layout.y1, 5);
        pool.setCacheSize(R.layout.z1, 5);
        pool.setCacheSize(R.layout.A1, 5);
        pool.setCacheSize(R.layout.B1, 5);
        pool.setCacheSize(R.layout.C1, 5);
        pool.setCacheSize(R.layout.D1, 50);
        pool.setCacheSize(R.layout.E1, 50);
        pool.setCacheSize(R.layout.F1, 50);
        pool.setCacheSize(R.layout.G1, 50);
        pool.setCacheSize(R.layout.H1, 50);
        return pool;
    }

    /**
     * One tracker per nested RecyclerView, keyed by the view instance; convert adds an entry only
     * when the view is not yet a key, so a recycled row view keeps its first tracker after a new
     * child adapter is set on it.
     */
    public HashMap<RecyclerView, ItemExposureTracker> exposureHelpers = new HashMap<>();

    /**
     * Asks every registered tracker to check what is visible now, passing this adapter as the
     * listener that receives onExpose.
     */
    public void startExposure() {
        Set<RecyclerView> keys = exposureHelpers.keySet();
        for (RecyclerView key : keys) {
            ItemExposureTracker tracker = exposureHelpers.get(key);
            tracker.checkExposure(this);
        }
    }

    @Override
    public int getDefItemViewType(int position) {
        // Unregistered types map to 1, which equals typeStyle1, so a module with an unknown type
        // is created from R.layout.y1 and bound as a style 1 row.
        int type = super.getDefItemViewType(position);
        return registeredTypes.contains(type) ? type : 1;
    }

    @Override
    public void convert(BaseViewHolder helper, TheaterBean.ModuleList item) {
        switch (helper.getItemViewType()) {
            case typeStyle1:
                // Shares the outer pool, so its item views come from the same caches that
                // createLayoutPool sized.
                TheaterStyle1Adapter style1Adapter = new TheaterStyle1Adapter(layoutPool, item.videoList);
                RecyclerView recyclerView1 = (RecyclerView) helper.getView(R.id.J7);
                //1.通用布局管理器初始化
                LinearLayoutManager layoutManager1 = new LinearLayoutManager(helper.itemView.getContext());
                // 启用预取 //
                layoutManager1.setItemPrefetchEnabled(true);
                // 设置预取数量 每次预取相邻 5 个项目
                layoutManager1.setInitialPrefetchItemCount(5);
                //将布局管理器设置到RecyclerView中
                recyclerView1.setLayoutManager(layoutManager1);
                if (recyclerView1.getItemDecorationCount() == 0) {
                    recyclerView1.addItemDecoration(new SpacingItemDecoration(ResourceUtils.getDimenPixels(R.dimen.r)));
                    recyclerView1.setHasFixedSize(true);
                }
                recyclerView1.setAdapter(style1Adapter);

                // Closes over this bind's style1Adapter, so a click resolves the position against
                // the list set on this bind.
                style1Adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter1, View view, int position1) {
                        if (itemClickListener != null) {

                            itemClickListener.onVideoClick(style1Adapter.getItem(position1), style1Adapter.getItem(position1).videoParam);
                        }
                    }
                });

                if (!exposureHelpers.containsKey(recyclerView1)) {
                    // The second argument is the style number, 1 to 4 across the branches, and
                    // reaches onExpose as rankingChannelIndex.
                    exposureHelpers.put(recyclerView1, new ItemExposureTracker(recyclerView1, 1, this));
                }

                break;
            case typeStyle2:
                TheaterStyle2Adapter style2Adapter = new TheaterStyle2Adapter(layoutPool, item.videoList);
                RecyclerView recyclerView2 = (RecyclerView) helper.getView(R.id.J7);
                //1.通用布局管理器初始化
                GridLayoutManager layoutManager2 = new GridLayoutManager(helper.itemView.getContext(), 2);
                // 启用预取
                layoutManager2.setItemPrefetchEnabled(true);
                // 设置预取数量 每次预取相邻 8 个项目
                layoutManager2.setInitialPrefetchItemCount(8);
                //将布局管理器设置到RecyclerView中
                recyclerView2.setLayoutManager(layoutManager2);
                if (recyclerView2.getItemDecorationCount() == 0) {
                    recyclerView2.setItemViewCacheSize(6);
                    // The column count 2 here must match the GridLayoutManager span count above.
                    recyclerView2.addItemDecoration(new GridSpacingItemDecoration(2, ResourceUtils.getDimenPixels(R.dimen.q), ResourceUtils.getDimenPixels(R.dimen.r), false));
                    recyclerView2.setHasFixedSize(true);
                }
                recyclerView2.setAdapter(style2Adapter);
                style2Adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                        if (itemClickListener != null) {
                            itemClickListener.onVideoClick(style2Adapter.getItem(position), style2Adapter.getItem(position).videoParam);
                        }
                    }
                });

                // Child-view clicks open a rank channel, while whole-item clicks above open the
                // video.
                style2Adapter.setOnItemChildClickListener(((baseQuickAdapter, view, i) -> {
                    onStyle2ItemClick(style2Adapter, baseQuickAdapter, view, i);
                }));

                if (!exposureHelpers.containsKey(recyclerView2)) {
                    exposureHelpers.put(recyclerView2, new ItemExposureTracker(recyclerView2, 2, this));
                }
                break;
            case typeStyle3:
                TheaterStyle3Adapter style3Adapter = new TheaterStyle3Adapter(layoutPool, item.videoList);
                RecyclerView recyclerView3 = (RecyclerView) helper.getView(R.id.J7);
                //1.通用布局管理器初始化
                GridLayoutManager layoutManager3 = new GridLayoutManager(helper.itemView.getContext(), 3);
                // 启用预取
                layoutManager3.setItemPrefetchEnabled(true);
                // 启用平滑滚动条
                layoutManager3.setSmoothScrollbarEnabled(true);
                // 设置预取数量 每次预取相邻 9 个项目
                layoutManager3.setInitialPrefetchItemCount(9);
                //将布局管理器设置到RecyclerView中
                recyclerView3.setLayoutManager(layoutManager3);
                if (recyclerView3.getItemDecorationCount() == 0) {
                    // Set inside the once-only block, so a larger cache of 30 is applied on the
                    // first bind of a view only.
                    recyclerView3.setItemViewCacheSize(30);
                    recyclerView3.setDrawingCacheEnabled(true);
                    recyclerView3.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                    // The column count 3 must match the span count of layoutManager3.
                    recyclerView3.addItemDecoration(new GridSpacingItemDecoration(3, ResourceUtils.getDimenPixels(R.dimen.q), ResourceUtils.getDimenPixels(R.dimen.r), false));
                    recyclerView3.setHasFixedSize(true);
                }
                recyclerView3.setAdapter(style3Adapter);
                style3Adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                        if (itemClickListener != null) {
                            itemClickListener.onVideoClick(style3Adapter.getItem(position), style3Adapter.getItem(position).videoParam);
                        }
                    }
                });

                style3Adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
                    onStyle3ItemClick(style3Adapter, baseQuickAdapter, view, i);
                });
                if (!exposureHelpers.containsKey(recyclerView3)) {
                    exposureHelpers.put(recyclerView3, new ItemExposureTracker(recyclerView3, 3, this));
                }
                break;
            case typeStyle4:
                TheaterStyle4Adapter style4Adapter = new TheaterStyle4Adapter(layoutPool, item.videoList);
                // The featured top three are built on the very first style-4 bind, and shown again
                // when that row is rebound. Later style-4 rows hide the block.
                boolean featuredRow = featuredBound && helper.getLayoutPosition() == featuredPosition;
                // Example: the first style-4 bind is at position 2 with 10 videos.
                // styleFourBindCount is 0, so topVideos takes videos 0 to 2, featuredCount becomes
                // 3, the three are removed from the row and featuredPosition becomes 2. A later
                // bind of position 2 sees featuredRow as true and reuses featuredVideos.
                if (styleFourBindCount == 0 || featuredRow) {
                    // Copies the first three into a new list, so removing them from the row's list
                    // afterwards leaves topVideos intact.
                    List<TheaterBean.VideoList> topVideos = featuredRow ? featuredVideos : new ArrayList<>(item.videoList.subList(0, Math.min(3, item.videoList.size())));
                    featuredCount = topVideos.size();
                    // With fewer than three videos the block is hidden and featuredBound is not
                    // set, although featuredCount still records the smaller size, which turns the
                    // top padding off below.
                    if (topVideos.size() >= 3) {
                        //找出这第一块中前3个用于做排行榜 (already taken out of the row when it is rebound)
                        if (!featuredRow) {
                            style4Adapter.removeLeadingItems(3, item.videoList);
                        }
                        View rankingViewGroup = helper.getView(R.id.n4);
                        rankingViewGroup.setVisibility(View.VISIBLE);
                        CornerImageView topLeftCoverImageView = (CornerImageView) rankingViewGroup.findViewById(R.id.O3);
                        TextView topLeftTextView = (TextView) rankingViewGroup.findViewById(R.id.G7);
                        TextView topLeftHeatTextView = (TextView) rankingViewGroup.findViewById(R.id.xa);
                        CornerImageView topMiddleCoverImageView = (CornerImageView) rankingViewGroup.findViewById(R.id.P3);
                        CornerImageView topRightCoverImageView = (CornerImageView) rankingViewGroup.findViewById(R.id.Q3);
                        topLeftTextView.setText(topVideos.get(0).name);
                        // Fills the heat label from the format string with the first video's
                        // popularityValue, passed through NumberUtils.formatDecimalString.
                        topLeftHeatTextView.setText(String.format(ResourceUtils.getStringRes(R.string.d0), NumberUtils.formatDecimalString(topVideos.get(0).popularityValue)));
                        // Placeholder, error and fallback all use the same image, so a null or
                        // failing cover still shows it.
                        Glide.with(getContext()).load(topVideos.get(0).cover).placeholder(R.mipmap.i).error(R.mipmap.i).fallback(R.mipmap.i).into(topLeftCoverImageView);
                        Glide.with(getContext()).load(topVideos.get(1).cover).placeholder(R.mipmap.i).error(R.mipmap.i).fallback(R.mipmap.i).into(topMiddleCoverImageView);
                        Glide.with(getContext()).load(topVideos.get(2).cover).placeholder(R.mipmap.i).error(R.mipmap.i).fallback(R.mipmap.i).into(topRightCoverImageView);
                        ImageUtils.setVisibleIf(rankingViewGroup.findViewById(R.id.G3), topVideos.get(0).isAiDrama);
                        ImageUtils.setVisibleIf(rankingViewGroup.findViewById(R.id.H3), topVideos.get(1).isAiDrama);
                        ImageUtils.setVisibleIf(rankingViewGroup.findViewById(R.id.I3), topVideos.get(2).isAiDrama);
                        // Each cover listener captures topVideos and a fixed index, so it opens
                        // the video that the cover shows.
                        topLeftCoverImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (itemClickListener != null) {
                                    itemClickListener.onVideoClick(topVideos.get(0), topVideos.get(0).videoParam);
                                }
                                // Reports the click to the Sensors analytics SDK after the app
                                // callback has run.
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });

                        topMiddleCoverImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (itemClickListener != null) {
                                    itemClickListener.onVideoClick(topVideos.get(1), topVideos.get(1).videoParam);
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });

                        topRightCoverImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (itemClickListener != null) {
                                    itemClickListener.onVideoClick(topVideos.get(2), topVideos.get(2).videoParam);
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }

                        });
                        // Set only after a full block of three is shown, so later binds and rank
                        // offsets count those three.
                        featuredBound = true;
                        featuredPosition = helper.getLayoutPosition();
                        featuredVideos = topVideos;
                    } else {
                        helper.getView(R.id.n4).setVisibility(View.GONE);
                    }

                } else {
                    helper.getView(R.id.n4).setVisibility(View.GONE);
                }

                // Ranking mode is turned on only when the number of earlier style-4 binds equals
                // this row's position. Example: rows 0 and 1 are style 4 and the block took 3. Row
                // 0 starts at 3; if row 0's list holds 7 items after binding, row 1 starts at 7 +
                // 3 = 10.
                if (styleFourBindCount == helper.getLayoutPosition()) {
                    //基于之前已展示的视频数量（含排行榜的3个）计算本列表的排名起始序号
                    style4Adapter.setRankingMode(true, featuredBound ? styleFourVideoCount + 3 : styleFourVideoCount);
                }

                // Must run after setRankingMode, so this row's start number does not include its
                // own videos.
                styleFourVideoCount += item.videoList.size();
                styleFourBindCount++;
                RecyclerView recyclerView4 = (RecyclerView) helper.getView(R.id.J7);
                //展示排行榜时，第一个四类型列表需要加上顶部间距
                int marginTop = (featuredCount >= 3 && (styleFourBindCount == 1 || featuredRow)) ? ResourceUtils.getDimenPixels(R.dimen.f) : 0;
                recyclerView4.setPadding(recyclerView4.getPaddingLeft(), marginTop, recyclerView4.getPaddingRight(), recyclerView4.getPaddingBottom());
                //1.通用布局管理器初始化
                LinearLayoutManager layoutManager4 = new LinearLayoutManager(helper.itemView.getContext());
                // 启用预取 //
                layoutManager4.setItemPrefetchEnabled(true);
                // 设置预取数量 每次预取相邻 5 个项目
                layoutManager4.setInitialPrefetchItemCount(5);
                //将布局管理器设置到RecyclerView中
                recyclerView4.setLayoutManager(layoutManager4);
                //样式设置
                RelativeLayout titleParent = (RelativeLayout) helper.getView(R.id.X7);
                TextView infoTextView = (TextView) helper.getView(R.id.Ba);
                if (recyclerView4.getItemDecorationCount() == 0) {
                    recyclerView4.setItemViewCacheSize(5);
                    recyclerView4.addItemDecoration(new SpacingItemDecoration(ResourceUtils.getDimenPixels(R.dimen.r)));
                    recyclerView4.setHasFixedSize(true);
                }
                recyclerView4.setAdapter(style4Adapter);
                // Only the row at position 0 shows the title area; the else branch restores it on
                // a recycled view.
                if (helper.getLayoutPosition() != 0) {
                    titleParent.setVisibility(View.GONE);
                } else {
                    titleParent.setVisibility(View.VISIBLE);
                }

                style4Adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                        if (itemClickListener != null) {
                            itemClickListener.onVideoClick(style4Adapter.getItem(position), style4Adapter.getItem(position).videoParam);
                        }
                    }
                });


                style4Adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
                    onStyle4ItemClick(style4Adapter, baseQuickAdapter, view, i);
                });


                // Tapping the info text opens the rules dialog via onHelpClick.
                infoTextView.setOnClickListener((view -> {
                    onHelpClick(view);
                }));

                if (!exposureHelpers.containsKey(recyclerView4)) {
                    exposureHelpers.put(recyclerView4, new ItemExposureTracker(recyclerView4, 4, this));
                }

                break;
        }
    }

    /**
     * Forwards the clicked video's rankChannelParentId and rankChannelId, looked up by position in
     * the child adapter.
     */
    public final void onStyle2ItemClick(TheaterStyle2Adapter style2Adapter, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (itemClickListener != null) {
            itemClickListener.onRankChannelClick(style2Adapter.getItem(i).rankChannelParentId, style2Adapter.getItem(i).rankChannelId);
        }
    }


    public final void onStyle3ItemClick(TheaterStyle3Adapter style3Adapter, BaseQuickAdapter adapter, View view, int position) {
        if (itemClickListener != null) {
            itemClickListener.onRankChannelClick(style3Adapter.getItem(position).rankChannelParentId, style3Adapter.getItem(position).rankChannelId);
        }
    }

    public final void onStyle4ItemClick(TheaterStyle4Adapter style4Adapter, BaseQuickAdapter adapter, View view, int position) {
        if (itemClickListener != null) {
            itemClickListener.onRankChannelClick(style4Adapter.getItem(position).rankChannelParentId, style4Adapter.getItem(position).rankChannelId);
        }
    }

    /**
     * Builds a new dialog on each click from the context captured in the constructor, then reports
     * the click.
     */
    public final void onHelpClick(View view) {
        RulesDialog rulesDialog = new RulesDialog(context);
        rulesDialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Call before a full reload. It clears the style-4 counters and the featured flag, so the next
     * bind pass picks a new featured row and restarts rank numbers, then rebinds every row.
     */
    public void resetBindState() {
        styleFourBindCount = 0;
        styleFourVideoCount = 0;
        featuredBound = false;
        notifyDataSetChanged();
    }

    /**
     * 局部刷新
     */
    public void refreshItem(int position, Object payload) {
        // A payload-carrying change lets the library rebind this one holder with the payload
        // instead of running a full convert.
        notifyItemChanged(position, payload); // 触发绑定 payload的holder
    }

    /**
     * Has every tracker reset and recheck, then runs startExposure so that each tracker checks
     * once more.
     */
    public void stopExposure() {
        Set<RecyclerView> keys = exposureHelpers.keySet();
        for (RecyclerView key : keys) {
            ItemExposureTracker tracker = exposureHelpers.get(key);
            tracker.resetAndCheck(this);
        }
        startExposure();
    }


    public void setSharedPool(RecyclerView.RecycledViewPool pool) {
    }

    public void setFooterEnabled(boolean enabled) {
        footerEnabled = enabled;
    }

    public void setEmptyEnabled(boolean emptyEnabled) {
        this.emptyEnabled = emptyEnabled;
    }

    // 类型1-4的布局从视图池中获取
    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Types 1 to 4 take their view from the pool. Any other registered type goes to the
        // library default, which inflates the layout given to addItemType.
        return switch (viewType) {
            case typeStyle1 -> new BaseViewHolder(layoutPool.obtainView(R.layout.y1, parent));
            case typeStyle2 -> new BaseViewHolder(layoutPool.obtainView(R.layout.z1, parent));
            case typeStyle3 -> new BaseViewHolder(layoutPool.obtainView(R.layout.A1, parent));
            case typeStyle4 -> new BaseViewHolder(layoutPool.obtainView(R.layout.B1, parent));
            default -> super.onCreateDefViewHolder(parent, viewType);
        };
    }

    /**
     * Implemented by the host to open a video with its videoParam string or to open a rank channel
     * by parent and channel id.
     */
    public interface ItemClickListener {
        void onVideoClick(TheaterBean.VideoList video, String intentParams);

        void onRankChannelClick(String parentId, String channelId);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onExpose(Integer position, RecyclerView recyclerView, int rankingChannelIndex) {
        try {
            TheaterBean.VideoList info = ((ArrayList<TheaterBean.VideoList>) ((BaseQuickAdapter) recyclerView.getAdapter()).getData()).get(position.intValue());
            // Joins the channel id and name with an underscore, for example id 12 and name Hot
            // give 12_Hot.
            String rankingChannel = info.rankChannelId + "_" + info.rankChannleName;
            // The last argument is true only when info.source equals 1.
            EpisodeSensorTracker.trackItemExposure(new PlaySourceInfo(fragment.hasChildren() ? EntryOrigin.TheaterSecond : EntryOrigin.Theater, info.videoParam, PlaySource.Theaters, rankingChannel), info.id, info.name, info.free, info.source == 1);
        } catch (Exception e) {
            e.getMessage();
            EpisodeSensorTracker.trackError("剧场页面item曝光异常" + e.getMessage());
        }
    }

}
