/*
 * Before each test, starts a backend, points duanju.server at it, sets ANDROID_ID and signs in as
 * a visitor through ScreenModel.requestTouristLogin. Each test then builds one screen with
 * Robolectric and drives it as a user would. The private await pumps the main looper in 50 ms
 * steps with short real sleeps until a condition holds, failing after 10 seconds. shows searches
 * every root view the activity's window manager holds, so text in overlay toasts is found. Results
 * are read from the screens' public fields, adapters and bindings, and from what the backend
 * recorded, such as the SMS code it issued.
 */
package com.dornevia.duanju.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.dornevia.base.http.bean.TouristLoginBean;
import com.dornevia.base.http.bean.UserInfo;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.duanju.R;
import com.dornevia.duanju.http.api.AccountBindApi;
import com.dornevia.duanju.http.api.SearchApi;
import com.dornevia.duanju.utils.ClickThrottle;
import com.dornevia.duanju.view.complain.ComplainActivity;
import com.dornevia.duanju.view.login.LoginActivity;
import com.dornevia.duanju.view.member.MemberCenterActivity;
import com.dornevia.duanju.view.mine.history.PlayHistoryActivity;
import com.dornevia.duanju.view.play.PlayActivity;
import com.dornevia.duanju.view.screen.model.ScreenModel;
import com.dornevia.duanju.view.search.SearchActivity;
import com.dornevia.duanju.view.withdrawal.WithdrawalActivity;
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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import backend.Backend;

/** The secondary screens over the backend stand-in, each doing its main job as a visitor would. */
@RunWith(RobolectricTestRunner.class)
public class SecondaryScreensTest {

    private Backend backend;

