/*
 * Runs a payment for an activity order and turns its outcome into one H5PaymentResults value on
 * paymentResult. payActivityOrder starts the payment through PayManager. A successful payment goes
 * on to checkPayment, which asks QueryPaymentApi about the order number. Each outcome (payment
 * failure, query failure, query success) ends in notifyPaymentResult, which forwards to
 * postPaymentResult. Both failure paths report success=false, channel -1 and a null order number.
 */
package com.dornevia.duanju.view.mine.viewmodel;

import app.dialog2.LifecycleHttpHelper;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.dornevia.base.http.response.Callback;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.base.mvvm.base.event.SingleLiveEvent;
import com.dornevia.duanju.http.api.ActivityConfirmOrderApi;
import com.dornevia.duanju.http.api.PaymentResultsApi;
import com.dornevia.duanju.http.bean.H5PaymentResults;
import com.dornevia.duanju.pay.PayConfig;
import com.dornevia.duanju.pay.PayManager;
import com.dornevia.duanju.pay.QueryPaymentApi;

import com.dornevia.duanju.pay.PayCallback;

/**
 * 活动中心
 */
public class ActivityCenterVM extends BaseViewModel<LifecycleHttpHelper> {
    /**
     * Observers receive H5PaymentResults objects here; the field is declared raw, so an observer
     * gets the value untyped and must cast it.
     */
    public SingleLiveEvent paymentResult;

    public ActivityCenterVM(@NonNull Application application) {
        super(application);
        paymentResult = new SingleLiveEvent<>();
    }

    /**
     * Builds the confirm-order request and hands it to a new PayManager on the default channel.
     * ActivityConfirmOrderApi takes phone before position, the reverse of this method's parameter
     * order. Nothing reaches paymentResult until PayManager calls back.
     */
    public void payActivityOrder(Activity activity, int position, String phone, int id,String name, String name2, String name3, String currentUserId) {
        //确认订单支付
        ActivityConfirmOrderApi orderApi = new ActivityConfirmOrderApi(phone,position , id, name, name2, name3, currentUserId);
        PayManager payManager = new PayManager(activity, PayConfig.PayChannel.DEFAULT_PAY);
        payManager.pay(orderApi,
                new PayCallback() {
                    @Override
                    public void onPaySuccess(PayConfig.PayChannel payType, int orderType, String orderId) {
                        // The orderType from the payment becomes thirdPaymentChannel in the final
                        // result. For example, onPaySuccess(channel, 2, "A1") leads to
                        // checkPayment(2, "A1"), and if the query succeeds it posts
                        // H5PaymentResults(true, 2, "A1").
                        checkPayment(orderType, orderId);
                    }

                    @Override
                    public void onFailure(String message) {
                        // A failed payment skips the status query and reports false, -1, null
                        // straight away.
                        notifyPaymentResult(ActivityCenterVM.this, false, -1, null);
                    }
                });
    }

    /**
     * Posts through the activity's UI thread because LiveData setValue must run on the main
     * thread. If ActivityUtils.getTopActivity() yields null, the result is dropped and observers never hear of it.
     */
    public final void postPaymentResult(boolean success, int thirdPaymentChannel, String orderNo) {
        Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                paymentResult.setValue(new H5PaymentResults(success, thirdPaymentChannel, orderNo));
            }
        });
    }

    /**
     * A static forwarder that the anonymous callbacks call with ActivityCenterVM.this. It adds no
     * logic, and viewModel must not be null.
     */
    public static void notifyPaymentResult(ActivityCenterVM viewModel, boolean success, int thirdPaymentChannel, String orderNo) {
        viewModel.postPaymentResult(success, thirdPaymentChannel, orderNo);
    }

    /**
     * Calls hideLoading before the query is sent, then reports the outcome through the callback
     * below.
     */
    public void checkPayment(int thirdPaymentChannel, String orderNo) {
        hideLoading();
        QueryPaymentApi queryPaymentApi = new QueryPaymentApi();
        queryPaymentApi.query(orderNo, new Callback<PaymentResultsApi.Bean>() {
            @Override
            public void onSuccess(PaymentResultsApi.Bean data) {
                handleResult(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                notifyDismiss();
                // notifyDismiss runs before the result is posted, in the same order as on the
                // success path.
                notifyPaymentResult(ActivityCenterVM.this, false, -1, null);
            }

            // Success here only means the query call returned. The fields of resultBean are not
            // read, so the posted values are the channel and order number captured from
            // checkPayment's arguments.
            private void handleResult(PaymentResultsApi.Bean resultBean) {
                notifyDismiss();
                notifyPaymentResult(ActivityCenterVM.this, true, thirdPaymentChannel, orderNo);
            }


        });
    }
}
