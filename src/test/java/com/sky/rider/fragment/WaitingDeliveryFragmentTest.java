package com.sky.rider.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sky.rider.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WaitingDeliveryFragmentTest extends HomeTabTestBase {

    @Test
    public void contactShopDialsItsNumberAndAnErrandHasNone() throws Exception {
        openHome(true);
        // the rider also takes the errand, which has no shop
        rowView(list(WaitingOrderFragment.class).recyclerView, 2, 1, R.id.btn).performClick();
        assertTrue(waitFor(() -> "抢单成功".equals(ShadowToast.getTextOfLatestToast())));
        idleFor(2000);
        WaitingDeliveryFragment pickup = list(WaitingDeliveryFragment.class);

        rowView(pickup.recyclerView, 2, 0, R.id.btn).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000002", dial.getDataString());

        rowView(pickup.recyclerView, 2, 1, R.id.btn).performClick();
        assertEquals("号码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void pickedUpOrderMovesToDelivering() throws Exception {
        openHome(true);
        WaitingDeliveryFragment pickup = list(WaitingDeliveryFragment.class);
        rowView(pickup.recyclerView, 1, 0, R.id.btn_3).performClick();

        assertTrue(waitFor(() -> "已取餐，请尽快送达".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.VISIBLE, pickup.emptyTv.getVisibility());
        assertEquals("待取货(0)", tabTitle(1));
        idleFor(2000);
        assertTrue(waitFor(() -> tabTitle(2).equals("待送达(2)")));
    }

    @Test
    public void listRepliesThatComeAfterTheMainScreenClosedAreDropped() throws Exception {
        openHome(true);
        for (int tab = 1; tab <= 3; tab++) {
            home.refreshData(tab);
        }
        idleFor(1000);
        main.pause().stop().destroy();
        main = null;
        letRepliesArrive();
    }

    @Test
    public void transferAsksTheServerThenReturnsTheOrderToNewTasks() throws Exception {
        openHome(true);
        WaitingDeliveryFragment pickup = list(WaitingDeliveryFragment.class);
        rowView(pickup.recyclerView, 1, 0, R.id.btn_2).performClick();

        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null));
        Dialog tips = ShadowDialog.getLatestDialog();
        assertEquals("转单后订单将回到新任务，确定转单？",
                ((TextView) tips.findViewById(R.id.tips_message_tv)).getText().toString());
        tips.findViewById(R.id.tips_yes_btn).performClick();

        assertTrue(waitFor(() -> "转单成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("待取货(0)", tabTitle(1));
        idleFor(2000);
        assertTrue(waitFor(() -> tabTitle(0).equals("新任务(3)")));
    }
}
