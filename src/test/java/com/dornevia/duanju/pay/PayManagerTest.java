/*
 * Starts a local Backend, points the duanju.server property at it and signs in as a visitor, then
 * drives PayManager on two channels and checks what the caller is told. The outcome array is
 * shared between the callbacks and waitFor. Slot 0 holds a sign-in marker, success marker or
 * failure message, and slot 1 holds the onResult report. waitFor pumps the main looper until the
 * chosen slot is set or its round limit runs out.
 */
package com.dornevia.duanju.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.common.MmkvStore;

import com.dornevia.base.http.Initialize;
import com.dornevia.base.http.bean.TouristLoginBean;
import com.dornevia.base.http.bean.UserInfo;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.duanju.http.api.SubmitanorderApi;
import com.dornevia.duanju.http.api.TouristLoginApi;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallbackProxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class PayManagerTest {

    /**
     * Written by callbacks that run on the main looper and read by the test after waitFor. Null
     * means nothing has been reported yet.
     */
    private final String[] outcome = new String[2];

    private Backend backend;

    @Before
    public void startBackendAndSignInAsVisitor() throws Exception {
        backend = Backend.start(0);
        // The server property is set before the HTTP client is initialized below.
        System.setProperty("duanju.server", backend.url());
        MmkvStore.init(RuntimeEnvironment.getApplication());
        new Initialize().easyHttp(RuntimeEnvironment.getApplication());
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new TouristLoginApi("device-1", "device-1", "model", "android", "15", "test", 0L))
                .request(new HttpCallbackProxy<HttpData<TouristLoginBean>>(null) {
                    @Override
                    public void onHttpSuccess(HttpData<TouristLoginBean> data) {
                        UserInfo.login(data.getData());
                        // The visitor token becomes the Authorization header, so the order
                        // submissions in the tests are sent as this visitor.
                        EasyConfig.getInstance().addHeader("Authorization", UserInfo.getToken());
                        outcome[0] = "signed in";
                    }
                });
        // If sign-in never answers, waitFor just returns after its limit and the test goes on
        // unsigned.
        waitFor(0);
        // Slot 0 is reused by the tests, so the sign-in marker is cleared once sign-in has been
        // seen.
        outcome[0] = null;
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void anAlipayPaymentEndsUnpaidAndTheCallerIsTold() {
        // setup() takes the activity through create, start and resume, so PayManager works with a
        // live activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The expected result is a single onFailure with 用户取消 and no onResult call at all.
        new PayManager(activity, PayConfig.PayChannel.ALIPAY).pay(new SubmitanorderApi(PayConfig.CHANNEL_ALIPAY, "6", "1", 1, "1", 1, null),
                new PayCallback() {
                    @Override
                    public void onResult(PayConfig.PayChannel channel, int payStatus, String orderId) {
                        outcome[1] = channel + ":" + payStatus;
                    }

                    @Override
                    public void onSuccess(PayConfig.PayChannel channel, String orderId) {
                        outcome[0] = "paid";
                    }

                    @Override
                    public void onFailure(String message) {
                        outcome[0] = message;
                    }
                });
        waitFor(0);

        assertEquals("用户取消", outcome[0]);
        // A null slot 1 shows that onResult never ran, so the caller learned of the unpaid end
        // only through onFailure.
        assertNull(outcome[1]);
    }

    @Test
    public void aWeChatPaymentWithoutWeChatInstalledEndsUnpaid() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // submitOrder is called directly with channel 1 and a one-argument message callback.
        // Robolectric's package manager lists no WeChat app, so the expected message is 未安装微信.
        new PayManager(activity, PayConfig.PayChannel.WECHAT_PAY).submitOrder(new SubmitanorderApi(1, "6", "1", 1, "1", 1, null),
                message -> outcome[0] = message);
        waitFor(0);

        assertEquals("未安装微信", outcome[0]);
    }

    private void waitFor(int slot) {
        // Each round idles the main looper so posted callbacks run, then sleeps 50 ms so network
        // threads can answer. At most 200 rounds give a real-time bound of about 200 × 50 ms = 10
        // s, plus the idling time.
        for (int i = 0; i < 200 && outcome[slot] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early and leaves the slot as it is.
                return;
            }
        }
    }
}
