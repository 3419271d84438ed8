/*
 * Binds the ranking page as a vertical list of module rows, and each row holds its own nested list
 * driven by a TheaterStyle4Adapter that is built on every bind from a copy of the module's videos.
 * Row 0 can lift its first three videos into a separate header. Ranks are numbered across the
 * whole page: the header takes 0 to 2, and each row's nested positions are offset by rankingStart
 * so numbering continues from earlier rows. One LayoutPool, filled in the constructor, supplies
 * row views in onCreateDefViewHolder and is handed to every nested adapter. Clicks go to a
 * RankClickListener set through setClickListener, and reset clears the bind counters before a full
 * rebind.
 */
package com.dornevia.duanju.view.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.duanju.R;
import com.dornevia.duanju.http.bean.TheaterBean;
import com.dornevia.duanju.utils.ImageUtils;
import com.dornevia.duanju.utils.LayoutPool;
import com.dornevia.duanju.utils.NumberUtils;
import com.dornevia.duanju.utils.ResourceUtils;
import com.dornevia.duanju.view.custom.CornerImageView;
import com.dornevia.duanju.view.custom.SpacingItemDecoration;
import com.dornevia.duanju.view.fragment.adapter.TheaterStyle4Adapter;

import dialog.RulesDialog;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class RankingPage1Adapter extends BaseQuickAdapter<TheaterBean.ModuleList, BaseViewHolder> {

    /**
     * Shared by this adapter and every nested TheaterStyle4Adapter created in convert, with cache
     * sizes 5 for n1 and 50 for G1 as set in createCachePool.
     */
    public LayoutPool cachePool;
    /**
     * Incremented once per convert call, so rebinding the same row counts it again, and only reset
     * sets it back to 0. Example: binding rows 0 and 1, then row 0 again, leaves 3.
     */
    public int loadedItemCount;
    /**
     * Running total of the nested list sizes added on each bind. Like loadedItemCount, it grows on
     * rebinds and only reset zeroes it.
     */
    public int videoCount;
    /**
     * hasPreview and previewCount are set to true and 3 when row 0 shows the header. A later bind
     * without the header does not clear them; only reset does.
     */
    public boolean hasPreview;
    /**
     * Video count of module 0 from its latest bind, read by rankingStart and by the top-padding
     * check.
     */
    public int firstModuleSize;
    public int previewCount;
    /**
     * The outer list given to the constructor, whose context onMoreClick uses; convert declares a
     * local of the same name for the nested list.
     */
    public RecyclerView recyclerView;

    public RankingPage1Adapter(RecyclerView recyclerView, @Nullable List<TheaterBean.ModuleList> data) {
        super(R.layout.n1, data);
        this.recyclerView = recyclerView;
        // Cache sizes are set on the pool before the two layouts are preloaded against the outer
        // list, and onCreateDefViewHolder later obtains rows from this same pool.
        cachePool = createCachePool(recyclerView.getContext());
        cachePool.preloadView(R.layout.n1, recyclerView);
        cachePool.preloadView(R.layout.G1, recyclerView);
    }

    private LayoutPool createCachePool(Context context) {
        LayoutPool pool = new LayoutPool(context);
        pool.setCacheSize(R.layout.n1, 5);
        pool.setCacheSize(R.layout.G1, 50);
        return pool;
    }

    @Override
    public void convert(BaseViewHolder holder, TheaterBean.ModuleList item) {
        // A separate list, so whatever removeLeadingItems below does to it cannot change
        // item.videoList, which rankingStart sums for later rows.
        ArrayList<TheaterBean.VideoList> videos = new ArrayList<>(item.videoList);
        TheaterStyle4Adapter adapter = new TheaterStyle4Adapter(cachePool, videos);
        // The first module shows its top three videos in a separate header
        if (holder.getLayoutPosition() == 0) {
            // Copied out of subList so the click listeners below do not hold a view of
            // item.videoList. Example: a module of 2 videos gives two items, fails the >= 3 check
            // and hides the header.
            List<TheaterBean.VideoList> firstThreeItems = new ArrayList<>(item.videoList.subList(0, Math.min(3, item.videoList.size())));
            // Written here before rankingStart and the padding check read it in this same bind;
            // moving those reads above this line would use the previous data's size.
            firstModuleSize = item.videoList.size();
            if (firstThreeItems.size() >= 3) {
                previewCount=3;
                adapter.removeLeadingItems(3, videos);
                View teaserLayout = holder.getView(R.id.n4);
                teaserLayout.setVisibility(View.VISIBLE);
                CornerImageView coverForMovie1Label = teaserLayout.findViewById(R.id.O3);
                TextView nameForMovie1Label = teaserLayout.findViewById(R.id.G7);
                TextView numbers2 = teaserLayout.findViewById(R.id.xa);
                CornerImageView coverForMovie2Label = teaserLayout.findViewById(R.id.P3);
                CornerImageView coverForMovie3Label = teaserLayout.findViewById(R.id.Q3);

                nameForMovie1Label.setText(firstThreeItems.get(0).name);
                numbers2.setText(String.format(ResourceUtils.getStringRes(R.string.d0), NumberUtils.formatDecimalString(firstThreeItems.get(0).popularityValue)));
                Glide.with(getContext())
                        .load(firstThreeItems.get(0).cover)
                        .placeholder(R.mipmap.i)
                        .error(R.mipmap.i)
                        .fallback(R.mipmap.i)
                        .into(coverForMovie1Label);
                Glide.with(getContext())
                        .load(firstThreeItems.get(1).cover)
                        .placeholder(R.mipmap.i)
                        .error(R.mipmap.i)
                        .fallback(R.mipmap.i)
                        .into(coverForMovie2Label);
                Glide.with(getContext())
                        .load(firstThreeItems.get(2).cover)
                        .placeholder(R.mipmap.i)
                        .error(R.mipmap.i)
                        .fallback(R.mipmap.i)
                        .into(coverForMovie3Label);

                ImageUtils.setVisibleIf(teaserLayout.findViewById(R.id.G3), firstThreeItems.get(0).isAiDrama);
                ImageUtils.setVisibleIf(teaserLayout.findViewById(R.id.H3), firstThreeItems.get(1).isAiDrama);
                ImageUtils.setVisibleIf(teaserLayout.findViewById(R.id.I3), firstThreeItems.get(2).isAiDrama);

                // Header clicks report positions 0, 1 and 2, the ranks before the nested list's
                // start of 3. With no listener set, the click is still tracked.
                coverForMovie1Label.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            clickListener.onVideoClick(firstThreeItems.get(0), firstThreeItems.get(0).videoParam, 0);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                coverForMovie2Label.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            clickListener.onVideoClick(firstThreeItems.get(1), firstThreeItems.get(1).videoParam, 1);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                coverForMovie3Label.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            clickListener.onVideoClick(firstThreeItems.get(2), firstThreeItems.get(2).videoParam, 2);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                hasPreview = true;
            } else {
                holder.getView(R.id.n4).setVisibility(View.GONE);
            }
        } else {
            holder.getView(R.id.n4).setVisibility(View.GONE);
        }
        // The start is the video total of earlier modules, or 3 for the first module when the
        // header is shown.
        final int rankStart = rankingStart(holder.getLayoutPosition());
        adapter.setRankingMode(true, rankStart);
        videoCount += videos.size();
        loadedItemCount++;

        // The nested list inside this row, shadowing the recyclerView field.
        RecyclerView recyclerView = holder.getView(R.id.J7);

        int extraTopPadding = 0;
        // Position 0 is the row that holds the header. firstModuleSize
        // >= 3 is the same condition that shows the header.
        if (holder.getLayoutPosition() == 0 && firstModuleSize >= 3) {
            extraTopPadding = ResourceUtils.getDimenPixels(R.dimen.f);
        }
        // Top padding is written on every bind, not only for row 0, because rows are recycled: a
        // view that was row 0 would keep its extra padding unless a later bind sets it back to 0.
        recyclerView.setPadding(
                recyclerView.getPaddingLeft(),
                extraTopPadding,
                recyclerView.getPaddingRight(),
                recyclerView.getPaddingBottom()
        );

        // Replaced on every bind; prefetching 5 items matches the nested view cache size set
        // below.
        LinearLayoutManager layoutManager = new LinearLayoutManager(holder.itemView.getContext());
        layoutManager.setItemPrefetchEnabled(true);
        layoutManager.setInitialPrefetchItemCount(5);
        recyclerView.setLayoutManager(layoutManager);

        RelativeLayout header = holder.getView(R.id.X7);
        TextView btnMoreForTitle1 = holder.getView(R.id.Ba);

        // A recycled row already has its decoration, so the count check adds spacing once per
        // nested list instead of stacking another SpacingItemDecoration on each rebind. The cache
        // size and fixed-size flag are also set only on that first bind.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.setItemViewCacheSize(5);
            recyclerView.addItemDecoration(new SpacingItemDecoration(ResourceUtils.getDimenPixels(R.dimen.r)));
            recyclerView.setHasFixedSize(true);
        }
        recyclerView.setAdapter(adapter);

        // The header is shown only at position 0.
        if (holder.getLayoutPosition() != 0) {
            header.setVisibility(View.GONE);
        } else {
            header.setVisibility(View.VISIBLE);
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter clickedAdapter, View view, int position) {
                if (clickListener != null) {
                    // Nested positions are shifted by the module's ranking start so they continue
                    // after the header's 0, 1 and 2 and the earlier modules. With the header shown,
                    // the first module's nested position 0 is reported as 3.
                    clickListener.onVideoClick((TheaterBean.VideoList) adapter.getItem(position), ((TheaterBean.VideoList) adapter.getItem(position)).videoParam, rankStart + position);
                }
            }
        });
        // Child clicks pass the nested position unshifted, because onRankItemClick sends only the
        // item's channel ids and no rank.
        adapter.setOnItemChildClickListener((__, chidView, position) -> onRankItemClick(adapter, __, chidView, position));
        btnMoreForTitle1.setOnClickListener(chidView -> onMoreClick(chidView));
    }

    /**
     * Reads the item from the nested adapter at its own position. Nothing is sent when no listener
     * is set.
     */
    public final void onRankItemClick(TheaterStyle4Adapter adapter, BaseQuickAdapter __, View chidView, int position) {
        if (clickListener != null) {
            clickListener.onRankChannelClick(((TheaterBean.VideoList) adapter.getItem(position)).rankChannelParentId, ((TheaterBean.VideoList) adapter.getItem(position)).rankChannelId);
        }
    }

    /**
     * Shows the rules dialog with the outer list's context, then records the click for analytics.
     */
    public final void onMoreClick(View chidView) {
        new RulesDialog(recyclerView.getContext()).show();
        SensorsDataAutoTrackHelper.trackViewOnClick(chidView);
    }

    /**
     * Call this before rebinding the whole list, so the counters restart at position 0.
     * firstModuleSize is not cleared here; the next first bind
     * overwrites it.
     */
    public void reset() {
        loadedItemCount = 0;
        videoCount = 0;
        hasPreview = false;
        previewCount=0;
        // The rebinds this triggers rebuild loadedItemCount and videoCount from zero.
        notifyDataSetChanged();
    }

    /**
     * Example: modules of 10 and 8 videos give 3 for row 0 and 10 for row 1; with a first module
     * of 2 videos, row 0 starts at 0 and row 1 at 2. Each call walks the earlier modules in
     * getData, so every videoList before position must be non-null.
     */
    private int rankingStart(int position) {
        if (position == 0) {
            return firstModuleSize >= 3 ? 3 : 0;
        }
        int start = 0;
        for (int i = 0; i < position; i++) {
            start += getData().get(i).videoList.size();
        }
        return start;
    }

    /**
     * Marks one outer row as changed, passing the payload on to RecyclerView.
     */
    public void refreshItem(int position, Object payload) {
        notifyItemChanged(position, payload);
    }

    /**
     * Stays null until setClickListener is called. Every click path checks it, so clicks before
     * then reach no listener.
     */
    public RankClickListener clickListener;

    public void setClickListener(RankClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The position in onVideoClick is the page-wide rank: 0 to 2 for the header, otherwise
     * rankStart plus the nested position.
     */
    public interface RankClickListener {
        void onVideoClick(TheaterBean.VideoList item, String videoParam, int position);

        void onRankChannelClick(String rankChannelParentId, String rankChannelId);
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Rows are obtained from cachePool, which the constructor preloaded with n1, rather than
        // inflated here.
        return new BaseViewHolder(cachePool.obtainView(R.layout.n1, parent));
    }
}
