package com.dornevia.duanju.view.screen;

import static com.dornevia.duanju.JobTests.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dornevia.base.http.response.Callback;
import com.dornevia.duanju.JobTests;
import com.dornevia.duanju.MyApplication;
import com.dornevia.duanju.http.api.GlobalService;
import com.dornevia.duanju.view.MainActivity;
import com.dornevia.ttad.bean.AdConfigBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.lifecycle.AppLifecycleTracker;
import backend.Backend;

/** The warm start: back in the app after more than a minute away, the splash ad screen shows its ad and closes. */
@RunWith(RobolectricTestRunner.class)
public class WarmStartJobTest {

    private Backend backend;

    @Before
    public void startAsTheStartDoes() throws Exception {
        backend = JobTests.startAsVisitor("device-warm-start");
        // What the start does once the terms are accepted: the ad SDK starts and the ad config is fetched.
        ((MyApplication) RuntimeEnvironment.getApplication()).initSDK();
        AtomicBoolean configured = new AtomicBoolean();
        new GlobalService().getAdConfig(new Callback<AdConfigBean>() {
            @Override
            public void onSuccess(AdConfigBean data) {
                configured.set(true);
            }

            @Override
            public void onFailure(int errCode, String errorMessage) {
            }
        });
        await(configured::get);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void comingBackAfterAMinuteShowsTheSplashAdWhichThenCloses() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause().stop();
        // Away for over a minute: the tracker's stored time of leaving is moved back instead of waiting.
        tracker().backgroundTimestamp -= 61_000;
        main.restart().start().resume();

        Intent splash;
        do {
            splash = shadowOf(main.get()).getNextStartedActivity();
            assertTrue("TempLunchActivity not started", splash != null);
        } while (!TempLunchActivity.class.getName().equals(splash.getComponent().getClassName()));
        TempLunchActivity screen = Robolectric.buildActivity(TempLunchActivity.class, splash).setup().get();
        await(() -> screen.binding.frameLayout.getChildCount() > 0);
        await(screen::isFinishing);
    }

    /** The tracker MyApplication registered. */
    private static AppLifecycleTracker tracker() {
        List<Application.ActivityLifecycleCallbacks> callbacks =
                ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "mActivityLifecycleCallbacks");
        return (AppLifecycleTracker) callbacks.stream().filter(c -> c instanceof AppLifecycleTracker).findFirst().get();
    }
}
