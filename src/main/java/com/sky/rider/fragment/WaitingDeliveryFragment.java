/*
 * Shows the rider's picked-up orders: it loads list type 2 through WaitingDeliveryPresenter into
 * an OrderAdapter built with mode 2, and acts on each row's buttons. A row can dial the store,
 * mark the meal collected (handlerOrder type 2), or ask about a transfer, which opens a confirm
 * dialog. The presenter answers through onSuccess, onHandlerSuccess, onSearchChangeOrder or the
 * failure methods; each list change posts an UpdateTitleBean tagged 1 with the new row count. A
 * reply with code -1 broadcasts "<package>.loginout" instead. A background runnable sends a
 * message every second to a main-thread handler that calls adapter.handlerData until the view is
 * destroyed.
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
import com.sky.rider.bean.ChangeOrderBean;
import com.sky.rider.bean.OrderResultBean;
import com.sky.rider.bean.RestRsp;
import com.sky.rider.bean.UpdateTitleBean;
import com.sky.rider.mvp.presenter.WaitingDeliveryPresenter;
import com.sky.rider.mvp.view.WaitingDeliveryListView;
import com.sky.rider.util.GeneralUtils;
import com.sky.rider.util.SpUtil;
import com.sky.rider.widget.ConversionTipsDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 待配送界面
 */
public class WaitingDeliveryFragment extends BaseFragment implements WaitingDeliveryListView {

    /**
     * Set by the generated binding in onCreateView and nulled again by unbinder.unbind() in
     * onDestroy.
     */
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout pullToRefreshLayout;
    @BindView(R.id.rec_lv)
    public RecyclerView recyclerView;
    @BindView(R.id.text_tip)
    public TextView emptyTv;
    /**
     * Replaced by a new runnable on each onActivityCreated.
     */
    private MyThread timeThread;
    private Unbinder unbinder;
    /**
     * Read from SpUtil with "" as the default and handed to the presenter through getToken.
     */
    private String token;
    private OrderAdapter adapter;
    /**
     * Created on the first transfer query and reused for later ones.
     */
    private ConversionTipsDialog tipsDialog;
    private WaitingDeliveryPresenter presenter;
    /**
     * Supplies the location for requests and receives refreshData calls after an order is handled.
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
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_waiting_delivery_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initView must run before initListener, because the listeners use the adapter and
        // presenter that initView creates.
        super.onActivityCreated(savedInstanceState);
        //初始化子控件
        initView();
        //监听
        initListener();
        //延迟一秒进行刷新
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // RefreshData checks for a null layout, so this delayed call does nothing if
                // onDestroy has cleared the views first.
                RefreshData();
            }
        }, 1000);
        //计时器
        timeThread = new MyThread();
        // One-second ticker that lasts until onDestroyView sets endThread; each tick reaches the
        // adapter through the main-thread handler.
        new Thread(timeThread).start();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so a token saved while the fragment was paused reaches the next
        // request.
        token = (String) SpUtil.getParam(getContext(), "token", "");
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops this view's ticker; a recreated view starts a new one.
        timeThread.endThread = true;
    }

    //初始化控件
    private void initView() {
        // The stored value must be a String, or this cast throws ClassCastException.
        token = (String) SpUtil.getParam(getContext(), "token", "");
        presenter = new WaitingDeliveryPresenter();
        // Bound before any request is sent; replies come back through the WaitingDeliveryListView
        // methods below.
        presenter.bind(this);
        LinearLayoutManager mgr = new LinearLayoutManager(getContext());
        // Mode 2 is passed to the adapter, the same number this list passes to getOrderList.
        adapter = new OrderAdapter(getActivity().getApplicationContext(), 2);
        recyclerView.setLayoutManager(mgr);
        mgr.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The cast throws ClassCastException unless this fragment is a child of HomeFragment.
        parent = (HomeFragment)getParentFragment();
    }

    //监听
    private void initListener() {
        // Load-more is off because each load replaces the whole list.
        pullToRefreshLayout.setEnableLoadmore(false);
        pullToRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The list is shown while loading; onSuccess or showVerifyFailed then picks the
                // final visible view.
                emptyTv.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // The request is sent one second after the pull; finishRefresh in onSuccess or
                // showVerifyFailed ends the spinner.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.getOrderList(2);
                    }
                }, 1000);
            }
        });
        adapter.setOnItemAndButtonListener(new OrderAdapter.OnItemAndButtonClickListener() {
            @Override
            public void onItemClickListener(View v, int position, OrderResultBean bean) {
                Intent it = new Intent(getActivity(), OrderDetailActivity.class);
                // The detail screen gets only the order id, not the whole bean.
                it.putExtra("data", bean.getId());
                startActivity(it);
            }

            @Override
            public void onStoreClickListener(View v, int position, OrderResultBean bean) {
                if (bean != null) {
                    // Type 1 opens the map for the store; the customer handler below sends type 2
                    // with the same bean.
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
                // Chosen by the button's exact text; any other title is ignored.
                switch (title) {
                    case "联系商家":
                        // The dialer opens only when verifyPhone accepts the store number;
                        // otherwise a toast says the number is wrong.
                        if (bean != null && GeneralUtils.verifyPhone(bean.getStoreTel())) {
                            callPhone(bean.getStoreTel());
                        } else {
                            showMsg("号码错误");
                        }
                        break;
                    case "已取餐":
                        // The position is passed along so onHandlerSuccess can remove the same row
                        // when the server accepts.
                        presenter.handlerOrder(2, position, bean.getId());
                        break;
                    case "我要转单":
                        // This only asks the server about the transfer; the reply reaches
                        // onSearchChangeOrder, which shows the dialog.
                        presenter.handlerSearchOrder(position, bean.getId());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    //自动刷新
    public void RefreshData() {
        if (pullToRefreshLayout != null) {
            // autoRefresh shows the spinner and fires the OnRefreshListener set in initListener,
            // which does the actual load.
            pullToRefreshLayout.autoRefresh();
        }
    }

    @OnClick(R.id.text_tip)
    synchronized void refresh() {
        RefreshData();
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public String getLat() {
        // Reads from the parent fragment each time, so every request uses the latest location it
        // holds.
        return parent.getLat();
    }

    @Override
    public String getLng() {
        return parent.getLng();
    }

    @Override
    public void onSuccess(RestRsp<ArrayList<OrderResultBean>> result) {
        Log.i("WaitingDeliveryFragment", new Gson().toJson(result));
        // Runs before the switch so the spinner stops for any code, including codes the switch
        // ignores.
        pullToRefreshLayout.finishRefresh();
        switch (result.getCode()) {
            case 1:
                ArrayList<OrderResultBean> list = result.getData();
                if (list != null && list.size() > 0) {
                    emptyTv.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // The list is cleared before adding, so rows are replaced, not appended: 3
                    // shown rows and a reply of 5 leave 5 rows and a title count of 5.
                    adapter.clearList();
                    adapter.addList(list);
                    updateTitle(adapter.getItemCount());
                } else {
                    adapter.clearList();
                    emptyTv.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    updateTitle(0);
                }
                break;
            case -1:
                // The action is the app package name plus ".loginout"; a receiver registered for
                // it handles the logout.
                Intent it = new Intent(getActivity().getPackageName() + ".loginout");
                getActivity().sendBroadcast(it);
                break;
            default:
                break;
        }
    }

    @Override
    public void onHandlerSuccess(int type, int position, BaseBean bean) {
        // The server message is shown whatever the code.
        showMsg(bean.getMsg());
        switch (bean.getCode()) {
            case 1:
                // Removes the row whose button started the request, then shows the empty text if
                // none remain.
                adapter.removeList(position);
                if (adapter.getItemCount() == 0) {
                    emptyTv.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                updateTitle(adapter.getItemCount());
                // type echoes the value given to handlerOrder; this fragment sends 2, so the
                // parent's list 1 is reloaded, while type 1 would reload list 3.
                switch (type) {
                    case 1:
                        parent.refreshData(3);
                        break;
                    case 2:
                        parent.refreshData(1);
                        break;
                    default:
                        break;
                }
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
    public void onSearchChangeOrder(int position, int id, RestRsp<ChangeOrderBean> bean) {
        // Code 1 with data opens the dialog; code 1 with null data does nothing.
        switch (bean.getCode()) {
            case 1:
                ChangeOrderBean cob = bean.getData();
                if (cob != null) {
                    handlerTips(position, id, cob);
                }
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
        // The empty text is shown so the user can tap it to try again.
        emptyTv.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        showMsg(msg);
    }

    @Override
    public void showHandlerFailed(String msg) {
        showMsg(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Views are unbound only here, in onDestroy, and not in onDestroyView; the presenter goes
        // with them so a late reply does not reach them.
        unbinder.unbind();
        presenter.unbind();
        // Clearing the list and dropping the adapter makes the handler's null check skip any tick
        // that is still queued.
        adapter.clearList();
        adapter = null;
        // The ticker stopped in onDestroyView; the handler skips its last tick because the adapter
        // is already null.
    }

    //计时器线程
    class MyThread implements Runnable {
        /**
         * volatile so the main thread's write in onDestroyView is seen by the loop on the worker
         * thread.
         */
        volatile boolean endThread;

