// Stand-in for the app's wrapper around the carrier one-click login SDK (com.mobile.auth, a sign-in service that
// can't be had): no carrier number authentication is available here, so the environment check says no, pre-login
// fails and a login request switches to the app's own SMS login screen.
package login.onekey;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.dornevia.duanju.view.login.LoginActivity;

import java.lang.ref.WeakReference;

public class OneKeyLoginHelper {
    /** Code reported when number authentication is not available on this device. */
    public static final String CODE_UNAVAILABLE = "unavailable";

    private static final OneKeyLoginHelper INSTANCE = new OneKeyLoginHelper();

    public interface LoginCallback {
        void onSuccess(String token);

        void onFailure(String code);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private WeakReference<Activity> activity = new WeakReference<>(null);
    private LoginCallback callback;
    private boolean loginRequested;
    private boolean authPageOpened;

    public static OneKeyLoginHelper getInstance() {
        return INSTANCE;
    }

    public boolean isEnvAvailable() {
        return false;
    }

    /** Tries to get a login token ahead of time; here it always fails. */
    public void preLogin(Activity activity, LoginCallback callback) {
        this.activity = new WeakReference<>(activity);
        this.callback = callback;
        handler.post(() -> callback.onFailure(CODE_UNAVAILABLE));
    }

    /** Asks for the login token; with no number authentication the request fails and the callback hears it. */
    public void requestLoginToken(int timeoutMillis, boolean showAuthPage) {
        loginRequested = true;
        LoginCallback pending = callback;
        if (pending != null) {
            handler.post(() -> pending.onFailure(CODE_UNAVAILABLE));
        }
    }

    public boolean isLoginRequested() {
        return loginRequested;
    }

    public void resetLoginRequested() {
        loginRequested = false;
    }

    public boolean isAuthPageOpened() {
        return authPageOpened;
    }

    public void dismissAuthPage() {
        authPageOpened = false;
    }

    public void notifyLoginFailed() {
        authPageOpened = false;
    }

    /** Leaves one-click login for the app's SMS login screen. */
    public void switchToSms() {
        dismissAuthPage();
        Activity from = activity.get();
        if (from != null && !from.isFinishing()) {
            from.startActivity(new Intent(from, LoginActivity.class));
        }
    }
}
