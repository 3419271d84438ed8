/*
 * Runs the play screen for video 101 as a visitor and checks its landscape panels and a member
 * purchase. fullScreen clicks the portrait control that asks for landscape, switches Robolectric's
 * qualifiers and delivers the configuration change through the ActivityController. It then waits
 * until the landscape controls replace the portrait ones. Tests that use the speed, quality,
 * episode or follow controls call it only after playback starts, because these controls live on
 * the landscape controller. The member test instead follows the Alipay order from the locked
 * episode's payment dialog to the activation page and back.
 */
package com.dornevia.duanju.view.play;

import static com.dornevia.duanju.JobTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.dornevia.duanju.JobTests;
import com.dornevia.duanju.R;
import com.dornevia.duanju.view.member.MemberActivationSuccessfulActivity;
import com.dornevia.duanju.view.play.dialog.ChooseWatchLandDialogFragment;
import com.dornevia.videoplayer.dialog.LandResolutionRatioDialogFragment;
import com.dornevia.videoplayer.dialog.LandSpeedDialogFragment;
import com.ss.ttvideoengine.Resolution;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** The play screen in landscape (full screen) and after a member order. */
@RunWith(RobolectricTestRunner.class)
public class PlayLandscapeAndMemberTest {

    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        // Each test gets its own backend, which is stopped after it in stopBackend.
        backend = JobTests.startAsVisitor("device-play-land");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void aSpeedPickedInTheLandscapeSpeedPanelReachesTheEngine() {
        // The controller is kept, not just the activity, because fullScreen needs it to deliver
        // the configuration change.
        ActivityController<PlayActivity> screen = open(1);
        PlayActivity play = screen.get();
        await(() -> play.videoView.isPlaying());

        fullScreen(screen);
        play.currentHolder.landController.speedText.performClick();
        await(() -> play.getSupportFragmentManager().findFragmentByTag("landSpeed") != null);
        LandSpeedDialogFragment panel = (LandSpeedDialogFragment) play.getSupportFragmentManager().findFragmentByTag("landSpeed");
        // The panel's list binds its rows after the fragment is added, so the test waits for row 4
        // to have a holder before clicking it.
        await(() -> panel.binding.speedList.findViewHolderForAdapterPosition(4) != null);
        // Row 4 of the panel is double speed.
        panel.binding.speedList.findViewHolderForAdapterPosition(4).itemView.performClick();
        // Picking a speed must dismiss the panel.
        await(() -> !panel.isAdded());

        // A delta of 0 requires the engine's speed to be exactly 2.0.
        assertEquals(2.0f, play.videoView.player.engine.getPlaybackSpeed(), 0f);
        assertEquals("2.0X", play.currentHolder.landController.speedText.getText().toString());
        // Changing the speed must not pause playback.
        assertTrue(play.videoView.isPlaying());
    }

    @Test
    public void aQualityPickedInTheLandscapeQualityPanelReachesTheEngine() {
        ActivityController<PlayActivity> screen = open(1);
        PlayActivity play = screen.get();
        await(() -> play.videoView.isPlaying());
        fullScreen(screen);

        play.currentHolder.landController.resolutionText.performClick();
        await(() -> play.getSupportFragmentManager().findFragmentByTag("landResolution") != null);
        LandResolutionRatioDialogFragment panel = (LandResolutionRatioDialogFragment) play.getSupportFragmentManager().findFragmentByTag("landResolution");
        // Waits for row 0 to be bound before clicking it, as in the speed test.
        await(() -> panel.binding.resolutionList.findViewHolderForAdapterPosition(0) != null);
        // Row 0 of the panel is 540P.
        panel.binding.resolutionList.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> !panel.isAdded());

