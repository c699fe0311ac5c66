/*
 * Shows one delivery order. initView reads the saved token and the order id from the launching
 * Intent, sets up the goods list and the map, and then asks OrderDetailPresenter for the order.
 * The response arrives in onDetailSuccess, which fills the text views, the goods adapter and up to
 * two map markers. It also stores the store and customer positions that handlerSwitch later
 * centers the map on. Failures arrive through showVerifyFailed as a message, and the MapView
 * follows the activity's pause, resume and destroy.
 */
package com.sky.rider.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sky.rider.R;
import com.sky.rider.adapter.GoodAdapter;
import com.sky.rider.bean.OrderDetailResultBean;
import com.sky.rider.bean.RestRsp;
import com.sky.rider.mvp.presenter.OrderDetailPresenter;
import com.sky.rider.mvp.view.OrderDetailView;
import com.sky.rider.util.GeneralUtils;
import com.sky.rider.util.SpUtil;
import com.sky.rider.util.StatusBarUtil;
import com.sky.rider.util.ToolUtil;
import com.tencent.mapsdk.raster.model.BitmapDescriptor;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.MapView;

public class OrderDetailActivity extends BaseActivity implements OrderDetailView {

    /**
     * Receives the order's goods through addList in onDetailSuccess; it is attached to
     * recyclerView in initView before the detail request starts.
     */
    private GoodAdapter adapter;

    /**
     * Read from SpUtil under the key "token" with an empty-string default, and handed out through
     * getToken.
     */
    private String token;

    /**
     * Taken from the launching Intent's int extra "data"; stays -1 when that extra is absent.
     */
    private int orderId;

    @BindView(R.id.top_back_iv)
    public ImageView backIv;

    @BindView(R.id.top_title_tv)
    public TextView titleTv;

    @BindView(R.id.order_type_tv)
    public TextView typeTv;

    @BindView(R.id.order_sn_tv)
    public TextView orderSnTv;

    @BindView(R.id.status_tv)
    public TextView statusTv;

    @BindView(R.id.pay_time_tv)
    public TextView timeTv;

    @BindView(R.id.delivery_assign_time_tv)
    public TextView assignTimeTv;

    @BindView(R.id.delivery_start_time_tv)
    public TextView startTimeTv;

    @BindView(R.id.delivery_success_time_tv)
    public TextView endTimeTv;

    @BindView(R.id.rec_lv)
    public RecyclerView recyclerView;

    @BindView(R.id.pay_money_tv)
    public TextView payMoneyTv;

    @BindView(R.id.delivery_money_tv)
    public TextView moneyTv;

    @BindView(R.id.name_tv)
    public TextView nameTv;

    @BindView(R.id.store_mobile_tv)
    public TextView storeMobileTv;

    @BindView(R.id.mobile_tv)
    public TextView mobileTv;

    @BindView(R.id.distance_tv)
    public TextView distanceTv;

    @BindView(R.id.address_tv)
    public TextView addressTv;

    @BindView(R.id.store_name_tv)
    public TextView storeNameTv;

    @BindView(R.id.note_tv)
    public TextView noteTv;

    @BindView(R.id.cancel_reason_tv)
    public TextView reasonTv;

    @BindView(R.id.map_view)
    public MapView mMapView;

    /**
     * Created and bound in initView, and unbound in onDestroy.
     */
    private OrderDetailPresenter detailPresenter;

    @OnClick(R.id.top_back_iv)
    public void toBack() {
        finish();
    }

    /**
     * Store and customer positions; each stays null until the detail response holds both an address
     * and an x coordinate for it.
     */
    private LatLng storePoint;
    private LatLng customerPoint;
    //点击切换按钮用到的标志
    private boolean flag = false;

