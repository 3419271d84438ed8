/*
 * Keeps the running Application in a static field set during onCreate, so getInstance can return
 * it from anywhere; before that, getInstance throws NullPointerException.
 */
package com.dornevia.base;

import android.app.Application;

import androidx.lifecycle.LifecycleObserver;

public class BaseApplication extends Application implements LifecycleObserver {


    public static Application context;

    public static Application getInstance() {
        if (context == null) {
            throw new NullPointerException("please inherit BaseApplication or call setApplication.");
        }
        return context;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
