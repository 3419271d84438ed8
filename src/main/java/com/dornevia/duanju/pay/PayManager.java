/*
 * Runs one payment from order to verdict. pay posts the order api, handOver picks Alipay or WeChat
 * and starts its SDK, and query asks the server whether the order is paid; only the server's
 * answer decides success. Alipay reports back on a worker thread and WeChat through an EventBus
 * subscriber, and both paths end in query on the main thread. authorize is a separate flow that
 * binds an account through the bind threads.
 */
package com.dornevia.duanju.pay;

import android.app.Activity;

import app.config.AppConfig;
import app.model.UrlHolder;

import com.alipay.sdk.app.PayTask;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.http.response.Callback;
import com.dornevia.duanju.http.api.AuthInfoApi;
import com.dornevia.duanju.http.api.PaymentResultsApi;
import com.dornevia.duanju.http.api.SubmitanorderApi;
import com.dornevia.duanju.service.bind.servelmpl.AlipayBindThread;
import com.dornevia.duanju.service.bind.servelmpl.BaseBindHandlerThread;
import com.dornevia.duanju.service.bind.servelmpl.WechatBindThread;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallbackProxy;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Map;

/**
 * One payment: creates the order with the server (the order api the screen built), hands the order's pay info to
 * Alipay or WeChat, then asks the server whether the order is paid and tells the callback.
 */
public class PayManager {

    private final Activity activity;
    /**
     * Set to DEFAULT_PAY, handOver takes the channel from each order instead.
     */
    private final PayConfig.PayChannel channel;

    public PayManager(Activity activity, PayConfig.PayChannel channel) {
        this.activity = activity;
        this.channel = channel;
    }

    public void submitOrder(IRequestApi orderApi, PayCallback callback) {
        pay(orderApi, callback);
    }

    public void pay(IRequestApi orderApi, PayCallback callback) {
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(orderApi)
                .request(new HttpCallbackProxy<HttpData<SubmitanorderApi.DataBean>>(null) {
                    @Override
                    public void onHttpSuccess(HttpData<SubmitanorderApi.DataBean> data) {
                        // An order counts as created only with code 200 and a data body; a 200
                        // without data fails with the server's message.
                        if (data != null && data.getCode() == 200 && data.getData() != null) {
                            handOver(data.getData(), callback);
                        } else {
                            callback.onFailure(data == null ? "下单失败" : data.getMessage());
                        }
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        callback.onFailure(e.getMessage());
                    }
                });
    }

