/*
 * Drives the home screen: three pages of orders in a tabbed ViewPager, a work-state title that
 * opens a popup for switching state, an unread-notice marker and a location listener. onCreateView
 * binds the views. onActivityCreated then registers for events, builds the presenter and pages in
 * initView, asks for the notice count and starts location updates, and onDestroyView undoes each
 * of these. Presenter replies arrive in onSuccess and OnNoticeSuccess, and EventBus messages in
 * Event and UpdateTitleEvent. The work state lives in workState and the work_state preference and
 * decides whether the pager or the no-work image is visible.
 */
package com.sky.rider.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sky.rider.R;
import com.sky.rider.activity.NewsActivity;
import com.sky.rider.adapter.HomePageAdapter;
import com.sky.rider.bean.CountBean;
import com.sky.rider.bean.RestRsp;
import com.sky.rider.bean.UpdateTitleBean;
import com.sky.rider.mvp.presenter.HomePresenter;
import com.sky.rider.mvp.view.HomeView;
import com.sky.rider.util.SpUtil;
import com.sky.rider.widget.WorkStatePop;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements HomeView, TencentLocationListener{
    @BindView(R.id.top_liner)
    public RelativeLayout topLiner;
    @BindView(R.id.top_title_tv)
    public TextView titleTv;
    @BindView(R.id.tab_layout)
    public TabLayout tab;
    @BindView(R.id.home_view_pager)
    public ViewPager viewPager;
    @BindView(R.id.no_work_iv)
    public ImageView noWorkIv;
    @BindView(R.id.news_tv)
    public TextView newsTv;
    @BindView(R.id.notice_status_iv)
    public ImageView redIv;
    private WorkStatePop statePop;
    /**
     * Screen coordinates of topLiner, x in [0] and y in [1], captured in initView and used to
     * place the state popup.
     */
    private int[] location;
    /**
     * 0 means not working (pager hidden, no-work image shown) and 1 means working; it mirrors the
     * work_state preference and is changed only in onSuccess.
     */
    private int workState;
    /**
     * The three page fragments survive view recreation: initView creates each only while its field
     * is still null, so a rebuilt view reuses the same instances.
     */
    private WaitingOrderFragment waitingOrderFragment;
    private WaitingDeliveryFragment waitingDeliveryFragment;
    private ToBeDeliveredFragment toBeDeliveredFragment;
    private ArrayList<Fragment> mFragments;
    private ArrayList<String> tList;
    private HomePageAdapter adapter;

    private HomePresenter presenter;

    private String token;

    private Unbinder unbinder;

    /**
     * Latest coordinates from onLocationChanged, kept as strings; null until the first successful
     * fix.
     */
    private String lat;
    private String lng;

    // 腾讯地图
    private TencentLocationManager locationManager;
    private TencentLocationRequest locationRequest;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_home, container, false);
        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Register before presenter calls so events posted by their responses are not missed. This
        // is undone in onDestroyView, so a recreated view registers again.
        EventBus.getDefault().register(this);
        initView();
        // The presenter must exist before this call, which is why initView runs first and creates
        // and binds it.
        presenter.getNoticeStatus();
        // Location updates start after the views are set up and stop in onDestroyView.
        init();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the bound view fields, so anything touching them after this point sees null.
        unbinder.unbind();
        // Replies and events stop with the views they would update.
        presenter.unbind();
        EventBus.getDefault().unregister(this);
        locationManager.removeUpdates(this);
    }

    /**
     * 初始化控件
     */
    private void initView(){
        // A new presenter is created and bound, as this fragment's HomeView, each time the view is
        // created; onDestroyView unbinds it.
        presenter = new HomePresenter();
        presenter.bind(this);

        // Both values come from stored preferences and default to an empty token and to state 0
        // when nothing is stored.
        token = (String) SpUtil.getParam(getActivity().getApplicationContext(), "token", "");
        workState = (int) SpUtil.getParam(getActivity().getApplicationContext(), "work_state",0);
        // Only 0 and 1 are handled; any other stored value leaves the title and visibility as the
        // layout defines them.
        switch (workState){
            case 0:
                titleTv.setText(R.string.no_start_work);
                viewPager.setVisibility(View.GONE);
                noWorkIv.setVisibility(View.VISIBLE);
                break;
            case 1:
                titleTv.setText(R.string.work);
                viewPager.setVisibility(View.VISIBLE);
                noWorkIv.setVisibility(View.GONE);
                break;
        }

        //获取title的x y 坐标
        location = new int[2] ;
        topLiner.getLocationOnScreen(location);

        // The list is rebuilt each time while the fragments in it are reused. Its order fixes the
        // tab order, matching tList: index 0 waitingOrderFragment, 1 waitingDeliveryFragment, 2
        // toBeDeliveredFragment.
        mFragments = new ArrayList<>();
        if(waitingOrderFragment==null){
            waitingOrderFragment = new WaitingOrderFragment();
        }
        if(waitingDeliveryFragment==null){
            waitingDeliveryFragment = new WaitingDeliveryFragment();
        }
        if(toBeDeliveredFragment==null){
            toBeDeliveredFragment = new ToBeDeliveredFragment();
        }
        mFragments.add(waitingOrderFragment);
        mFragments.add(waitingDeliveryFragment);
        mFragments.add(toBeDeliveredFragment);

        tList=new ArrayList<>();
        tList.add("新任务");
        tList.add("待取货");
        tList.add("待送达");

        // getChildFragmentManager is used because the pages are nested inside this fragment.
        adapter = new HomePageAdapter(getChildFragmentManager(),tList,mFragments);
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps both other pages alive from any position, so all
        // three stay created and refreshData can reach them while they are off screen.
        viewPager.setOffscreenPageLimit(2);
        tab.setupWithViewPager(viewPager);

    }

    /**
     * Returns the latest latitude string, or null before any fix; getLng works the same way for
     * longitude.
     */
    public String getLat(){
        return lat;
    }

    public String getLng(){
        return lng;
    }

    /**
     * 主动刷新数据
     */
    public void refreshData(int tabPosition){
        // Positions are 1-based, unlike the ViewPager's 0-based pages: 1 refreshes
        // waitingOrderFragment, 2 waitingDeliveryFragment and 3 toBeDeliveredFragment, and any
        // other value does nothing. Event calls refreshData(1) after selecting page 0.
        switch (tabPosition){
            case 1:
                waitingOrderFragment.RefreshData();
                break;
            case 2:
                waitingDeliveryFragment.RefreshData();
                break;
            case 3:
                toBeDeliveredFragment.RefreshData();
                break;
        }

    }

    @Override
    public String getToken() {
        return this.token;
    }

    @Override
    public void onSuccess(RestRsp result) {
        // Code 1 is success, -1 triggers the logout broadcast, and any other code shows the
        // reply's message.
        switch (result.getCode()){
            case 1:
                // The reply carries no state, so the current one is flipped. This matches the
                // request because stateOnClickListener only asks for the opposite of workState.
                // Example: workState 0, the user picks work, changeStatus(1) succeeds, workState
                // becomes 1 and the pager appears.
                switch (workState){
                    case 0:
                        workState = 1;
                        // The work state is persisted so initView restores it next time.
                        SpUtil.setParam(getActivity().getApplication(), "work_state", workState);
                        titleTv.setText(R.string.work);
                        viewPager.setVisibility(View.VISIBLE);
                        noWorkIv.setVisibility(View.GONE);
                        break;
                    case 1:
                        workState = 0;
                        SpUtil.setParam(getActivity().getApplication(), "work_state", workState);
                        titleTv.setText(R.string.no_start_work);
                        viewPager.setVisibility(View.GONE);
                        noWorkIv.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            case -1:
                // The broadcast action is the package name plus ".loginout", and any receiver
                // registered for that action handles it.
                Intent intent = new Intent( getActivity().getPackageName()+".loginout" );
                getActivity().sendBroadcast(intent);
                break;
            default:
                showMsg(result.getMsg());
        }

    }

    @Override
    public void OnNoticeSuccess(RestRsp<CountBean> result) {
        // Any code other than 1 or -1 is ignored, and the marker stays as it was.
        switch (result.getCode()){
            case 1:
                // Example: a count of 3 shows the marker and 0 hides it; INVISIBLE keeps its
                // layout space, so nearby views do not shift.
                if(result.getData().getNumber()>0){
                    redIv.setVisibility(View.VISIBLE);
                }else {
                    redIv.setVisibility(View.INVISIBLE);
                }
                break;
            case -1:
                Intent intent = new Intent( getActivity().getPackageName()+".loginout" );
                getActivity().sendBroadcast(intent);
                break;
        }
    }

    @Override
    public void showVerifyFailed(String msg) {

    }

    /**
     * 点击弹出
     */
    @OnClick(R.id.top_liner)
    void showPop(){
        // The popup is built once with the current work state. Later clicks refresh it with
        // update(workState) so it shows the current state.
        if(statePop==null){
            statePop = new WorkStatePop(getActivity().getApplicationContext(),workState,stateOnClickListener);
            // x centres the popup under topLiner: with location[0]=0, a 1080-pixel-wide bar and a
            // 400-pixel-wide popup, x = 0+540-200 = 340. y is the bar's screen top plus the popup
            // height plus 10.
            statePop.showAtLocation(topLiner, Gravity.NO_GRAVITY, location[0]+topLiner.getWidth()/2-statePop.width/2, location[1] + statePop.height + 10);
        }else {
            statePop.update(workState);
            statePop.showAtLocation(topLiner, Gravity.NO_GRAVITY, location[0]+topLiner.getWidth()/2-statePop.width/2, location[1] + statePop.height + 10);
        }
    }

    @OnClick(R.id.news_tv)
    void toNewsActivity(){
        getActivity().startActivity(new Intent(getActivity(), NewsActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String message) {
        // ThreadMode.MAIN delivers on the main thread, so views can be touched directly. REFRESH
        // jumps to the first page and reloads it, REFRESH_STATUS asks the presenter for the notice
        // count again, and any other string is ignored.
        if ("REFRESH".equals(message)){
            viewPager.setCurrentItem(0);
            refreshData(1);
        }else if("REFRESH_STATUS".equals(message)){
            presenter.getNoticeStatus();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateTitleEvent(UpdateTitleBean bean){
        // Indices here are 0-based ViewPager positions, unlike refreshData. Each title is rebuilt
        // from its fixed label plus the count, so count 5 at index 1 gives 待取货(5); other indices
        // are ignored.
        switch (bean.getIndex()){
            case 0:
                adapter.setPageTitle(0,"新任务("+bean.getCount()+")");
                break;
            case 1:
                adapter.setPageTitle(1,"待取货("+bean.getCount()+")");
                break;
            case 2:
                adapter.setPageTitle(2,"待送达("+bean.getCount()+")");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Handles clicks on the two state options passed to WorkStatePop; whichever option is chosen,
     * the popup is dismissed first.
     */
    private View.OnClickListener stateOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.no_work_tv:
                    statePop.dismiss();
                    // A state change is requested only when it would differ from the current work state.
                    // The UI updates later in onSuccess.
                    if(workState == 1){
                        presenter.changeStatus(0);
                    }
                    break;
                case R.id.work_tv:
                    statePop.dismiss();
                    if(workState==0){
                        presenter.changeStatus(1);
                    }
                    break;
            }
        }
    };

    // ───────────────────腾讯地图定位实现──────────────────────
    protected void init() {
        // The manager is obtained from the activity each time the view is created, and the request
        // uses the settings that create() returns.
        locationManager = TencentLocationManager.getInstance(getActivity());
        locationRequest = TencentLocationRequest.create();
        // 开始定位
        locationManager.requestLocationUpdates(locationRequest, this);
    }
    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // A failed fix keeps the last known location.
        if (error != TencentLocation.ERROR_OK) return;
        double latitude = tencentLocation.getLatitude();
        double longitude = tencentLocation.getLongitude();
        // The coordinates are stored as strings for callers of getLat and getLng.
        lat = String.valueOf(latitude);
        lng =  String.valueOf(longitude);
        Log.i("HomeFragment定位", "onReceiveLocation: "+ lat +"####" + lng);
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }
}
