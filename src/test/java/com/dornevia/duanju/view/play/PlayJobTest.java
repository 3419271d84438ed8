/*
 * Checks that the play screen loads video 101's episodes and that a locked episode leads to the
 * payment dialog. Unlike the other tests, this class logs in by itself. It starts a Backend,
 * points the duanju.server property at it and fixes the device's ANDROID_ID. It then requests a
 * tourist login through ScreenModel and installs the token as the Authorization header. Its own
 * await advances the main looper in 50 ms steps until a condition holds or ten seconds pass.
 */
package com.dornevia.duanju.view.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.dornevia.base.http.bean.TouristLoginBean;
import com.dornevia.base.http.bean.UserInfo;
import com.dornevia.duanju.http.bean.WatchEpisodeBean;
import com.dornevia.duanju.view.screen.model.ScreenModel;
import com.hjq.http.EasyConfig;
import com.hjq.http.lifecycle.ApplicationLifecycle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import backend.Backend;

/** The play screen over the backend stand-in: a drama's episodes load and play; a locked one offers payment. */
@RunWith(RobolectricTestRunner.class)
public class PlayJobTest {

    private Backend backend;

    @Before
    public void startBackendAndLogIn() throws Exception {
        backend = Backend.start(0);
        // Set before the login request below, so that request and the later screens use this
        // backend's URL.
        System.setProperty("duanju.server", backend.url());
        // A fixed ANDROID_ID gives the tourist login a known device id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-9");
        ScreenModel model = new ScreenModel();
        // The model needs a lifecycle owner for its request; the application lifecycle lasts for
        // the whole test.
        model.setLifecycleOwnerRef(new WeakReference<>(ApplicationLifecycle.getInstance()));
        AtomicReference<TouristLoginBean> login = new AtomicReference<>();
        model.requestTouristLogin("", login::set);
        await(() -> login.get() != null);
        // The login is stored and its token sent as Authorization on later requests, so the play
        // screen's requests run as this tourist.
        UserInfo.login(login.get());
        EasyConfig.getInstance().addHeader("Authorization", login.get().getToken());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void aDramaLoadsItsEpisodesAndPlaysTheFirst() {
        PlayActivity play = open(0);
        await(() -> play.videoView.isPlaying());

        // Video 101 has twelve episodes on this backend.
        assertEquals(12, play.adapter.getItemCount());
        WatchEpisodeBean.RecordsBean record = play.viewModel.getCurrentRecord();
        // The screen was opened with PlayEpisode 0 yet plays episode number 1, so 0 leads to the
        // first episode.
        assertEquals(1, record.getEpisodeNo());
        // The player must be playing the current record's vid, not just any video.
        assertEquals(record.getVid(), play.videoView.vid);
    }

    @Test
    public void unlockingWithTooFewCoinsOpensThePaymentDialog() {
        PlayActivity play = open(5);
        // Waiting until episodeLoading is false keeps the click from landing while the locked
        // episode is still loading.
        await(() -> play.currentHolder != null && play.currentHolder.paymentView.getVisibility() == View.VISIBLE
                && !play.viewModel.episodeLoading);

        play.currentHolder.paymentView.payLayout.performClick();
        await(() -> play.viewModel.paymentDialog != null && play.viewModel.paymentDialog.isShowing());

        assertTrue(play.viewModel.getCurrentRecord().isLockFlag());
        assertEquals(5, play.viewModel.getCurrentRecord().getEpisodeNo());
        // The locked episode must not be playing behind the dialog.
        assertFalse(play.videoView.isPlaying());
    }

    private PlayActivity open(int episode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class)
                .putExtra("videoId", "101").putExtra("PlayEpisode", episode);
        return Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
    }

    private static void await(Supplier<Boolean> done) {
        // The deadline is wall-clock time, because the looper's clock is moved by hand below.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.get()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each round moves the looper 50 ms, so posted and delayed tasks run; the 10 ms sleep
            // gives background threads time to deliver responses.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure rather than being swallowed.
                throw new AssertionError(e);
            }
        }
    }
}
