/*
 * Shows one order, loaded by the id string passed in the "orderId" extra, and lets the user pay
 * for it. initData sets up the status layout with retry, starts loading, and observes detailEvent.
 * That observer stores the order in orderData and picks a cover image by order type. The pay
 * button hands the order to PayManager on the channel the order names. A successful payment marks
 * paid and reruns initData to reload, and finish then reports result code 100 so the caller can
 * refresh.
 */
package com.dornevia.duanju.view.mine.order;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestOptions;

import app.share.WeChatInstallChecker;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.base.custom.StatusLayout;
import com.dornevia.base.mvvm.base.BaseVMActivity;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ActivityOrderDetailsBinding;
import com.dornevia.duanju.http.api.OrderForGoodsApi;
import com.dornevia.duanju.http.api.OrderForGoodsDetailsApi;
import com.dornevia.duanju.pay.PayManager;
import com.dornevia.duanju.pay.PayConfig;
import com.dornevia.duanju.view.mine.order.viewmodel.OrderDetailsVM;

import com.dornevia.duanju.pay.PayCallback;

public class OrderDetailsActivity extends BaseVMActivity<ActivityOrderDetailsBinding, OrderDetailsVM> {

    /**
     * Set only by the detailEvent observer. performPayment reads it, so paying needs a loaded
     * detail.
     */
    public OrderForGoodsDetailsApi.DataBean orderData;

    /**
     * Numeric form of the order id, parsed in performPayment. A failed parse leaves the previous
     * value, which starts at 0.
     */
    public long orderId;

    public boolean paid = false;

    @Override
    public int getLayoutId() {
        return R.layout.t;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

        // This local String shadows the long orderId field and is what the retry and load calls
        // send.
        String orderId = getIntent().getStringExtra("orderId");

        viewModel.initStatusLayout(binding.statusLayout, new StatusLayout.StatusListener() {
            @Override
            public void onRetry() {
                viewModel.loadOrderDetail(orderId);
            }

            @Override
            public void onEmptyClick() {
                viewModel.loadOrderDetail(orderId);
            }
        });
        viewModel.setStatusType(1);

        viewModel.loadOrderDetail(orderId);

        viewModel
                .detailEvent
                .observe(this, new Observer<OrderForGoodsDetailsApi.DataBean>() {
                    @Override
                    public void onChanged(OrderForGoodsDetailsApi.DataBean bean) {
                        orderData = bean;

                        RequestOptions options = RequestOptions
                                .bitmapTransform(new RoundedCorners(10));
                        // Types 1 and 3 use fixed bundled images and type 2 uses the order's video
                        // cover; any other type leaves the cover unchanged.
                        // Integer.valueOf(n).equals also lets a null type fall through without
                        // unboxing.
                        if (Integer.valueOf(1).equals(bean.getOrderType())) {
                            Glide.with(OrderDetailsActivity.this)
                                    .load(R.mipmap.T)
                                    .apply(options)
                                    .into(binding.coverImage);
                        } else if (Integer.valueOf(2).equals(bean.getOrderType())) {
                            Glide.with(OrderDetailsActivity.this)
                                    .load(bean.getVideoCover())
                                    .apply(options)
                                    .into(binding.coverImage);
                        } else if (Integer.valueOf(3).equals(bean.getOrderType())) {
                            Glide.with(OrderDetailsActivity.this)
                                    .load(R.mipmap.Z)
                                    .apply(options)
                                    .into(binding.coverImage);
                        }
                    }
                });

        binding.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                performPayment();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    public final void performPayment() {

        try {
            orderId = Long.parseLong(orderData.getOrderId());
        } catch (NumberFormatException e) {
            System.out.println("无法解析为double：" + e.getMessage());
        }

        // Only channel 1 checks that WeChat is installed, stopping with a toast if it is not.
        if (orderData.getPayChannel() == 1) {
            if (!WeChatInstallChecker.isWeChatInstalled(OrderDetailsActivity.this)) {
                Log.i("是否安装微信", "没有安装");
                showToast("您未安装微信，请安装后再支付或\n选择其他支付方式重新支付");
                return;
            }
        }


        // Channel 2 maps to Alipay and every other value maps to WeChat Pay. For example, channel
        // 3 would pay through WeChat without the install check above.
        PayConfig.PayChannel channel = orderData.getPayChannel() == 2 ?
                PayConfig.PayChannel.ALIPAY : PayConfig.PayChannel.WECHAT_PAY;

        OrderForGoodsApi orderApi = new OrderForGoodsApi(orderId);
        PayManager manager = new PayManager(this, channel);

        manager.pay(orderApi, new PayCallback() {
            @Override
            public void onSuccess(PayConfig.PayChannel channel, String message) {
                // paid must be set before finish so that the result code reaches the caller.
                // initData then reloads the detail to show its new state.
                paid = true;
                initData();
            }

            @Override
            public void onFailure(String message) {
                showToast("哦呜，充值失败~");
            }
        });


    }

    @Override
    public void finish() {
        // Result code 100 is what OrderFragment.onPayResult checks before refreshing its list.
        // Without a payment, no result is set.
        if (paid) {
            setResult(100);
        }
        super.finish();
    }
}
