/*
 * Drives the theaters tab and the long-drama details screen under Robolectric, against a Backend
 * that is started for a visitor device before each test and stopped after it. Each test builds a
 * real activity, clicks its views and uses the shared await helper to poll until asynchronous
 * loads arrive before it asserts. The channel test reads the loaded rows through dramas and finds
 * a card's nested list through firstList. The details tests build DetailsActivity from intents
 * shaped like the feed's or a push's.
 */
package com.dornevia.duanju.view;

import static com.dornevia.duanju.JobTests.await;
import static com.dornevia.duanju.JobTests.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornevia.duanju.JobTests;
import com.dornevia.duanju.http.bean.TheaterBean;
import com.dornevia.duanju.view.details.DetailsActivity;
import com.dornevia.duanju.view.fragment.TheatersFragment;
import com.dornevia.duanju.view.fragment.theater.TheaterSubLevelFragment;
import com.dornevia.duanju.view.play.PlayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** The theaters tab (channels, a channel's list with paging, a card) and the details page of a long drama. */
@RunWith(RobolectricTestRunner.class)
public class TheatersAndDetailsJobTest {

    /**
     * Started fresh in comeInAsVisitor and stopped in stopBackend; the tests depend on its seeded
     * channels and dramas.
     */
    private Backend backend;

    @Before
    public void comeInAsVisitor() throws Exception {
        backend = JobTests.startAsVisitor("device-theaters-details");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void aChannelListsItsDramasPageByPageAndACardOpensThePlayScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 1 of the bottom navigation is the theaters tab; the await below waits for its
        // fragment and its four channel sub-fragments.
        main.binding.bottomNavigation.getChildAt(1).performClick();
        // theaters returns null until the tab's fragment is added, so the condition checks for
        // null before it reads subFragments.
        await(() -> theaters(main) != null && theaters(main).subFragments.size() == 4);
        TheatersFragment theaters = theaters(main);
        assertEquals("都市", theaters.binding.tabLayout.getTabAt(1).getText().toString());

        // Tab 1 is the channel whose fragment sits at subFragments index 1; its first page holds 6
        // dramas.
        theaters.binding.tabLayout.getTabAt(1).view.performClick();
        TheaterSubLevelFragment city = theaters.subFragments.get(1);
        await(() -> city.getView() != null && !city.modules.isEmpty());
        assertEquals(6, dramas(city).size());

        // Scrolling far past the end triggers the next page: the count rising from 6 to 7 shows
        // the next page arrived, and distinct checks that no id repeats across pages.
        city.binding.theaterList.scrollBy(0, 5000);
        await(() -> dramas(city).size() == 7);
        assertEquals(7, dramas(city).stream().distinct().count());

        String first = dramas(city).get(0);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // test scrolls back and waits for row 0 to be bound.
        city.binding.theaterList.scrollToPosition(0);
        await(() -> city.binding.theaterList.findViewHolderForAdapterPosition(0) != null);
        // A row's cards sit in a nested RecyclerView, and its first child is the first card, which
        // should start PlayActivity with the first drama's id.
        firstList((ViewGroup) city.binding.theaterList.findViewHolderForAdapterPosition(0).itemView).getChildAt(0).performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(first, play.getStringExtra("videoId"));
    }

    @Test
    public void aLongDramaShowsEpisodeRangesAndOpensOnlyUnlockedEpisodes() {
        // As the feed opens it: the drama, its free episode, its play parameter.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .putExtra("currentEpisode", 1).putExtra("detailsVideoId", "107").putExtra("videoParam", "{\"videoId\":107}");
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        // 65 episodes split into range tabs of 30 each: 1-30, 31-60 and the remainder 61-65.
        await(() -> details.episodeAdapter.getData().size() == 65);
        List<String> ranges = new ArrayList<>();
        for (int i = 0; i < details.binding.episodeTabLayout.getTabCount(); i++) {
            ranges.add(((TextView) details.binding.episodeTabLayout.getTabAt(i).getCustomView()).getText().toString());
        }
        assertEquals(List.of("1-30", "31-60", "61-65"), ranges);

        // Position 9 is the tenth episode, which is still locked, so the screen shows the unlock
        // prompt and starts no activity.
        details.episodeAdapter.getOnItemClickListener().onItemClick(details.episodeAdapter, null, 9);
        await(() -> shows(details, "请先解锁第5集"));
        assertNull(shadowOf(details).getNextStartedActivity());

        // Position 2 is the 0-based index of episode 3, which is open, so the play intent carries
        // the drama id and the 1-based number 3.
        details.episodeAdapter.getOnItemClickListener().onItemClick(details.episodeAdapter, null, 2);
        Intent play = shadowOf(details).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("107", play.getStringExtra("videoId"));
        assertEquals(3, play.getIntExtra("PlayEpisode", -1));
    }

    @Test
    public void aPushWithoutADramaStillOpensTheDetailsScreen() {
        // A push carries only a title and an empty ext object and names no drama; the screen must
        // still set up, with pushOpened left false.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("title", "上新了").putExtra("ext", "{}");
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, push).setup().get();
        assertFalse(details.pushOpened);
    }

    private static TheatersFragment theaters(MainActivity main) {
        return (TheatersFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TheatersFragment).findFirst().orElse(null);
    }

    /** The ids of the dramas the channel's rows list, in order. */
    private static List<String> dramas(TheaterSubLevelFragment channel) {
        List<String> ids = new ArrayList<>();
        // Each entry in modules is cast to a ModuleList and its ids are flattened row by row, so
        // the size counts dramas across every page loaded so far.
        for (Object row : channel.modules) {
            for (TheaterBean.VideoList video : ((TheaterBean.ModuleList) row).videoList) {
                ids.add(video.id);
            }
        }
        return ids;
    }

    /**
     * Depth-first search for the first RecyclerView below group, or null if there is none; a match
     * found deeper is searched for twice, once to test it and once to return it.
     */
    private static RecyclerView firstList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup && firstList((ViewGroup) child) != null) {
                return firstList((ViewGroup) child);
            }
        }
        return null;
    }
}
