/*
 * Shows toast-style messages as an EasyWindow, inflated from R.layout.y2, at the top of the
 * current top activity. Each entry point finds that activity through ActivityUtils and returns
 * silently if there is none or the message is empty. The window is built on the UI thread through
 * runOnUiThread. showToast lasts 3000 or 2000 ms. showThrottledToast lasts 1000 or 500 ms and
 * drops any call within one second of the last throttled toast, using the shared static
 * lastToastTime.
 */
package com.dornevia.duanju.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.dornevia.duanju.R;

import java.lang.ref.WeakReference;

import com.blankj.utilcode.util.BarUtils;
import com.hjq.window.EasyWindow;

/**
 * Shows toasts as an EasyWindow at the top of whichever activity is currently on top.
 */
public class ToastUtils2 {

    public static void showLongToastRes(@StringRes int resId) {
        // The top activity is only used here to resolve the string; showToast looks it up again,
        // and when no activity exists the resource is never read.
        Context currentContext = ActivityUtils.getTopActivity();
        if (currentContext == null) {
            return;
        }
        showToast(currentContext.getString(resId),true);
    }

    public static void showLongToast(String msg) {
       showToast(msg,true);
    }

    public static void showShortToast(String msg) {
        showToast(msg,false);
    }

    /**
     * Written only by showThrottledToast on the UI thread and read there before posting; showToast
     * neither reads nor sets it.
     */
    public static long lastToastTime;

    public static void showToast(String msg,boolean isLong) {
        if (TextUtils.isEmpty(msg)){
            return;
        }
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        // runOnUiThread lets callers on any thread show a toast; on the UI thread it runs at once.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View view = LayoutInflater.from(activity).inflate(R.layout.y2,null);
                ((TextView)view.findViewById(R.id.Q9)).setText(msg);
                // Width -1 and height -2 are the LayoutParams MATCH_PARENT and WRAP_CONTENT
                // values, so the toast spans the window width and is as tall as its text needs.
                EasyWindow<?> toast = EasyWindow.with(activity)
                        .setContentView(view)
                        .setWidth(-1)
                        .setHeight(-2)
                        .setDuration(isLong ? 3000 : 2000)
                        .setText(msg)
                        .setGravity(Gravity.TOP)
                        .setOutsideTouchable(true)
                        .setAnimStyle(R.style.c);

                // For an AppCompatActivity the offset adds the status bar height to R.dimen.d,
                // placing the toast below the bar; other activities get R.dimen.d alone.
                if (activity instanceof AppCompatActivity) {
                    toast.setYOffset(
                            activity.getResources().getDimensionPixelSize(R.dimen.d) + BarUtils.getStatusBarHeight()
                    );
                } else {
                    toast.setYOffset(activity.getResources().getDimensionPixelSize(R.dimen.d));
                }

                toast.show();
            }
        });
    }

    public static void showThrottledToast(String msg,boolean isLong) {
        long currentTime = System.currentTimeMillis();

        // The gap is measured from the last throttled toast actually shown; e.g. with one shown at
        // 10000 ms, a call at 10800 is dropped and one at 11000 goes through.
        if (currentTime - lastToastTime < 1000) {
            return;
        }
        if (TextUtils.isEmpty(msg)){
            return;
        }
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }

        // A weak reference lets the activity be collected before the runnable runs; the runnable
        // then checks that it still exists and is neither finishing nor destroyed.
        WeakReference<Activity> weakActivity = new WeakReference<>(activity);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Activity currentActivity = weakActivity.get();
                if (currentActivity == null || currentActivity.isFinishing() || currentActivity.isDestroyed()) {
                    return;
                }

                // Stamped only when the toast is about to show, so calls dropped by the empty,
                // missing-activity or dead-activity checks do not start the one-second window.
                lastToastTime = System.currentTimeMillis();

                View view = LayoutInflater.from(currentActivity).inflate(R.layout.y2, null);
                ((TextView)view.findViewById(R.id.Q9)).setText(msg);

                EasyWindow<?> toast = EasyWindow.with(currentActivity)
                        .setContentView(view)
                        .setWidth(-1)
                        .setHeight(-2)
                        .setDuration(isLong ? 1000 : 500)
                        .setText(msg)
                        .setGravity(Gravity.TOP)
                        .setOutsideTouchable(true)
                        .setAnimStyle(R.style.c);

                if (currentActivity instanceof AppCompatActivity) {
                    toast.setYOffset(
                            currentActivity.getResources().getDimensionPixelSize(R.dimen.d) + BarUtils.getStatusBarHeight()
                    );
                } else {
                    toast.setYOffset(currentActivity.getResources().getDimensionPixelSize(R.dimen.d));
                }
                toast.show();
            }
        });
    }
}
