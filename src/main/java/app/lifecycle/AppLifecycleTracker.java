/*
 * Counts started activities across the app to detect when it moves to the background and back to
 * the foreground. onActivityStopped records a timestamp and sets wasInBackground when the count
 * drops to zero. On the next zero-to-one transition, onActivityStarted checks how long the app was
 * away. If more than one minute passed and the starting activity is not ScreenActivity, it reads
 * the cached open_screen ad config and launches TempLunchActivity, unless the display timing is
 * "cold". The three public fields are the state shared between these two callbacks.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.dornevia.duanju.view.screen.ScreenActivity;
import com.dornevia.duanju.view.screen.TempLunchActivity;
import com.dornevia.ttad.bean.AdConfigBean;

import app.ad.AdConfigCache;
import app.common.ObjectUtils;

public class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public int startedActivityCount = 0; // 当前启动的 Activity 数量

    public long backgroundTimestamp = 0; // 记录进入后台的时间戳

    public boolean wasInBackground = false; // 标记应用是否进入过后台

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // 创建时无需处理
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // 如果之前没有任何 Activity 启动，说明应用可能从后台回到前台
        if (startedActivityCount == 0) {
            long currentTime = System.currentTimeMillis();

            // Returning straight into ScreenActivity never triggers the redirect, but the flag
            // below is still cleared.
            if (!(activity instanceof ScreenActivity)) {

                // Example: going to the background at time t and starting again at t + 61000 ms
                // gives a gap of 61000 > 60000, so the ad check runs; at t + 60000 it does not.
                if (wasInBackground && (currentTime - backgroundTimestamp) > 1 * 60 * 1000) { // 大于 1 分钟
                    Log.d("AppLifecycle", "应用重新进入前台，超过 1 分钟，跳转广告页");
                    AdConfigBean.AdvertiseConfigVOListBean config = AdConfigCache.getConfig("open_screen");
                    if (ObjectUtils.isNotEmpty(config) && AdConfigCache.isEnabled("open_screen")) {
                        String displayTiming = config.getContent().getDisplayTiming();
                        if (!displayTiming.equals("cold")) {
                            activity.startActivity(new Intent(activity, TempLunchActivity.class));
                        }
                    }
                }

            }

            // 无论哪种情况，都重置标志，以便正确跟踪下一次的后台转换
            wasInBackground = false;
        }
        startedActivityCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Activity 恢复时无需处理
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Activity 暂停时无需处理
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivityCount--;

        // 如果没有任何 Activity 启动了，说明进入了后台
        if (startedActivityCount == 0) {
            // 记录进入后台的时间戳
            backgroundTimestamp = System.currentTimeMillis();
            wasInBackground = true; // 标记应用已进入过后台
            Log.d("AppLifecycle", "应用进入后台，记录时间：" + backgroundTimestamp);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // 保存实例状态时无需处理
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Activity 销毁时无需处理

    }
}
