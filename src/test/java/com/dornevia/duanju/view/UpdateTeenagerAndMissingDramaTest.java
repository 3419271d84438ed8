/*
 * Checks three flows against a Backend created for each test: the version check that MainActivity
 * runs on start, turning teenager mode off with its password, and PlayActivity opened for a drama
 * id that doesn't exist. The update test publishes newer versions on the Backend one after
 * another, builds a fresh MainActivity each time and reads the newest dialog from ShadowDialog.
 * The teenager test first fetches the teenager config into MmkvStore, then drives the password
 * screens and checks the stored switch.
 */
package com.dornevia.duanju.view;

import static com.dornevia.duanju.JobTests.await;
import static com.dornevia.duanju.JobTests.enter;
import static com.dornevia.duanju.JobTests.shows;
import static com.dornevia.duanju.JobTests.startAsVisitor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.common.MmkvStore;

import com.dornevia.duanju.http.api.GlobalService;
import com.dornevia.duanju.view.adolescent.TeenagerStatusActivity;
import com.dornevia.duanju.view.adolescent.TeenagerVerificationPasswordActivity;
import com.dornevia.duanju.view.play.PlayActivity;
import com.hjq.http.lifecycle.ApplicationLifecycle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;

import backend.Backend;
import dialog.UpdateDialog;

/** The update check when the main screen opens, turning teenager mode off with its password, a drama that doesn't exist. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTeenagerAndMissingDramaTest {

    private Backend backend;

    @Before
    public void startBackendAndComeInAsVisitor() throws Exception {
        backend = startAsVisitor("device-update-teen");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void theUpdateCheckFindsNoneThenAnOptionalThenAForcedUpdate() throws Exception {
        MainActivity upToDate = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The push flag being set is the test's sign that start-up requests have answered, before
        // it asserts that no update dialog appeared.
        await(() -> Boolean.TRUE.equals(upToDate.viewModel.enablePushLiveData.getValue()));
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);

        // A non-forced 1.1.0 should give a dialog that can be cancelled and offers the later
        // button.
        backend.publishVersion("1.1.0", false);
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog && ShadowDialog.getLatestDialog().isShowing());
        UpdateDialog optional = (UpdateDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(optional).isCancelable() && shows(optional.buttonRow, "以后再说"));
        // Child 1 of the button row starts the download; exactly one DownloadManager request
        // should be queued.
        optional.buttonRow.getChildAt(1).performClick(); // 立即更新
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        await(() -> shadowOf(downloads).getRequestCount() == 1);
        // downloadId is the id the dialog's view model got back from the queue, so the request is
        // looked up by it and its URI must be served with status 200.
        URL apk = new URL(shadowOf(shadowOf(downloads).getRequest(optional.viewModel.downloadId)).getUri().toString());
        assertEquals(200, ((HttpURLConnection) apk.openConnection()).getResponseCode());

        // A forced 2.0.0 must raise a new dialog, not the optional one again, that can't be
        // cancelled and has no later button.
        backend.publishVersion("2.0.0", true);
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> ShadowDialog.getLatestDialog() != optional && ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog forced = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(forced).isCancelable() || shows(((UpdateDialog) forced).buttonRow, "以后再说"));
    }

    @Test
    public void teenagerModeStaysOnForAWrongPasswordAndGoesOffForTheRightOne() {
        // The password screens read the teenager config, so the test waits until it is stored in
        // MmkvStore.
        new GlobalService().doGlobalService("TEENAGER_CONFIG", ApplicationLifecycle.getInstance(), null);
        await(() -> !MmkvStore.getString("teenagerConfig", "").isEmpty());
        // Turned on with 1234: the confirm step of the set-password screens.
        Intent confirm = new Intent(RuntimeEnvironment.getApplication(), TeenagerVerificationPasswordActivity.class).putExtra("password", "1234");
        // The confirm screen compares the entry with the password extra, so entering 1234 against
        // 1234 turns the mode on.
        TeenagerVerificationPasswordActivity on = Robolectric.buildActivity(TeenagerVerificationPasswordActivity.class, confirm).setup().get();
        enter(on.binding.codeInput, "1234");
        on.binding.confirmButton.performClick();
        await(() -> MmkvStore.getBool("teenagerSwitch", false));

        TeenagerStatusActivity status = Robolectric.buildActivity(TeenagerStatusActivity.class).setup().get();
        // With the mode on, rightText starts the password screen, and the test builds that
        // activity from the intent that was started.
        status.binding.rightText.performClick();
        TeenagerVerificationPasswordActivity off = Robolectric.buildActivity(TeenagerVerificationPasswordActivity.class,
                shadowOf(status).getNextStartedActivity()).setup().get();
        enter(off.binding.codeInput, "4321");
        off.binding.confirmButton.performClick();
        // A wrong password shows the error text and leaves the switch on.
        await(() -> shows(off, "密码错误"));
        assertTrue(MmkvStore.getBool("teenagerSwitch", false));

        enter(off.binding.codeInput, "1234");
        off.binding.confirmButton.performClick();
        // The right password finishes the screen, clears the switch and starts MainActivity.
        await(off::isFinishing);
        assertFalse(MmkvStore.getBool("teenagerSwitch", true));
        assertEquals(MainActivity.class.getName(), shadowOf(off).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDramaThatDoesNotExistShowsTheNotAvailablePage() {
        // No drama with id 999 exists on the Backend; the test waits for the status layout's state
        // type 5 and then expects its back view to be visible.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class).putExtra("videoId", "999");
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
        await(() -> play.viewModel.statusLayout.stateType == 5);
        assertEquals(View.VISIBLE, play.viewModel.statusLayout.backView.getVisibility());
    }

}
