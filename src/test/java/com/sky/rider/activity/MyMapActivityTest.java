/*
 * Tests the map screen opened from order rows in the waiting-order list of the home tab. It checks
 * the markers and map centre, switching between shop and customer, and route intents for external
 * map apps, both through the bottom sheet and by calling MapUtil directly. Map apps count as
 * installed only when a package is registered with the shadow package manager. Every route is
 * checked through the next intent the application started.
 */
package com.sky.rider.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.PopupWindow;

import com.sky.rider.R;
import com.sky.rider.fragment.HomeTabTestBase;
import com.sky.rider.fragment.WaitingOrderFragment;
import com.sky.rider.util.MapUtil;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyMapActivityTest extends HomeTabTestBase {

    @Test
    public void shopAddressShowsBothMarkersAndSwitchesToTheCustomer() throws Exception {
        openHome(true);
        rowView(list(WaitingOrderFragment.class).recyclerView, 2, 0, R.id.store_address_ll).performClick();
        MyMapActivity map = follow();
        TencentMap tencentMap = map.mMapView.getMap();
        // A shop order shows both the shop and the customer marker, and the map opens centred on
        // the shop at latitude 30.2781.
        assertEquals(2, tencentMap.getMarkers().size());
        assertEquals(30.2781, tencentMap.getMapCenter().getLatitude(), 1e-9);
        assertEquals("[商家位置]", map.nameTv.getText().toString());
        assertEquals("西湖区文三路100号", map.addressTv.getText().toString());

        tap(map.rightTv);
        tap(map.rightTv);
        // After the two taps, the centre and the labels both belong to the customer at latitude
        // 30.2865.
        assertEquals(30.2865, tencentMap.getMapCenter().getLatitude(), 1e-9);
        assertEquals("[客户位置]", map.nameTv.getText().toString());
        assertEquals("西湖区学院路50号", map.addressTv.getText().toString());

        // Registering the com.tencent.map package makes Tencent Maps count as installed. Baidu
        // stays missing, so its button only toasts.
        PackageInfo tencentMaps = new PackageInfo();
        tencentMaps.packageName = "com.tencent.map";
        shadowOf(app.getPackageManager()).installPackage(tencentMaps);
        tap(map.findViewById(R.id.location_btn));
        PopupWindow sheet = shadowOf(app).getLatestPopupWindow();
        sheet.getContentView().findViewById(R.id.tencent_btn).performClick();
        // The route goes to the current target, the customer, as tocoord carries the customer
        // latitude 30.2865. The route is for a bike, and the referer is the app's own package.
        assertRoute("com.tencent.map", "qqmap://map/routeplan?type=bike&fromcoord=CurrentLocation"
                + "&to=%E8%A5%BF%E6%B9%96%E5%8C%BA%E5%AD%A6%E9%99%A2%E8%B7%AF50%E5%8F%B7&tocoord=30.2865,120.1321&referer=com.sky.rider");
        sheet.getContentView().findViewById(R.id.baidu_btn).performClick();
        assertEquals("尚未安装百度地图", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void errandCustomerAddressHasNoShopAndNoMapAppsInstalled() throws Exception {
        openHome(true);
        rowView(list(WaitingOrderFragment.class).recyclerView, 2, 1, R.id.customer_address_ll).performClick();
        MyMapActivity map = follow();
        // An errand order has no shop, so only the customer marker exists and switching to the
        // shop toasts instead.
        assertEquals(1, map.mMapView.getMap().getMarkers().size());
        assertEquals("[客户位置]", map.nameTv.getText().toString());
        tap(map.rightTv);
        assertEquals("商家地址为空", ShadowToast.getTextOfLatestToast());

        // With no map package installed, each of the three buttons toasts and starts nothing.
        tap(map.findViewById(R.id.location_btn));
        PopupWindow sheet = shadowOf(app).getLatestPopupWindow();
        sheet.getContentView().findViewById(R.id.baidu_btn).performClick();
        assertEquals("尚未安装百度地图", ShadowToast.getTextOfLatestToast());
        sheet.getContentView().findViewById(R.id.gaode_btn).performClick();
        assertEquals("尚未安装高德地图", ShadowToast.getTextOfLatestToast());
        sheet.getContentView().findViewById(R.id.tencent_btn).performClick();
        assertEquals("尚未安装腾讯地图", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mapAppsAreHandedTheRouteToTheTarget() throws Exception {
        openHome(true);
        rowView(list(WaitingOrderFragment.class).recyclerView, 2, 0, R.id.store_address_ll).performClick();
        MyMapActivity map = follow();
        // Calls MapUtil directly with a zero origin and no origin name. Each URI carries only the
        // destination, along with the mode and source that the app expects.
        MapUtil.openBaiDuNavi(map, 0, 0, null, 30.2781, 120.1402, "文三路");
        assertRoute("com.baidu.BaiduMap", "baidumap://map/direction?destination=latlng:30.2781,120.1402|name:%E6%96%87%E4%B8%89%E8%B7%AF"
                + "&mode=riding&coord_type=gcj02&src=com.sky.rider");
        MapUtil.openGaoDeNavi(map, 0, 0, null, 30.2781, 120.1402, "文三路");
        assertRoute("com.autonavi.minimap", "amapuri://route/plan/?sourceApplication=com.sky.rider"
                + "&dlat=30.2781&dlon=120.1402&dname=%E6%96%87%E4%B8%89%E8%B7%AF&dev=0&t=3");
        MapUtil.openTencentMap(map, 0, 0, null, 30.2781, 120.1402, "文三路");
        assertRoute("com.tencent.map", "qqmap://map/routeplan?type=bike&fromcoord=CurrentLocation"
                + "&to=%E6%96%87%E4%B8%89%E8%B7%AF&tocoord=30.2781,120.1402&referer=com.sky.rider");
    }

    @Test
    public void errandCustomerWithoutCoordinatesHasNoRoute() throws Exception {
        // Seeding adds an order so the list has three rows. Row 2 is the errand whose customer has
        // no coordinates.
        seedOrders(server, 1, 1);
        openHome(true);
        rowView(list(WaitingOrderFragment.class).recyclerView, 3, 2, R.id.customer_address_ll).performClick();
        MyMapActivity map = follow();
        // No coordinates means no marker. Even with Tencent Maps installed, its button toasts and
        // starts no intent.
        assertEquals(0, map.mMapView.getMap().getMarkers().size());
        PackageInfo tencentMaps = new PackageInfo();
        tencentMaps.packageName = "com.tencent.map";
        shadowOf(app.getPackageManager()).installPackage(tencentMaps);
        tap(map.findViewById(R.id.location_btn));
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tencent_btn).performClick();
        assertEquals("客户地址为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Consumes the next started intent and requires its package and data URI to match exactly.
     */
    private void assertRoute(String mapApp, String uri) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(mapApp, intent.getPackage());
        assertEquals(uri, intent.getDataString());
    }
}
