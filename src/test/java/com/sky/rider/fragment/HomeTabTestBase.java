package com.sky.rider.fragment;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sky.rider.RiderTestBase;
import com.sky.rider.activity.MainActivity;
import com.sky.rider.server.RiderServer;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen with the logged-in rider, for the home tab's order lists; closes it after each test so its
 * ticker threads stop and its EventBus subscriptions go.
 */
public abstract class HomeTabTestBase extends RiderTestBase {
    protected ActivityController<MainActivity> main;
    protected HomeFragment home;

    /** Logs in, optionally gives a GPS fix, opens the main screen and lets the lists ask for their orders. */
    protected void openHome(boolean fix) throws Exception {
        saveLogin();
        if (fix) {
            giveFix();
        }
        main = Robolectric.buildActivity(MainActivity.class).setup();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = (HomeFragment) f;
            }
        }
        idleFor(2100);
    }

    /** Adds n errands in the status (1 new, else the seeded rider's), due after and done before the seeded ones. */
    public static void seedOrders(RiderServer server, int status, int n) {
        StringBuilder orders = new StringBuilder();
        for (int i = 0; i < n; i++) {
            orders.append(i == 0 ? "" : ",").append("{\"id\":").append(300 + i).append(",\"sn\":\"2025030").append(i)
                    .append("\",\"type\":\"跑腿\",\"status\":").append(status).append(status == 1 ? "" : ",\"rider\":1")
                    .append(",\"paidAt\":-1,\"dueAt\":").append(60 + i).append(",\"doneAt\":").append(-9000 - i)
                    .append(",\"deliverymoney\":\"5.00\",\"address\":\"文一西路").append(i).append("号\"}");
        }
        seedList(server, "orders", orders.toString());
    }

    /** One of the home tab's three order lists. */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T list(Class<T> type) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Waits until the list shows the number of rows, and gives row i's view with that id (NO_ID: the row). */
    protected static View rowView(RecyclerView list, int rows, int i, int id) throws Exception {
        assertTrue("rows: " + rows, waitFor(() -> list.getAdapter().getItemCount() == rows && list.getChildCount() > 0));
        list.scrollToPosition(i);
        idleFor(50);
        waitFor(() -> list.findViewHolderForAdapterPosition(i) != null);
        View row = list.findViewHolderForAdapterPosition(i).itemView;
        return id == View.NO_ID ? row : row.findViewById(id);
    }

    /** Taps a view and lets the main looper run, as ButterKnife's click guard needs before the next tap. */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected String tabTitle(int i) {
        return String.valueOf(home.tab.getTabAt(i).getText());
    }

    @After
    public void closeMain() {
        if (main != null) {
            main.pause().stop().destroy();
        }
    }
}
