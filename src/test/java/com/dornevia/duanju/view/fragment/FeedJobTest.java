/*
 * Exercises the home feed fragment inside a real MainActivity, against the Backend returned by
 * JobTests.startAsVisitor. Setup waits until the first fragment has adapter data and its video
 * view is playing, so every test starts with currentRecord already set. Tests act through raw
 * touch events sent to the window, through view clicks, or by advancing the main looper's clock.
 * They then check the intents Robolectric recorded, the fragment's records list, or a chase list
 * fetched straight from the server. tap and dragUp turn a view's window position into
 * MotionEvents, and nextStarted drains the queue of started activities.
 */
package com.dornevia.duanju.view.fragment;

import static com.dornevia.duanju.JobTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dornevia.base.http.mode.HttpData;
import com.dornevia.duanju.JobTests;
import com.dornevia.duanju.http.api.BingWatchListApi;
import com.dornevia.duanju.http.api.PageuerySkitsApi.Bean.RecordsBean;
import com.dornevia.duanju.view.MainActivity;
import com.dornevia.duanju.view.details.DetailsActivity;
import com.dornevia.duanju.view.fragment.adapter.RecommendAdapter;
import com.dornevia.duanju.view.play.PlayActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallbackProxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import backend.Backend;

/** The home feed (tab 0): its pages, auto-continue, the details page and chasing from the feed. */
@RunWith(RobolectricTestRunner.class)
public class FeedJobTest {

    private Backend backend;
    private RecommendFragment home;

