/*
 * Each test signs in as a visitor against a fresh backend and drives one flow through real screens
 * under Robolectric. History rows are seeded with SimulcastHistoryApi, one request at a time,
 * before PlayHistoryActivity is built. Account deletion follows an SMS login. The H5 tests call
 * the WebJsBridge that the theater tab's WebDialog registers on its web view. Waiting uses
 * JobTests.await, plus idle, which advances the main looper's clock in 20 ms steps while real time
 * passes so network replies can land.
 */
package com.dornevia.duanju.view;

import static com.dornevia.duanju.JobTests.await;
import static com.dornevia.duanju.JobTests.logInByTextedCode;
import static com.dornevia.duanju.JobTests.shows;
import static com.dornevia.duanju.JobTests.sleep;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import app.common.MmkvStore;
import app.web.WebDialog;
import app.web2.WebJsBridge;

import com.dornevia.base.http.bean.UserInfo;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.duanju.JobTests;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.DialogWebBinding;
import com.dornevia.duanju.http.api.SimulcastHistoryApi;
import com.dornevia.duanju.view.login.DeleteAccountActivity;
import com.dornevia.duanju.view.login.LoginActivity;
import com.dornevia.duanju.view.mine.history.PlayHistoryActivity;
import com.dornevia.duanju.view.mine.history.adapter.PlayBackHistoryAdapter;
import com.dornevia.duanju.view.play.PlayActivity;
import com.dornevia.duanju.view.search.SearchActivity;
import com.dornevia.duanju.view.web.viewModel.WebDialogVM;
import com.hjq.http.EasyConfig;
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
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import backend.Backend;

/** Watch history delete, account deletion, search history and the H5 bridge of the theater tab's web dialog. */
@RunWith(RobolectricTestRunner.class)
public class HistorySearchAndWebTest {

    private Backend backend;
    /**
     * Set only by openTheaterMarket. anUnpaidH5OrderIsReportedUnpaid reads it to look for the
     * failure toast, and the other tests leave it null.
     */
    private MainActivity main;

    @Before
    public void comeInAsVisitor() throws Exception {
        backend = JobTests.startAsVisitor("device-14");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void twoOfThreeHistoryRowsAreDeleted() {
        PlayHistoryActivity history = historyOfThree();

        PlayBackHistoryAdapter today = history.viewModel.todayAdapter;
        // A long click on row 0, then a click on row 1 through the adapter's listeners, are
        // expected to give a delete label of 删除(2), that is two rows chosen.
        today.getOnItemLongClickListener().onItemLongClick(today, null, 0);
        today.getOnItemClickListener().onItemClick(today, null, 1);
        assertEquals("删除(2)", history.binding.textView.getText().toString());
        history.findViewById(R.id.t7).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();

        // One of three rows remains once the delete's reply has reloaded todayList.
        await(() -> history.viewModel.todayList.size() == 1);
        assertEquals("晚风里的灯塔", history.viewModel.todayList.get(0).videoName);
    }

    @Test
    public void aSelectAllLeftWithTheEditModeDeletesNoMoreThanTheNextSelection() {
        PlayHistoryActivity history = historyOfThree();
        PlayBackHistoryAdapter today = history.viewModel.todayAdapter;
        today.getOnItemLongClickListener().onItemLongClick(today, null, 0);
        // After entering edit mode, countText and then checkBox's right text are clicked.
        history.binding.countText.performClick();
        history.binding.checkBox.getRightText().performClick();

        // A fresh long click on row 0 starts the next selection. The await expects two rows to
        // remain, so anything chosen before leaving the edit mode must not be deleted with it.
        today.getOnItemLongClickListener().onItemLongClick(today, null, 0);
        history.findViewById(R.id.t7).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();

        await(() -> history.viewModel.todayList.size() == 2);
    }

    /** The history screen over three dramas watched today. */
    private static PlayHistoryActivity historyOfThree() {
        // Each drama d is reported with episode id d * 1000 + 1; for example, 101 gives 101001.
        for (long drama : new long[] {101, 102, 103}) {
            // A fresh flag per drama, so each await waits for its own reply before the next
            // request is sent.
            AtomicBoolean synced = new AtomicBoolean();
            EasyHttp.post(ApplicationLifecycle.getInstance()).api(new SimulcastHistoryApi(drama * 1000 + 1, drama, 0, 5, "", 5))
                    .request(new HttpCallbackProxy<HttpData<Object>>(null) {
                        @Override
                        public void onHttpSuccess(HttpData<Object> data) {
                            synced.set(true);
                        }
                    });
            await(synced::get);
        }
        PlayHistoryActivity history = Robolectric.buildActivity(PlayHistoryActivity.class).setup().get();
        // The activity loads history on its own, so the three rows are awaited before the screen
        // is handed back.
        await(() -> history.viewModel.todayList.size() == 3);
        return history;
    }

    @Test
    public void aDeletedAccountIsFollowedByAVisitorLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logInByTextedCode(login, backend, "13812345678");
        // The account token is kept to show that the header moves to a different token after
        // deletion.
        String accountToken = UserInfo.getToken();
        idle(500); // the login screen's last requests are answered before the account goes

        DeleteAccountActivity delete = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        // The box is checked before textView8 is clicked. The deletion is judged finished when the
        // activity finishes.
        delete.binding.checkBox4.setChecked(true);
        delete.binding.textView8.performClick();
        await(delete::isFinishing);

        // After deletion the user is no longer logged in, yet UserInfo holds a new token. That
        // token, not the account's, must be the Authorization header.
        assertFalse(UserInfo.isLogin());
        String header = EasyConfig.getInstance().getHeaders().get("Authorization");
        assertNotEquals(accountToken, header);
        assertEquals(UserInfo.getToken(), header);
    }

