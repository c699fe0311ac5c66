/*
 * Lists comments in pages of eight, with pull-to-refresh and load-more. As the presenter's view it
 * supplies the token, page and page size through its getters, and it gets results in onSuccess,
 * onSuccessForDataError or showVerifyFailed. currentPage is the shared state. Refresh and a tap on
 * the empty text set it to 1, and load-more raises it before the request. A failed or empty later
 * page lowers it again, so the number matches the rows shown. A result code of -1 sends a logout
 * broadcast.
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
import com.sky.rider.adapter.CommentAdapter;
import com.sky.rider.bean.CommentResultBean;
import com.sky.rider.bean.RestRsp;
import com.sky.rider.mvp.presenter.CommentListPresenter;
import com.sky.rider.mvp.view.CommentListView;
import com.sky.rider.util.SpUtil;
import com.sky.rider.util.StatusBarUtil;

import java.util.ArrayList;

public class CommentActivity extends BaseActivity implements CommentListView {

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

    private CommentAdapter adapter;
    private String token;

    /**
     * Pages count from 1. Page 1 replaces the list, and any higher page is added to the end.
     */
    private int currentPage = 1;

    private CommentListPresenter presenter;

    @OnClick(R.id.top_back_iv)
    public void toBack(){
        finish();
    }

    /**
     * A tap on the empty text hides it and reloads page 1 without the pull animation.
     */
    @OnClick(R.id.text_tip)
    void refresh(){
        emptyTv.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        currentPage = 1;
        presenter.getCommentList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        initView();
        initListener();
        // autoRefresh fires the refresh listener set in initListener, so the first page loads
        // through onRefresh. This call must come after initListener.
        pullToRefreshLayout.autoRefresh();
    }

    private void initView(){
        // Falls back to an empty string when no token has been saved.
        token = (String) SpUtil.getParam(getApplication(),"token", "");
        //沉浸状态栏
        StatusBarUtil.fullScreen(this,R.color.colorSetStartBk);

        ButterKnife.bind(this);

        titleTv.setText(getResources().getString(R.string.comment));

        presenter = new CommentListPresenter();
        // The presenter stays bound to this view until onDestroy unbinds it.
        presenter.bind(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new CommentAdapter(getApplicationContext());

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
                presenter.getCommentList();
            }
        });
        pullToRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page goes up before the request. The result callbacks lower it again if that
                // page is empty or fails.
                currentPage++;
                presenter.getCommentList();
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
    public int getPageSize() {
        // The page size is fixed at eight.
        return 8;
    }

    @Override
    public void onSuccess(RestRsp<ArrayList<CommentResultBean>> result) {
        // The current page shows which indicator is running: page 1 comes from a refresh, a higher
        // page from load-more. The running indicator is stopped whatever the result code.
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
                // Code -1 broadcasts an action made of the package name and ".loginout". The list
                // and the page number stay as they are.
                Intent intent = new Intent(getPackageName() + ".loginout");
                sendBroadcast(intent);
                break;
            case 1:
                ArrayList<CommentResultBean> list = result.getData();
                // When a page has rows, page 1 clears the adapter first so a refresh replaces the
                // list. Pages 2 and above are added to the end.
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
                    // An empty page 1 swaps the list for the empty text. On a later page the rows
                    // already shown stay visible.
                    switch (currentPage){
                        case 1:
                            emptyTv.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            break;
                    }
                    // An empty later page undoes the earlier increment, so the next load-more asks
                    // for it again; page 1 stays 1.
                    if (currentPage > 1) currentPage--;
                    showMsg("没有数据");
                }
                break;
            default:
                // A refused load-more is stepped back like a failed one.
                if (currentPage > 1) currentPage--;
                break;
        }

    }

    @Override
    public void onSuccessForDataError(String msg) {
        showMsg(msg);
        // On page 1 this stops the refresh and shows the empty text, which the user can tap to
        // retry. A later page is rolled back: if page 3 fails, currentPage returns to 2, so the
        // next load-more asks for page 3 again.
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
        // A verification failure is handled the same way as a data error.
        onSuccessForDataError(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter before the adapter is cleared and released.
        presenter.unbind();
        adapter.clearList();
        adapter = null;
    }
}
