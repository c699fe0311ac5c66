/*
 * Lists completed orders one page at a time, with pull-to-refresh and load-more, and opens an
 * order's detail screen when its row is tapped. As the presenter's view it supplies the token and
 * the page and receives results through the callbacks. currentPage is the state those parts share.
 * Refresh and the empty-text tap set it to 1, and load-more raises it before asking. A failed or
 * empty later page lowers it, so the number always matches the last page shown. A result code of
 * -1 sends a logout broadcast.
 */
package com.sky.rider.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sky.rider.R;
import com.sky.rider.adapter.OrderAdapter;
import com.sky.rider.bean.OrderResultBean;
import com.sky.rider.bean.RestRsp;
import com.sky.rider.mvp.presenter.OrderCompletePresenter;
import com.sky.rider.mvp.view.OrderCompleteView;
import com.sky.rider.util.SpUtil;
import com.sky.rider.util.StatusBarUtil;

import java.util.ArrayList;

public class CompleteOrderActivity extends BaseActivity implements OrderCompleteView {

    @BindView(R.id.top_back_iv)
    public ImageView backIv;
    @BindView(R.id.top_title_tv)
    public TextView titleTv;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout pullToRefreshLayout;
    @BindView(R.id.rec_lv)
    public RecyclerView recyclerView;
    @BindView(R.id.text_tip)
    public TextView emptyTv;

    private OrderAdapter adapter;
    private String token;

    /**
     * Pages count from 1. Page 1 replaces the adapter's rows, and a higher page adds to them.
     */
    private int currentPage = 1;

    private OrderCompletePresenter presenter;

    @OnClick(R.id.top_back_iv)
    public void toBack(){
        finish();
    }

    @OnClick(R.id.text_tip)
    void refresh(){
        // The tap is ignored while a refresh is running, so a second page-1 request cannot start
        // on top of the one already in progress.
        if (!pullToRefreshLayout.isRefreshing()){
            emptyTv.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            currentPage = 1;
            presenter.getOrderList();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_order);
        initView();
        initListener();
        // Must follow initListener so the refresh listener already exists when autoRefresh fires
        // it.
        pullToRefreshLayout.autoRefresh();
    }

    private void initView(){
        // Falls back to an empty string when no token has been saved.
        token = (String) SpUtil.getParam(getApplication(),"token", "");
        //沉浸状态栏
        StatusBarUtil.fullScreen(this,R.color.colorSetStartBk);

        ButterKnife.bind(this);

        titleTv.setText(getResources().getString(R.string.complete_order));

        presenter = new OrderCompletePresenter();
        // The presenter stays bound until onDestroy, which unbinds it.
        presenter.bind(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new OrderAdapter(getApplicationContext(),4);

        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());


    }

    private void initListener(){
        pullToRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                presenter.getOrderList();
            }
        });
        pullToRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page goes up before the request. The result callbacks lower it again when
                // the page is empty or fails.
                currentPage++;
                presenter.getOrderList();
            }
        });

        // This works only because initView created the adapter before initListener runs. Calling
        // them in the other order would set a listener on a null adapter.
        adapter.setOnItemAndButtonListener(new OrderAdapter.OnItemAndButtonClickListener() {
            @Override
            public void onItemClickListener(View view, int position, OrderResultBean bean) {
                Intent intent = new Intent(CompleteOrderActivity.this, OrderDetailActivity.class);
                // Only the order id goes to the detail screen, under the key "data"; the bean
                // itself is not passed.
                intent.putExtra("data", bean.getId());
                startActivity(intent);
            }

            // On this list, taps on the store, the customer and the buttons do nothing.
            @Override
            public void onStoreClickListener(View view, int position, OrderResultBean bean) {

            }

            @Override
            public void onCustomerClickListener(View view, int position, OrderResultBean bean) {

            }

            @Override
            public void onButtonClickListener(View view, String menuTitle, int position, OrderResultBean bean) {

            }
        });

    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public int getPage() {
        return currentPage;
    }

    @Override
    public void onSuccess(RestRsp<ArrayList<OrderResultBean>> result) {
        // Page 1 means a refresh started this request, and any higher page means load-more did.
        // The matching indicator is stopped before the result code is checked.
        switch (currentPage){
            case 1:
                pullToRefreshLayout.finishRefresh();
                break;
            default:
                pullToRefreshLayout.finishLoadmore();
                break;
        }
        switch (result.getCode()){
            case -1:
                // Code -1 broadcasts the package name followed by ".loginout". The page number
                // stays unchanged.
                Intent intent = new Intent(getPackageName() + ".loginout");
                sendBroadcast(intent);
                break;
            case 1:
                ArrayList<OrderResultBean> list = result.getData();
                // On page 1 the old rows are cleared first so the new ones replace them. Later
                // pages are added below the rows already shown.
                if (list!=null&&list.size()>0){
                    switch (currentPage){
                        case 1:
                            emptyTv.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            adapter.clearList();
                            break;
                    }
                    adapter.addList(list);
                }else{
                    // Only an empty first page switches to the empty text. An empty later page
                    // leaves the existing rows in place.
                    switch (currentPage){
                        case 1:
                            emptyTv.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            break;
                    }
                    // Undoes the load-more increment; an empty first page stays page 1.
                    if (currentPage > 1) currentPage--;
                    showMsg("没有数据");
                }
                break;
            default:
                // Any code other than 1 or -1 also rolls a later page back; the -1 branch keeps the
                // page as is.
                if (currentPage > 1) currentPage--;
                break;
        }

    }

    @Override
    public void onSuccessForDataError(String msg) {
        showMsg(msg);
        // On page 1 this shows the empty text so the user can tap to retry. On page 4, for
        // example, it drops back to 3 so the next load-more asks for page 4 again.
        switch (currentPage){
            case 1:
                pullToRefreshLayout.finishRefresh();
                emptyTv.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                break;
            default:
                currentPage--;
                pullToRefreshLayout.finishLoadmore();
                break;
        }
    }

    @Override
    public void showVerifyFailed(String msg) {
        // A verification failure takes the same path as a data error.
        onSuccessForDataError(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds the presenter first, then empties and drops the adapter.
        presenter.unbind();
        adapter.clearList();
        adapter = null;
    }
}