    private void handOver(SubmitanorderApi.DataBean order, PayCallback callback) {
        // An explicit channel wins. With DEFAULT_PAY the order decides: payChannel 2 gives ALIPAY,
        // and any other value, for example 1, gives WECHAT_PAY.
        PayConfig.PayChannel used = channel != PayConfig.PayChannel.DEFAULT_PAY ? channel
                : order.getPayChannel() == PayConfig.CHANNEL_ALIPAY ? PayConfig.PayChannel.ALIPAY : PayConfig.PayChannel.WECHAT_PAY;
        if (used == PayConfig.PayChannel.ALIPAY) {
            // PayTask blocks until the user leaves the cashier, so it runs off the main thread.
            new Thread(() -> {
                Map<String, String> result = new PayTask(activity).payV2(order.getappPayInfo(), true);
                // Only resultStatus 9000 clears the message. The server is asked in every case, so
                // a cancelled cashier still ends in query.
                String memo = "9000".equals(result.get("resultStatus")) ? null : result.get("memo");
                activity.runOnUiThread(() -> query(used, order, memo, callback));
            }).start();
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(activity, AppConfig.WX_APP_ID);
        if (!api.isWXAppInstalled()) {
            // Even without WeChat the server is asked; the message is used only if the server does
            // not report the order paid.
            query(used, order, "未安装微信", callback);
            return;
        }
        api.registerApp(AppConfig.WX_APP_ID);
        WxPayResult wait = new WxPayResult(used, order, callback);
        // Registered before sending, so the subscriber is in place when the answer is posted.
        EventBus.getDefault().register(wait);
        if (!api.sendReq(toPayReq(order.getappPayInfo()))) {
            // When the request is refused, the subscriber is dropped and the server is asked at
            // once.
            EventBus.getDefault().unregister(wait);
            query(used, order, "微信支付失败", callback);
        }
    }

    /**
     * Binds an account for withdrawal: asks the server for the sign-in info (authApi), then signs in with Alipay
     * or WeChat; the callback gets the sign-in answer.
     */
    public void authorize(IRequestApi authApi, PayCallback callback) {
        // Only ALIPAY creates a new AlipayBindThread on each call; WECHAT_PAY and DEFAULT_PAY both
        // use the shared WechatBindThread instance.
        BaseBindHandlerThread binder = channel == PayConfig.PayChannel.ALIPAY ? new AlipayBindThread(activity)
                : WechatBindThread.getInstance();
        // Binding starts only after the auth info arrives; on failure only the message is passed
        // on and the code is dropped.
        binder.requestAuthInfo(authApi, new Callback<AuthInfoApi.Bean>() {
            @Override
            public void onSuccess(AuthInfoApi.Bean info) {
                binder.startBinding(info, callback);
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onFailure(msg);
            }
        });
    }

    /** WeChat pay info as the server sends it: appId&partnerId&prepayId&package&nonceStr&timeStamp&sign. */
    static PayReq toPayReq(String payInfo) {
        // The -1 limit keeps empty trailing fields, so "a&b&c&d&e&f&" still gives 7 parts with an
        // empty sign. Fewer than 7 parts leaves every PayReq field unset, and null pay info is
        // treated as an empty string.
        String[] p = (payInfo == null ? "" : payInfo).split("&", -1);
        PayReq req = new PayReq();
        if (p.length >= 7) {
            req.appId = p[0];
            req.partnerId = p[1];
            req.prepayId = p[2];
            req.packageValue = p[3];
            req.nonceStr = p[4];
            req.timeStamp = p[5];
            req.sign = p[6];
        }
        return req;
    }

    /** The server decides: paid only when it reports the order paid; message is why the pay step failed, if it did. */
    private void query(PayConfig.PayChannel used, SubmitanorderApi.DataBean order, String message, PayCallback callback) {
        // QueryPaymentApi calls onSuccess only for a paid order, so onResult here always receives
        // status 2 and is followed by onPaySuccess with the order's type.
        new QueryPaymentApi().query(order.getOrderId(), new Callback<PaymentResultsApi.Bean>() {
            @Override
            public void onSuccess(PaymentResultsApi.Bean result) {
                callback.onResult(used, result.getOrderStatus(), order.getOrderId());
                callback.onPaySuccess(used, order.getOrderType(), order.getOrderId());
            }

            @Override
            public void onFailure(int code, String msg) {
                // The pay step's own message takes priority over the server's, so an Alipay memo
                // is shown instead of the unpaid text.
                callback.onFailure(message != null ? message : msg);
            }
        });
    }

    /** Waits for WXPayEntryActivity's answer on EventBus, then asks the server. */
    public class WxPayResult {
        private final PayConfig.PayChannel used;
        private final SubmitanorderApi.DataBean order;
        private final PayCallback callback;

        WxPayResult(PayConfig.PayChannel used, SubmitanorderApi.DataBean order, PayCallback callback) {
            this.used = used;
            this.order = order;
            this.callback = callback;
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onPayResult(UrlHolder result) {
            // Unregistering first means each instance handles one answer only; the first UrlHolder
            // event posted after registration is taken as the answer, whatever its source.
            EventBus.getDefault().unregister(this);
            // Only the exact success text clears the message; any other text becomes the failure
            // message if the server does not report the order paid.
            query(used, order, "充值成功".equals(result.getUrl()) ? null : result.getUrl(), callback);
        }
    }
}
