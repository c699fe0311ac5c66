/*
 * Tests the home fragment through HomeTabTestBase. It checks switching on and off duty through the
 * work-state pop-up as the server answers, the unread-notice dot and the order counts on the three
 * tab titles. It also checks rebuilding the fragment view: replies to the old view are dropped,
 * and the new view subscribes to its tickers and location updates only once. Ticker threads are
 * counted across the JVM, so threads left by earlier tests are subtracted.
 */
package com.sky.rider.fragment;

import android.content.Context;
import android.location.LocationManager;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.PopupWindow;

import com.sky.rider.R;
import com.sky.rider.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends HomeTabTestBase {

    @Test
    public void workStatePopSwitchesOffDutyAndBackAsTheServerAnswers() throws Exception {
        openHome(false);
        assertEquals("开工", home.titleTv.getText().toString());
        assertEquals(View.VISIBLE, home.viewPager.getVisibility());

        // Choosing off duty in the pop-up asks the server. Once it answers, the title changes, the
        // pager is hidden, the off-duty image shows and work_state 0 is saved.
        tap(home.topLiner);
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.no_work_tv).performClick();
        assertTrue(waitFor(() -> home.titleTv.getText().toString().equals("收工")));
        assertEquals(View.GONE, home.viewPager.getVisibility());
        assertEquals(View.VISIBLE, home.noWorkIv.getVisibility());
        assertEquals(0, SpUtil.getParam(app, "work_state", -1));
        // Saving the login again must not reset the stored state to on duty.
        saveLogin();
        assertEquals("the server keeps the rider off duty", 0, SpUtil.getParam(app, "work_state", -1));

        tap(home.topLiner);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.work_tv).performClick();
        assertTrue(waitFor(() -> home.titleTv.getText().toString().equals("开工")));
        assertEquals(View.VISIBLE, home.viewPager.getVisibility());
        assertEquals(1, SpUtil.getParam(app, "work_state", -1));
    }

    @Test
    public void noticeDotAndListCountsShow() throws Exception {
        openHome(true);
        assertTrue("two notices are unread", waitFor(() -> home.redIv.getVisibility() == View.VISIBLE));
        // Each tab title carries the size of its list: two new, one to pick up and one to deliver.
        assertTrue(waitFor(() -> tabTitle(0).equals("新任务(2)") && tabTitle(1).equals("待取货(1)")
                && tabTitle(2).equals("待送达(1)")));
    }

    @Test
    public void rebuiltViewDropsOldRepliesAndSubscribesTicksAndLocatesOnce() throws Exception {
        openHome(true);
        Thread.sleep(1100); // tickers of screens closed before this one have ended
        // Three of the live tickers belong to this screen's lists; the rest are counted as left by
        // others.
        long others = tickers() - 3;
        // a list reload and a work-state change are on their way when the view goes
        list(WaitingOrderFragment.class).RefreshData();
        idleFor(1000);
        home.topLiner.performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.no_work_tv).performClick();
        FragmentManager pages = main.get().getSupportFragmentManager();
        // Detaching destroys the view while both replies are pending, and letRepliesArrive then
        // delivers them to a view that is gone.
        pages.beginTransaction().detach(home).commitNow();
        letRepliesArrive();

        // Reattaching builds a new view. After 2.1 s the lists have reloaded, a single location
        // listener is registered and the ticker count is back to three.
        pages.beginTransaction().attach(home).commitNow();
        idleFor(2100);
        assertTrue(waitFor(() -> tabTitle(0).equals("新任务(2)") && tabTitle(2).equals("待送达(1)")));
        assertEquals(1, shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .getLocationUpdateListeners().size());
        assertTrue(waitFor(() -> tickers() - others == 3));
    }

    /** Live ticker threads of the order lists, those of screens that other tests left open included. */
    private static long tickers() {
        // Counts threads whose stack has a frame in a nested class named MyThread of any class in
        // the fragment package.
        return Thread.getAllStackTraces().values().stream().filter(stack -> Arrays.stream(stack)
                .anyMatch(frame -> frame.getClassName().matches("com\\.sky\\.rider\\.fragment\\.\\w+\\$MyThread"))).count();
    }
}
