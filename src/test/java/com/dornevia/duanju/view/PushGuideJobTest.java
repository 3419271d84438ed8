/*
 * Turns notifications off through Robolectric's NotificationManager shadow, then builds
 * MainActivity three times to check the push step against the EnablePush time kept in MmkvStore.
 * The first launch must request POST_NOTIFICATIONS and store the current time. A launch on the
 * same day must make neither the request nor show the guide. Once the stored time is moved back 25
 * hours, a launch must show a dialog whose view tree holds an EnablePushPopup.
 */
package com.dornevia.duanju.view;

import static com.dornevia.duanju.JobTests.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.common.MmkvStore;

import com.dornevia.duanju.JobTests;
import com.dornevia.duanju.dialog.EnablePushPopup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** The main screen's push-permission step, once the up-to-date check has passed, with notifications off. */
@RunWith(RobolectricTestRunner.class)
public class PushGuideJobTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = JobTests.startAsVisitor("device-push");
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are disabled before any activity is built, so every launch below finds
        // them off.
        shadowOf(notifications).setNotificationsEnabled(false);
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void aFreshInstallIsAskedForPushOnceADayAndGuidedTheNextDay() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The last requested permission stays null until the activity asks for one. Each activity
        // has its own shadow, so the same-day check below starts from null.
        await(() -> shadowOf(first).getLastRequestedPermission() != null);
        assertArrayEquals(new String[]{"android.permission.POST_NOTIFICATIONS"}, shadowOf(first).getLastRequestedPermission().requestedPermissions);
        long asked = MmkvStore.getLong("EnablePush", -1L);
        // The stored time must fall within the last minute, so it was written by this launch.
        assertTrue(asked > System.currentTimeMillis() - 60_000);

        // The same day: neither the system request nor the guide.
        MainActivity sameDay = Robolectric.buildActivity(MainActivity.class).setup().get();
        // enablePushLiveData turning true marks that this launch's push check has run, so the
        // absence checks below are not made too early.
        await(() -> Boolean.TRUE.equals(sameDay.viewModel.enablePushLiveData.getValue()));
        assertNull(shadowOf(sameDay).getLastRequestedPermission());
        assertFalse(guideShown());

        // A day later: the guide.
        MmkvStore.putLong("EnablePush", asked - 25 * 3600_000L);
        Robolectric.buildActivity(MainActivity.class).setup();
        await(this::guideShown);
    }

    private boolean guideShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is showing counts, and its whole decor view is searched.
        return dialog != null && dialog.isShowing() && holdsGuide(dialog.getWindow().getDecorView());
    }

    /**
     * Depth-first search of the view tree that stops at the first EnablePushPopup found.
     */
    private static boolean holdsGuide(View view) {
        if (view instanceof EnablePushPopup) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holdsGuide(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
