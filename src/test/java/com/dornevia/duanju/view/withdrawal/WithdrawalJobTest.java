/*
 * Drives a withdrawal end to end against the in-process backend. Gold is earned by posting the
 * same task-finish and reward-doubling requests the app sends, and an Alipay account is bound. The
 * withdrawal screen then withdraws its preselected amount, and the account records screen is
 * checked tab by tab. Each step awaits what a screen shows, because the screens fill in from the
 * backend after they open.
 */
package com.dornevia.duanju.view.withdrawal;

import static com.dornevia.duanju.JobTests.await;
import static com.dornevia.duanju.JobTests.post;
import static com.dornevia.duanju.JobTests.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dornevia.duanju.JobTests;
import com.dornevia.duanju.R;
import com.dornevia.duanju.http.api.AccountBindApi;
import com.dornevia.duanju.http.api.FinishDoubleTaskApi;
import com.dornevia.duanju.http.api.FinishTaskApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Supplier;

import backend.Backend;

/** Withdrawal with gold earned through the welfare tasks' own requests. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalJobTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = JobTests.startAsVisitor("device-withdraw");
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void withdrawingWithEnoughGoldLowersTheBalanceAndShowsSuccess() {
        // 3600 gold (0.36 yuan): three tasks done and their rewards doubled; an Alipay account bound.
        for (String task : new String[]{"openPush", "shareFriend", "adView"}) {
            // Each task is finished under the id made of its name plus "_1", and the doubling
            // request below names that same id.
            post(new FinishTaskApi(task + "_1", task));
            post(new FinishDoubleTaskApi(task + "_1", task, 0));
        }
        post(new AccountBindApi("alipay", "auth-code"));

        WithdrawalActivity withdrawal = Robolectric.buildActivity(WithdrawalActivity.class).setup().get();
        // Three adapter rows are the cash amounts offered, and the balance must read 0.36 before
        // the withdraw button is pressed.
        await(() -> withdrawal.adapter.getItemCount() == 3 && "0.36".contentEquals(withdrawal.binding.tvBalance.getText()));
        // The expected figures agree at 10000 gold per yuan: withdrawing 0.3 costs 3000 gold, and
        // 3600 - 3000 leaves 600, which shows as 0.06 below.
        assertEquals("0.3", withdrawal.selectedCashConfig.getMoney());

        withdrawal.findViewById(R.id.withdraw_button).performClick();
        // The wait covers both the result dialog and the lowered balance, since either may appear
        // first.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && "0.06".contentEquals(withdrawal.binding.tvBalance.getText()));
        // The search runs through the dialog's own view tree, so the 0.3 found is the amount the
        // dialog reports.
        assertTrue(JobTests.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "0.3"));

        // The records: the gold tab lists the gold rows, the cash tab the withdrawal, each amount with one sign.
        withdrawal.binding.titleBar.getRightText().performClick();
        AccountRecordActivity records = JobTests.open(AccountRecordActivity.class);
        // "f0" and "f1" are the tags a fragment pager gives its pages; the supplier looks the
        // fragment up again on each call because it may not exist yet.
        Supplier<View> goldTab = () -> records.getSupportFragmentManager().findFragmentByTag("f0").getView();
        await(() -> records.getSupportFragmentManager().findFragmentByTag("f0") != null && shows(goldTab.get(), "-3000"));
        // The withdrawal must appear on the gold tab only as -3000 gold, never as the cash amount.
        assertFalse(shows(goldTab.get(), "-0.30"));
        records.binding.secondTabView.performClick();
        Supplier<View> cashTab = () -> records.getSupportFragmentManager().findFragmentByTag("f1").getView();
        await(() -> records.getSupportFragmentManager().findFragmentByTag("f1") != null && shows(cashTab.get(), "-0.30"));
        // The cash tab must hold no gold rows: neither the -3000 amount nor the 兑换现金 label.
        assertFalse(shows(cashTab.get(), "-3000") || shows(cashTab.get(), "兑换现金"));
    }

}
