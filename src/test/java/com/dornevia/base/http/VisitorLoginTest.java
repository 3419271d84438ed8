/*
 * Robolectric tests of the visitor login and of the answers requests give after it, through
 * EasyHttp against a Backend started for each test. loginAsVisitor does what the welcome screen
 * does; call posts a request and turns its answer into "200" or the failure code. Both wait
 * through await, which runs the main looper until the answer arrives or 10 s pass.
 */
package com.dornevia.base.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.dornevia.base.http.bean.TouristLoginBean;
import com.dornevia.base.http.bean.UserInfo;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.http.response.Callback;
import com.dornevia.duanju.http.api.ExplanatoryEpisodeApi;
import com.dornevia.duanju.http.api.UserinformationApi;
import com.dornevia.duanju.view.screen.model.ScreenModel;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.lifecycle.ApplicationLifecycle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import backend.Backend;

/** The visitor login and the error paths every job rests on, through the real http stack and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VisitorLoginTest {

    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start(0);
        System.setProperty("duanju.server", backend.url());
        // Gives the device a fixed ANDROID_ID so every visitor login runs with the same device id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-42");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void visitorLoginPutsTheTokenInUserInfoAndTheAuthorizationHeader() {
        loginAsVisitor();

        String token = UserInfo.getToken();
        // The token must carry the "Bearer " prefix and more than that, and it must be the header
        // sent with later requests.
        assertTrue(token.startsWith("Bearer ") && token.length() > 20);
        assertEquals(token, EasyConfig.getInstance().getHeaders().get("Authorization"));
        assertEquals("200", call(new UserinformationApi()));
    }

    @Test
    public void anExpiredLoginIsRenewedAndMissingCoinsReachTheCaller() {
        loginAsVisitor();
        String firstToken = UserInfo.getToken();
        // From here the backend rejects the current token.
        backend.expireTokens();

        // The first request after expiry fails with 401; the await then requires a new token that
        // is also in the Authorization header before the retry may succeed.
        assertEquals("401", call(new UserinformationApi()));
        await(() -> !firstToken.equals(UserInfo.getToken())
                && UserInfo.getToken().equals(EasyConfig.getInstance().getHeaders().get("Authorization")));
        assertEquals("200", call(new UserinformationApi()));

        ExplanatoryEpisodeApi unlock = new ExplanatoryEpisodeApi("101004", "101", 20);
        // Before the user's coins are set, the unlock fails and the code reaches the caller as is;
        // with 25 coins set it succeeds.
        assertEquals("260011", call(unlock));
        backend.setCoins(UserInfo.getUserId(), 25);
        assertEquals("200", call(unlock));
    }

    /** What the welcome screen does: the visitor login request, then keeping the login. */
    private void loginAsVisitor() {
        ScreenModel model = new ScreenModel();
        // Binds the requests to the application's lifecycle, so no activity has to be alive.
        model.setLifecycleOwnerRef(new WeakReference<>(ApplicationLifecycle.getInstance()));
        AtomicReference<TouristLoginBean> result = new AtomicReference<>();
        model.requestTouristLogin("", result::set);
        await(() -> result.get() != null);
        // Keeping the login and adding the header are both needed; the tests compare the stored
        // token with the header.
        UserInfo.login(result.get());
        EasyConfig.getInstance().addHeader("Authorization", result.get().getToken());
    }

    /** Sends the request as the models do and answers "200" or the failure code. */
    private String call(IRequestApi api) {
        AtomicReference<String> code = new AtomicReference<>();
        EasyHttp.post(ApplicationLifecycle.getInstance()).api(api)
                .request(new HttpResultProxy<HttpData<Object>, Object>(new Callback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        code.set("200");
                    }

                    @Override
                    public void onFailure(int failure, String msg) {
                        // The failure code is returned as text so it can be compared with "401" or
                        // "260011".
                        code.set(String.valueOf(failure));
                    }
                }) { });
        await(() -> code.get() != null);
        return code.get();
    }

    /**
     * Idles the main looper and sleeps 10 ms per round until done holds, failing with "timed out"
     * after 10 s.
     */
    private static void await(Supplier<Boolean> done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.get()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