    @Test
    public void twoSearchesAreBothKeptInTheHistory() {
        // The stored history is cleared first, so only this test's two words are in it.
        MmkvStore.remove("SEARCH_HISTORY");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        for (String word : new String[] {"灯塔", "逆风"}) {
            search.binding.searchInput.setText(word);
            // IME_ACTION_DONE runs the search as the keyboard's done key would. isSearching is
            // awaited back to false before the next word is typed.
            search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
            await(() -> !search.isSearching);
        }

        // A second SearchActivity reads the history back from storage. The expected order puts the
        // later search, 逆风, first.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        await(() -> !again.historyAdapter.getData().isEmpty());
        assertEquals(Arrays.asList("逆风", "灯塔"), again.historyAdapter.getData());
    }

    @Test
    public void theH5PageOpensADramaThroughToPlay() {
        // The page's call is made straight on the bridge object with a JSON argument, as the
        // page's script would make it.
        bridge(openTheaterMarket()).toPlay("{\"videoId\":\"106\"}");

        Intent[] play = new Intent[1];
        // getNextStartedActivity consumes started intents one at a time. The loop skips the others
        // and keeps the first one for PlayActivity.
        await(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && PlayActivity.class.getName().equals(next.getComponent().getClassName())) {
                play[0] = next;
            }
            return play[0] != null;
        });
        assertEquals("106", play[0].getStringExtra("videoId"));
    }

    @Test
    public void anUnpaidH5OrderIsReportedUnpaid() {
        WebDialog market = openTheaterMarket();
        // The JSON carries activityId, positionId and origin. The backend leaves the order unpaid,
        // so a failure toast is awaited on main.
        bridge(market).pay("{\"activityId\":\"A1\",\"positionId\":\"P1\",\"origin\":\"theater_market\"}");

        await(() -> shows(main, "哦呜，充值失败~"));
        idle(1000); // time for a second query, were the order taken as paid
        // paymentResultEvent staying null shows the view model never posted a result for this
        // order. The cast is needed because the dialog exposes its view model as a general type.
        assertNull(((WebDialogVM) market.viewModel).paymentResultEvent.getValue());
    }

    private static void idle(long ms) {
        // Each step advances the looper's clock by 20 ms and sleeps 20 ms of real time, so posted
        // delays and background replies both progress for about ms milliseconds.
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Opens the app on the theater tab, whose market activity the backend serves as an H5 dialog. */
    private WebDialog openTheaterMarket() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 1 of the bottom navigation is clicked, and the WebDialog that follows is taken as
        // ShadowDialog's latest dialog.
        main.binding.bottomNavigation.getChildAt(1).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof WebDialog);
        return (WebDialog) ShadowDialog.getLatestDialog();
    }

    /** The JS interface the dialog's web view gives the page. */
    private static WebJsBridge bridge(WebDialog dialog) {
        // Robolectric's WebView shadow keeps the objects passed to addJavascriptInterface by name,
        // and this bridge is the one registered as android. The binding is cast because the dialog
        // exposes it as a general type.
        return (WebJsBridge) shadowOf(((DialogWebBinding) dialog.binding).webView).getJavascriptInterface("android");
    }
}
