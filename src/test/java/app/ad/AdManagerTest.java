/*
 * Robolectric tests for AdManager and AdConfigCache against a Backend started for each test. Setup
 * points the app's server address at that backend and initializes MMKV storage and the HTTP stack
 * before each test. Each test idles the main looper after a call so the callbacks posted there run
 * before the assertions read the collected results.
 */
package app.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.ads.AdPosition;
import app.common.MmkvStore;

import com.dornevia.base.http.Initialize;
import com.dornevia.base.http.response.Callback;
import com.dornevia.duanju.http.api.GlobalService;
import com.dornevia.ttad.bean.AdConfigBean;
import com.google.gson.Gson;
import com.dornevia.base.http.bean.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        // A fresh Backend for every test; stopBackend stops it after the test.
        backend = Backend.start(0);
        // The app reads its server address from this property, so requests go to this test's
        // backend.
        System.setProperty("duanju.server", backend.url());
        MmkvStore.init(RuntimeEnvironment.getApplication());
        new Initialize().easyHttp(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void aRewardAdShownThroughAdManagerReportsTheRewardToItsCaller() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Boolean> results = new ArrayList<>();
        // One-element array so the anonymous callback can write a flag the test reads afterwards.
        boolean[] started = new boolean[1];
        AdManager.getInstance().init(new com.bytedance.sdk.openadsdk.TTAdSdk.Callback() {
            @Override
            public void success() {
                started[0] = true;
            }

            @Override
            public void fail(int code, String msg) {
            }
        });
        // Runs what init posted to the main looper, so the SDK start has reported before the
        // reward ad is requested.
        shadowOf(Looper.getMainLooper()).idle();

        AdManager.getInstance().showRewardAd(AdPosition.AD_POSITION_DOUBLE_REWARDS, activity, null, "reward-slot", 0,
                (success, message) -> results.add(success));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(started[0]);
        // Exactly one answer must reach the caller, and it must be a granted reward.
        assertEquals(1, results.size());
        assertTrue(results.get(0));
        // After one shown reward ad the slot no longer counts as the current user's first ad.
        assertTrue(!AdConfigCache.isFirstAd(UserInfo.getUserId(), "reward-slot"));
    }

    @Test
    public void theServersAdConfigDecidesSlotsAndAdFreeTime() throws Exception {
        boolean[] done = new boolean[1];
        new GlobalService().getAdConfig(new Callback<AdConfigBean>() {
            @Override
            public void onSuccess(AdConfigBean data) {
                done[0] = true;
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        // Polls at most 200 times with 50 ms sleeps, about 10 s; only onSuccess ends the loop
        // early.
        for (int i = 0; i < 200 && !done[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        // These values come from the ad config the backend serves, which the request cached.
        assertEquals("900000002", AdConfigCache.getAdId("home_page"));
        assertTrue(AdConfigCache.isAdEnabled("home_page"));
        assertTrue(!AdConfigCache.isEnabled("no_such_position"));

        AdConfigBean bean = AdConfigCache.getAdConfig();
        AdConfigBean.AdvertiseFreeTimeVOListBean free = new AdConfigBean.AdvertiseFreeTimeVOListBean();
        free.setAdPosition("home_page");
        // The free window starts now with a free time of 30, so the current moment falls inside it
        // for home_page only.
        free.setBeginTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        free.setFreeTime(30);
        bean.setAdvertiseFreeTimeVOList(Collections.singletonList(free));
        // Writes the edited config under "ad_config"; the next assertions expect AdConfigCache to
        // read it from there.
        MmkvStore.putString("ad_config", new Gson().toJson(bean));
        // home_page is now inside its ad-free window and reports disabled, while my_banner has no
        // window and stays enabled.
        assertTrue(!AdConfigCache.isAdEnabled("home_page"));
        assertTrue(AdConfigCache.isAdEnabled("my_banner"));
    }

    @Test
    public void closingTheLoadingDialogBeforeTheAdShowsTellsTheCallerNoReward() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Boolean> results = new ArrayList<>();

        AdManager.getInstance().showRewardAd(AdPosition.AD_POSITION_WATCH_VIDEO_BOX, activity, null, "box-slot", 0,
                (success, message) -> results.add(success));
        // Dismisses the loading dialog that showRewardAd opened before the looper runs, so the ad
        // never gets to show.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, results.size());
        assertTrue(!results.get(0));
    }

    @Test
    public void aRewardAdWithoutSlotTellsItsCallerNoReward() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Boolean> results = new ArrayList<>();

        // An empty slot id must still produce exactly one answer, and that answer is no reward.
        AdManager.getInstance().showRewardAd(AdPosition.AD_POSITION_ACTIVITY, activity, null, "", 0,
                (success, message) -> results.add(success));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, results.size());
        assertTrue(!results.get(0));
    }
}
