package com.sky.rider.activity;

import com.sky.rider.RiderTestBase;
import com.sky.rider.adapter.OrderAdapter;
import com.sky.rider.fragment.HomeTabTestBase;
import com.sky.rider.server.RiderServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Nothing in the app opens this screen, so the test starts it directly. */
@RunWith(RobolectricTestRunner.class)
public class CompleteOrderActivityTest extends RiderTestBase {

    @Test
    public void pagesThroughCompletedOrders() throws Exception {
        // With this seed the rider has thirteen completed orders: ten on page one and three on
        // page two.
        HomeTabTestBase.seedOrders(server, 4, 10);
        saveLogin();
        CompleteOrderActivity complete = Robolectric.buildActivity(CompleteOrderActivity.class).setup().get();
        OrderAdapter adapter = (OrderAdapter) complete.recyclerView.getAdapter();
        assertTrue(waitFor(() -> adapter.getItemCount() == 10));
        complete.pullToRefreshLayout.autoLoadmore();
        assertTrue(waitFor(() -> adapter.getItemCount() == 13));

        // A third page is empty. It shows the no-data toast and leaves the thirteen items as they
        // were.
        complete.pullToRefreshLayout.autoLoadmore();
        assertTrue(waitFor(() -> "没有数据".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(13, adapter.getItemCount());
    }

    @Test
    public void emptyOrOfflineFirstPageLeavesThePullsWorking() throws Exception {
        saveLogin("13700137000");
        CompleteOrderActivity complete = Robolectric.buildActivity(CompleteOrderActivity.class).setup().get();
        // Exact toast counts show that each pull on an empty list, whether up or down, produces
        // exactly one more no-data toast.
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() == 1));
        assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
        complete.pullToRefreshLayout.autoLoadmore();
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() == 2));
        complete.pullToRefreshLayout.autoRefresh();
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() == 3));

        // An offline refresh shows the network toast. Once back online, a refresh reaches the
        // empty result again, so the failure did not leave the pull stuck.
        goOffline();
        complete.pullToRefreshLayout.autoRefresh();
        assertTrue(waitFor(() -> "获取失败，请查看网络".equals(ShadowToast.getTextOfLatestToast())));
        RiderServer.pointApp(server);
        complete.pullToRefreshLayout.autoRefresh();
        assertTrue(waitFor(() -> "没有数据".equals(ShadowToast.getTextOfLatestToast())));
    }
}
