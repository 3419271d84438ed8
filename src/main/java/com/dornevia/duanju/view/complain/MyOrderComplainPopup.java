/*
 * Bottom sheet for choosing which of the user's orders a complaint concerns. It works on the
 * selection list handed in by the caller: onCreate first adds to it every order in the passed-in
 * orders list, then fetches the order list and shows it through OrderForGoodsComplainAdapter,
 * which reads the same selection list to draw its check marks. Tapping a row toggles that order by
 * orderId and updates the count text and confirm button. Confirm copies the selection into the
 * activity's orders and asks it to refresh, while close just dismisses.
 */
package com.dornevia.duanju.view.complain;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.duanju.R;
import com.dornevia.duanju.http.api.MyorderApi;

import java.util.List;

public class MyOrderComplainPopup extends BottomPopupView {

    public OrderForGoodsComplainAdapter adapter;
    public RecyclerView recyclerView;
    public ImageView closeView;
    public ComplainActivity activity;
    public TextView confirmButton;
    public TextView countText;
    /**
     * The orders passed in, read only by the merge step in onCreate.
     */
    public List orderList;
    /**
     * Caller-owned list whose reference is stored, not copied; the merge, the row taps and confirm
     * all read and change this one list.
     */
    public List<MyorderApi.Bean.DataListBean> selectedOrders;
    public Context context;
    public int pageNum = 0;
    public int pageSize = 5;
    public LinearLayout emptyLayout;
    public MyorderApi.Bean.DataListBean pendingOrder = null;

    public MyOrderComplainPopup(@NonNull Context context, ComplainActivity activity,
                                List<MyorderApi.Bean.DataListBean> orders,
                                List<MyorderApi.Bean.DataListBean> selected) {
        super(context);
        this.context = context;
        this.activity = activity;
        this.orderList = orders;
        this.selectedOrders = selected;
    }




    @Override
    public int getImplLayoutId() {
        return R.layout.g2;
    }

    @Override
    public int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    public int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        recyclerView = (RecyclerView) findViewById(R.id.a7);
        closeView = (ImageView) findViewById(R.id.O6);
        confirmButton = findViewById(R.id.P6);
        countText = findViewById(R.id.R6);
        emptyLayout = findViewById(R.id.Q6);

        // Appends each passed-in order whose orderId is not yet selected, so those orders start
        // checked. Example: orders [A, B] with selected [B] leave selected as [B, A]; an orderId
        // already present is not added again.
        if (orderList.size() > 0) {
            for (int i = 0; i < this.orderList.size(); i++) {
                final int j = i;
                MyorderApi.Bean.DataListBean findObj = selectedOrders.stream()
                        .filter(o -> o.getOrderId().equals(((MyorderApi.Bean.DataListBean) (this.orderList.get(j))).getOrderId()))
                        .findAny()
                        .orElse(null);
                if (findObj == null) {
                    selectedOrders.add((MyorderApi.Bean.DataListBean) orderList.get(i));
                }

            }
        }

        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Fetches page 0 with a page size of 100; this is the only request the popup makes.
        loadOrders(100, 0);

        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected the tap only records the analytics event; the button is
                // also disabled in that state by refreshSelection and the tap handler.
                if (selectedOrders.size() > 0) {
                    // Replaces the contents of the activity's own list rather than handing over
                    // selectedOrders itself.
                    activity.getOrders().clear();
                    activity.getOrders().addAll(selectedOrders);
                    activity.refreshOrderInfo();
                    dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


    }

    public final void loadOrders(int pageSize, int pageNum) {
        EasyHttp.post(this).api(new MyorderApi(pageSize, pageNum))
                .request(new HttpCallbackProxy<HttpData<MyorderApi.Bean>>(null) {
                    @Override
                    public void onHttpSuccess(HttpData<MyorderApi.Bean> result) {
                        super.onHttpSuccess(result);
                        try {
                            // An empty list prints as "[]", so this test sends an empty result to
                            // emptyLayout; a null data object or list throws, and the catch below
                            // logs it.
                            if (!"[]".equals(result.getData().getDataList().toString())) {
                                emptyLayout.setVisibility(GONE);
                                List<MyorderApi.Bean.DataListBean> datas = result.getData().getDataList();
                                // A new adapter is built on each successful load and given the
                                // shared selection list, so its check marks follow the taps below
                                // once notifyDataSetChanged runs.
                                adapter = new OrderForGoodsComplainAdapter(activity, datas, selectedOrders);
                                recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                // The first count and the taps below both count selectedOrders.
                                refreshSelection();
                                // i is the tapped row's index into datas, the same list the
                                // adapter displays.
                                adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
                                        MyorderApi.Bean.DataListBean updateObj = datas.get(i);
                                        // Toggles by orderId, so a fetched row matches a selected
                                        // entry with the same orderId even when they are different
                                        // objects. Example: with A selected, tapping A's row
                                        // removes it, the text reports 0 orders and confirm is
                                        // disabled.
                                        if (selectedOrders.size() == 0) {
                                            selectedOrders.add(updateObj);
                                        } else {

                                            //判断是否存在
                                            MyorderApi.Bean.DataListBean selectObj = selectedOrders.stream()
                                                    .filter(o -> o.getOrderId().equals(updateObj.getOrderId()))
                                                    .findAny()
                                                    .orElse(null);
                                            if (selectObj == null) {
                                                selectedOrders.add(updateObj);
                                            } else {
                                                selectedOrders.remove(selectObj);
                                            }
                                        }
                                        // Rebinds every row so the check marks reflect the new
                                        // selection.
                                        adapter.notifyDataSetChanged();
                                        //获取选择状态
                                        countText.setText("已选 " + selectedOrders.size() + " 笔订单");
                                        if (selectedOrders.size() == 0) {
                                            confirmButton.setEnabled(false);
                                        } else {
                                            confirmButton.setEnabled(true);
                                        }

                                });
                            } else {
                                emptyLayout.setVisibility(VISIBLE);
                            }

                        } catch (Exception e) {
                            // Any exception while building the list is only logged under this tag.
                            Log.e("我的订单请求异常", e.getMessage());
                        }
                    }
                });
    }


    /**
     * Sets the count text and enables confirm only when at least one order is selected; the row
     * tap handler repeats the same steps after each toggle.
     */
    public final void refreshSelection() {
        countText.setText("已选 " + selectedOrders.size() + " 笔订单");
        if (selectedOrders.size() == 0) {
            confirmButton.setEnabled(false);
        } else {
            confirmButton.setEnabled(true);
        }
    }


}
