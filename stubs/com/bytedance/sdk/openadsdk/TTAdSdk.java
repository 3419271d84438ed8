// Stand-in for the Pangle ad SDK entry (not served): init reports success on the main thread; no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static volatile boolean initialized;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config, Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (context == null || config == null) {
                if (callback != null) callback.fail(4000, "context or config missing");
                return;
            }
            initialized = true;
            if (callback != null) callback.success();
        });
    }

    public static boolean isSdkReady() {
        return initialized;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
