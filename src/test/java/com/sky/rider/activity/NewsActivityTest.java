/*
 * Tests that the notice list, opened from the main screen, shows which notices are unread. Opening
 * each unread notice loads its detail and marks it read. Once none are unread, the dot on the main
 * screen disappears. Every view update follows a server reply, so the test waits before each
 * check.
 */
package com.sky.rider.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sky.rider.R;
import com.sky.rider.RiderTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest extends RiderTestBase {

    @Test
    public void openingTheUnreadNoticesMarksThemReadAndClearsTheHomeDot() throws Exception {
        saveLogin();
        MainActivity main = launch(new Intent(app, MainActivity.class));
        View homeDot = main.findViewById(R.id.notice_status_iv);
        // The home dot is visible while unread notices exist.
        assertTrue(waitFor(() -> homeDot.getVisibility() == View.VISIBLE));
        main.findViewById(R.id.news_tv).performClick();
        NewsActivity news = follow();
        RecyclerView list = news.recyclerView;
        assertTrue(waitFor(() -> list.getChildCount() == 3));
        // The first two notices start unread and the third is already read.
        assertEquals("1 1 0", unreadDots(list));

        String[] notices = {"提现到账时间调整 提现申请将在1-3个工作日内审核到账。", "雨天配送安全提醒 雨天路滑，请注意骑行安全，超时订单不计罚款。"};
        // Opens each unread notice in turn. The detail content loads asynchronously, so the title
        // is compared only after the content is non-empty, and back returns to the list.
        for (int i = 0; i < 2; i++) {
            list.getChildAt(i).performClick();
            NewsDetailActivity detail = follow();
            TextView title = (TextView) detail.findViewById(R.id.title_tv);
            TextView content = (TextView) detail.findViewById(R.id.content_tv);
            assertTrue(waitFor(() -> content.getText().length() > 0));
            assertEquals(notices[i], title.getText() + " " + content.getText());
            detail.onBackPressed();
        }
        // The list clears its dots after the details were viewed, so the check waits for it.
        assertTrue(waitFor(() -> "0 0 0".equals(unreadDots(list))));
        news.onBackPressed();
        assertTrue(waitFor(() -> homeDot.getVisibility() == View.INVISIBLE));
    }

    /** 1 for a row that shows the unread dot, 0 for one that doesn't. */
    private static String unreadDots(RecyclerView list) {
        // Reads only the rows currently attached to the RecyclerView, in display order. isShown is
        // false both for a hidden dot and for a dot whose parent is hidden.
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            dots.append(i > 0 ? " " : "").append(list.getChildAt(i).findViewById(R.id.news_unread_iv).isShown() ? 1 : 0);
        }
        return dots.toString();
    }
}