    @OnClick(R.id.switch_tv)
    public void handlerSwitch() {//两个点切换点击事件
        if (flag) {
            flag = false;
            if (customerPoint != null) {
                mMapView.getMap().setCenter(customerPoint);
            } else {
                showMsg("客户地址为空");
            }
        } else {
            flag = true;
            if (storePoint != null) {
                mMapView.getMap().setCenter(storePoint);
            } else {
                showMsg("商家地址为空");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        initView();
    }

    /**
     * ButterKnife.bind must run before any bound view is touched, so it comes before the map and
     * RecyclerView setup. orderId and token are both filled before getOrderDetail is called, so
     * getOrderId and getToken already return them when the request starts.
     */
    private void initView() {
        token = (String) SpUtil.getParam(this, "token", "");
        StatusBarUtil.fullScreen(this, R.color.colorSetStartBk);
        ButterKnife.bind(this);
        int width = ToolUtil.getScreenWidth(getApplicationContext());
        // The map is half as tall as the screen is wide; for example, a 1080-pixel-wide screen
        // gives a 540-pixel-tall map.
        mMapView.getLayoutParams().height = width / 2;
        titleTv.setText(getResources().getString(R.string.order_detail));
        detailPresenter = new OrderDetailPresenter();
        detailPresenter.bind(this);
        Intent intent = getIntent();
        orderId = intent.getIntExtra("data", -1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        adapter = new GoodAdapter(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Issued last, after the adapter is attached, so a response can add goods to a list that
        // is already in place.
        detailPresenter.getOrderDetail();
    }


    @Override
    public int getOrderId() {
        return orderId;
    }

    @Override
    public String getToken() {
        return this.token;
    }

    @Override
    public void onDetailSuccess(RestRsp<OrderDetailResultBean> result) {
        switch (result.getCode()) {
            case -1:
                Intent intent = new Intent(getPackageName() + ".loginout");
                sendBroadcast(intent);
                break;
            case 1:
                OrderDetailResultBean item = result.getData();
                // A success with no body leaves the screen as it is.
                if (item == null) break;
                typeTv.setText(item.getType());
                orderSnTv.setText(item.getOrdersn());
                statusTv.setText(item.getStatus());
                timeTv.setText(item.getPaytime());
                // Empty or null delivery times, like most optional fields below, show the
                // placeholder "无" instead of a blank. Type, order number, status, pay time, both
                // amounts and user name are set as received.
                assignTimeTv.setText(TextUtils.isEmpty(item.getDelivery_assign_time()) ? "无" : item.getDelivery_assign_time());
                startTimeTv.setText(TextUtils.isEmpty(item.getDelivery_start_time()) ? "无" : item.getDelivery_start_time());
                endTimeTv.setText(TextUtils.isEmpty(item.getDelivery_success_time()) ? "无" : item.getDelivery_success_time());
                // A non-empty goods list is handed to the adapter; a null or empty one hides the
                // list view entirely.
                if (item.getGoods() != null && item.getGoods().size() > 0) {
                    adapter.addList(item.getGoods());
                } else {
                    recyclerView.setVisibility(View.GONE);
                }
                payMoneyTv.setText(item.getPaymoney());
                moneyTv.setText(item.getDeliverymoney());
                nameTv.setText(item.getUsername());
                mobileTv.setText(GeneralUtils.isEmpty(item.getMobile()) ? "无" : item.getMobile());
                storeMobileTv.setText(GeneralUtils.isEmpty(item.getStoretel()) ? "无" : item.getStoretel());
                distanceTv.setText(TextUtils.isEmpty(item.getDistance()) ? "无" : item.getDistance());
                // The store name view is filled with the store address.
                storeNameTv.setText(TextUtils.isEmpty(item.getStore_address()) ? "无" : item.getStore_address());
                addressTv.setText(TextUtils.isEmpty(item.getAddress()) ? "无" : item.getAddress());
                noteTv.setText(TextUtils.isEmpty(item.getNote()) ? "无" : item.getNote());
                reasonTv.setText(TextUtils.isEmpty(item.getCancel_reason()) ? "无" : item.getCancel_reason());
                // A store marker is placed only when both the store address and its x value are
                // non-empty. x is passed to LatLng first and y second, and storePoint is kept for
                // handlerSwitch.
                if (!TextUtils.isEmpty(item.getStore_address()) && !TextUtils.isEmpty(item.getStore_location_x())) {
                    // The same marker layout serves both markers; only the image set into
                    // market_iv differs, and the inflated view becomes the marker icon through
                    // BitmapDescriptorFactory.fromView.
                    View view = View.inflate(getApplicationContext(), R.layout.item_customer_market_layout, null);
                    ImageView imageView = view.findViewById(R.id.market_iv);
                    imageView.setImageResource(R.mipmap.store);
                    BitmapDescriptor marker = BitmapDescriptorFactory.fromView(view);
                    storePoint = new LatLng(Double.valueOf(item.getStore_location_x()), Double.valueOf(item.getStore_location_y()));
                    MarkerOptions markerOptions = new MarkerOptions().position(storePoint).icon(marker);
                    mMapView.getMap().addMarker(markerOptions);
                }
                // The customer marker is added after the store marker, and only this branch moves
                // the camera. The map therefore opens centered on the customer at zoom 15; without
                // a customer position it keeps its default center.
                if (!TextUtils.isEmpty(item.getAddress()) && !TextUtils.isEmpty(item.getLocation_x())) {
                    View view = View.inflate(getApplicationContext(), R.layout.item_customer_market_layout, null);
                    ImageView imageView = view.findViewById(R.id.market_iv);
                    imageView.setImageResource(R.mipmap.customer);
                    BitmapDescriptor marker = BitmapDescriptorFactory.fromView(view);
                    customerPoint = new LatLng(Double.valueOf(item.getLocation_x()), Double.valueOf(item.getLocation_y()));
                    MarkerOptions markerOptions = new MarkerOptions().position(customerPoint).icon(marker);
                    mMapView.getMap().addMarker(markerOptions);
                    mMapView.getMap().setCenter(customerPoint);//地图移动到客户地址
                    mMapView.getMap().setZoom(15);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showVerifyFailed(String msg) {
        showMsg(msg);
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
        // mMapView is set to null only after its own onDestroy has run, and the presenter is
        // unbound last.
        super.onDestroy();
        mMapView.onDestroy();
        mMapView = null;
        detailPresenter.unbind();
    }

}