        @Override
        public void run() {
            while (!endThread) {
                try {
                    // The sleep comes first, so the first tick is one second after start; the flag
                    // is checked once per second, so one more tick can follow it.
                    Thread.sleep(1000);
                    handler.sendEmptyMessage(1);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Built by the no-argument constructor when the fragment is created, so it runs on that
     * thread's looper; only what == 1 does anything.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (adapter != null) {
                        adapter.handlerData();
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 处理转单的tips
     * @param position 索引
     * @param id 订单id
     * @param bean 转单bean
     */

    private void handlerTips(final int position, final int id, final ChangeOrderBean bean) {
        // Listeners are set again on each call so they use this call's position, id and bean
        // instead of those of an earlier query.
        if (tipsDialog == null) {
            tipsDialog = new ConversionTipsDialog(getActivity());
            tipsDialog.setData(bean);
        } else {
            tipsDialog.update(bean);
        }
        // 设置按钮文字
        tipsDialog.setYesOnclickListener("确定", new ConversionTipsDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                tipsDialog.dismiss();
                // Only a bean with getCan() == 1 sends the transfer; for any other value, confirm
                // just closes the dialog.
                if (bean.getCan() == 1) {
                    presenter.handlerChangeOrder(position, id);
                }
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

    /**
     * 跳转拨号界面
     * @param phoneNum 号码
     */
    public void callPhone(String phoneNum) {   //此方法用于拨打电话
        // ACTION_DIAL opens the dialer with the number filled in and places no call, so no call
        // permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 更新title的数量
     * @param count 数量
     */
    public void updateTitle(int count) {
        // Posted on the default EventBus with tag 1; the pending-order fragment posts tag 0.
        EventBus.getDefault().post(new UpdateTitleBean(1,count));
    }
}
