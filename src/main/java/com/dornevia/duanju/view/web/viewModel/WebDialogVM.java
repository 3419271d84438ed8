/*
 * Starts an H5 recharge by building a confirm-order request and handing it to PayManager, then
 * queries the order result once the pay callback returns. A successful query posts an
 * H5PaymentResults through paymentResultEvent on the top activity's UI thread, and a pay failure
 * shows a toast instead. The static helpers let the anonymous callbacks reach the instance's
 * private methods.
 */
package com.dornevia.duanju.view.web.viewModel;

import webdialog.WebDialogModel;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.dornevia.base.http.response.Callback;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.base.mvvm.base.event.SingleLiveEvent;
import com.dornevia.duanju.http.api.ActivityConfirmOrderApi;
import com.dornevia.duanju.http.api.PaymentResultsApi;
import com.dornevia.duanju.http.bean.H5PaymentResults;
import com.dornevia.duanju.pay.PayConfig;
import com.dornevia.duanju.pay.PayManager;
import com.dornevia.duanju.pay.QueryPaymentApi;
import com.dornevia.duanju.utils.ToastUtils2;

import com.dornevia.duanju.pay.PayCallback;

/**
 * H5 弹窗页面的 ViewModel，处理充值及充值结果通知
 */
public class WebDialogVM extends BaseViewModel<WebDialogModel> {
    //数据
    public MutableLiveData pendingLiveData = new MutableLiveData();
    //充值结果事件
    public SingleLiveEvent paymentResultEvent = new SingleLiveEvent<>();


    /**
     * The application is passed to BaseViewModel; createModel supplies the WebDialogModel.
     */
    public WebDialogVM(@NonNull Application application) {
        super(application);
    }


    public static void toastMessage(WebDialogVM webDialogVM, String message) {
        webDialogVM.showToast(message);
    }

    /**
     * Static bridge to the private postPaymentResult; the query callback passes the order id as
     * the error argument.
     */
    public static void notifyPaymentResult(WebDialogVM webDialogVM, boolean success, int payStatus, String error) {
        webDialogVM.postPaymentResult(success, payStatus, error);
    }

    //充值结果事件通知
    private void postPaymentResult(boolean success, int payStatus, String error) {
        // With no activity on top, the result is dropped and no event fires.
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            return;
        }
        // Hops to the UI thread because SingleLiveEvent.setValue is called here and the query
        // callback thread is not guaranteed.
        topActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only successful results are posted, so a call with success false produces no
                // event for observers.
                if (success) {
                    H5PaymentResults paymentResults = new H5PaymentResults(
                            success,
                            payStatus,
                            error
                    );
                    paymentResultEvent.setValue(paymentResults);
                }
            }
        });
    }

    private void showToast(String message) {
        ToastUtils2.showShortToast(message);
    }

    @Override
    public WebDialogModel createModel() {
        return new WebDialogModel();
    }

    //拉起充值
    public void startRecharge(Activity topActivity,int price, String goodsCode, int picture, String source,
                              String entryPageVal, String buleCodeVal, String patternVal) {
        ActivityConfirmOrderApi confirmOrderApi = new ActivityConfirmOrderApi(
                goodsCode,
                price,
                picture,
                source,
                entryPageVal,
                buleCodeVal,
                patternVal
        );
        // Always uses the DEFAULT_PAY channel, whatever the caller's context.
        PayManager payManager = new PayManager(topActivity, PayConfig.PayChannel.DEFAULT_PAY);
        payManager.pay(confirmOrderApi, new PayCallback() {
            @Override
            public void onResult(PayConfig.PayChannel payChannel, int payStatus, String orderId) {
                //支付回调后查询充值结果
                queryPaymentResult(payStatus, orderId);
            }

            @Override
            public void onFailure(String errorMsg) {
                // A pay failure ends with this toast; no result query or payment event follows.
                toastMessage(WebDialogVM.this, "哦呜，充值失败~");
            }
        });

    }

    public void queryPaymentResult(int payStatus, String orderId) {
        // The loading indicator is hidden before the query starts, and notifyDismiss runs on both
        // query outcomes.
        hideLoading();
        //请求充值结果数据
        QueryPaymentApi queryPaymentApi = new QueryPaymentApi();
        queryPaymentApi.query(orderId, new Callback<PaymentResultsApi.Bean>() {
            @Override
            public void onSuccess(PaymentResultsApi.Bean res) {
                notifyDismiss();
                // On success, the order id fills the error field of the posted result.
                notifyPaymentResult(WebDialogVM.this, true, payStatus, orderId);
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed query dismisses without posting any payment event.
                notifyDismiss();
            }
        });
    }
}
