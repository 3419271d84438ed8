/*
 * WeChat Pay variant of the binding worker, kept as one shared instance: onBindInfo registers on
 * EventBus, splits the server string on '&' into the seven PayReq fields in a fixed order and
 * sends the request through the WeChat API. The outcome arrives later as a UrlHolder event on the
 * main thread; only the text "充值成功" counts as success, and anything else posts a failure after 100
 * ms. cleanUp, run by onDestroy and by the base class on failure, unregisters from EventBus.
 */
package com.dornevia.duanju.service.bind.servelmpl;

import android.os.Handler;
import android.util.Log;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dornevia.base.BaseApplication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.config.AppConfig;
import app.model.UrlHolder;
import com.dornevia.duanju.pay.PayConfig;

public class WechatBindThread extends BaseBindHandlerThread {


    /**
     * Registers the app id with the WeChat API once, at construction, using the application
     * context.
     */
    public WechatBindThread() {
        super("WeChatPayHandlerThread", PayConfig.PayChannel.WECHAT_PAY);

        wxApi = WXAPIFactory.createWXAPI(BaseApplication.context, AppConfig.WX_APP_ID);
        wxApi.registerApp(AppConfig.WX_APP_ID);
    }

    /**
     * Holder idiom: INSTANCE is built when the holder class is first used, for example by the
     * first getInstance() call, and class initialisation makes that happen once; being abstract
     * only stops the holder itself from being instantiated.
     */
    public abstract static class InstanceHolder {
        public static final WechatBindThread INSTANCE = new WechatBindThread();

        public static WechatBindThread getInstance() {
            return INSTANCE;
        }
    }

    public static WechatBindThread getInstance() {
        return InstanceHolder.getInstance();
    }


    public IWXAPI wxApi;


    @Override
    public void onBindInfo(String infoStr) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        try {
            // Expected order is appId, partnerId, prepayId, package, nonceStr, timeStamp, sign;
            // fewer than seven parts, or a null string, throws and is reported as a failure by the
            // catch below.
            String[] payParams = infoStr.split("&");

            PayReq request = new PayReq();
            request.appId = payParams[0];
            request.partnerId = payParams[1];
            request.prepayId = payParams[2];
            request.packageValue = payParams[3];
            request.nonceStr = payParams[4];
            request.timeStamp = payParams[5];
            request.sign = payParams[6];

            boolean sendReqResult = wxApi.sendReq(request);

            // A true return only means the request was handed to WeChat; the payment result comes
            // later through onWechatEventPay.
            if (! sendReqResult) {
                Log.e("WeChatPay++++++++++++", "");

                sendResult(failureCode, "");
            }
        } catch (Exception e) {
            sendResult(failureCode, "" + e.getMessage());
        }
    }

    public final void notifyPayFailed() {
        sendResult(failureCode, "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatEventPay(UrlHolder wechatEventPay) {
        String url = wechatEventPay.getUrl();
        if (url.equals("充值成功")) { // 支付成功
            sendResult(successCode, "微信支付成功");
        } else {
            // new Handler() binds to the main looper here because the subscriber runs in MAIN
            // mode.
            Handler handler = new Handler();
            handler.postDelayed(this::notifyPayFailed, 100);
        }
    }

    @Override
    public void cleanUp() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        cleanUp();
    }
}