    @Before
    public void openTheFeed() throws Exception {
        // A new backend is started before each test and stopped in stopBackend after it, so no
        // records or chases carry over between tests.
        backend = JobTests.startAsVisitor("device-feed");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = main.adapter.getFirstFragment();
        // The order of the two waits matters: data must arrive first, and only then does the
        // second wait read currentRecord and the player state.
        await(() -> home.adapter != null && !home.adapter.getData().isEmpty());
        await(() -> home.currentRecord != null && home.videoView.isPlaying());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void theFreeEpisodeEndingOpensTheNextEpisode() {
        RecordsBean.FreeEpisodeListBean free = home.currentRecord.getFreeEpisodeList().get(0);
        // Advancing the main looper by 61 seconds runs every delayed task due in that span; the
        // test expects this to carry the free episode to its end and trigger the follow-on start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));

        Intent next = nextStarted(PlayActivity.class);
        assertEquals(free.getVideoId(), next.getStringExtra("videoId"));
        // For example, if the free episode is number 1, the started PlayActivity must ask for
        // episode 2, with the same videoId.
        assertEquals(free.getEpisodeNo() + 1, next.getIntExtra("PlayEpisode", -1));
    }

    @Test
    public void tappingTheCoverOpensTheDetailsPage() {
        RecordsBean record = home.currentRecord;
        // The click goes to a view inside the current page's detailsView, looked up by a resource
        // id from the player library.
        currentHolder().detailsView.findViewById(com.dornevia.videoplayer.R.id.i).performClick();

        Intent details = nextStarted(DetailsActivity.class);
        assertEquals(record.getId(), details.getStringExtra("detailsVideoId"));
        // The details page is expected to open on the first free episode's number, not on a fixed
        // one.
        assertEquals(record.getFreeEpisodeList().get(0).getEpisodeNo(), details.getIntExtra("currentEpisode", -1));
    }

    @Test
    public void swipingNearTheEndAppendsTheNextPage() {
        // Before any swipe the feed must hold exactly six records, so the page-size arithmetic
        // below holds.
        await(() -> home.records.size() == 6);
        List<String> shown = ids(home.records);

        // Three drags up, as a thumb moves the feed on, bring the fourth drama: the last three load the next page.
        for (int next = 1; next <= 3; next++) {
            dragUp(home.binding.pager);
            // The loop counter is copied into a final local so the lambda can capture it.
            int page = next;
            // Each drag must settle on its page before the next one starts, or a drag could land
            // mid-scroll and skip or miss a page.
            await(() -> home.binding.pager.getCurrentItem() == page);
        }
        // After reaching index 3, the feed grows from 6 to 9 records, meaning one extra page of
        // three was appended.
        await(() -> home.records.size() == 9);

        // Appending must leave the first six records in place and in order; the new ones only come
        // after them.
        assertEquals(shown, ids(home.records.subList(0, 6)));
        // Nine distinct ids prove the appended page repeats none of the first.
        assertEquals(9, ids(home.records).stream().distinct().count());
        assertEquals(9, home.adapter.getData().size());
    }

    @Test
    public void chasingAndUnchasingFromTheFeedChangeTheChaseList() {
        String id = home.currentRecord.getId();
        tap(home.collectView.collectLayout);
        await(() -> "1".equals(home.currentRecord.getIsChase()));
        assertTrue(chaseList().contains(id));

        JobTests.sleep(1100); // the chase button takes one tap a second
        tap(home.collectView.collectLayout);
        await(() -> "0".equals(home.currentRecord.getIsChase()));
        assertFalse(chaseList().contains(id));
    }

    /** A finger's tap at the view's centre, through the window: whatever is drawn there takes it. */
    private static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre is taken in window coordinates because the events go to the root view. For
        // example, a 1080×100 view at window position (0, 200) is tapped at (540, 250).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // DOWN and UP share one downTime so the view hierarchy treats them as one gesture; UP
        // follows 50 ms later.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger dragged up across the middle of the view, through the window, then lifted. */
    private static void dragUp(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The drag runs from 60% to 10% of the view's height. For a 1000 px view at y 0, it goes
        // from 600 to 100.
        float x = at[0] + view.getWidth() / 2f, from = at[1] + view.getHeight() * 0.6f, to = at[1] + view.getHeight() * 0.1f;
        long down = SystemClock.uptimeMillis();
        View window = view.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0));
        // Ten MOVE events, 10 ms apart, each cover a tenth of the distance (50 px in the example
        // above). The tenth one already reaches the end point, so UP lifts exactly where the drag
        // ended.
        for (int step = 1; step <= 10; step++) {
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 10, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x, to, 0));
    }

    private RecommendAdapter.ViewHolder currentHolder() {
        // The pager's first child is used as its internal RecyclerView, so holders can be looked
        // up by adapter position. The lookup returns null if the page at currentIndex is not laid
        // out.
        RecyclerView pages = (RecyclerView) home.binding.pager.getChildAt(0);
        return (RecommendAdapter.ViewHolder) pages.findViewHolderForAdapterPosition(home.currentIndex);
    }

    private static List<String> ids(List<RecordsBean> records) {
        return records.stream().map(RecordsBean::getId).collect(Collectors.toList());
    }

    /** The next started activity of this class, skipping others. */
    private static Intent nextStarted(Class<?> activity) {
        Intent intent;
        do {
            // Each call removes one intent from Robolectric's queue, so any intents skipped here
            // are gone for later calls.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Fails the test once the queue runs dry without the wanted class turning up.
            assertTrue(activity.getSimpleName() + " not started", intent != null);
        } while (!activity.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    /** The ids of the visitor's chase list, as the collect tab's request reads it. */
    private static List<String> chaseList() {
        // The callback runs after this method has moved on, so the result is handed back through
        // an AtomicReference.
        AtomicReference<List<String>> ids = new AtomicReference<>();
        // The application lifecycle is used as the request's owner, so the request does not depend
        // on any activity staying alive.
        EasyHttp.post(ApplicationLifecycle.getInstance()).api(new BingWatchListApi(1, 50))
                .request(new HttpCallbackProxy<HttpData<BingWatchListApi.Bean>>(null) {
                    @Override
                    public void onHttpSuccess(HttpData<BingWatchListApi.Bean> data) {
                        ids.set(data.getData().getRecords().stream().map(BingWatchListApi.Bean.RecordsBean::getId)
                                .collect(Collectors.toList()));
                    }
                });
        // Only a successful response sets the reference; a failed request leaves it null.
        await(() -> ids.get() != null);
        return ids.get();
    }
}
