/*
 * Robolectric test of a first launch against a Backend started for each test. Setup clears stored
 * data and logs out. ScreenActivity must show the consent dialog. Agreeing must start
 * MainActivity, finish the screen and leave a token. The home feed must then fill from the
 * backend.
 */
package com.dornevia.duanju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import app.common.MmkvStore;

import com.dornevia.base.http.bean.UserInfo;
import com.dornevia.duanju.view.MainActivity;
import com.dornevia.duanju.view.fragment.RecommendFragment;
import com.dornevia.duanju.view.screen.ScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.function.Supplier;

import backend.Backend;

/** The start: consent on first launch, visitor login, then the home feed from the backend. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start(0);
        System.setProperty("duanju.server", backend.url());
        // A fresh install: no consent, no login kept from an earlier test in this process.
        MmkvStore.clear();
        UserInfo.outLogin();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void firstLaunchAgreesLogsInAndOpensTheHomeFeed() {
        // setup() runs the activity through create, start and resume, which opens the consent
        // dialog.
        ScreenActivity screen = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        System.out.println("ScreenActivity shows: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // Tapping the positive button is the consent; the login and the move to the main screen
        // follow from it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Waits until the screen has started its next activity, which only follows the visitor
        // login.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertFalse(UserInfo.getToken().isEmpty());

        // Builds MainActivity with the very intent the screen sent, as the system would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecommendFragment home = main.adapter.getFirstFragment();
        // The feed counts as shown once the first fragment's adapter exists and holds data.
        await(() -> home.adapter != null && !home.adapter.getData().isEmpty());
        System.out.println("MainActivity shows the home feed, first drama: " + home.adapter.getData().get(0).getName());
    }

    private static void await(Supplier<Boolean> done) {
        // Allows 15 s, as the start runs a login and a feed request one after the other.
        long end = System.currentTimeMillis() + 15_000;
        while (!done.get()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
