package com.dornevia.duanju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.dornevia.base.http.bean.TouristLoginBean;
import com.dornevia.base.http.bean.UserInfo;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.duanju.R;
import com.dornevia.duanju.utils.ClickThrottle;
import com.dornevia.duanju.view.custom.view.PhoneCodeView;
import com.dornevia.duanju.view.login.LoginActivity;
import com.dornevia.duanju.view.screen.model.ScreenModel;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.window.EasyWindow;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import app.ad.AdManager;
import backend.Backend;

/** What the job tests share: the backend stand-in with a visitor logged in, waiting on the main looper, toasts. */
public final class JobTests {

    private JobTests() {
    }

    /** Starts the backend stand-in, points the app at it and comes in as a visitor of this device, as the start does. */
    public static Backend startAsVisitor(String deviceId) throws Exception {
        Backend backend = Backend.start(0);
        System.setProperty("duanju.server", backend.url());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
        ScreenModel model = new ScreenModel();
        model.setLifecycleOwnerRef(new WeakReference<>(ApplicationLifecycle.getInstance()));
        AtomicReference<TouristLoginBean> login = new AtomicReference<>();
        model.requestTouristLogin("", login::set);
        await(() -> login.get() != null);
        UserInfo.login(login.get());
        EasyConfig.getInstance().addHeader("Authorization", login.get().getToken());
        // A fresh app: the previous test's taps are no double taps, its activities are not on top.
        ClickThrottle.lastClickTime = 0;
        // A new process: no ads loaded for an earlier test's user.
        AdManager.getInstance().reset();
        Utils.init(RuntimeEnvironment.getApplication());
        // Toast windows an earlier test left open cannot be removed any more (their main looper is gone): let them go.
        for (int i = 0; i < 20; i++) {
            try {
                EasyWindow.cancelAll();
                break;
            } catch (IllegalStateException staleWindow) {
                // cancel() drops the window from the showing list before removing it
            }
        }
        return backend;
    }

    /** Posts one of the app's requests and waits for its answer, which must be a success. */
    public static void post(IRequestApi api) {
        AtomicReference<Object> answer = new AtomicReference<>();
        EasyHttp.post(ApplicationLifecycle.getInstance()).api(api).request(new HttpCallbackProxy<HttpData<Object>>(null) {
            @Override
            public void onHttpSuccess(HttpData<Object> data) {
                answer.set(data.getCode());
            }

            @Override
            public void onHttpFail(Exception e) {
                answer.set(e.getMessage());
            }
        });
        await(() -> answer.get() != null);
        assertEquals(api.getApi(), 200, answer.get());
    }

    /** Opens the screen the last tap started, with the intent the app built. */
    public static <T extends Activity> T open(Class<T> screen) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && !screen.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertTrue(screen.getSimpleName() + " started", next != null);
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Logs in on the login screen with the code the stand-in texts to this phone; the screen closes. */
    public static void logInByTextedCode(LoginActivity login, Backend backend, String phone) {
        ((EditText) login.findViewById(R.id.G4)).setText(phone);
        ((CheckBox) login.findViewById(R.id.Q)).setChecked(true);
        login.findViewById(R.id.F4).performClick();
        await(() -> backend.smsCode(phone) != null && login.findViewById(R.id.N1) != null);
        ((EditText) login.findViewById(R.id.N1)).setText(backend.smsCode(phone));
        await(login::isFinishing);
    }

    /** Types a code as the user does: clears what is there with the delete key, then one digit at a time. */
    public static void enter(PhoneCodeView view, String code) {
        while (!view.getPhoneCode().isEmpty()) {
            view.codeInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }
        for (char digit : code.toCharArray()) {
            view.codeInput.setText(String.valueOf(digit));
        }
    }

    /** Runs the main looper (and its delayed posts) until done, for at most 10 s of real time. */
    public static void await(Supplier<Boolean> done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.get()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(10);
        }
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether one of the activity's windows (the app's toasts are overlay windows) shows this text. */
    public static boolean shows(Activity activity, String text) {
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
        return windows.getViews().stream().anyMatch(view -> shows(view, text));
    }

    /** Whether this view or one of its children is a text view showing this text. */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
