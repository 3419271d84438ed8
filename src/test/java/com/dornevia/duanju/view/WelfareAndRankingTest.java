/*
 * Checks gold and ranking flows against a Backend created for each test: signing in on the welfare
 * tab, an ad task on the welfare screen, the ranking page reached from search, and the ranking
 * channel of the theaters tab. Each test builds a real activity, clicks views found by id or by
 * text, and awaits the dialogs and texts that asynchronous answers produce. The helpers theaters
 * and welfareTab pick the tab fragments out of MainActivity's fragment manager, and taskButton
 * finds a task row's button by its title.
 */
package com.dornevia.duanju.view;

import static com.dornevia.duanju.JobTests.await;
import static com.dornevia.duanju.JobTests.logInByTextedCode;
import static com.dornevia.duanju.JobTests.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dornevia.duanju.JobTests;
import com.dornevia.duanju.R;
import com.dornevia.duanju.view.fragment.TheatersFragment;
import com.dornevia.duanju.view.fragment.WelfaresFragment;
import com.dornevia.duanju.view.fragment.WelfaresFragment2;
import com.dornevia.duanju.view.fragment.theater.TheaterSubLevelFragment;
import com.dornevia.duanju.view.login.LoginActivity;
import com.dornevia.duanju.view.mine.WelfaresActivity;
import com.dornevia.duanju.view.search.RankingPageActivity;
import com.dornevia.duanju.view.search.RankingPageFragmeng;
import com.dornevia.duanju.view.search.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import dialog.RulesDialog;
import dialog.SignGoldDialog;
import dialog.TaskGoldDialog;

