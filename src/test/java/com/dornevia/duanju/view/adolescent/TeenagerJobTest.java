/*
 * Exercises teenager mode against a Backend created for each test, with the default time zone
 * shifted so the local clock reads about noon. Before each test, start fetches the teenager config
 * into MmkvStore. turnOn switches the mode on at the Backend and writes the switch, day, daily
 * allowance and start-time keys the screens read. The limit tests then rewrite usedTime to make
 * time seem to have passed. Screens are followed in the order the app starts them, through
 * JobTests.open.
 */
package com.dornevia.duanju.view.adolescent;

import static com.dornevia.duanju.JobTests.await;
import static com.dornevia.duanju.JobTests.enter;
import static com.dornevia.duanju.JobTests.open;
import static com.dornevia.duanju.JobTests.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import app.common.MmkvStore;

import com.dornevia.base.http.mode.HttpData;
import com.dornevia.duanju.JobTests;
import com.dornevia.duanju.http.api.GlobalService;
import com.dornevia.duanju.http.api.TeenagerStatusApi;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallbackProxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

import backend.Backend;

/** Teenager mode over the backend stand-in: turning it on, its list playing, its daily time limit. */
@RunWith(RobolectricTestRunner.class)
public class TeenagerJobTest {

    private Backend backend;
    /**
     * The default zone before the test, put back in stop so later tests see the usual zone.
     */
    private TimeZone zone;

    @Before
    public void start() throws Exception {
        // Teenagers may watch from 06:00 to 21:30: the tests run at about noon, local time.
        zone = TimeZone.getDefault();
        // The offset is 12 minus the current UTC hour: at 03:xx UTC the zone becomes UTC+9, so
        // local time reads 12:xx; the range runs from -11 at 23:xx to +12 at 00:xx.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - ZonedDateTime.now(ZoneOffset.UTC).getHour())));
        backend = JobTests.startAsVisitor("device-teen");
        new GlobalService().doGlobalService("TEENAGER_CONFIG", ApplicationLifecycle.getInstance(), null);
        await(() -> !MmkvStore.getString("teenagerConfig", "").isEmpty());
    }

    @After
    public void stop() {
        backend.stop();
        TimeZone.setDefault(zone);
    }

    @Test
    public void turningOnTakesThePasswordTwiceAndRefusesAMismatch() {
        TeenagerStatusActivity status = Robolectric.buildActivity(TeenagerStatusActivity.class).setup().get();
        // The agreement box is checked before rightText is clicked, which moves on to the password
        // input screen.
        status.binding.agreeCheckBox.setChecked(true);
        status.binding.rightText.performClick();
        TeenagerInputPasswordActivity input = open(TeenagerInputPasswordActivity.class);
        enter(input.binding.codeView, "1234");
        // tipText moves on to the confirm screen with the first entry.
        input.binding.tipText.performClick();

        TeenagerVerificationPasswordActivity confirm = open(TeenagerVerificationPasswordActivity.class);
        enter(confirm.binding.codeInput, "4321");
        confirm.binding.confirmButton.performClick();
        // A mismatch shows the error and leaves the switch off.
        await(() -> shows(confirm, "确认密码与设置密码不同，请重试"));
        assertFalse(MmkvStore.getBool("teenagerSwitch", false));

        enter(confirm.binding.codeInput, "1234");
        confirm.binding.confirmButton.performClick();
        // A matching entry finishes the screen and stores the switch on.
        await(confirm::isFinishing);
        assertTrue(MmkvStore.getBool("teenagerSwitch", false));
        assertEquals("已开启青少年模式", open(TeenagerStatusActivity.class).binding.labelText.getText().toString());
    }

    @Test
    public void theTeenagerListPlaysADrama() {
        turnOn();
        PremiumActivity list = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        // The list holds 4 dramas, and no limit dialog shows while time remains.
        await(() -> list.adapter.getData().size() == 4);
        assertFalse(list.dialog.isShowing());

        // Clicking position 1 should play that same record on TeenagerPlayActivity, which the test
        // checks by comparing ids.
        list.adapter.getOnItemClickListener().onItemClick(list.adapter, null, 1);
        TeenagerPlayActivity play = open(TeenagerPlayActivity.class);
        await(() -> play.videoView.isPlaying());
        assertEquals(list.adapter.getData().get(1).getId(), play.currentRecord.getId());
    }

    @Test
    public void theDailyLimitStopsViewing() {
        turnOn();
        // Turned on 41 minutes ago today, with 40 minutes a day.
        MmkvStore.putLong("usedTime", System.currentTimeMillis() - 41 * 60_000L);
        PremiumActivity list = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        // 41 minutes used against an allowance of 40 should raise the limit dialog as soon as the
        // list opens.
        await(() -> list.dialog.isShowing());
    }

    @Test
    public void turningOffTheDayAfterTurningOnKeepsTodaysFullTime() {
        turnOn();
        // Turned on yesterday; today's first start has already reset the day's time.
        MmkvStore.putLong("usedTime", System.currentTimeMillis() - 26 * 3600_000L);
        TeenagerVerificationPasswordActivity confirm = Robolectric.buildActivity(TeenagerVerificationPasswordActivity.class).setup().get();
        enter(confirm.binding.codeInput, "1234");
        confirm.binding.confirmButton.performClick();
        await(confirm::isFinishing);

        assertFalse(MmkvStore.getBool("teenagerSwitch", true));
        // The countdown stays at the full 40 × 60,000 = 2,400,000 ms, not reduced by the 26 hours
        // since usedTime.
        assertEquals(40 * 60_000L, MmkvStore.getLong("mCountDownTime", 0L));
    }

    /** Teenager mode on, as the confirm screen leaves it: on at the stand-in, the switch and its start stored. */
    private static void turnOn() {
        // Written in the request callback and read by await, so it is an AtomicBoolean.
        AtomicBoolean on = new AtomicBoolean();
        // Turns the mode on at the Backend with password 1234; await waits only for success,
        // because nothing else sets the flag.
        EasyHttp.post(ApplicationLifecycle.getInstance()).api(new TeenagerStatusApi(1, "1234"))
                .request(new HttpCallbackProxy<HttpData<Object>>(null) {
                    @Override
                    public void onHttpSuccess(HttpData<Object> data) {
                        on.set(true);
                    }
                });
        await(on::get);
        // The local keys are written as the confirm screen would leave them: the switch, today as
        // cacheDay, a 40-minute allowance and a start of now.
        MmkvStore.putBool("teenagerSwitch", true);
        MmkvStore.putLong("cacheDay", System.currentTimeMillis());
        MmkvStore.putLong("mCountDownTime", 40 * 60_000L);
        MmkvStore.putLong("usedTime", System.currentTimeMillis());
    }


}
