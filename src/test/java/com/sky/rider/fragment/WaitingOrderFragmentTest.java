package com.sky.rider.fragment;

import android.view.View;
import android.widget.TextView;

import com.sky.rider.R;
import com.sky.rider.adapter.OrderAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WaitingOrderFragmentTest extends HomeTabTestBase {

    @Test
    public void withoutFixShowsLocationMessageThenLoadsOnceLocated() throws Exception {
        openHome(false);
        WaitingOrderFragment orders = list(WaitingOrderFragment.class);
        assertTrue(waitFor(() -> orders.emptyTv.getVisibility() == View.VISIBLE));
        assertEquals("定位失败，请重新刷新定位或查看设置页定位权限", ShadowToast.getTextOfLatestToast());

        giveFix();
        tap(orders.emptyTv);
        idleFor(1000);
        TextView sn = (TextView) rowView(orders.recyclerView, 2, 0, R.id.sn_tv);
        assertEquals("20240001", sn.getText().toString());
        assertEquals(View.GONE, orders.emptyTv.getVisibility());
    }

    @Test
    public void takingAnOrderFarDownTheListMovesItToPickup() throws Exception {
        seedOrders(server, 1, 8);
        openHome(true);
        WaitingOrderFragment orders = list(WaitingOrderFragment.class);
        WaitingDeliveryFragment pickup = list(WaitingDeliveryFragment.class);
        rowView(pickup.recyclerView, 1, 0, R.id.btn);
        View take = rowView(orders.recyclerView, 10, 9, R.id.btn);
        take.performClick();

        assertTrue(waitFor(() -> "抢单成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(9, orders.recyclerView.getAdapter().getItemCount());
        // the row on its way out takes no second tap
        int toasts = ShadowToast.shownToastCount();
        take.performClick();
        letRepliesArrive();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals("新任务(9)", tabTitle(0));
        idleFor(2000);
        assertTrue(waitFor(() -> tabTitle(1).equals("待取货(2)")));
        assertEquals("20250307", ((OrderAdapter) pickup.recyclerView.getAdapter()).getResult().get(1).getSn());
    }

    @Test
    public void countdownTicksDownThenTurnsOvertime() throws Exception {
        openHome(true);
        WaitingOrderFragment orders = list(WaitingOrderFragment.class);
        TextView left = (TextView) rowView(orders.recyclerView, 2, 0, R.id.count_down_tv);
        assertTrue(waitFor(() -> left.getText().toString().matches("剩余(39|40):\\d\\d")));
        String first = left.getText().toString();
        assertTrue(waitFor(() -> !left.getText().toString().equals(first)));
        assertTrue(left.getText().toString().compareTo(first) < 0);

        // the order falls due: the next ticks count its overtime
        ((OrderAdapter) orders.recyclerView.getAdapter()).getResult().get(0).setRemainingtime(1);
        assertTrue(waitFor(() -> left.getText().toString().matches("超时00:0\\d")));
        String over = left.getText().toString();
        assertTrue(waitFor(() -> !left.getText().toString().equals(over)));
        assertTrue(left.getText().toString().compareTo(over) > 0);
    }
}
