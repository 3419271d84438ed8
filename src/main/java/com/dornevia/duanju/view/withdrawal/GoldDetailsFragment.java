/*
 * Shows a paged list of reward records for one type, "GOLD" or "MONEY", which is passed in through
 * newInstance. handleArguments stores the type, and initData registers the observers, copies the
 * type into the view model and requests the first page; pulling up asks for the next page. The
 * view model's events drive the adapter: refreshDataEvent replaces the rows, loadMoreDataEvent
 * appends them, hasMoreEvent ends the footer spinner and toggles paging, and noMoreEvent adds a
 * note about the 50-record limit. The observers rely on the adapter that initView creates.
 */
package com.dornevia.duanju.view.withdrawal;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.dornevia.base.BaseApplication;
import com.dornevia.base.mvvm.base.BaseVMFragment;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.FragmentGoldDetailsBinding;
import com.dornevia.duanju.view.withdrawal.adapter.GoldDetailsAdapter;
import com.dornevia.duanju.view.withdrawal.viewmodel.GoldDetailsVM;

import java.util.ArrayList;
import java.util.List;

/**
 * 金币明细
 */
public class GoldDetailsFragment extends BaseVMFragment<FragmentGoldDetailsBinding, GoldDetailsVM> {

    /**
     * Created in initView; the view model observers write rows into it.
     */
    public GoldDetailsAdapter adapter;
    /**
     * Set in handleArguments, with "GOLD" used when the argument is missing, and copied to
     * viewModel.recordType before the first load.
     */
    public String rewardType;

    private void observeViewModel() {
        viewModel.hasMoreEvent.observe(this, b -> {
            updateRefreshState(b);
        });

        viewModel.refreshDataEvent.observe(this, data -> {
            submitList(data);
        });

        viewModel.loadMoreDataEvent.observe(this, list -> {
            appendList(list);
        });

        viewModel.noMoreEvent.observe(this, v -> {
            // The footer note is added only when rows exist, so an empty list shows no note.
            if (!adapter.getData().isEmpty()) {
                View view = LayoutInflater.from(BaseApplication.context).inflate(R.layout.layout_list_footer, null);
                ((TextView) view.findViewById(R.id.tv_footer)).setText("仅展示最近50条记录");
                adapter.addFooterView(view);
            }
        });
    }

    private void updateRefreshState(Boolean b) {
        // The loading footer is finished first whether or not more pages remain.
        binding.refreshLayout.finishLoadMore();
        // true keeps pull-up paging on; false stops the gesture from calling loadPage(false)
        // again.
        if (b) {
            binding.refreshLayout.setEnableLoadMore(true); // 还能上拉
        } else {
            binding.refreshLayout.setEnableLoadMore(false); // 关闭上拉
        }
    }

    private void submitList(List list) {
         // setList replaces all rows, which suits the first page.
         adapter.setList(list);
    }

    private void appendList(List list) {
        // addData puts the next page after the existing rows.
        adapter.addData(list);
    }


    public static GoldDetailsFragment newInstance(String tab) {
        GoldDetailsFragment f = new GoldDetailsFragment();
        Bundle b = new Bundle();
        b.putString("rewardType", tab);
        f.setArguments(b);
        return f;
    }

    @Override
    public void handleArguments(Bundle bundle) {
        rewardType = bundle.getString("rewardType", "GOLD");
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_gold_details;
    }

    @Override
    public void initData() {

        observeViewModel();
        // Set before loadPage so that the first request already uses this record type.
        viewModel.recordType = rewardType;
        // true requests the first page; the load-more listener passes false for each later page.
        viewModel.loadPage(true);

    }

    @Override
    public void initView() {
        adapter = new GoldDetailsAdapter(new ArrayList<>());
        // Only pull-up loading is active; there is no pull-down refresh.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewModel.loadPage(false);
            }
        });

        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(requireContext()));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);

    }

}
