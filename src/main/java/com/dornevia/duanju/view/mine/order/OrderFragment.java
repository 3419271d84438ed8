/*
 * Lists the user's recharge orders with pull-to-refresh and load-more, backed by OrderVM, which
 * holds the paging offset, the order list and a completed flag. Refresh and deletion reset offset
 * to 0 before loadOrders, while load-more continues from the current offset. loadedEvent then
 * closes both refresh indicators and rebinds the adapter. Tapping an order opens
 * OrderDetailsActivity through resultLauncher, and a result code of 100 from it triggers an
 * automatic refresh. Tapping the share child view records the order id and opens the share popup.
 */
package com.dornevia.duanju.view.mine.order;

import share.SharePopup;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dornevia.base.custom.StatusLayout;
import com.dornevia.base.mvvm.base.BaseVMFragment;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.FragmentOrderBinding;
import com.dornevia.duanju.http.api.MyorderApi;
import com.dornevia.duanju.view.mine.order.adapter.OrderAdapter;
import com.dornevia.duanju.view.mine.order.viewmodel.OrderVM;

public class OrderFragment extends BaseVMFragment<FragmentOrderBinding, OrderVM> implements OnRefreshListener, OnLoadMoreListener {
    public OrderAdapter orderAdapter;
    public SharePopup sharePopup;

    public Long pendingOrderId;

    /*订单详情-支付结果回调*/
    public ActivityResultLauncher<Intent> resultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPayResult);

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.D0;
    }

    @Override
    public void initView() {
        sharePopup = new SharePopup(requireContext(), true, this);
        // The adapter starts on the view model's list and is handed the same list again after each
        // load.
        orderAdapter = new OrderAdapter(viewModel.orders);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(orderAdapter);

        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        bindItemEvents();

    }

    @Override
    public void initData() {
        viewModel.loadedEvent.observe(this, b -> onRefreshFinished(b));

        viewModel.deleteResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                if (b) {
                    // Only a successful delete reloads, and it starts from the first page so the
                    // removed order drops out of the list.
                    viewModel.offset = 0;
                    viewModel.loadOrders();
                }
            }
        });

        viewModel.initStatusLayout(binding.refreshLayout, new StatusLayout.StatusListener() {
            @Override
            public void onRetry() {
                viewModel.loadOrders();
            }

            @Override
            public void onEmptyClick() {
                viewModel.loadOrders();
            }
        });

        viewModel.setStatusType(1);

        viewModel.loadOrders();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting offset makes loadOrders fetch the first page again. onLoadMore leaves the
        // offset alone so the next page follows.
        viewModel.offset = 0;
        viewModel.loadOrders();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.loadOrders();
    }

    public void refreshRecyclerView() {
        binding.recyclerView.closeSlidingView();
    }

    /**
     * Forwards to deleteOrder; the list reloads when deleteResult reports true.
     */
    public void requestOrderById(Long orderId) {
        viewModel.deleteOrder(orderId);
    }


    private void onRefreshFinished(Boolean b) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        binding.recyclerView.closeSlidingView();
        // The view model's completed flag decides whether load-more is shown as exhausted. The
        // footer follows the content in that state, as set in initView.
        binding.refreshLayout.setNoMoreData(viewModel.completed);

        orderAdapter.setList(viewModel.orders);
    }

    private void onPayResult(ActivityResult result) {
        if (result.getResultCode() == 100) {
            binding.refreshLayout.autoRefresh();
        }
    }

    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's current data, which is the list last passed to
        // setList.
        MyorderApi.Bean.DataListBean orderBean = (MyorderApi.Bean.DataListBean) orderAdapter.getData().get(position);
        if (orderBean != null) {
            Intent intent = new Intent(getContext(), OrderDetailsActivity.class);
            intent.putExtra("orderId", orderBean.getOrderId());
            resultLauncher.launch(intent);
        }
    }

    public final void bindItemEvents() {
        // The V6 child must be registered as clickable for the child listener below to receive its
        // clicks.
        orderAdapter.addChildClickViewIds(R.id.V6);
        orderAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.V6) {
                MyorderApi.Bean.DataListBean orderBean = (MyorderApi.Bean.DataListBean) orderAdapter.getItem(position);
                // pendingOrderId is stored before the popup is shown. The popup was built with
                // this fragment, so the id is in place while the popup is open.
                pendingOrderId = Long.parseLong(orderBean.getOrderId());
                sharePopup.show();
            }
        });
    }

}
