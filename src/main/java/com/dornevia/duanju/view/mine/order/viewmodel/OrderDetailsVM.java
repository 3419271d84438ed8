/*
 * Loads one order's details and spreads them over LiveData fields that the detail screen can bind
 * to. loadOrderDetail asks OrderDetailsModel for the order. On a failure or a null result it sets
 * status type 2. On success it fills the fields, publishes the whole bean through detailEvent and
 * sets status type 4. Most fields start as an empty string, 0 or false until a load succeeds.
 */
package com.dornevia.duanju.view.mine.order.viewmodel;

import app.common.NetworkUtils;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.dornevia.base.http.response.Callback;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.base.mvvm.base.event.SingleLiveEvent;
import com.dornevia.duanju.R;
import com.dornevia.duanju.http.api.OrderForGoodsDetailsApi;
import com.dornevia.duanju.view.mine.order.model.OrderDetailsModel;

public class OrderDetailsVM extends BaseViewModel<OrderDetailsModel> {

    public MutableLiveData statusDesc = new MutableLiveData<>(""); // 订单状态
    public MutableLiveData itemName = new MutableLiveData<>("");// 支付内容
    public MutableLiveData orderId = new MutableLiveData<>("");// 订单号
    public MutableLiveData createTime = new MutableLiveData<>("");// 创建时间
    public MutableLiveData payChannel = new MutableLiveData<>("");// 支付方式
    public MutableLiveData orderTypeDesc = new MutableLiveData<>("");
    public MutableLiveData amount = new MutableLiveData<>("");// 订单金额
    public MutableLiveData giveCoin = new MutableLiveData<>(0);
    public MutableLiveData payButtonVisible = new MutableLiveData<>(false);
    /**
     * Holds a Drawable. It stays unset, or keeps any earlier icon, when the status is outside 1 to
     * 4.
     */
    public MutableLiveData statusIcon = new MutableLiveData<>();
    /**
     * Receives the whole detail bean after every field above has been set.
     */
    public SingleLiveEvent detailEvent = new SingleLiveEvent<>();

    public OrderDetailsVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public OrderDetailsModel createModel() {
        return new OrderDetailsModel();
    }

    public void loadOrderDetail(String orderNo) {
        model.getOrderDetails(orderNo, new Callback() {
            @Override
            public void onFailure(int code, @NonNull String message) {
                setStatusType(2);
            }

            @Override
            public void onSuccess(Object data) {
                handleDetail((OrderForGoodsDetailsApi.DataBean) data);
            }

            private void handleDetail(OrderForGoodsDetailsApi.DataBean data) {
                // A success with no body is handled the same way as a failure.
                if (data == null) {
                    setStatusType(2);
                } else {
                    statusDesc.setValue(data.getOrderStatusDesc());
                    // Each status from 1 to 4 maps to its own bundled icon; any other status
                    // leaves statusIcon as it was.
                    if (data.getOrderStatus() == 1) {
                        statusIcon.setValue(ContextCompat.getDrawable(getApplication(), R.mipmap.m));
                    } else if (data.getOrderStatus() == 2) {
                        statusIcon.setValue(ContextCompat.getDrawable(getApplication(), R.mipmap.o));
                    } else if (data.getOrderStatus() == 3) {
                        statusIcon.setValue(ContextCompat.getDrawable(getApplication(), R.mipmap.n));
                    } else if (data.getOrderStatus() == 4) {
                        statusIcon.setValue(ContextCompat.getDrawable(getApplication(), R.mipmap.l));
                    }
                    // The type is compared through Integer.equals, so a type outside 1 to 3
                    // matches no branch and itemName keeps its previous value.
                    if (Integer.valueOf(1).equals(data.getOrderType())) {
                        itemName.setValue(data.getTemplateItemName());
                    } else if (Integer.valueOf(2).equals(data.getOrderType())) {
                        itemName.setValue(data.getVideoName());
                    } else if (Integer.valueOf(3).equals(data.getOrderType())) {
                        // A type 3 item shows the count with 金币 appended, so 100 becomes "100金币".
                        itemName.setValue(data.getRealityNum() + "金币");
                    }
                    payButtonVisible.setValue(true);
                    // 订单状态为1且非苹果支付时显示支付按钮
                    if (data.getOrderStatus()==1){
                        // The channel is matched by its exact text, so any other text for the
                        // channel still shows the button.
                        if (data.getPayChannelDesc().toString().equals("苹果支付")){
                            payButtonVisible.setValue(false);
                        }else {
                            payButtonVisible.setValue(true);
                        }
                    }else {
                        payButtonVisible.setValue(false);
                    }
                    giveCoin.setValue(data.getGiveMcoin());
                    orderId.setValue(data.getOrderId());
                    createTime.setValue(data.getCreateTime());
                    payChannel.setValue(data.getPayChannelDesc());
                    orderTypeDesc.setValue(data.getOrderTypeDesc());
                    // Only the paid amount in yuan is formatted here; giveCoin keeps the raw
                    // number.
                    amount.setValue(NetworkUtils.formatAmount(data.getOrderAmountYuan()));
                    detailEvent.setValue(data);
                    // Status type 4 is set last, after every field and the event are in place.
                    setStatusType(4);
                }
            }
        });
    }
}
