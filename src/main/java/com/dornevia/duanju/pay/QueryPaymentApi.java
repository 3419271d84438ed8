/*
 * Posts PaymentResultsApi for one order and reduces the answer to yes or no. onSuccess receives
 * the data only when the order reads as paid, and onFailure receives a code and a message for
 * every other outcome.
 */
package com.dornevia.duanju.pay;

import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.http.response.Callback;
import com.dornevia.duanju.http.api.PaymentResultsApi;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallbackProxy;

/**
 * Asks the server how an order stands (PaymentResultsApi): onSuccess only for a paid order, onFailure otherwise.
 */
public class QueryPaymentApi {

    public void query(String orderId, Callback<PaymentResultsApi.Bean> callback) {
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new PaymentResultsApi(orderId))
                .request(new HttpCallbackProxy<HttpData<PaymentResultsApi.Bean>>(null) {
                    @Override
                    public void onHttpSuccess(HttpData<PaymentResultsApi.Bean> data) {
                        // Paid means code 200, a data body, and orderStatus equal to ORDER_PAID
                        // (2).
                        if (data != null && data.getCode() == 200 && data.getData() != null && data.getData().getOrderStatus() == PayConfig.ORDER_PAID) {
                            callback.onSuccess(data.getData());
                        } else {
                            // A missing response gives -1 with a fixed text, a 200 that is not
                            // paid keeps 200 with a fixed unpaid text, and any other code keeps
                            // the server's message.
                            callback.onFailure(data == null ? -1 : data.getCode(), data == null ? "错误数据" : data.getCode() == 200 ? "未支付" : data.getMessage());
                        }
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        // -1 also marks network and parse errors.
                        callback.onFailure(-1, e.getMessage());
                    }
                });
    }
}
