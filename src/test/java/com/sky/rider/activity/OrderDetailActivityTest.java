/*
 * Tests the order detail screen. From a waiting-order row it checks the fields, the goods list,
 * the two map markers and the switch between them. Against a bare server whose successful reply
 * has no detail, the screen must keep its empty fields.
 */
package com.sky.rider.activity;

import android.content.Intent;
import android.view.View;

import com.sky.rider.R;
import com.sky.rider.fragment.HomeTabTestBase;
import com.sky.rider.fragment.WaitingOrderFragment;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest extends HomeTabTestBase {

    @Test
    public void rowOpensTheDetailWithGoodsMarkersAndSwitch() throws Exception {
        openHome(true);
        rowView(list(WaitingOrderFragment.class).recyclerView, 2, 0, View.NO_ID).performClick();
        OrderDetailActivity detail = follow();
        // The detail loads after launch, so the test waits for the order number before reading the
        // other fields.
        assertTrue(waitFor(() -> detail.orderSnTv.getText().toString().equals("20240001")));
        assertEquals("待接单", detail.statusTv.getText().toString());
        assertEquals("无", detail.assignTimeTv.getText().toString());
        assertEquals("38.00", detail.payMoneyTv.getText().toString());
        assertEquals("13700000001", detail.storeMobileTv.getText().toString());
        assertEquals("西湖区学院路50号", detail.addressTv.getText().toString());
        assertEquals("不要辣", detail.noteTv.getText().toString());
        assertEquals(2, detail.recyclerView.getAdapter().getItemCount());

        TencentMap map = detail.mMapView.getMap();
        assertEquals(2, map.getMarkers().size());
        // The map opens centred on the customer at latitude 30.2865. The first switch moves it to
        // the shop, marker 0, and the second to marker 1.
        assertEquals(30.2865, map.getMapCenter().getLatitude(), 1e-9);
        tap(detail.findViewById(R.id.switch_tv));
        LatLng shop = map.getMapCenter();
        assertEquals(30.2781, shop.getLatitude(), 1e-9);
        assertEquals(shop, map.getMarkers().get(0).getPosition());
        tap(detail.findViewById(R.id.switch_tv));
        assertEquals(map.getMarkers().get(1).getPosition(), map.getMapCenter());
    }

    @Test
    public void successWithoutADetailLeavesTheScreenAsItIs() throws Exception {
        // A separate MockWebServer on the loopback address with a free port answers once. Its
        // reply has code 1 and a message but no detail data.
        MockWebServer bare = new MockWebServer();
        bare.enqueue(new MockResponse().setBody("{\"code\":1,\"msg\":\"获取成功\"}"));
        bare.start(InetAddress.getByName("127.0.0.1"), 0);
        pointApiAt(bare.url("/").toString());
        // The order id 101 goes in the data extra.
        OrderDetailActivity detail = launch(new Intent(app, OrderDetailActivity.class).putExtra("data", 101));
        assertTrue(waitFor(() -> bare.getRequestCount() == 1));
        // The request has been counted, and this lets its reply reach the screen, whose order
        // number must stay empty.
        letRepliesArrive();
        assertEquals("", detail.orderSnTv.getText().toString());
        // Shutting down frees the port the bare server bound.
        bare.shutdown();
    }
}
