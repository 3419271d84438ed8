/*
 * Checks the play screen's timed reports and its ads, each test on a fresh visitor backend. Timed
 * behaviour is driven by advancing the main looper's clock: 25 seconds for the chase, the
 * analytics report and the day's watch task, and 61 seconds to finish episode 2. openAdPage loads
 * the ad config first, then plays episode 2 to its end so that the pager lands on the draw-ad page
 * at position 2. Further tests then check that page's countdown, its reward offer of ad-free time,
 * and unlocking a locked episode through a reward ad.
 */
package com.dornevia.duanju.view.play;

import static com.dornevia.duanju.JobTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornevia.duanju.JobTests;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.DialogAdUnlockBinding;
import com.dornevia.duanju.http.api.GlobalService;
import com.dornevia.duanju.http.api.TaskListApi;
import com.dornevia.duanju.sensors.SensorTracker;
import com.dornevia.duanju.view.MainActivity;
import com.dornevia.duanju.view.play.adapter.PlayAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import app.ad.AdConfigCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import backend.Backend;

/** The play screen's progress reports and ads over the backend and Pangle stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class PlayProgressAndAdsTest {

    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = JobTests.startAsVisitor("device-play-ads");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void twentyFiveSecondsOfPlayChaseTheDramaAndReportThePlay() {
        // Analytics must be started before the callback is set, so the shared instance exists.
        SensorTracker.init(RuntimeEnvironment.getApplication(), "");
        // The callback adds to the list while the test reads it, so a copy-on-write list is used.
        List<String> scenes = new CopyOnWriteArrayList<>();
        SensorsDataAPI.sharedInstance().setTrackEventCallBack((event, properties) -> {
            if ("EpisodePlay".equals(event)) {
                scenes.add(properties.optString("e_play_scene"));
            }
            // Returning true lets each event continue to be tracked.
            return true;
        });
        // The home screen the play screen opens over (opened without a play source, as from a link).
        Robolectric.buildActivity(MainActivity.class).setup().pause();
        PlayActivity play = open(3);
        await(() -> play.videoView.isPlaying());
        // The drama starts unchased, so the later 1 can only come from the timed play.
        assertEquals("0", play.viewModel.getCurrentRecord().getIsChase());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        // Both the chase and an EpisodePlay event with the play-page scene must follow the 25
        // seconds of play.
        await(() -> "1".equals(play.viewModel.getCurrentRecord().getIsChase()) && scenes.contains("剧集播放页"));

        // Chasing must not pause playback.
        assertTrue(play.videoView.isPlaying());
    }

    @Test
    public void twentySecondsOfPlayDoTheDaysWatchVideoTask() {
        PlayActivity play = open(1);
        // The task countdown must exist before the clock moves, or the 25 seconds would pass
        // before it started.
        await(() -> play.videoView.isPlaying() && !play.taskCountdowns.isEmpty());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        // dayTaskLiveData turns false once the timed task has been reported.
        await(() -> Boolean.FALSE.equals(play.viewModel.dayTaskLiveData.getValue()));
        // The stand-in's task list has the day's first watch item done, its reward waiting.
        AtomicBoolean reloaded = new AtomicBoolean();
        // The task list is reloaded from the server, so the statuses below reflect what the server
        // recorded.
        play.viewModel.loadTaskList(() -> reloaded.set(true));
        await(reloaded::get);
        TaskListApi.Bean.TaskListBean task = play.viewModel.taskList.stream()
                .filter(t -> "dayVideo".equals(t.getTaskType())).findFirst().get();
        assertEquals(2, task.getItemList().get(0).getStatus());
        assertEquals(1, task.getItemList().get(1).getStatus());
    }

    @Test
    public void anAdPageBetweenEpisodesHoldsSwipingUpUntilItsCountdownEnds() {
        PlayActivity play = openAdPage();
        PlayAdapter.ViewHolderAd page = adPage(play);
        // The ad page holds one ad view in its container.
        assertEquals(1, page.adContainer.getChildCount());
        // The episode video stops while the ad page is shown.
        assertFalse(play.videoView.isPlaying());
        // Six seconds are enough to let the countdown run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(play.binding.swipeControlLayout.allowSwipeDown);
    }

    @Test
    public void theAdPagesRewardVideoBuysAdFreeTime() {
        PlayActivity play = openAdPage();
        View offer = adPage(play).itemView.findViewById(R.id.l);
        assertEquals(View.VISIBLE, offer.getVisibility());
        // The offer is visible and shows its ad-free duration text.
        assertEquals("30分钟免广告", ((TextView) offer.findViewById(R.id.U1)).getText().toString());

        offer.findViewById(R.id.j).performClick();
        // Watching the reward video turns freeTimeLiveData true.
        await(() -> Boolean.TRUE.equals(play.viewModel.freeTimeLiveData.getValue()));
        assertTrue(play.binding.swipeControlLayout.allowSwipeDown);
        assertEquals(View.GONE, adPage(play).itemView.findViewById(R.id.l).getVisibility());
        // During ad-free time the two_insert ad is switched off in the cached config.
        assertFalse(AdConfigCache.isAdEnabled("two_insert"));
        // Episode 3 plays with no ad page after it.
        play.binding.viewPager.setCurrentItem(3, false);
        await(() -> play.viewModel.getCurrentRecord().getEpisodeNo() == 3 && play.videoView.isPlaying());
        // The item after episode 3 (position 4) is not an ad page while the ad-free time lasts.
        assertNotEquals(play.adapter.typeAd, play.adapter.getItem(4).getItemType());
    }

    @Test
    public void anEpisodeIsUnlockedByARewardAd() {
        PlayActivity play = open(5);
        await(() -> play.currentHolder != null && play.currentHolder.paymentView.getVisibility() == View.VISIBLE
                && !play.viewModel.episodeLoading);
        play.currentHolder.paymentView.payLayout.performClick();
        await(() -> play.viewModel.paymentDialog != null && play.viewModel.paymentDialog.isShowing());

        // Closing the coin offer brings the drama's ad-unlock activity.
        play.viewModel.paymentDialog.binding2.ivClose.performClick();
        await(() -> play.viewModel.unlockDialog != null && play.viewModel.unlockDialog.isShowing());
        ((DialogAdUnlockBinding) play.viewModel.unlockDialog.binding).tvUnlock.performClick();

        // The reward ad plays, episodes 5 and 6 unlock and the next ad is offered.
        await(() -> play.viewModel.rewardDialog != null && play.viewModel.rewardDialog.isShowing());
        // recordList counts from 0, so indexes 4 and 5 are episodes 5 and 6.
        assertFalse(play.viewModel.recordList.get(4).isLockFlag());
        assertFalse(play.viewModel.recordList.get(5).isLockFlag());
        play.viewModel.rewardDialog.binding.closeButton.performClick();
        await(() -> play.videoView.isPlaying());
        // assertSame requires the current record to be the very list entry that was unlocked, not
        // an equal copy.
        assertSame(play.viewModel.recordList.get(4), play.viewModel.getCurrentRecord());
        // After the reward dialog closes, the player resumes on episode 5's vid.
        assertEquals(play.viewModel.recordList.get(4).getVid(), play.videoView.vid);
    }

    /** Episode 2 plays to its end; the next page is the draw ad with its countdown running. */
    private PlayActivity openAdPage() {
        AtomicBoolean adConfig = new AtomicBoolean();
        // The ad config is fetched and the test waits for it before the play screen opens, so the
        // screen has an ad to place.
        new GlobalService().getAdConfig(config -> adConfig.set(true));
        await(adConfig::get);
        PlayActivity play = open(1);
        // getCurrentAd being set shows that an ad is ready to be placed between episodes.
        await(() -> play.videoView.isPlaying() && play.viewModel.getCurrentAd() != null);

        // Jumps straight to position 1, episode 2, without a smooth scroll.
        play.binding.viewPager.setCurrentItem(1, false);
        await(() -> play.viewModel.getCurrentRecord().getEpisodeNo() == 2 && play.videoView.isPlaying());
        // The page after episode 2 must be the ad page, or the rest of the method would land on an
        // episode.
        assertEquals(play.adapter.typeAd, play.adapter.getItem(2).getItemType());
        // 61 seconds of looper time play episode 2 to its end, and the pager then moves on by
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // Arriving at position 2 with swiping held shows that the ad countdown is running.
        await(() -> play.currentPosition == 2 && !play.binding.swipeControlLayout.allowSwipeDown);
        return play;
    }

    private PlayAdapter.ViewHolderAd adPage(PlayActivity play) {
        // Position 2 is the ad page placed in openAdPage. The holder is looked up through the
        // pager's internal RecyclerView, and the cast fails if that position holds an episode.
        return (PlayAdapter.ViewHolderAd) ((RecyclerView) play.binding.viewPager.getChildAt(0)).findViewHolderForAdapterPosition(2);
    }

    private PlayActivity open(int episode) {
        // All tests use video 101, and the episode number goes in the PlayEpisode extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class)
                .putExtra("videoId", "101").putExtra("PlayEpisode", episode);
        return Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
    }
}
