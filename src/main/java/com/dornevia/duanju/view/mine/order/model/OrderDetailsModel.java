/*
 * Posts an order-details request for one order id and passes the result or the failure to the
 * given callback. It does so through an HttpResultProxy typed with the HttpData wrapper and the
 * DataBean it carries.
 */
package com.dornevia.duanju.view.mine.order.model;

import app.dialog2.LifecycleHttpHelper;

import com.dornevia.base.http.HttpResultProxy;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.http.response.Callback;
import com.dornevia.duanju.http.api.OrderForGoodsDetailsApi;

public class OrderDetailsModel extends LifecycleHttpHelper {

    public void getOrderDetails(String orderId, Callback callback) {
        createPostRequest(new OrderForGoodsDetailsApi(orderId))
                     .request(new HttpResultProxy<HttpData<OrderForGoodsDetailsApi.DataBean>, OrderForGoodsDetailsApi.DataBean>(callback){});
    }
}