    @Before
    public void startBackendAndComeInAsVisitor() throws Exception {
        backend = Backend.start(0);
        System.setProperty("duanju.server", backend.url());
        // ANDROID_ID is set to device-7 before the visitor sign-in below runs.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        ScreenModel model = new ScreenModel();
        // ApplicationLifecycle gives the model a lifecycle owner without any activity, wrapped in
        // the weak reference that setLifecycleOwnerRef takes.
        model.setLifecycleOwnerRef(new WeakReference<>(ApplicationLifecycle.getInstance()));
        AtomicReference<TouristLoginBean> login = new AtomicReference<>();
        // The result arrives through the callback on the main looper, which await pumps until it
        // is set.
        model.requestTouristLogin("", login::set);
        await(() -> login.get() != null);
        UserInfo.login(login.get());
        // Both UserInfo and the Authorization header are set, so the screens' requests carry the
        // visitor token.
        EasyConfig.getInstance().addHeader("Authorization", login.get().getToken());
        // A fresh app: the previous test's taps are no double taps, its activities are not on top.
        ClickThrottle.lastClickTime = 0;
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void loginWithTheTextedCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.G4)).setText("13812345678");
        ((CheckBox) login.findViewById(R.id.Q)).setChecked(true);
        // The backend records the code it sends. The await needs both that code and a view with
        // R.id.N1 before anything is typed.
        login.findViewById(R.id.F4).performClick();
        await(() -> backend.smsCode("13812345678") != null && login.findViewById(R.id.N1) != null);

        ((EditText) login.findViewById(R.id.N1)).setText(backend.smsCode("13812345678"));
        // No submit button is clicked: entering the code alone is expected to finish the login
        // screen.
        await(login::isFinishing);

        assertTrue(UserInfo.isLogin());
        // The expected name is 用户 followed by the number's last four digits, 5678.
        assertEquals("用户5678", UserInfo.getName());
    }

    @Test
    public void aPastedNumberAndACodePastedOverOneDigitStillLogIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.G4);
        phone.setText("138123456789");
        // Twelve digits are pasted and the field keeps eleven, grouped 3-4-4: 138123456789 becomes
        // 138 1234 5678.
        assertEquals("138 1234 5678", phone.getText().toString());
        ((CheckBox) login.findViewById(R.id.Q)).setChecked(true);
        login.findViewById(R.id.F4).performClick();
        await(() -> backend.smsCode("13812345678") != null && login.findViewById(R.id.N1) != null);

        EditText code = login.findViewById(R.id.N1);
        // One digit is entered, then the whole code is set over it, as a paste over one digit
        // would be. The login must still finish.
        code.setText("1");
        code.setText(backend.smsCode("13812345678"));
        await(login::isFinishing);
        assertTrue(UserInfo.isLogin());
    }

    @Test
    public void searchFindsADramaOfTheCatalogue() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.binding.searchInput.setText("灯塔");
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_DONE);

        // Only RecordsBean items are checked. Names are compared with any <...> tags removed, so
        // markup around the matched word does not affect the match.
        await(() -> search.searchAdapter.getData().stream().anyMatch(item -> item instanceof SearchApi.Bean.RecordsBean
                && "晚风里的灯塔".equals(((SearchApi.Bean.RecordsBean) item).getName().replaceAll("<[^>]+>", ""))));
        assertEquals(View.VISIBLE, search.binding.videoRecycler.getVisibility());
    }

    @Test
    public void historyListsTheDramaJustWatched() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class).putExtra("videoId", "101");
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
        // Playback is awaited before back is pressed. After the screen finishes, 300 ms of real
        // time pass before the history screen is built.
        await(() -> play.videoView.isPlaying());
        play.onBackPressed();
        await(play::isFinishing);
        sleep(300);

        PlayHistoryActivity history = Robolectric.buildActivity(PlayHistoryActivity.class).setup().get();
        await(() -> !history.viewModel.todayList.isEmpty());

        assertEquals("晚风里的灯塔", history.viewModel.todayList.get(0).videoName);
        // The history screen must list exactly one row for today, for the drama just watched.
        assertEquals(1, history.viewModel.todayAdapter.getItemCount());
    }

    @Test
    public void withdrawalShowsTheBalanceAndRefusesWithoutEnoughGold() {
        AtomicReference<String> bound = new AtomicReference<>();
        // An account is bound first through a direct request, so the withdrawal screen does not
        // stop at binding.
        EasyHttp.post(ApplicationLifecycle.getInstance()).api(new AccountBindApi("alipay", "auth-code"))
                .request(new HttpCallbackProxy<HttpData<Object>>(null) {
                    @Override
                    public void onHttpSuccess(HttpData<Object> data) {
                        bound.set("bound");
                    }
                });
        await(() -> bound.get() != null);

        WithdrawalActivity withdrawal = Robolectric.buildActivity(WithdrawalActivity.class).setup().get();
        // Both the three adapter items and the balance must be loaded before the balance text is
        // read.
        await(() -> withdrawal.adapter.getItemCount() == 3 && withdrawal.viewModel.getBalanceBean() != null);
        assertEquals("0.00", withdrawal.binding.tvBalance.getText().toString());

        withdrawal.findViewById(R.id.withdraw_button).performClick();
        // With a 0.00 balance, the withdraw click is expected to be refused with the 金币不足 toast,
        // which is found through shows.
        await(() -> shows(withdrawal, "金币不足"));
    }

    @Test
    public void aComplaintIsSubmitted() {
        ComplainActivity complain = Robolectric.buildActivity(ComplainActivity.class).setup().get();
        // Four complaint reasons must load before the first is picked through the adapter's
        // listener with a null view.
        await(() -> complain.txtAdapter.getItemCount() == 4);

        complain.txtAdapter.getOnItemClickListener().onItemClick(complain.txtAdapter, null, 0);
        complain.binding.etContext.setText("第3集没有声音");
        complain.binding.etDescription.setText("13812345678");
        complain.binding.tvSubmit.performClick();
        // The title switching to 提交成功 marks success. The success panel must then be visible and
        // the feedback form gone.
        await(() -> "提交成功".contentEquals(complain.binding.titleBar.getTitleText().getText()));
        assertEquals(View.VISIBLE, complain.binding.rfSuccess.getVisibility());
        assertEquals(View.GONE, complain.binding.rfFeedback.getVisibility());

        // A second ComplainActivity must show the submitted text back, so the complaint was kept
        // by the backend, not only by the first screen.
        ComplainActivity again = Robolectric.buildActivity(ComplainActivity.class).setup().get();
        await(() -> "第3集没有声音".contentEquals(again.binding.tvContext.getText()));
        assertEquals(View.VISIBLE, again.binding.rlDetail.getVisibility());
    }

    @Test
    public void memberCenterListsPackagesAndAPurchaseEndsUnpaid() {
        MemberCenterActivity member = Robolectric.buildActivity(MemberCenterActivity.class).setup().get();
        // The screen must load two packages and start with the agreement box checked.
        await(() -> member.packageAdapter.getItemCount() == 2 && member.binding.cbAgreement.isChecked());

        member.binding.closeView.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The closeView click opens a dialog whose R.id.a8 view is clicked. The order ends with
        // the failure toast and paySuccess false.
        ShadowDialog.getLatestDialog().findViewById(R.id.a8).performClick();

        await(() -> shows(member, "哦呜，充值失败~"));
        assertFalse(member.viewModel.paySuccess);
    }

    /** Whether one of the activity's windows (the app's toasts are overlay windows) shows this text. */
    private static boolean shows(Activity activity, String text) {
        // Shadow.extract gives Robolectric's window manager shadow, whose getViews lists every
        // root view added through it.
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
        return windows.getViews().stream().anyMatch(view -> shows(view, text));
    }

    /**
     * Depth-first search that matches a TextView whose text equals the given text exactly.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void await(Supplier<Boolean> done) {
        // The looper's clock advances 50 ms per round while only 10 ms of real time pass, so
        // posted delays run ahead of wall time. The deadline is checked before each round, so a
        // condition that never holds fails with timed out after about 10 s.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.get()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(10);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // An interrupt becomes an AssertionError, so the test fails instead of going on after
            // a shortened wait.
            throw new AssertionError(e);
        }
    }
}
