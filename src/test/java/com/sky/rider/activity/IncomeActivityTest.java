/*
 * Robolectric tests of the income screen against the test server: the account figures and the list
 * of withdrawal records it loads, how it checks a withdrawal amount, and how it recovers from a
 * network failure. Each test saves a login and launches the screen. Replies arrive asynchronously,
 * so each test polls with waitFor before it reads the views, and toasts are read through
 * ShadowToast.
 */
package com.sky.rider.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.sky.rider.R;
import com.sky.rider.RiderTestBase;
import com.sky.rider.server.RiderServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IncomeActivityTest extends RiderTestBase {

    @Test
    public void showsTheAccountAndWithdrawsUpToTheWithdrawableSum() throws Exception {
        saveLogin();
        IncomeActivity income = launch(new Intent(app, IncomeActivity.class));
        RecyclerView.Adapter records = ((RecyclerView) income.findViewById(R.id.rec_lv)).getAdapter();
        // The record list and the account figures come from separate replies, so the test waits
        // until both have landed. Only then are the other two figures read.
        assertTrue(waitFor(() -> records.getItemCount() == 2 && "2.00".equals(text(income, R.id.fine_money_tv))));
        assertEquals("40.00", text(income, R.id.total_money_tv));
        assertEquals("15.00", text(income, R.id.have_cash_money_tv));

        // An empty amount is rejected on the device and the toast is already there after the
        // click, so no wait follows.
        withdraw(income, "");
        assertEquals("金额为空", ShadowToast.getTextOfLatestToast());
        // 23.01 is refused and 23.00 is accepted, so the withdrawable limit here is 23.00
        // inclusive, one cent apart.
        withdraw(income, "23.01");
        assertTrue(waitFor(() -> "可提现金额不足".equals(ShadowToast.getTextOfLatestToast())));
        withdraw(income, "23.00");
        assertTrue(waitFor(() -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast())));
        // After the accepted withdrawal, a pull reloads the list. It now has a third row, and the
        // new 23.00 withdrawal sits at the top, child 0.
        income.pullToRefreshLayout.autoRefresh();
        RecyclerView list = (RecyclerView) income.findViewById(R.id.rec_lv);
        assertTrue(waitFor(() -> list.getChildCount() == 3
                && "23.00".equals(((TextView) list.getChildAt(0).findViewById(R.id.money_tv)).getText().toString())));
    }

    @Test
    public void listThatFailedOfflineLoadsOnTheNextPull() throws Exception {
        // Going offline before launch makes both the account request and the list request fail.
        saveLogin();
        goOffline();
        IncomeActivity income = launch(new Intent(app, IncomeActivity.class));
        // both the account and the list fail
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() == 2));
        assertEquals("获取失败，请查看网络", ShadowToast.getTextOfLatestToast());
        // Pointing the app back at the server lets the next pull load the list that failed.
        RiderServer.pointApp(server);
        income.pullToRefreshLayout.autoRefresh();
        RecyclerView.Adapter records = ((RecyclerView) income.findViewById(R.id.rec_lv)).getAdapter();
        assertTrue(waitFor(() -> records.getItemCount() == 2));
    }

    @Test
    public void retryFromTheEmptyTipThatFailsLeavesTheListToPull() throws Exception {
        saveLogin("13700137000");
        IncomeActivity income = launch(new Intent(app, IncomeActivity.class));
        // The login for 13700137000 has no records, so the screen shows its empty tip.
        assertTrue(waitFor(() -> income.emptyTv.isShown()));
        goOffline();
        // Tapping the tip retries while offline. The failure toast appears, and the
        // pull-to-refresh layout must stay visible so the user can still pull.
        income.emptyTv.performClick();
        assertTrue(waitFor(() -> "获取失败，请查看网络".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(income.pullToRefreshLayout.isShown());
    }

    /**
     * Types the amount and advances the scheduler 300 ms before tapping, so anything posted after
     * the text change runs first.
     */
    private static void withdraw(IncomeActivity income, String amount) {
        ((EditText) income.findViewById(R.id.money_et)).setText(amount);
        idleFor(300);
        income.findViewById(R.id.cash_btn).performClick();
    }

    private static String text(IncomeActivity income, int id) {
        return ((TextView) income.findViewById(id)).getText().toString();
    }
}
