/*
 * Each test starts a backend as a visitor through JobTests, seeds server state with JobTests.post,
 * then drives real activities and dialogs under Robolectric. It waits with await for every
 * asynchronous step, because replies and dialogs arrive through the main looper. The unbind flow
 * moves through two dialogs found as ShadowDialog's latest dialog, and each one is awaited before
 * it is touched.
 */
package com.dornevia.duanju.view;

import static com.dornevia.duanju.JobTests.await;
import static com.dornevia.duanju.JobTests.post;
import static com.dornevia.duanju.JobTests.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.dornevia.duanju.JobTests;
import com.dornevia.duanju.R;
import com.dornevia.duanju.http.api.AccountBindApi;
import com.dornevia.duanju.http.api.BingWatchApi;
import com.dornevia.duanju.view.fragment.CollectFragment;
import com.dornevia.duanju.view.withdrawal.WithdrawalActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import app.withdrawal.dialog.AccountAlreadyBoundDialog;
import app.withdrawal.dialog.ConfirmUnbindingDialog;
import backend.Backend;

/** A bound withdrawal account is unbound through its dialogs; the chase tab lists chased dramas and deletes two. */
@RunWith(RobolectricTestRunner.class)
public class BoundAccountAndCollectTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = JobTests.startAsVisitor("device-bound-collect");
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void aBoundAccountIsUnbound() {
        // The bind is posted before the activity is built, so the account the activity loads
        // already reads binded == 1.
        post(new AccountBindApi("alipay", "auth-code"));
        WithdrawalActivity withdrawal = Robolectric.buildActivity(WithdrawalActivity.class).setup().get();
        // accountBean is null until the activity's account request answers, so the null check
        // comes before getAlipay.
        await(() -> withdrawal.accountBean != null && withdrawal.accountBean.getAlipay().binded == 1);

        withdrawal.findViewById(R.id.alipay_layout).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AccountAlreadyBoundDialog);
        Dialog bound = ShadowDialog.getLatestDialog();
        // The dialog's content is awaited before its nickname is compared with the account the
        // activity loaded.
        await(() -> shows(bound.getWindow().getDecorView(), "提现成功"));
        assertTrue(shows(bound.getWindow().getDecorView(), withdrawal.accountBean.getAlipay().getNickname()));
        // The unbind control is found by its text, through tap, rather than by an id.
        tap(bound, "解除绑定");
        await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmUnbindingDialog);
        // The confirm dialog replaces the bound dialog as the latest dialog, so it is read again
        // here.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();

        // Success is judged by the activity's reloaded accountBean. The bound dialog must also
        // have closed, and the activity's window must show the R.string.k text.
        await(() -> withdrawal.accountBean.getAlipay().binded == 0);
        assertFalse(bound.isShowing());
        assertTrue(shows(withdrawal.getWindow().getDecorView(), withdrawal.getString(R.string.k)));
    }

    @Test
    public void theChaseTabListsChasedDramasAndDeletesTwo() {
        // Three dramas are chased on the server before MainActivity loads, so the tab's first load
        // lists all three.
        post(new BingWatchApi("101"));
        post(new BingWatchApi("102"));
        post(new BingWatchApi("103"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 3 of the bottom navigation is clicked; the await below then looks for a
        // CollectFragment among the activity's fragments.
        main.binding.bottomNavigation.getChildAt(3).performClick();
        // collect(main) can be null until the fragment is attached, hence the null check before
        // reading its adapter.
        await(() -> collect(main) != null && collect(main).viewModel.gridAdapter.getItemCount() == 3);
        CollectFragment collect = collect(main);

        // The title's right text is clicked first. Items 0 and 1 are then clicked through the
        // adapter's own listener with a null view, and textView asks for the delete.
        collect.binding.customerTitle.getRightText().performClick();
        collect.viewModel.gridAdapter.getOnItemClickListener().onItemClick(collect.viewModel.gridAdapter, null, 0);
        collect.viewModel.gridAdapter.getOnItemClickListener().onItemClick(collect.viewModel.gridAdapter, null, 1);
        collect.binding.textView.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The delete runs only after the dialog's R.id.tv_confirm is clicked, and is judged done
        // when the list drops from 3 to 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();

        await(() -> collect.viewModel.gridAdapter.getItemCount() == 1);
        assertEquals("晚风里的灯塔", collect.viewModel.gridAdapter.getData().get(0).getName());
    }

    private static CollectFragment collect(MainActivity main) {
        // Returns the first CollectFragment found, or null while none is attached, which the
        // awaits rely on.
        return (CollectFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CollectFragment).findFirst().orElse(null);
    }

    /** Taps the dialog's text view that shows this text. */
    private static void tap(Dialog dialog, String text) {
        // The search starts at the content frame, so text views anywhere in the dialog are found.
        // findViewsWithText matches text that contains the string, ignoring case. found.get(0)
        // throws if no view shows it.
        android.view.ViewGroup root = (android.view.ViewGroup) dialog.findViewById(android.R.id.content);
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

}
