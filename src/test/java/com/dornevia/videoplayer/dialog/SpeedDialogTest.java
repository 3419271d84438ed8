/*
 * Tests the playback speed picker. A VideoView with a standard controller and a TitleView is
 * started on a test player factory, and the title's speed text opens a SpeedDialog. A pick in the
 * dialog's grid must reach the player engine, relabel the speed text and clear the title view's
 * field for the dialog. A second case recreates the activity while the dialog is open and expects
 * it to be restored. The main looper is idled after each click so that posted work runs.
 */
package com.dornevia.videoplayer.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dornevia.videoplayer.R;
import com.dornevia.videoplayer.player.VideoView;
import com.dornevia.videoplayer.ui.TitleView;
import com.dornevia.videoplayer.videocontroller.StandardVideoController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import factory.PlayerFactories;

@RunWith(RobolectricTestRunner.class)
public class SpeedDialogTest {

    @Test
    public void aSpeedPickedInTheDialogReachesTheEngine() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VideoView videoView = new VideoView(activity);
        TitleView titleView = playing(activity, videoView);

        TextView speedText = titleView.findViewById(R.id.f0);
        speedText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SpeedDialog dialog = titleView.speedDialog;
        // Index 1 is what the dialog opens with for a player whose speed was never set.
        assertEquals(1, dialog.selectedIndex);

        // Row 4 of the grid is double speed.
        dialog.binding.speedList.findViewHolderForAdapterPosition(4).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The speed is read back from the engine itself, so a pick that only changed the label
        // would fail; the delta of 0 demands exactly 2.0.
        assertEquals(2.0f, videoView.player.engine.getPlaybackSpeed(), 0f);
        assertEquals("2.0x", speedText.getText().toString());
        // Once a speed is chosen, the title view no longer holds the dialog.
        assertNull(titleView.speedDialog);
    }

    @Test
    public void theOpenSpeedDialogComesBackWhenTheActivityIsRecreated() {
        ActivityController<AppCompatActivity> activity = Robolectric.buildActivity(AppCompatActivity.class).setup();
        TitleView titleView = playing(activity.get(), new VideoView(activity.get()));
        titleView.findViewById(R.id.f0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // After recreation the dialog is looked for among the new activity's fragments, where the
        // fragment manager restores it.
        activity.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SpeedDialog));
    }

    /** A title view in a started player's controller, shown by the activity. */
    private static TitleView playing(AppCompatActivity activity, VideoView videoView) {
        StandardVideoController controller = new StandardVideoController(activity);
        TitleView titleView = new TitleView(activity);
        videoView.setPlayerFactory(PlayerFactories.create());
        videoView.setVideoController(controller);
        controller.addControlComponent(titleView, false);
        activity.setContentView(videoView);
        // start() plays with this id and token, and the idle below runs what start() posted, so
        // the title view returned sits in a started controller.
        videoView.setPlayAuth("v1", "token-1");
        videoView.start();
        shadowOf(Looper.getMainLooper()).idle();
        return titleView;
    }
}
