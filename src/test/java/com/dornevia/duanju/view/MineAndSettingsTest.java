/*
 * Starts a backend with a visitor for each test through JobTests. It then opens MineFragment by
 * clicking child 4 of MainActivity's bottom navigation, or builds SettingActivity directly, and
 * checks what they show and change. Persistence is checked by finishing one activity and building
 * a fresh one that must read the same value back. Logout is checked through UserInfo and the
 * Authorization header held by EasyConfig.
 */
package com.dornevia.duanju.view;

import static com.dornevia.duanju.JobTests.await;
import static com.dornevia.duanju.JobTests.logInByTextedCode;
import static com.dornevia.duanju.JobTests.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.common.MmkvStore;

import com.dornevia.base.http.bean.UserInfo;
import com.dornevia.duanju.JobTests;
import com.dornevia.duanju.databinding.FragmentNewMineBinding;
import com.dornevia.duanju.view.complain.ComplainActivity;
import com.dornevia.duanju.view.fragment.MineFragment;
import com.dornevia.duanju.view.login.LoginActivity;
import com.dornevia.duanju.view.mine.MpointRecordActivity;
import com.dornevia.duanju.view.mine.about.AboutActivity;
import com.dornevia.duanju.view.mine.history.PlayHistoryActivity;
import com.dornevia.duanju.view.mine.order.OrderActivity;
import com.dornevia.duanju.view.mine.settings.SettingActivity;
import com.hjq.http.EasyConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

/** The Mine tab (MainActivity's tab 4) and the settings screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class MineAndSettingsTest {

    private Backend backend;

    @Before
    public void comeInAsVisitor() throws Exception {
        backend = JobTests.startAsVisitor("device-15");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void theMineTabShowsTheVisitorWithoutMembership() {
        MineFragment mine = openMineTab();
        // userInfo is set once the fragment's own user request answers, and the binding is only
        // read after that.
        await(() -> mine.userInfo != null);
        FragmentNewMineBinding view = (FragmentNewMineBinding) mine.binding;

        assertEquals("点击登录", view.t.getText().toString());
        assertEquals(UserInfo.getName(), view.s.getText().toString());
        assertEquals(View.VISIBLE, view.K.getVisibility());
        assertEquals(View.GONE, view.V.getVisibility());
        // isVIP is read with a default of true, so a missing key fails the assertion and only a
        // stored false passes.
        assertFalse(MmkvStore.getBool("isVIP", true));
    }

    @Test
    public void theEntryRowsOpenTheirScreens() {
        FragmentNewMineBinding view = (FragmentNewMineBinding) openMineTab().binding;
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Drains every intent started while MainActivity and the tab came up, so each
        // getNextStartedActivity below returns only what one row click started.
        while (app.getNextStartedActivity() != null) {
            // what the start opened is not what the rows open
        }

        // Paired by index with screens below: the click on rows.get(i) must start exactly
        // screens.get(i).
        List<View> rows = Arrays.asList(view.x, view.A, view.l, view.I, view.i, view.j);
        List<Class<? extends Activity>> screens = Arrays.asList(SettingActivity.class, OrderActivity.class,
                MpointRecordActivity.class, PlayHistoryActivity.class, AboutActivity.class, ComplainActivity.class);
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).performClick();
            // If a click starts nothing, opened is null and getComponent throws, failing the test
            // at that row.
            Intent opened = app.getNextStartedActivity();
            assertEquals(screens.get(i).getName(), opened.getComponent().getClassName());
        }
    }

    @Test
    public void aSettingsSwitchIsKept() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The state is read before the click, so the test holds whichever default the switch
        // starts from.
        boolean before = settings.binding.danmakuSwitch.isChecked();
        settings.binding.danmakuSwitch.performClick();
        // Finishing and building a fresh SettingActivity shows the new value was stored, not only
        // held by the view.
        settings.finish();

        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(!before, again.binding.danmakuSwitch.isChecked());
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        // Writes one 4096-byte file, which is expected to read as 4096 / 1024 = 4.00KB as long as
        // the cache held nothing else.
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.jpg"))) {
            out.write(new byte[4096]);
        }
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("4.00KB", settings.binding.versionText.getText().toString());

        settings.binding.cacheLayout.performClick();
        await(() -> shows(settings, "缓存已清理完成"));
        // After clearing, the same text reads 0 M, a different format from the KB figure above.
        assertEquals("0 M", settings.binding.versionText.getText().toString());
    }

    @Test
    public void loggingOutLeavesANewVisitor() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logInByTextedCode(login, backend, "13812345678");
        // The account's user id is kept to show that logging out leaves a different, visitor, id.
        String account = UserInfo.getUserId();

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The titleText click is expected to log out and finish the settings screen, which the
        // await waits for.
        settings.binding.titleText.performClick();
        await(settings::isFinishing);

        assertFalse(UserInfo.isLogin());
        assertNotEquals(account, UserInfo.getUserId());
        // The new visitor's token must already be the Authorization header, so later requests are
        // not sent with the old account's token.
        assertEquals(UserInfo.getToken(), EasyConfig.getInstance().getHeaders().get("Authorization"));
    }

    private static MineFragment openMineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.bottomNavigation.getChildAt(4).performClick();
        MineFragment[] mine = new MineFragment[1];
        await(() -> {
            // Only a resumed MineFragment counts, so an instance that exists but is not yet shown
            // is not returned.
            main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment && f.isResumed())
                    .findFirst().ifPresent(f -> mine[0] = (MineFragment) f);
            return mine[0] != null;
        });
        return mine[0];
    }
}
