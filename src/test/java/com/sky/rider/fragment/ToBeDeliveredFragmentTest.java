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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ToBeDeliveredFragmentTest extends HomeTabTestBase {

    @Test
    public void contactCustomerDialsTheCustomer() throws Exception {
        openHome(true);
        rowView(list(ToBeDeliveredFragment.class).recyclerView, 1, 0, R.id.btn_2).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13600000004", dial.getDataString());
    }

    @Test
    public void markAbnormalGoesThroughTheDialog() throws Exception {
        openHome(true);
        ToBeDeliveredFragment delivering = list(ToBeDeliveredFragment.class);
        rowView(delivering.recyclerView, 1, 0, R.id.btn_3).performClick();

        Dialog tips = ShadowDialog.getLatestDialog();
        assertEquals("确认将订单标记异常？", ((TextView) tips.findViewById(R.id.tips_message_tv)).getText().toString());
        tips.findViewById(R.id.tips_yes_btn).performClick();
        assertTrue(waitFor(() -> "已标记异常".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.VISIBLE, delivering.emptyTv.getVisibility());
        assertEquals("待送达(0)", tabTitle(2));
    }

    @Test
    public void confirmDeliveredCompletesTheOrder() throws Exception {
        openHome(true);
        ToBeDeliveredFragment delivering = list(ToBeDeliveredFragment.class);
        rowView(delivering.recyclerView, 1, 0, R.id.btn_4).performClick();

        assertTrue(waitFor(() -> "订单已送达".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, delivering.recyclerView.getAdapter().getItemCount());
        assertEquals("待送达(0)", tabTitle(2));
    }
}
