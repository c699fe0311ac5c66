/*
 * Shows an order's store and customer locations on a Tencent map and hands one of them to an
 * external navigation app. initView reads a "type" and the serialized order from the intent. It
 * adds a marker for each location whose name or address and x coordinate are present, then centres
 * on the one that type selects. The shared type field decides which destination the popup's three
 * buttons send, and handlerSwitch changes it along with the centre and labels. The map view's
 * pause, resume and destroy calls are forwarded from the activity's own lifecycle.
 */
package com.sky.rider.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sky.rider.R;
import com.sky.rider.bean.OrderResultBean;
import com.sky.rider.util.MapUtil;
import com.sky.rider.util.StatusBarUtil;
import com.tencent.mapsdk.raster.model.BitmapDescriptor;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.MapView;

public class MyMapActivity extends BaseActivity{
    @BindView(R.id.map_view)
    public MapView mMapView;
    @BindView(R.id.top_title_tv)
    public TextView titleTv;
    @BindView(R.id.name_tv)
    public TextView nameTv;
    @BindView(R.id.address_tv)
    public TextView addressTv;
    @BindView(R.id.top_right_tv)
    public TextView rightTv;

    /**
     * Created on the first navigation tap by initPopUpWindow and reused after that, so the
     * listeners are attached once.
     */
    private PopupWindow mBottomSheetPop;
    /**
     * 1 selects the store and 2 the customer; it is read from the intent (default 0) and forced to
     * 2 when no store marker is built. With any other value, the navigation switches match no case
     * and a button press does nothing.
     */
    private int type;
    /**
     * Independent of type and false at start, so the first switch tap always goes to the store,
     * even when the screen opened on the store already.
     */
    private boolean flag = false;
    /**
     * Stay null when the matching part of the order lacks a name or address or an x coordinate;
     * null means that location has no marker.
     */
    private LatLng storePoint,customerPoint;
    private OrderResultBean item;

    @OnClick(R.id.top_back_iv)
    public void toBack(){
        finish();
    }

    @OnClick(R.id.top_right_tv)
    public void handlerSwitch(){
        // flag flips even when the target point is null, so the next tap tries the other location;
        // in that case type and the labels keep their old values.
        if (flag){
            flag = false;
            if (customerPoint != null){
                mMapView.getMap().setCenter(customerPoint);
                nameTv.setText("[客户位置]");
                addressTv.setText(item.getAddress());
                type = 2;
            }else {
                showMsg("客户地址为空");
            }
        }else {
            flag = true;
            if (storePoint != null){
                mMapView.getMap().setCenter(storePoint);
                nameTv.setText("[商家位置]");
                addressTv.setText(item.getStoreAddress());
                type = 1;
            }else {
                showMsg("商家地址为空");
            }

        }
    }

    @OnClick(R.id.location_btn)
    public void navigation(){
        // Both branches show the same popup; the first one builds it first, so later taps reuse
        // the instance and its listeners.
        if (mBottomSheetPop == null){
            initPopUpWindow();
            mBottomSheetPop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }else {
            mBottomSheetPop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_map);
        initView();
    }

