package com.sky.rider.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.sky.rider.ApiServiceUtil;
import com.sky.rider.R;
import com.sky.rider.RiderTestBase;
import com.sky.rider.server.RiderServer;
import com.sky.rider.util.SpUtil;
import com.sky.rider.util.ToolUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest extends RiderTestBase {

    @Test
    public void commentsArePagedWithTheirRatings() throws Exception {
        saveLogin();
        CommentActivity comments = launch(new Intent(app, CommentActivity.class));
        RecyclerView list = comments.recyclerView;
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 8 && list.getChildCount() >= 3));
        String[] orders = {"20240005", "20240007", "20240006"};
        float[] ratings = {5, 4, 3};
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            assertEquals(orders[i], ((TextView) row.findViewById(R.id.order_sn_tv)).getText().toString());
            assertEquals(ratings[i], ((RatingBar) row.findViewById(R.id.room_rating_bar)).getRating(), 0);
        }
        comments.pullToRefreshLayout.autoLoadmore();
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 9));
        comments.pullToRefreshLayout.autoLoadmore();
        assertTrue(waitFor(() -> "没有数据".equals(ShadowToast.getTextOfLatestToast())));
        comments.pullToRefreshLayout.autoRefresh();
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 8));
    }

    @Test
    public void riderWithoutCommentsSeesTheEmptyState() throws Exception {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("username", "13700137000");
        map.put("password", "123456");
        map.put("registration_id", "");
        map.put("time", String.valueOf(ToolUtil.getCurrentSecond()));
        map.put("sign", ToolUtil.get2MD5Str(ToolUtil.getUrlParamsByMap(map)));
        SpUtil.setParam(app, "token", ApiServiceUtil.getInstance().getmApi().loginTask(map).execute().body().getData().getToken());
        CommentActivity comments = launch(new Intent(app, CommentActivity.class));
        assertTrue(waitFor(() -> comments.emptyTv.isShown()));
        assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, comments.recyclerView.getVisibility());
    }

    @Test
    public void pagesThatFailedOfflineLoadOnTheNextPull() throws Exception {
        saveLogin();
        goOffline();
        CommentActivity comments = launch(new Intent(app, CommentActivity.class));
        assertTrue(waitFor(() -> "获取失败，请查看网络".equals(ShadowToast.getTextOfLatestToast())));
        RiderServer.pointApp(server);
        comments.pullToRefreshLayout.autoRefresh();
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
