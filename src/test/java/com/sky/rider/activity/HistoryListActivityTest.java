/*
 * Exercises the finished-order history screen: paging, keyword search through the search button,
 * the empty view, and recovery after an offline first page. The seeded orders come from
 * HomeTabTestBase.seedOrders, and every check waits for the reply to be handled on the main
 * looper.
 */
package com.sky.rider.activity;

import android.view.View;

import com.sky.rider.RiderTestBase;
import com.sky.rider.adapter.OrderAdapter;
import com.sky.rider.fragment.HomeTabTestBase;
import com.sky.rider.server.RiderServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HistoryListActivityTest extends RiderTestBase {

    @Test
    public void keywordSearchLoadMoreAndEmptyPage() throws Exception {
        HomeTabTestBase.seedOrders(server, 4, 10);
        saveLogin();
        HistoryListActivity history = Robolectric.buildActivity(HistoryListActivity.class).setup().get();
        OrderAdapter adapter = (OrderAdapter) history.recyclerView.getAdapter();
        assertTrue(waitFor(() -> adapter.getItemCount() == 10));
        history.pullToRefreshLayout.autoLoadmore();
        assertTrue(waitFor(() -> adapter.getItemCount() == 13));
        // The thirteenth order, the last one on page two, has this serial number.
        assertEquals("20250309", adapter.getResult().get(12).getSn());

        // 搜索 with the keyword box untouched (nothing has focus) lists all finished orders again
        history.searchTv.performClick();
        assertTrue(waitFor(() -> adapter.getItemCount() == 10));

        // Only one seeded order matches this keyword, so the search narrows the list to that
        // order.
        history.keyEt.setText("寿司");
        history.searchTv.performClick();
        assertTrue(waitFor(() -> adapter.getItemCount() == 1));
        assertEquals("20240005", adapter.getResult().get(0).getSn());

        // A keyword with no match shows the empty view, hides the pull layout, and shows the
        // no-data toast.
        history.keyEt.setText("没有这家店");
        history.searchTv.performClick();
        assertTrue(waitFor(() -> history.emptyTv.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, history.pullToRefreshLayout.getVisibility());
        assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The first page fails offline. The pull up that follows finds no data, so it did not load
     * page one. A pull down then loads the three finished orders from the default seed.
     */
    @Test
    public void offlineFirstPageThenPullUpLeavesRefreshWorking() throws Exception {
        saveLogin();
        goOffline();
        ActivityController<HistoryListActivity> screen = Robolectric.buildActivity(HistoryListActivity.class).setup();
        HistoryListActivity history = screen.get();
        assertTrue(waitFor(() -> "获取失败，请查看网络".equals(ShadowToast.getTextOfLatestToast())));
        RiderServer.pointApp(server);
        history.pullToRefreshLayout.autoLoadmore();
        assertTrue(waitFor(() -> "没有数据".equals(ShadowToast.getTextOfLatestToast())));
        history.pullToRefreshLayout.autoRefresh();
        assertTrue(waitFor(() -> history.recyclerView.getAdapter().getItemCount() == 3));

        // a reply that comes after the screen closed is dropped
        history.pullToRefreshLayout.autoRefresh();
        // The screen is closed with a refresh still pending. The test passes if the reply that
        // arrives afterwards is handled without throwing.
        screen.pause().stop().destroy();
        letRepliesArrive();
    }
}
