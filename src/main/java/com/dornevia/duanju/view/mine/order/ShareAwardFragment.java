/*
 * Shows the user's share-award list. initView binds a ShareAwardAdapter to the view model's
 * shareAwards list. initData observes awardsLoaded, makes the status layout's retry and empty taps
 * reload, and starts the first load. Every load, whether first, retry, empty tap or pull to
 * refresh, goes through loadShareAwards and ends in onAwardsChanged, which stops the refresh and
 * hands the list to the adapter.
 */
package com.dornevia.duanju.view.mine.order;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dornevia.base.custom.StatusLayout;
import com.dornevia.base.mvvm.base.BaseVMFragment;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.FragmentShardAwardBinding;
import com.dornevia.duanju.view.mine.order.adapter.ShareAwardAdapter;
import com.dornevia.duanju.view.mine.order.viewmodel.OrderVM;

/**
 * Lists share awards. Implements OnRefreshListener so the status layout (hooked up in initView) calls onRefresh on
 * refresh, which reloads the whole list.
 */
public class ShareAwardFragment extends BaseVMFragment<FragmentShardAwardBinding, OrderVM> implements OnRefreshListener {
    public ShareAwardAdapter adapter;

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.G0;
    }

    @Override
    public void initData() {
        // The observer is tied to the fragment's lifecycle, so it stops receiving updates once the
        // fragment is destroyed.
        viewModel.awardsLoaded.observe(this, (Observer<Boolean>) this::onAwardsChanged);
        viewModel.initStatusLayout(binding.statusLayout, new StatusLayout.StatusListener() {
            @Override
            public void onRetry() {
                viewModel.loadShareAwards();
            }

            @Override
            public void onEmptyClick() {
                viewModel.loadShareAwards();
            }
        });
        // Status type 1 is set before the request goes out; the callbacks in OrderVM later replace
        // it with 2, 3 or 4.
        viewModel.setStatusType(1);
        viewModel.loadShareAwards();
    }

    @Override
    public void initView() {
        // The adapter is built on the view model's own list object, which loadShareAwards clears
        // and refills in place.
        adapter = new ShareAwardAdapter(viewModel.shareAwards);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.statusLayout.setOnRefreshListener(this);
    }

    private void onAwardsChanged(Boolean b) {
        // finishRefresh runs after every load, not only after a pull to refresh.
        binding.statusLayout.finishRefresh();
        adapter.setList(viewModel.shareAwards);
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        viewModel.loadShareAwards();
    }
}
