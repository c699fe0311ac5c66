/*
 * Shows one list of rider orders and keeps it current: the value 3 is passed to the adapter and to
 * every list request, and each row's buttons lead to actions, dialing or other screens. Each load
 * goes through the pull-to-refresh layout: autoRefresh fires the refresh listener, which calls
 * OrderListPresenter, and results come back through the OrderListView callbacks. The token comes
 * from SpUtil and the coordinates come from the parent HomeFragment. A background ticker posts a
 * message each second to a handler, which asks the adapter to update its items. Row counts are
 * posted on EventBus as UpdateTitleBean.
 */
package com.sky.rider.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sky.rider.R;
import com.sky.rider.activity.MyMapActivity;
import com.sky.rider.activity.OrderDetailActivity;
import com.sky.rider.adapter.OrderAdapter;
import com.sky.rider.bean.BaseBean;
import com.sky.rider.bean.OrderResultBean;
import com.sky.rider.bean.RestRsp;
import com.sky.rider.bean.UpdateTitleBean;
import com.sky.rider.mvp.presenter.OrderListPresenter;
import com.sky.rider.mvp.view.OrderListView;
import com.sky.rider.util.GeneralUtils;
import com.sky.rider.util.SpUtil;
import com.sky.rider.widget.ConversionTipsDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ToBeDeliveredFragment extends BaseFragment implements OrderListView {

    @BindView(R.id.rec_lv)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout pullToRefreshLayout;
    @BindView(R.id.text_tip)
    public TextView emptyTv;

    private OrderAdapter adapter;
    private OrderListPresenter presenter;
    /**
     * Set in initView from getParentFragment. getLat and getLng read from it, so this fragment
     * must be nested inside a HomeFragment.
     */
    private HomeFragment parent;
    private Unbinder unbinder;
    private ConversionTipsDialog tipsDialog;

    /**
     * Read in initView and again on each resume, and returned by getToken for requests.
     */
    private String token;

    private MyThread timeThread;
    /**
     * Tapping the empty-state tip loads again, which also serves as a retry once showVerifyFailed
     * has shown the tip.
     */
    @OnClick({R.id.text_tip})
    void refresh() {
        RefreshData();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_to_be_delivered_layout,container,false);
        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // initView must run first, because initListener sets a listener on the adapter that
        // initView creates.
        initView();
        initListener();
        // This waits 1000 ms, and the refresh listener waits another 1000 ms, so the first request
        // goes out about two seconds after the view is ready.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                RefreshData();

            }
        },1000);
        // The ticker is started on each onActivityCreated and stopped in onDestroyView, so a
        // recreated view runs one ticker.
        timeThread = new MyThread();
        new Thread(timeThread).start();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on each resume, so requests made after returning use the value now stored. A
        // missing entry gives the empty default.
        token = (String) SpUtil.getParam(getContext(), "token", "");
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // timeThread was set in onActivityCreated, which runs before this. The ticker sees the
        // flag only after its current sleep ends.
        timeThread.endThread = true;
    }

    private void initView(){
        token = (String) SpUtil.getParam(getContext(), "token", "");
        presenter=new OrderListPresenter();
        presenter.bind(this);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        adapter=new OrderAdapter(getActivity().getApplicationContext(), 3 );
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Throws ClassCastException unless the parent is a HomeFragment.
        parent= (HomeFragment) getParentFragment();
    }

    private void initListener(){
        // Only pull-down is enabled, because the whole list comes from one request.
        pullToRefreshLayout.setEnableLoadmore(false);
        pullToRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Shows the list and hides the tip before the request. onSuccess or
                // showVerifyFailed then decides which one stays visible.
                emptyTv.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The spinner this starts is stopped by finishRefresh in onSuccess or
                        // showVerifyFailed.
                        presenter.getOrderList(3);
                    }
                },1000);
            }
        });
        adapter.setOnItemAndButtonListener(new OrderAdapter.OnItemAndButtonClickListener() {
            @Override
            public void onItemClickListener(View view, int position, OrderResultBean bean) {
                // Only the order id goes to the detail screen.
                Intent intent=new Intent(getActivity(),OrderDetailActivity.class);
                intent.putExtra("data",bean.getId());
                startActivity(intent);
            }

            @Override
            public void onStoreClickListener(View view, int position, OrderResultBean bean) {
                if(bean!=null){
                    Intent intent=new Intent(getActivity(),MyMapActivity.class);
                    intent.putExtra("data",bean);
                    // The store click passes type 1 and the customer click passes type 2, with the
                    // same order bean.
                    intent.putExtra("type",1);
                    startActivity(intent);
                }
            }

            @Override
            public void onCustomerClickListener(View view, int position, OrderResultBean bean) {
                if(bean!=null){
                    Intent intent=new Intent(getActivity(),MyMapActivity.class);
                    intent.putExtra("data",bean);
                    intent.putExtra("type",2);
                    startActivity(intent);
                }
            }

            @Override
            public void onButtonClickListener(View view, String menuTitle, int position, OrderResultBean bean) {
                // Titles must match exactly. A title with no case here does nothing.
                switch (menuTitle) {
                    case "确认送达":
                        // Sends action 3 with the row's adapter position. The reply arrives in
                        // onHandlerSuccess with that same position.
                        presenter.handlerOrder(3, position, bean.getId());
                        break;
                    case "联系商家":
                        // A missing or invalid number shows an error message and does not dial.
                        if(bean!=null&&GeneralUtils.verifyPhone(bean.getStoreTel()))
                            callPhone(bean.getStoreTel());
                        else
                            showMsg("号码错误");
                        break;
                    case "联系客户":
                        if(bean!=null&&GeneralUtils.verifyPhone(bean.getMobile()))
                            callPhone(bean.getMobile());
                        else
                            showMsg("号码错误");
                        break;
                    case "标记异常":
                        // Asks for confirmation first, and only then sends action 4.
                        handlerTips(position , bean.getId());
                        break;
                }
            }
        });
    }



    /**
     * autoRefresh fires the onRefresh listener, so the startup delay, the tip click and outside
     * callers all load through here. The field is null before binding and after unbind, and then
     * only a log line is written.
     */
    public void RefreshData(){
        if(pullToRefreshLayout!=null){
            pullToRefreshLayout.autoRefresh();
        }else{
            Log.i("pullToRefreshLayout","null");
        }

    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public String getLat() {
        return parent.getLat();
    }

    @Override
    public String getLng() {
        return parent.getLng();
    }

    @Override
    public void onSuccess(RestRsp<ArrayList<OrderResultBean>> result) {
        // Logs the whole response as JSON.
        Log.i("ToBeDeliveredFragment",new Gson().toJson(result));
        // Stops the spinner for every code, including codes that neither case handles.
        pullToRefreshLayout.finishRefresh();
        switch (result.getCode()) {
            case 1:
                ArrayList<OrderResultBean> list= result.getData();
                if(list!=null&&list.size()>0){
                    emptyTv.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // Clearing before adding replaces the list, so the rows are not appended a
                    // second time.
                    adapter.clearList();
                    adapter.addList(list);
                    updateTitle(adapter.getItemCount());

                }else{
                    adapter.clearList();
                    emptyTv.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    updateTitle(0);
                }
                break;
            case -1:
                // Broadcasts an action named after the package name plus ".loginout". The list is
                // left as it was.
                Intent intent=new Intent(getActivity().getPackageName()+".loginout");
                getActivity().sendBroadcast(intent);
                break;
        }
    }


    @Override
    public void onHandlerSuccess(int position, BaseBean bean) {
        // The server message is shown for every code, before the code is acted on.
        showMsg(bean.getMsg());
        switch (bean.getCode()){
            case 1:

                // Removes the row at the position given at click time. For example, with one row
                // left, removing it makes the count 0, so the tip is shown and the title is
                // updated with 0.
                adapter.removeList(position);
                if(adapter.getItemCount()==0){
                    emptyTv.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                updateTitle(adapter.getItemCount());

                break;
            case -1:
                Intent intent=new Intent(getActivity().getPackageName()+".loginout");
                getActivity().sendBroadcast(intent);
                break;
        }
    }

    @Override
    public void showVerifyFailed(String msg) {
        // Shows the tip so that a tap can retry.
        pullToRefreshLayout.finishRefresh();
        emptyTv.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        showMsg(msg);
    }

    @Override
    public void showHandlerFailed(String msg) {
        // The list is left unchanged after a failed action.
        showMsg(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Bindings are released here and not in onDestroyView. Unbinding twice throws. The
        // presenter goes with them so a late reply does not reach them.
        unbinder.unbind();
        presenter.unbind();
        adapter.clearList();
        adapter=null;
        // The ticker stopped in onDestroyView. The handler still guards against a null adapter
        // for any tick already queued.
    }
    private void handlerTips(int position ,int id){
        // The dialog is built once and reused, and later calls only reset its message.
        if(tipsDialog == null){
            tipsDialog = new ConversionTipsDialog(getActivity());
            tipsDialog.setMessage("确认将订单标记异常？" );
        }else{
            tipsDialog.setMessage("确认将订单标记异常？" );
            tipsDialog.update();
        }
        // Listeners are set again on every call, so confirm uses the position and id of the latest
        // row and not those of the first row.
        tipsDialog.setYesOnclickListener("确定", new ConversionTipsDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                tipsDialog.dismiss();
                presenter.handlerOrder(4,position,id);
            }
        });
        tipsDialog.setNoOnclickListener("取消", new ConversionTipsDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                tipsDialog.dismiss();
            }
        });
        tipsDialog.show();
    }
    public void callPhone(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * With no looper argument, the handler uses the looper of the thread that builds the fragment,
     * so ticks are handled there and not on the worker.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what) {
                // Only what 1 is handled, which is the value the ticker sends.
                case 1:
                    if (adapter != null) {
                        adapter.handlerData();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };
    public void updateTitle(int size) {
        // This fragment always sends 2 as the first argument, and size is the row count.
        EventBus.getDefault().post(new UpdateTitleBean(2 , size));
    }
    // Sends a tick to the handler once a second until endThread is set, so the adapter can update its items.
    class MyThread implements Runnable {
        /**
         * This flag is written on the main thread and read on the worker, hence volatile.
         */
        volatile boolean endThread ;
        public void run() {
            while (!endThread) {
                try {
                    // Sleeping before sending makes the first tick arrive one second after start.
                    // Every exception, interruption included, is ignored and the loop goes on
                    // until the flag is set.
                    Thread.sleep(1000);
                    handler.sendEmptyMessage(1);
                } catch (Exception e) {
                }
            }
        }
    }
}
