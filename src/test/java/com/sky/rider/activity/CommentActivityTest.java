package com.sky.rider.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.sky.rider.R;
import com.sky.rider.RiderTestBase;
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
public class CommentActivityTest extends RiderTestBase {

    @Test
    public void commentsArePagedWithTheirRatings() throws Exception {
        saveLogin();
        CommentActivity comments = launch(new Intent(app, CommentActivity.class));
        RecyclerView list = comments.recyclerView;
        // Rows are read by child index below, so the test waits for at least three rows to be laid
        // out as well as the eight items.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 8 && list.getChildCount() >= 3));
        String[] orders = {"20240005", "20240007", "20240006"};
        float[] ratings = {5, 4, 3};
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            assertEquals(orders[i], ((TextView) row.findViewById(R.id.order_sn_tv)).getText().toString());
            assertEquals(ratings[i], ((RatingBar) row.findViewById(R.id.room_rating_bar)).getRating(), 0);
        }
        // The seeded rider's second page adds one comment, making nine. A third pull finds nothing
        // and shows the no-data toast.
        comments.pullToRefreshLayout.autoLoadmore();
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 9));
        comments.pullToRefreshLayout.autoLoadmore();
        assertTrue(waitFor(() -> "没有数据".equals(ShadowToast.getTextOfLatestToast())));
        comments.pullToRefreshLayout.autoRefresh();
        // A refresh goes back to page one only, so the list drops from nine to eight.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 8));

        // a newer comment without a score takes the first row, whose five stars go
        seedComment(1, "20249999", "");
        comments.pullToRefreshLayout.autoRefresh();
        assertTrue(waitFor(() -> "20249999".equals(((TextView) list.getChildAt(0).findViewById(R.id.order_sn_tv)).getText().toString())));
        assertEquals(0, ((RatingBar) list.getChildAt(0).findViewById(R.id.room_rating_bar)).getRating(), 0);
    }

    @Test
    public void riderWithoutCommentsSeesTheEmptyState() throws Exception {
        // This seeded rider has no comments, so the first load shows the empty view and the
        // no-data toast, and hides the list.
        saveLogin("13700137000");
        ActivityController<CommentActivity> screen = Robolectric.buildActivity(CommentActivity.class).setup();
        CommentActivity comments = screen.get();
        assertTrue(waitFor(() -> comments.emptyTv.isShown()));
        assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, comments.recyclerView.getVisibility());

        // a pull up on the empty list asks for page 2 and ends, so the next pull down loads
        ShadowToast.reset();
        comments.pullToRefreshLayout.autoLoadmore();
        assertTrue(waitFor(() -> "没有数据".equals(ShadowToast.getTextOfLatestToast())));
        // The comment is seeded under rider id 3. The refresh that follows then shows it as the
        // list's single item.
        seedComment(3, "20249998", "5");
        comments.pullToRefreshLayout.autoRefresh();
        assertTrue(waitFor(() -> comments.recyclerView.getAdapter().getItemCount() == 1));

        // a reply that comes after the screen closed is dropped
        comments.pullToRefreshLayout.autoRefresh();
        // The screen is destroyed while the refresh is still in flight. Running the looper
        // afterwards delivers that reply, and the test passes only if handling it throws nothing.
        screen.pause().stop().destroy();
        letRepliesArrive();
    }

    private void seedComment(int rider, String sn, String score) {
        seedList(server, "comments", "{\"rider\":" + rider + ",\"ordersn\":\"" + sn + "\",\"score\":\"" + score
                + "\",\"conetent\":\"好\",\"at\":1}");
    }

    /**
     * Shows that a page which failed offline is fetched again by the next pull. A failed load-more
     * does not use up a page number, because the retry still adds the ninth item.
     */
    @Test
    public void pagesThatFailedOfflineLoadOnTheNextPull() throws Exception {
        saveLogin();
        goOffline();
        CommentActivity comments = launch(new Intent(app, CommentActivity.class));
        assertTrue(waitFor(() -> "获取失败，请查看网络".equals(ShadowToast.getTextOfLatestToast())));
        RiderServer.pointApp(server);
        comments.pullToRefreshLayout.autoRefresh();
        // Captured once: the later checks count on the same adapter being refilled rather than
        // replaced.
        RecyclerView.Adapter adapter = comments.recyclerView.getAdapter();
        assertTrue(waitFor(() -> adapter.getItemCount() == 8 && comments.recyclerView.isShown()));

        goOffline();
        ShadowToast.reset();
        comments.pullToRefreshLayout.autoLoadmore();
        assertTrue(waitFor(() -> "获取失败，请查看网络".equals(ShadowToast.getTextOfLatestToast())));
        RiderServer.pointApp(server);
        comments.pullToRefreshLayout.autoLoadmore();
        assertTrue(waitFor(() -> adapter.getItemCount() == 9));
    }
}
