// Replacement of the outside library EasyHttp (com.hjq.http, not served): only the members this project calls.
package com.hjq.http.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/** A lifecycle owner that lives as long as the process: requests made with it are never dropped. */
public final class ApplicationLifecycle implements LifecycleOwner {
    private static ApplicationLifecycle sInstance;
    private LifecycleRegistry mLifecycle;

    public static synchronized ApplicationLifecycle getInstance() {
        if (sInstance == null) {
            sInstance = new ApplicationLifecycle();
        }
        return sInstance;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        if (mLifecycle == null) {
            mLifecycle = LifecycleRegistry.createUnsafe(this);
            mLifecycle.setCurrentState(Lifecycle.State.RESUMED);
        }
        return mLifecycle;
    }
}
