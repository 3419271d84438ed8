/*
 * Shows one ranking channel as a vertical list whose rows come from the moduleList of each
 * TheaterBean the view model emits. newInstance stores the theater and channel ids in the
 * arguments, and handleArguments copies them into fields. initView gives them to the view model as
 * a filter, and initData wires the adapter, the observers and the status layout, then asks for the
 * first load. The fragment and RankingPage1Adapter share one list, so each update changes it in
 * place and then notifies the adapter.
 */
package com.dornevia.duanju.view.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dornevia.base.custom.StatusLayout;
import com.dornevia.base.mvvm.base.BaseVMFragment;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.FragmentRankingPageBinding;
import com.dornevia.duanju.http.bean.TheaterBean;
import com.dornevia.duanju.sensors.EventTracker;
import com.dornevia.duanju.sensors.bean.EntryOrigin;
import com.dornevia.duanju.sensors.bean.PlaySource;
import com.dornevia.duanju.sensors.bean.PlaySourceInfo;
import com.dornevia.duanju.view.play.PlayActivity;
import com.dornevia.duanju.view.search.adapter.RankingPage1Adapter;
import com.dornevia.duanju.view.search.viewmodel.RankingPageVM;

import java.util.ArrayList;
import java.util.List;

public class RankingPageFragmeng extends BaseVMFragment<FragmentRankingPageBinding, RankingPageVM> {

    public RankingPage1Adapter adapter;
    /**
     * The adapter gets this same instance in initData. Change its contents, not the reference, or
     * the adapter keeps the old list.
     */
    public List list = new ArrayList();

    public String theaterId;
    public String channelId;
    public String channelName;
    public int channelPos;

    private void observeData() {
        // Each completed load ends the pull-to-refresh animation, whether or not data arrived.
        viewModel.finishLoadingEvent.observe(this, aVoid -> {
            binding.refreshLayout.finishRefresh();
        });
        viewModel.hasDataEvent.observe(this, hasData -> showLoadState(hasData));
        viewModel.refreshDataEvent.observe(this, pages -> showFirstPage(pages));
        viewModel.loadMoreDataEvent.observe(this, pages -> appendPages(pages));
    }

    /**
     * A refresh drops all earlier rows and keeps only the first element's modules. It then resets
     * the adapter that holds this same list.
     */
    private void showFirstPage(List pages) {
        list.clear();
        list.addAll(((TheaterBean) pages.get(0)).moduleList);
        adapter.reset();
    }

    private void appendPages(List pages) {
        // The adapter shares this list, so only the appended rows are inserted. For example, 10
        // items plus 5 new ones inserts 5 rows at 10.
        int insertPosition = list.size();
        // Unlike a refresh, every page in the batch adds its modules, in the order received.
        for (int i = 0; i < pages.size(); i++) {
            list.addAll(((TheaterBean) pages.get(i)).moduleList);
        }
        adapter.notifyItemRangeInserted(insertPosition, list.size() - insertPosition);
    }

    public static RankingPageFragmeng newInstance(String theaterId, String channelId) {
        RankingPageFragmeng rank_page_fragmeng = new RankingPageFragmeng();
        Bundle args = new Bundle();
        args.putString("theaterId", theaterId);
        args.putString("channelId", channelId);
        rank_page_fragmeng.setArguments(args);
        return rank_page_fragmeng;
    }


    @Override
    public void handleArguments(Bundle args) {
        theaterId = args.getString("theaterId");
        channelId = args.getString("channelId");
        // newInstance does not write these two keys. Unless a caller adds them, Bundle returns
        // null and 0 for them.
        channelName = args.getString("channelName");
        channelPos = args.getInt("channelPos");
    }


    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.f_rank_page;
    }


    @Override
    public void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setItemPrefetchEnabled(true);
        // Matters when this list is nested inside another scrolling RecyclerView. Five rows are
        // prepared ahead when it first comes into view.
        layoutManager.setInitialPrefetchItemCount(5);
        binding.rankingList.setLayoutManager(layoutManager);

        adapter = new RankingPage1Adapter(binding.rankingList, list);
        binding.rankingList.setAdapter(adapter);
        adapter.setClickListener(new RankingPage1Adapter.RankClickListener() {
            @Override
            public void onRankChannelClick(String channelId, String channelName) {

            }

            @Override
            public void onVideoClick(TheaterBean.VideoList videoList, String theaterId, int position) {
                // The rank is reported 1-based, so the row at position 0 is sent as 1. The channel
                // values come from this fragment's fields, not from the callback's theaterId.
                EventTracker.trackRankingClick("剧", channelId, channelName, channelPos, videoList.id, videoList.name, position + 1);
                PlayActivity.start(videoList.id, videoList.videoParam, new PlaySourceInfo(EntryOrigin.SearchRanking, videoList.videoParam, PlaySource.SearchRanking, channelName));
                // Called right after the player is started, so the custom enter and exit
                // animations replace the default transition.
                getActivity().overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
            }
        });
        observeData();
        // Retry and empty-state taps repeat the same loadData(true) call as the first load.
        viewModel.initStatusLayout(binding.refreshLayout, new StatusLayout.StatusListener() {
            @Override
            public void onRetry() {
                viewModel.loadData(true);
            }

            @Override
            public void onEmptyClick() {
                viewModel.loadData(true);
            }
        });
        viewModel.loadData(true);
    }


    @Override
    public void initView() {
        // Load-more stays off until showLoadState reports that data exists.
        binding.refreshLayout.setEnableLoadMore(false);
        viewModel.setFilter(theaterId, channelId);

    }

    public final void showLoadState(Boolean hasData) {
        // Any pending load-more is finished first, so the footer stops before its state changes.
        // With data, load-more is enabled and the no-more flag is cleared. Without data, the
        // footer is pinned to the end in its no-more-data state.
        binding.refreshLayout.finishLoadMore();
        if (hasData) {
            binding.refreshLayout.setEnableLoadMore(true);
            binding.refreshLayout.setNoMoreData(false);
        } else {
            binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
