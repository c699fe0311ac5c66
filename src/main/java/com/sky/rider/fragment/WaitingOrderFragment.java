/*
 * Shows open orders the rider can grab: it loads list type 1 through OrderListPresenter into an
 * OrderAdapter built with mode 1. Its single button, "抢单", sends handlerOrder type 1; on success
 * the row is removed and the parent reloads list 2. Each list change posts an UpdateTitleBean
 * tagged 0 with the row count, and a reply with code -1 broadcasts "<package>.loginout". A
 * background runnable sends a message every second to a main-thread handler that calls
 * adapter.handlerData. Views and presenter are released in onDestroyView, while the adapter lives
 * until onDestroy.
 */
package com.sky.rider.fragment;

import android.content.Context;
import android.content.Intent;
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
import com.sky.rider.util.SpUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 待抢单界面
 */
public class WaitingOrderFragment extends BaseFragment implements OrderListView {

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout pullToRefreshLayout;
    @BindView(R.id.rec_lv)
    public RecyclerView recyclerView;
    @BindView(R.id.text_tip)
    public TextView emptyTv;
    /**
     * Replaced by a new runnable each time the view is created again.
     */
    private MyThread timeThread;
    private Unbinder unbinder;
    /**
     * Loaded in initView and again on every resume; "" is the default when nothing is stored.
     */
    private String token;
    private OrderAdapter adapter;
    private OrderListPresenter presenter;
    /**
     * Set in initView; supplies the location and takes refreshData after a grab.
     */
    private HomeFragment parent;//父fragment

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
        View view = inflater.inflate(R.layout.fragment_waiting_order_layout, container, false);
        // The unbinder is released in onDestroyView, so the bound fields are null from then on.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initView must come first, because initListener and RefreshData use the adapter,
        // presenter and layout it sets up.
        super.onActivityCreated(savedInstanceState);
        //初始化控件
        initView();
        //监听
        initListener();
        //自动刷新
        RefreshData();
        //计时器
        timeThread = new MyThread();
        // One-second ticker that lasts until onDestroyView sets endThread; each tick reaches the
        // adapter through the main-thread handler.
        new Thread(timeThread).start();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A token stored while the fragment was paused is used for the next request.
        token = (String) SpUtil.getParam(getContext(), "token", "");
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unbinds the presenter with the views so later callbacks do not reach them, and stops
        // this view's ticker; a recreated view starts both again.
        presenter.unbind();
        timeThread.endThread = true;
    }

    //初始化控件
    private void initView() {
        // The stored value must be a String, or this cast throws.
        token = (String) SpUtil.getParam(getContext(), "token", "");
        presenter = new OrderListPresenter();
        presenter.bind(this);
        LinearLayoutManager mgr = new LinearLayoutManager(getContext());
        // Mode 1 is passed to the adapter, the same number this list passes to getOrderList.
        adapter = new OrderAdapter(getActivity().getApplicationContext(), 1);
        recyclerView.setLayoutManager(mgr);
        mgr.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The cast fails unless the fragment is a child of HomeFragment.
        parent = (HomeFragment) getParentFragment();
    }

    //监听
    private void initListener() {
        // Each load replaces the whole list, so load-more is off.
        pullToRefreshLayout.setEnableLoadmore(false);
        pullToRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The list is shown while loading; the reply then chooses between the list and the
                // empty text.
                emptyTv.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Sent one second after the pull; onSuccess or showVerifyFailed stops the
                        // spinner.
                        presenter.getOrderList(1);
                    }
                }, 1000);
            }
        });
        adapter.setOnItemAndButtonListener(new OrderAdapter.OnItemAndButtonClickListener() {
            @Override
            public void onItemClickListener(View v, int position, OrderResultBean bean) {
                Intent it = new Intent(getActivity(), OrderDetailActivity.class);
                it.putExtra("data", bean.getId());
                startActivity(it);
            }

            @Override
            public void onStoreClickListener(View v, int position, OrderResultBean bean) {
                if (bean != null) {
                    Intent it = new Intent(getActivity(), MyMapActivity.class);
                    it.putExtra("data", bean);
                    it.putExtra("type", 1);
                    startActivity(it);
                }
            }

            @Override
            public void onCustomerClickListener(View v, int position, OrderResultBean bean) {
                if (bean != null) {
                    Intent it = new Intent(getActivity(), MyMapActivity.class);
                    it.putExtra("data", bean);
                    it.putExtra("type", 2);
                    startActivity(it);
                }
            }

            @Override
            public void onButtonClickListener(View v, String title, int position, OrderResultBean bean) {
                // Only the exact title "抢单" is handled; any other button does nothing.
                switch (title) {
                    case "抢单":
                        // Type 1 and the row position come back in onHandlerSuccess through the
                        // view interface.
                        presenter.handlerOrder(1, position, bean.getId());
                        break;
                }
            }
        });
    }

    //自动刷新
    public void RefreshData() {
        if (pullToRefreshLayout != null) {
            // This fires the listener above; the null check makes a tap or call after unbind do
            // nothing.
            pullToRefreshLayout.autoRefresh();
        }
    }

    @OnClick(R.id.text_tip)
    void refresh() {
        RefreshData();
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
    public void onSuccess(RestRsp<ArrayList<OrderResultBean>> bean) {
        Log.i("WaitingOrderFragment", new Gson().toJson(bean));
        // Runs before the switch so the spinner stops whatever the code.
        pullToRefreshLayout.finishRefresh();
        switch (bean.getCode()) {
            case 1:
                ArrayList<OrderResultBean> list = bean.getData();
                if (list != null && list.size() > 0) {
                    emptyTv.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // Clear then add replaces the rows: 4 old rows and a reply of 2 leave 2 rows
                    // and a count of 2.
                    adapter.clearList();
                    adapter.addList(list);
                    updateTitle(adapter.getItemCount());
                } else {
                    adapter.clearList();
                    emptyTv.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    // An empty or null list still posts a count of 0, so the title drops to zero.
                    updateTitle(0);
                }
                break;
            case -1:
                // The logout action is the package name plus ".loginout".
                Intent it = new Intent(getActivity().getPackageName() + ".loginout");
                getActivity().sendBroadcast(it);
                break;
            default:
                break;
        }
    }

    @Override
    public void onHandlerSuccess(int position, BaseBean bean) {
        showMsg(bean.getMsg());
        switch (bean.getCode()) {
            case 1:
                // Removes the grabbed row by the position given at click time and shows the empty
                // text if none remain.
                adapter.removeList(position);
                if (adapter.getItemCount() == 0) {
                    emptyTv.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                updateTitle(adapter.getItemCount());
                // A grabbed order moves on, so the parent reloads list 2.
                parent.refreshData(2);
                break;
            case -1:
                Intent it = new Intent(getActivity().getPackageName() + ".loginout");
                getActivity().sendBroadcast(it);
                break;
            default:
                break;
        }
    }

    @Override
    public void showVerifyFailed(String msg) {
        pullToRefreshLayout.finishRefresh();
        // The empty text stays tappable, so a failed load can be retried from it.
        emptyTv.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        showMsg(msg);
    }

    @Override
    public void showHandlerFailed(String msg) {
        showMsg(msg);
    }

    @Override
    public void showMsg(String msg) {
        super.showMsg(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler skips any last tick of the stopped ticker because the adapter is null by
        // then.
        adapter.clearList();
        adapter = null;
    }

    //计时器线程
    class MyThread implements Runnable {
        /**
         * volatile so the flag set on the main thread ends the worker loop.
         */
        volatile boolean endThread;

        @Override
        public void run() {
            while (!endThread) {
                try {
                    // Any exception, interruption included, is swallowed and the loop goes on;
                    // only endThread ends it.
                    Thread.sleep(1000);
                    handler.sendEmptyMessage(1);
                } catch (Exception e) {
                }
            }
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (adapter != null) {
                        // adapter is null after onDestroy, so a tick arriving after that is
                        // skipped.
                        adapter.handlerData();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 更新title的数量
     * @param count 数量
     */
    public void updateTitle(int count) {
        // Tag 0 marks this list's count; the delivery fragment posts tag 1.
        EventBus.getDefault().post(new UpdateTitleBean(0,count));
    }
}
