/*
 * Checks VideoView against the player from PlayerFactories, whose position advances with
 * Robolectric's main-looper clock. setUp wires a standard controller with a progress view, a
 * shared DefaultProgressManager and a listener that records every play state into states. Each
 * test gives a source with setPlayAuth, calls start(), then moves time forward with play(). The
 * cases cover playing to the end, failing without a token, and resuming from saved progress after
 * release.
 */
package com.dornevia.videoplayer.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dornevia.videoplayer.R;
import com.dornevia.videoplayer.ui.RecommendProgressView;
import com.dornevia.videoplayer.videocontroller.StandardVideoController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import factory.PlayerFactories;
import player.PlayerStateListener;
import progress.DefaultProgressManager;
import util.TimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class VideoViewPlaybackTest {
    AppCompatActivity activity;
    VideoView videoView;
    RecommendProgressView progressView;
    /**
     * Kept in a field so that a test can read what release() saved under the video id.
     */
    DefaultProgressManager progressManager = new DefaultProgressManager();
    /**
     * The listener appends each state in the order entered, so the whole sequence can be compared
     * at the end.
     */
    final List<Integer> states = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StandardVideoController controller = new StandardVideoController(activity);
        progressView = new RecommendProgressView(activity);
        videoView = new VideoView(activity);
        videoView.setPlayerFactory(PlayerFactories.create());
        videoView.setProgressManager(progressManager);
        videoView.setVideoController(controller);
        videoView.setOnStateChangeListener((PlayerStateListener) states::add);
        controller.addControlComponent(progressView, false);
        activity.setContentView(videoView);
    }

    /** Runs what start() posted, then lets the clock run for the given time. */
    static void play(Duration time) {
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    @Test
    public void aSourcePlaysToTheEndAndTheProgressBarFollowsIt() {
        videoView.setPlayAuth("v100", "token-100");
        videoView.start();
        play(Duration.ofMillis(5500));

        assertTrue(videoView.isPlaying());
        // The position follows the clock to the millisecond: 5500 ms idled gives 5500.
        assertEquals(5500, videoView.getCurrentPosition());
        TextView positionText = progressView.findViewById(R.id.e0);
        // The label reads 5000 while the engine is at 5500, so the test expects the progress text
        // to trail the position; TimeFormatter gives the same text format.
        assertEquals(TimeFormatter.formatTime(5000), positionText.getText().toString());

        // Sixty more seconds run past the source's end, so playback completes and the position
        // stops at the duration.
        play(Duration.ofSeconds(60));
        assertFalse(videoView.isPlaying());
        assertEquals(videoView.getDuration(), videoView.getCurrentPosition());
        assertEquals(TimeFormatter.formatTime((int) videoView.getDuration()), positionText.getText().toString());
        // The exact list: preparing, prepared, playing, completed, with no pause or buffering
        // state in between.
        assertEquals(Arrays.asList(BaseVideoView.STATE_PREPARING, BaseVideoView.STATE_PREPARED, BaseVideoView.STATE_PLAYING,
                BaseVideoView.STATE_PLAYBACK_COMPLETED), states);
    }

    @Test
    public void withoutAPlayTokenTheViewReportsAnError() {
        videoView.setPlayAuth("v100", null);
        videoView.start();
        play(Duration.ofSeconds(1));

        // playState is read directly, so the error is checked without going through the listener.
        assertEquals(BaseVideoView.STATE_ERROR, videoView.playState);
        assertFalse(videoView.isPlaying());
    }

    @Test
    public void aReleasedVideoGoesOnWhereItWasLeft() {
        videoView.setPlayAuth("v7", "token-7");
        videoView.start();
        play(Duration.ofSeconds(8));
        videoView.release();
        // release() stored the 8 s reached as 8000 ms under the video id "v7".
        assertEquals(8000, progressManager.getSavedProgress("v7"));

        videoView.start();
        play(Duration.ofSeconds(2));
        // A second start() with the same id resumes from the saved 8000, and 2 s more give 10000;
        // a start from zero would read 2000.
        assertEquals(10000, videoView.getCurrentPosition());
    }
}
