// Stand-in for the app's helper around the device-identifier (OAID) SDK, a device service that can't be had here:
// no identifier provider exists on this device, so it reports an empty OAID and the app falls back to its own id.
package com.dornevia.duanju.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SdkInitHelper {

    public interface OaidListener {
        void onOaidReceived(String oaid);
    }

    private final OaidListener listener;

    public SdkInitHelper(OaidListener listener) {
        this.listener = listener;
    }

    /** Asks for the device identifiers; the answer comes later on the main thread, as from the real provider. */
    public void init(Context context, boolean oaid, boolean vaid, boolean aaid) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onOaidReceived(""));
    }
}
