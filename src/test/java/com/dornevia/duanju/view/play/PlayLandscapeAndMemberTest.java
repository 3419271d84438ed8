package com.dornevia.duanju.view.play;

import static com.dornevia.duanju.JobTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dornevia.duanju.JobTests;
import com.dornevia.videoplayer.dialog.LandSpeedDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

/** The play screen in landscape (full screen) and after a member order. */
@RunWith(RobolectricTestRunner.class)
public class PlayLandscapeAndMemberTest {

    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = JobTests.startAsVisitor("device-play-land");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void aSpeedPickedInTheLandscapeSpeedPanelReachesTheEngine() {
        ActivityController<PlayActivity> screen = open(1);
        PlayActivity play = screen.get();
        await(() -> play.videoView.isPlaying());

        // The player's full-screen control asks for landscape; the system turns the screen.
        play.currentHolder.playController.introView.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, play.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+land");
        screen.configurationChange();
        // The page shows its landscape controls instead of the portrait ones.
        await(() -> ((View) play.currentHolder.landController.getParent()).getVisibility() == View.VISIBLE
                && ((View) play.currentHolder.progressView.getParent()).getVisibility() == View.GONE);

        play.currentHolder.landController.speedText.performClick();
        await(() -> play.getSupportFragmentManager().findFragmentByTag("landSpeed") != null);
        LandSpeedDialogFragment panel = (LandSpeedDialogFragment) play.getSupportFragmentManager().findFragmentByTag("landSpeed");
        await(() -> panel.binding.speedList.findViewHolderForAdapterPosition(4) != null);
        // Row 4 of the panel is double speed.
        panel.binding.speedList.findViewHolderForAdapterPosition(4).itemView.performClick();
        await(() -> !panel.isAdded());

        assertEquals(2.0f, play.videoView.player.engine.getPlaybackSpeed(), 0f);
        assertEquals("2.0X", play.currentHolder.landController.speedText.getText().toString());
        assertTrue(play.videoView.isPlaying());
    }

    private ActivityController<PlayActivity> open(int episode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class)
                .putExtra("videoId", "101").putExtra("PlayEpisode", episode);
        return Robolectric.buildActivity(PlayActivity.class, intent).setup();
    }
}
