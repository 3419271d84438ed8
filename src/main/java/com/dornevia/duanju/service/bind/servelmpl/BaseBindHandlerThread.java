/*
 * Base for payment-channel binding workers that each own a HandlerThread: startBinding stores the
 * callback and posts bindWithInfo onto that thread, the subclass's onBindInfo does the channel
 * work and calls sendResult, and the message returns through the same handler into handleResult,
 * which dispatches to PayCallback. Codes are 9000 for success and 4000 for failure, and a failure
 * also triggers cleanUp. requestAuthInfo separately fetches the auth bean over HTTP, and destroy
 * hands teardown to the subclass.
 */
package com.dornevia.duanju.service.bind.servelmpl;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.dornevia.base.http.HttpResultProxy;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.http.response.Callback;
import com.dornevia.duanju.http.api.AuthInfoApi;

import com.dornevia.duanju.pay.AlipayResult;
import com.dornevia.duanju.pay.PayCallback;
import com.blankj.utilcode.util.LogUtils;
import com.dornevia.duanju.pay.PayConfig;

public abstract class BaseBindHandlerThread {

    public HandlerThread handlerThread;
    public Handler handler;

    public PayCallback callback;
    public PayConfig.PayChannel payChannel;

    public final int successCode = 9000;
    public final int failureCode = 4000;

    public BaseBindHandlerThread(String threadName, PayConfig.PayChannel payChannel){
        this.payChannel = payChannel;

        handlerThread = new HandlerThread(threadName);
        handlerThread.start();

        // The handler is bound to the worker looper, so handleResult and therefore every
        // PayCallback call run on the worker thread, not the main thread.
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                BaseBindHandlerThread.this.handleResult(msg);
            }
        };
    }

    public void startBinding(AuthInfoApi.Bean authInfo, PayCallback payCallback) {
        // callback is one shared field: a second startBinding before the first result arrives
        // replaces it, so the earlier result goes to the new callback.
        this.callback = payCallback;
        handler.post(() -> bindWithInfo(authInfo));
    }

    /**
     * Forwards success and failure of the auth-info request to the given callback, and failures
     * with code -1 are also logged; inside the anonymous class, callback means this method's
     * parameter, not the PayCallback field.
     */
    public void requestAuthInfo(IRequestApi requestApi, Callback callback) {
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(requestApi)
                .request(new HttpResultProxy<HttpData<AuthInfoApi.Bean>, AuthInfoApi.Bean>(new Callback<AuthInfoApi.Bean>() {
                    @Override
                    public void onSuccess(AuthInfoApi.Bean data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        callback.onFailure(code, msg);

                        if (code == -1) {
                            LogUtils.d("" + msg);
                        }
                    } }) {});
    }

    /**
     * Without a callback the result is dropped. A success carrying an AlipayResult goes to the
     * typed overload, and any other success payload is cast to String with the channel, so
     * subclasses must send one of those two types; failure payloads must be Strings.
     */
    public final void handleResult(Message msg) {
        if (callback == null) return;

        if (msg.what == successCode) {
            if (msg.obj instanceof AlipayResult) {
                callback.onSuccess((AlipayResult) msg.obj);
            } else {
                callback.onSuccess(payChannel, (String) msg.obj);
            }
        } else {
            callback.onFailure((String) msg.obj);
            // cleanUp runs only on failure; after a success nothing is released until destroy.
            cleanUp();
        }
    }

    public final void bindWithInfo(AuthInfoApi.Bean authInfo) {
        try {
            // A null authInfo or an exception thrown by onBindInfo becomes a failure message with
            // the error text, delivered through the same handler as normal results.
            onBindInfo(authInfo.getInfoStr());
        } catch (Exception e) {
            Message msg = Message.obtain();
            msg.what = failureCode;
            msg.obj = "绑定时处理异常：" + e.getMessage();
            handler.sendMessage(msg);
        }
    }

    public abstract void onBindInfo(String infoStr);

    public void sendResult(int code, Object obj) {
        Message msg = Message.obtain();
        msg.what = code;
        msg.obj = obj;
        handler.sendMessage(msg);
    }

    /**
     * quitSafely lets messages that are already due finish before the looper stops; messages
     * posted later are dropped.
     */
    public void quitThread() {
        if (handlerThread != null) {
            handlerThread.quitSafely();
        }
    }

    public abstract void cleanUp();
    public abstract void onDestroy();

    public void destroy() {
        onDestroy();
    }
}