    private void initView(){
        StatusBarUtil.fullScreen(this, R.color.colorSetStartBk);
        ButterKnife.bind(this);
        titleTv.setText(getResources().getString(R.string.map));
        rightTv.setText("切换地址");
        rightTv.setVisibility(View.VISIBLE);

        type = getIntent().getIntExtra("type",0);
        // The order extra is required: every later step calls methods on item without a null
        // check.
        item = (OrderResultBean) getIntent().getSerializableExtra("data");

        // Only the name and x value are tested; the y value must still parse with Double.valueOf,
        // or building the point throws.
        if (!TextUtils.isEmpty(item.getStoreName()) && !TextUtils.isEmpty(item.getStore_location_x())){
            // Both markers use the same layout, and only the image set on market_iv tells store
            // from customer.
            View marketView = View.inflate(getApplicationContext(), R.layout.item_customer_market_layout, null);
            ImageView imageView = marketView.findViewById(R.id.market_iv);
            imageView.setImageResource(R.mipmap.store);
            BitmapDescriptor marketIcon = BitmapDescriptorFactory.fromView(marketView);
            // x is passed as the first LatLng argument (latitude) and y as the second (longitude);
            // the customer point below follows the same order.
            storePoint = new LatLng(Double.valueOf(item.getStore_location_x()), Double.valueOf(item.getStore_location_y()));
            MarkerOptions marketMarkerOptions = new MarkerOptions().position(storePoint).icon(marketIcon);
            mMapView.getMap().addMarker(marketMarkerOptions);
            // With type 0 and both markers present, neither block centres the map, so it keeps its
            // default view.
            if (type == 1){
                mMapView.getMap().setCenter(storePoint);
                mMapView.getMap().setZoom(15);
                nameTv.setText("[商家位置]");
                addressTv.setText(item.getStoreAddress());
            }
        }else {
            // Without a store marker the customer becomes the only destination the navigation
            // buttons can use.
            type = 2 ;
        }
        if (!TextUtils.isEmpty(item.getAddress()) && !TextUtils.isEmpty(item.getLocation_x())){
            View customerView = View.inflate(getApplicationContext(), R.layout.item_customer_market_layout, null);
            ImageView nameImg = customerView.findViewById(R.id.market_iv);
            nameImg.setImageResource(R.mipmap.customer);
            BitmapDescriptor customerIcon = BitmapDescriptorFactory.fromView(customerView);
            customerPoint = new LatLng(Double.valueOf(item.getLocation_x()), Double.valueOf(item.getLocation_y()));
            MarkerOptions customerMarkerOptions = new MarkerOptions().position(customerPoint).icon(customerIcon);
            mMapView.getMap().addMarker(customerMarkerOptions);
            // The storePoint test makes the customer view the fallback whenever no store marker
            // exists, even if type was 0.
            if (type == 2 || storePoint == null){
                mMapView.getMap().setCenter(customerPoint);
                mMapView.getMap().setZoom(15);
                nameTv.setText("[客户位置]");
                addressTv.setText(item.getAddress());
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Cleared after its own onDestroy so the destroyed map is not reached through this field
        // again.
        mMapView=null;
    }

    /**
     * The transparent background together with outside-touchable and focusable lets a tap outside
     * the sheet or the back key dismiss it.
     */
    private void initPopUpWindow(){
        mBottomSheetPop = new PopupWindow();
        View view = LayoutInflater.from(this).inflate(R.layout.map_navagation_sheet, null);
        mBottomSheetPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mBottomSheetPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetPop.setContentView(view);
        mBottomSheetPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mBottomSheetPop.setOutsideTouchable(true);
        mBottomSheetPop.setFocusable(true);
        Button baiduBtn = view.findViewById(R.id.baidu_btn);
        Button gaodeBtn = view.findViewById(R.id.gaode_btn);
        Button tencentBtn = view.findViewById(R.id.tencent_btn);
        baiduBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MapUtil.isBaiduMapInstalled(MyMapActivity.this)){
                    // type is read at click time, so it reflects the latest handlerSwitch tap
                    // rather than the value at popup creation.
                    switch (type){
                        case 1:
                            // type 1 is only possible when the store marker was built, so these
                            // coordinates have already parsed once and need no null check.
                            MapUtil.openBaiDuNavi(MyMapActivity.this,0,0,null,Double.valueOf(item.getStore_location_x()),Double.valueOf(item.getStore_location_y()),item.getStoreAddress());
                            break;
                        case 2:
                            // A customer without coordinates has no route to hand on.
                            if (customerPoint == null) {
                                showMsg("客户地址为空");
                                break;
                            }
                            MapUtil.openBaiDuNavi(MyMapActivity.this,0,0,null,Double.valueOf(item.getLocation_x()),Double.valueOf(item.getLocation_y()),item.getAddress());
                            break;
                    }
                }else {
                    showMsg("尚未安装百度地图");
                }
            }
        });
        gaodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same dispatch as the first button, with a different install check and launcher.
                if (MapUtil.isGdMapInstalled(MyMapActivity.this)){
                    switch (type){
                        case 1:
                            MapUtil.openGaoDeNavi(MyMapActivity.this,0,0,null,Double.valueOf(item.getStore_location_x()),Double.valueOf(item.getStore_location_y()),item.getStoreAddress());
                            break;
                        case 2:
                            if (customerPoint == null) {
                                showMsg("客户地址为空");
                                break;
                            }
                            MapUtil.openGaoDeNavi(MyMapActivity.this,0,0,null,Double.valueOf(item.getLocation_x()),Double.valueOf(item.getLocation_y()),item.getAddress());
                            break;
                    }
                }else {
                    showMsg("尚未安装高德地图");
                }
            }
        });
        tencentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same dispatch again for the third app; each button repeats the customer null
                // check in case 2.
                if (MapUtil.isTencentMapInstalled(MyMapActivity.this)){
                    switch (type){
                        case 1:
                            MapUtil.openTencentMap(MyMapActivity.this,0,0,null,Double.valueOf(item.getStore_location_x()),Double.valueOf(item.getStore_location_y()),item.getStoreAddress());
                            break;
                        case 2:
                            if (customerPoint == null) {
                                showMsg("客户地址为空");
                                break;
                            }
                            MapUtil.openTencentMap(MyMapActivity.this,0,0,null,Double.valueOf(item.getLocation_x()),Double.valueOf(item.getLocation_y()),item.getAddress());
                            break;
                    }
                }else {
                    showMsg("尚未安装腾讯地图");
                }
            }
        });
    }

}
