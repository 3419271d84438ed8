/*
 * Covers the mine tab's rows end to end. Each test starts a Backend as a visitor, and some seed
 * server state by posting API requests directly before any screen opens. Most tests then open
 * MainActivity on the mine tab, click a row and check the activity that starts. Orders are checked
 * for titles, details and a failed repayment that leaves them unpaid. Point records are checked
 * across two pages, and the activity and service pages for the global config and login gating. The
 * activity web page is also checked for link routing and its image-save failure message.
 */
package com.dornevia.duanju.view.mine;

import static com.dornevia.duanju.JobTests.await;
import static com.dornevia.duanju.JobTests.logInByTextedCode;
import static com.dornevia.duanju.JobTests.open;
import static com.dornevia.duanju.JobTests.post;
import static com.dornevia.duanju.JobTests.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.common.MmkvStore;

import com.dornevia.duanju.JobTests;
import com.dornevia.duanju.R;
import com.dornevia.duanju.http.api.ActivityConfirmOrderApi;
import com.dornevia.duanju.http.api.BingWatchApi;
import com.dornevia.duanju.http.api.SignInApi;
import com.dornevia.duanju.http.api.SubmitanorderApi;
import com.dornevia.duanju.http.api.TaskFinishApi;
import com.dornevia.duanju.view.MainActivity;
import com.dornevia.duanju.view.login.LoginActivity;
import com.dornevia.duanju.view.fragment.MineFragment;
import com.dornevia.duanju.view.mine.member.CustomerServiceActivity;
import com.dornevia.duanju.view.mine.order.OrderActivity;
import com.dornevia.duanju.view.mine.order.OrderDetailsActivity;
import com.dornevia.duanju.view.mine.order.OrderFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import java.util.Map;

import backend.Backend;