/** The welfare tab's sign-in, a gold task of the welfare screen, the ranking page and the theaters' ranking channel, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WelfareAndRankingTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = JobTests.startAsVisitor("device-welfare-ranking");
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void signingInOnTheWelfareTabShowsTheGoldDialog() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 2 of the bottom navigation is the welfare tab.
        main.binding.bottomNavigation.getChildAt(2).performClick();
        // The fragment, its view and the sign button appear one after another, so each is checked
        // for null in turn.
        await(() -> welfareTab(main) != null && welfareTab(main).getView() != null
                && welfareTab(main).getView().findViewById(R.id.btn_sign) != null);

        welfareTab(main).getView().findViewById(R.id.btn_sign).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof SignGoldDialog && ShadowDialog.getLatestDialog().isShowing());
        // The first day of the seed's sign-in rewards.
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "10金币"));
    }

    @Test
    public void theAdTaskOfTheWelfareScreenPaysGoldAndItsDoubling() {
        // Gold tasks are for signed-in users: sign in with the texted code first.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The phone number is passed to the helper together with the backend, which supplies the
        // texted code.
        logInByTextedCode(login, backend, "13812340000");

        WelfaresActivity activity = Robolectric.buildActivity(WelfaresActivity.class).setup().get();
        // WelfaresActivity hosts WelfaresFragment2 in fragmentContainer.
        WelfaresFragment2 welfare = (WelfaresFragment2) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // The task rows are built after loading, so the test waits until a row with this title has
        // a button.
        await(() -> welfare.getView() != null && taskButton(welfare.getView(), "看广告领金币") != null);

        taskButton(welfare.getView(), "看广告领金币").performClick();
        // The task pays 300 gold, shown in binding.b, and opens a TaskGoldDialog; clicking its
        // action button should bring the text to 600.
        await(() -> ShadowDialog.getLatestDialog() instanceof TaskGoldDialog && "300".contentEquals(welfare.binding.b.getText()));

        Dialog gold = ShadowDialog.getLatestDialog();
        gold.findViewById(R.id.action_button).performClick();
        await(() -> "600".contentEquals(welfare.binding.b.getText()));
    }

    @Test
    public void viewAllOnTheSearchPageOpensTheRankingWithItsTabs() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The click should start RankingPageActivity, and the test builds it from the intent that
        // was started.
        search.findViewById(R.id.hot_play_all_top).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(RankingPageActivity.class.getName(), next.getComponent().getClassName());

        RankingPageActivity ranking = Robolectric.buildActivity(RankingPageActivity.class, next).setup().get();
        // The test waits for 4 tabs, the pager resting on selectedTabIndex and that page's list
        // filled, so the page's fragment holds data.
        await(() -> ranking.binding.tabLayout.getTabCount() == 4 && ranking.binding.viewPager.getCurrentItem() == ranking.selectedTabIndex
                && !((RankingPageFragmeng) ranking.pagerAdapter.fragments.get(ranking.selectedTabIndex)).list.isEmpty());
        assertEquals("热播榜", ranking.channelList.get(ranking.selectedTabIndex).channelName);
        // The most played first (none yet), then by heat: the top of the ranking heads the page.
        RankingPageFragmeng page = (RankingPageFragmeng) ranking.pagerAdapter.fragments.get(ranking.selectedTabIndex);
        // The page's view must contain R.id.G7 before its text can be read.
        await(() -> page.getView().findViewById(R.id.G7) != null);
        assertEquals("总裁的第二次心动", ((TextView) page.getView().findViewById(R.id.G7)).getText().toString());

        // A load-more asked while a refresh runs is dropped, and the refresh still rebuilds the top three.
        ranking.onRefresh(null);
        ranking.onLoadMore(null);
        // loading turns false once the refresh ends, and a size of 3 shows topVideos was rebuilt
        // despite the load-more.
        await(() -> !ranking.viewModel.loading);
        assertEquals(3, ranking.viewModel.topVideos.size());
    }

    @Test
    public void theRankingChannelOfTheTheatersListsRankedDramasWithItsRules() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.bottomNavigation.getChildAt(1).performClick();
        // The first channel's view must exist and contain R.id.G7 before the assertions read it.
        await(() -> theaters(main) != null && !theaters(main).subFragments.isEmpty()
                && theaters(main).subFragments.get(0).getView() != null && theaters(main).subFragments.get(0).getView().findViewById(R.id.G7) != null);

        TheaterSubLevelFragment ranking = theaters(main).subFragments.get(0);
        // subFragments index 0 is the ranking channel.
        assertEquals("排行榜", ranking.channelList.channelName);
        assertEquals("总裁的第二次心动", ((TextView) ranking.getView().findViewById(R.id.G7)).getText().toString());
        // The row rebound (scrolled out and back) still shows the featured three.
        ranking.binding.theaterList.getAdapter().notifyItemChanged(0);
        // The test waits until the change is laid out, so holder 0 reflects the rebind.
        await(() -> !ranking.binding.theaterList.hasPendingAdapterUpdates());
        assertEquals(View.VISIBLE, ranking.binding.theaterList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.n4).getVisibility());
        // No await follows: RulesDialog must already be showing once the click returns.
        ranking.getView().findViewById(R.id.Ba).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RulesDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Returns null until the theaters fragment is added.
     */
    private static TheatersFragment theaters(MainActivity main) {
        return (TheatersFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TheatersFragment).findFirst().orElse(null);
    }

    /**
     * Returns null until the welfare fragment is added.
     */
    private static WelfaresFragment welfareTab(MainActivity main) {
        return (WelfaresFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WelfaresFragment).findFirst().orElse(null);
    }

    /** The action button of the task row titled so, once the row is on screen. */
    private static View taskButton(View view, String title) {
        // Matches only a TextView with id tv_task_title and exactly this title, then returns
        // btn_task from the same parent; anything else is searched depth-first and the first hit
        // is returned, or null.
        if (view instanceof TextView && title.contentEquals(((TextView) view).getText()) && view.getId() == R.id.tv_task_title) {
            return ((View) view.getParent()).findViewById(R.id.btn_task);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = taskButton(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