        // The engine's current resolution and the button text are checked together, so both must
        // follow the pick.
        assertEquals(Resolution.H_High, play.videoView.player.engine.getCurrentResolution());
        assertEquals("540P", play.currentHolder.landController.resolutionText.getText().toString());
    }

    @Test
    public void aMemberOrderPaidOnALockedEpisodeOpensTheActivationPageWhichReturnsToTheEpisode() {
        PlayActivity play = open(5).get();
        // Episode 5 is locked here; the wait ensures its payment view is showing and loading has
        // finished before the click.
        await(() -> play.currentHolder != null && play.currentHolder.paymentView.getVisibility() == View.VISIBLE
                && !play.viewModel.episodeLoading);
        play.currentHolder.paymentView.payLayout.performClick();
        await(() -> play.viewModel.paymentDialog != null && play.viewModel.paymentDialog.isShowing());

        // The month card (a membership) of the offer, paid with Alipay; the visitor pays without logging in.
        RecyclerView packages = play.viewModel.paymentDialog.binding2.rvMoney;
        await(() -> packages.findViewHolderForAdapterPosition(1) != null);
        packages.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Sets the payment SDK to report the next pay call as paid.
        PayTask.setNextPaidForTest(true);
        play.viewModel.paymentDialog.binding2.tvPay.performClick();
        // The result dialog appears after the pay call, so the test waits until the latest dialog
        // contains the view it clicks next.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.a8) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.a8).performClick();

        Intent[] page = new Intent[1];
        // The one-slot array lets the lambda store the intent it finds; each poll takes one intent
        // off the activity's queue.
        await(() -> (page[0] = shadowOf(play).getNextStartedActivity()) != null);
        assertEquals(MemberActivationSuccessfulActivity.class.getName(), page[0].getComponent().getClassName());
        assertTrue(page[0].getBooleanExtra("MemberIsEpisodes", false));
        // The intent carries the locked episode's number, 5, so the activation page can return to
        // it.
        assertEquals(5, page[0].getIntExtra("episodeNo", 0));

        // The page shows the new membership; closing it brings the episode, unlocked, back to play.
        ActivityController<MemberActivationSuccessfulActivity> shown = Robolectric.buildActivity(MemberActivationSuccessfulActivity.class, page[0]).setup();
        MemberActivationSuccessfulActivity activation = shown.get();
        // validTimeText is filled once the membership has been loaded.
        await(() -> activation.viewModel.validTimeText.get() != null);
        activation.binding.firstTextView.performClick();
        assertTrue(activation.isFinishing());
        // Driving the activation page through pause, stop and destroy lets the play screen come
        // back, as finishing it would on a device.
        shown.pause().stop().destroy();
        await(() -> play.videoView.isPlaying());
        assertEquals(5, play.viewModel.getCurrentRecord().getEpisodeNo());
        // After the membership, the same episode is no longer locked and plays.
        assertFalse(play.viewModel.getCurrentRecord().isLockFlag());
    }

    @Test
    public void anEpisodePickedInTheLandscapeEpisodePanelPlays() {
        ActivityController<PlayActivity> screen = open(1);
        PlayActivity play = screen.get();
        await(() -> play.videoView.isPlaying());
        fullScreen(screen);

        play.currentHolder.landController.collectText.performClick();
        ChooseWatchLandDialogFragment[] panel = new ChooseWatchLandDialogFragment[1];
        // The panel is found by type among the fragments, not by tag; the wait also requires its
        // row 2 to be bound.
        await(() -> (panel[0] = (ChooseWatchLandDialogFragment) play.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ChooseWatchLandDialogFragment).findFirst().orElse(null)) != null
                && panel[0].binding.recyclerView.findViewHolderForAdapterPosition(2) != null);
        panel[0].binding.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();

        // Rows count from 0, so row 2 picks episode 3; the player must then be playing that
        // record's vid.
        await(() -> play.viewModel.getCurrentRecord().getEpisodeNo() == 3 && play.videoView.isPlaying());
        assertEquals(play.viewModel.getCurrentRecord().getVid(), play.videoView.vid);
    }

    @Test
    public void theLandscapeFollowButtonChasesTheDrama() {
        ActivityController<PlayActivity> screen = open(1);
        PlayActivity play = screen.get();
        await(() -> play.videoView.isPlaying());
        fullScreen(screen);

        play.currentHolder.landController.collectLayout.performClick();
        await(() -> "1".equals(play.viewModel.getCurrentRecord().getIsChase()));
        // The landscape follow text changes once the record's isChase becomes 1.
        assertEquals("已追", play.currentHolder.landController.followText.getText().toString());
    }

    @Test
    public void theLandscapeUnlockPanelOfALockedEpisodeOpensThePayOffer() {
        ActivityController<PlayActivity> screen = open(5);
        PlayActivity play = screen.get();
        // Waits for the locked episode's landscape pay panel and for loading to finish before the
        // screen turns.
        await(() -> play.currentHolder != null && play.currentHolder.landPaymentView.getVisibility() == View.VISIBLE
                && !play.viewModel.episodeLoading);
        fullScreen(screen);
        // The turned page on screen is the locked episode's, with its pay panel.
        assertTrue(play.currentHolder.landPaymentView.getGlobalVisibleRect(new Rect()));

        play.currentHolder.landPaymentView.payLayout.performClick();
        // The pay panel opens the same payment dialog as in portrait.
        await(() -> play.viewModel.paymentDialog != null && play.viewModel.paymentDialog.isShowing());
    }

    /** The player's full-screen control asks for landscape; the system turns the screen. */
    private void fullScreen(ActivityController<PlayActivity> screen) {
        PlayActivity play = screen.get();
        play.currentHolder.playController.introView.performClick();
        // Clicking introView must request landscape; the rest of the method simulates the system's
        // response.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, play.getRequestedOrientation());
        // A phone turned on its side.
        RuntimeEnvironment.setQualifiers("w780dp-h360dp-land");
        // Robolectric does not turn the screen by itself; the new qualifiers take effect when the
        // controller delivers the configuration change.
        screen.configurationChange();
        // The page shows its landscape controls instead of the portrait ones.
        await(() -> ((View) play.currentHolder.landController.getParent()).getVisibility() == View.VISIBLE
                && ((View) play.currentHolder.progressView.getParent()).getVisibility() == View.GONE);
    }

    private ActivityController<PlayActivity> open(int episode) {
        // Every test opens video 101; the episode number goes in the PlayEpisode extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class)
                .putExtra("videoId", "101").putExtra("PlayEpisode", episode);
        return Robolectric.buildActivity(PlayActivity.class, intent).setup();
    }
}