/** The mine tab's rows: orders, points records, activity center and customer service, over the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        // Each test gets a fresh backend, so the order and point counts asserted below start from
        // zero.
        backend = JobTests.startAsVisitor("device-mine");
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void ordersAreTitledByTypeAndAnUnpaidOrderStaysUnpaidWhenPaidAgain() {
        // A member package (template), a recharge in a drama's payment dialog and an activity order, by Alipay.
        post(new SubmitanorderApi(2, "15", "M1", 11, null, 0, "t"));
        post(new SubmitanorderApi(2, "6", "R101", 1, "101", 5, "t"));
        post(new ActivityConfirmOrderApi("充值活动", 2, 6, "A1", "play", "recharge", ""));

        mineTab().binding.A.performClick();
        OrderActivity orders = open(OrderActivity.class);
        // The list is whichever fragment of type OrderFragment the activity holds; get() fails the
        // test if there is none.
        OrderFragment list = (OrderFragment) orders.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrderFragment).findFirst().get();
        // Three rows, one for each order posted above.
        await(() -> list.orderAdapter.getItemCount() == 3);
        // Titles are read from laid-out rows through title(), not from the adapter's data.
        assertEquals("600看点", title(list, 0));
        assertEquals("晚风里的灯塔", title(list, 1));
        assertEquals("30天会员", title(list, 2));

        // Calls the listener as the adapter would for row 2, with a null view, which opens that
        // order's details.
        list.orderAdapter.getOnItemClickListener().onItemClick(list.orderAdapter, null, 2);
        OrderDetailsActivity details = open(OrderDetailsActivity.class);
        await(() -> details.orderData != null);
        assertEquals("30天会员", details.viewModel.itemName.getValue());
        assertEquals("待支付", details.viewModel.statusDesc.getValue());

        details.binding.payButton.performClick();
        // The failure message appears and paid stays false, so the order was not marked paid on
        // the client.
        await(() -> shows(details, "哦呜，充值失败~"));
        assertFalse(details.paid);
        // A second details screen built from the same intent loads the order afresh. Its status
        // shows that the server, not just the first screen, still holds the order as unpaid.
        OrderDetailsActivity again = Robolectric.buildActivity(OrderDetailsActivity.class, details.getIntent()).setup().get();
        await(() -> again.orderData != null);
        assertEquals("待支付", again.viewModel.statusDesc.getValue());
    }

    @Test
    public void pointRecordsShowTheSignInOnTheirSecondPage() {
        // Six point records: a sign-in first, then five point tasks.
        post(new SignInApi());
        for (int i = 0; i < 3; i++) {
            post(new TaskFinishApi("DAY", 12));
        }
        post(new TaskFinishApi("DAY", 7));
        post(new BingWatchApi("101"));
        post(new TaskFinishApi("NEW", 6));

        mineTab().binding.l.performClick();
        MpointRecordActivity records = open(MpointRecordActivity.class);
        // The first page holds five of the six records, so one is left over for the second page.
        await(() -> records.adapter.getItemCount() == 5);
        // The newest record comes first, so this test expects the point-task entry, not the
        // sign-in.
        assertEquals("首次追剧", records.adapter.getItem(0).getMainTitle());
        // noMoreData must still be false, or the second page would never be requested.
        assertFalse(records.noMoreData);

        // autoLoadMore asks for the next page as a pull-up would.
        records.binding.refreshLayout.autoLoadMore();
        await(() -> records.adapter.getItemCount() == 6);
        // The sign-in, posted before the five tasks, ends up last at index 5 on the second page.
        assertEquals("每日签到", records.adapter.getItem(5).getMainTitle());
        assertTrue(records.noMoreData);
    }

    @Test
    public void activityCenterAndCustomerServiceOpenWithTheGlobalConfig() {
        MineFragment mine = mineTab();
        // The rows read the global config from MMKV, so the test waits for the stored value before
        // clicking.
        await(() -> !MmkvStore.getString("GlobalServiceActivities", "").isEmpty());

        mine.binding.a.performClick();
        ActivityCenterActivity center = open(ActivityCenterActivity.class);
        // The web page is loaded from the backend's /h5/ path.
        assertEquals(backend.url() + "/h5/", shadowOf(center.binding.webView).getLastLoadedUrl());

        // Customer service asks a visitor to log in first.
        mine.binding.m.performClick();
        LoginActivity login = open(LoginActivity.class);
        // The helper logs in with a texted code for this phone number against the backend, so the
        // next click is no longer gated.
        logInByTextedCode(login, backend, "13812345678");

        mine.binding.m.performClick();
        CustomerServiceActivity service = open(CustomerServiceActivity.class);
        // Once logged in, the footer is visible and shows the service account from the config.
        assertEquals(View.VISIBLE, service.binding.footerLayout.getVisibility());
        assertEquals("service_account", service.binding.actionTextView.getText().toString());
        service.binding.subtitleTextView.performClick();
        ClipboardManager clipboard = (ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE);
        // Clicking the subtitle copies the account text to the system clipboard.
        assertEquals("service_account", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theActivityPageLeavesOtherSitesToTheBrowserAndSaysWhenAPictureIsNotSaved() {
        // The activity is built directly with the URL extra, without going through the mine tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCenterActivity.class).putExtra("activityCenterUrl", backend.url() + "/h5/");
        ActivityCenterActivity center = Robolectric.buildActivity(ActivityCenterActivity.class, intent).setup().get();
        WebViewClient client = shadowOf(center.binding.webView).getWebViewClient();
        // false means the web view loads a link under the backend's own /h5/ path itself.
        assertFalse(client.shouldOverrideUrlLoading(center.binding.webView, link(backend.url() + "/h5/rules")));
        // true means the page does not load a link to another site itself.
        assertTrue(client.shouldOverrideUrlLoading(center.binding.webView, link("https://example.com/")));
        // Instead, the link is handed on as the data of a started activity.
        assertEquals("https://example.com/", shadowOf(center).getNextStartedActivity().getDataString());

        // Called with an address under /h5/ that the test expects to fail; the screen must then
        // show the save-failed message.
        center.onSaveImg(backend.url() + "/h5/none.png");
        await(() -> shows(center, "图片保存失败"));
    }

    private static WebResourceRequest link(String url) {
        // A minimal request: only getUrl varies, and the rest describe a main-frame GET made by a
        // user gesture with no headers.
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    /** The mine tab as the main screen shows it when opened on it. */
    private static MineFragment mineTab() {
        // The switchPage extra picks the page MainActivity opens on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("switchPage", 4);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Fragments are added and resumed after setup returns, so the test waits for a resumed
        // MineFragment before handing it out.
        await(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MineFragment && f.isResumed()));
        return (MineFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment).findFirst().get();
    }


    private static String title(OrderFragment list, int row) {
        // Measuring and laying out at 1080×1920 makes the RecyclerView create and bind row views;
        // without this, getViewByPosition finds no view to read.
        list.binding.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.binding.recyclerView.layout(0, 0, 1080, 1920);
        return ((TextView) list.orderAdapter.getViewByPosition(row, R.id.Y2)).getText().toString();
    }

}
