/*
 * Drives payment for a recharge activity. A caller first stores the activity details with
 * setParams, after which marketRechargeCommand starts a payment from those fields. startRecharge
 * logs a banner click, builds an ActivityConfirmOrderApi order and hands it to PayManager on the
 * default channel. The pay callback routes results through notifyPayResult, which posts to the top
 * activity's UI thread before touching rechargeResultEvent. Only a successful payment produces a
 * result event; a failure shows a toast instead, and rechargeCommand emits a non-success result
 * directly without paying.
 */
package com.dornevia.duanju.view.play.viewmodel;

import command.Action;
import command.BindingCommand;

import com.dornevia.duanju.pay.PayCallback;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.base.mvvm.base.event.SingleLiveEvent;
import com.dornevia.duanju.http.api.ActivityConfirmOrderApi;
import com.dornevia.duanju.http.api.QueryActivityApi;
import com.dornevia.duanju.http.bean.H5PaymentResults;
import com.dornevia.duanju.pay.PayConfig;
import com.dornevia.duanju.pay.PayManager;
import com.dornevia.duanju.sensors.BannerSensorUtil;
import com.dornevia.duanju.utils.ToastUtils2;
import com.dornevia.duanju.view.play.model.PlaceholderModelB;

public class RechargeActivitiesVM extends BaseViewModel<PlaceholderModelB> {
    /**
     * Stored by setParams and cast to Activity by marketRechargeCommand, so it must be an Activity
     * and must be set before that command runs.
     */
    public Context context;
    public int payType;
    public String activityName;
    public String activityCode;
    public int amount;
    public String activityId;
    public String orderSource;
    public QueryActivityApi.Bean activityBean;
    public String extraParam;
    public BindingCommand rechargeCommand = new BindingCommand(new Action() {
        @Override
        public void call() {
            rechargeResultEvent.setValue(new H5PaymentResults(false));
        }
    });
    public BindingCommand marketRechargeCommand = new BindingCommand(new Action() {
        @Override
        public void call() {
            // payType and activityId come from the fields set by setParams; the scene is fixed to
            // "charge_market" for this entry point.
            startRecharge((Activity) context, payType, activityId, "charge_market");
        }
    });

    // 事件/事件传递
    public SingleLiveEvent<H5PaymentResults> rechargeResultEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> toastEvent = new SingleLiveEvent<>();

    public RechargeActivitiesVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public PlaceholderModelB createModel() {
        return new PlaceholderModelB();
    }

    public void setParams(Context context, int payType, String activityName, String activityCode, int amount, String activityId, String orderSource, QueryActivityApi.Bean activityBean,String extraParam) {
        this.context = context;
        this.payType = payType;
        this.activityName = activityName;
        this.activityCode = activityCode;

        this.amount = amount;
        this.activityId = activityId;
        this.orderSource = orderSource;
        this.activityBean = activityBean;
        this.extraParam = extraParam;
    }

    public final void showToastMessage(String msg) {
        ToastUtils2.showShortToast(msg);
    }

    public void startRecharge(final Activity activity, int payType, String activityId, String activityScene) {
        BannerSensorUtil.clickActivityBanner(activityBean, "立即充值", activityName, activityCode);
        // amount, orderSource, activityName and extraParam are read from the fields, while
        // payType, activityId and the scene come from the arguments, so the arguments take
        // precedence over what setParams stored.
        ActivityConfirmOrderApi api = new ActivityConfirmOrderApi(activityName, payType, amount, activityId, orderSource, activityScene,extraParam);
        new PayManager(activity, PayConfig.PayChannel.DEFAULT_PAY).pay(api, new PayCallback() {
            @Override
            public void onSuccess(PayConfig.PayChannel payChannel, String payOrderNo) {
                notifyPayResult(true,payOrderNo);
            }

            @Override
            public void onFailure(String errorMsg) {
                showToastMessage("哦呜，充值失败~");
                // Passes false, which notifyPayResult does not turn into an event, so the toast is
                // the only feedback on failure.
                notifyPayResult(false, null);
            }
        });
    }

    public final void notifyPayResult(final boolean success,final String orderId) {
        // The update is posted through the top activity's runOnUiThread so that LiveData.setValue,
        // which requires the main thread, runs there whatever thread delivers the callback; with
        // no activity on top the result is dropped.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity== null){
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    // The success flag is sent together with code 0 and the pay order number.
                    rechargeResultEvent.setValue(new H5PaymentResults(success,0,orderId));
                }
            }
        });
    }
}
