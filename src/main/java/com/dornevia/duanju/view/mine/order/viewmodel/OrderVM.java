/*
 * Holds the state for the order list and the share-award list and turns OrderModel responses into
 * list contents and status-layout changes. loadOrders pages through orders using offset and
 * pageSize: it appends each page and starts over when offset is 0. loadShareAwards replaces
 * shareAwards in full each time. deleteOrder reports only success or failure through deleteResult.
 * Both lists keep the same object for the view model's lifetime, so adapters built on them see the
 * changes in place.
 */
package com.dornevia.duanju.view.mine.order.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dornevia.base.R;
import com.dornevia.base.http.response.Callback;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.duanju.http.api.DeleteOrderApi;
import com.dornevia.duanju.http.api.MyShareAwardApi;
import com.dornevia.duanju.http.api.MyorderApi;
import com.dornevia.duanju.view.mine.order.model.OrderModel;

import java.util.ArrayList;
import java.util.List;

public class OrderVM extends BaseViewModel<OrderModel> {

    /**
     * The start of the next page. At 0 the next load replaces the list, and each success sets it
     * to the server's maxOffset.
     */
    public int offset = 0;
    public int pageSize = 5;
    public List orders = new ArrayList<MyorderApi.Bean.DataListBean>();
    public  List shareAwards = new ArrayList<MyShareAwardApi.Bean>();
    /**
     * Copied from the last page's isCompleted; loadOrders itself never reads it.
     */
    public boolean completed = false;
    public MutableLiveData<Boolean> loadedEvent = new MutableLiveData<Boolean>();
    public MutableLiveData awardsLoaded = new MutableLiveData<Boolean>();
    public MutableLiveData deleteResult = new MutableLiveData<Boolean>();

    public OrderVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public OrderModel createModel() {
        return new OrderModel();
    }

    public void deleteOrder(Long id) {
        model.deleteOrder(id, new Callback() {
            @Override
            public void onFailure(int code, @NonNull String message) {
                // deleteResult gets false on a failure and true on any success, whatever the
                // returned bean holds.
                deleteResult.setValue(false);
                Log.e("订单删除请求异常", message);
            }

            @Override
            public void onSuccess(Object data) {
                handleDeleteResult((DeleteOrderApi.Bean) data);
            }

            private void handleDeleteResult(DeleteOrderApi.Bean data) {
                deleteResult.setValue(true);
            }
        });

    }

    public void loadOrders() {
        model.getMyOrders(pageSize, offset, new Callback() {
            @Override
            public void onFailure(int code, @NonNull String message) {
                setStatusType(2);
            }

            @Override
            public void onSuccess(Object data) {
                handleOrders((MyorderApi.Bean) data);
            }

            private void handleOrders(MyorderApi.Bean data) {
                loadedEvent.setValue(true);
                // Worked case: with offset 0 the list is cleared and the returned rows replace it.
                // If maxOffset comes back as 5, the next call asks from 5 and appends.
                if (offset == 0) {
                    orders.clear();
                }
                orders.addAll(data.getDataList());
                completed = data.isCompleted();
                offset = data.getMaxOffset();

                // The check covers the whole accumulated list, so an empty later page still sets
                // status 4 when earlier rows exist.
                if (orders.isEmpty()) {
                    setStatusType(3);
                    setStatusMessage("assets://pag_no_order.pag");
                    setEmptyContentText("还没有订单记录");
                } else {
                    setStatusType(4);
                }
            }
        });
    }

    public void loadShareAwards(){
        model.getShareAwards(new Callback() {
            @Override
            public void onFailure(int code, @NonNull String message) {
                setStatusType(2);
            }

            @Override
            public void onSuccess(Object data) {
                handleShareAwards((List<MyShareAwardApi.Bean>) data);
            }

            private void handleShareAwards(List<MyShareAwardApi.Bean> bean){
                awardsLoaded.setValue(true);
                // The list is cleared and refilled rather than reassigned, because
                // ShareAwardFragment's adapter holds this same list object.
                shareAwards.clear();
                shareAwards.addAll(bean);
                if (shareAwards.isEmpty()){
                    setStatusType(3);
                    // R here is com.dornevia.base.R, so this icon comes from the base module.
                    setEmptyIconRes(R.mipmap.a);
                }else {
                    setStatusType(4);
                }
            }
        });
    }
}
