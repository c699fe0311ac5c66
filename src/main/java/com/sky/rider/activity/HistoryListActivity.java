/*
 * Shows the rider's past orders as a paged list that can be refreshed, extended with load-more and
 * filtered by a keyword. Pull-to-refresh, load-more and the search button each set the page
 * counter and then start a request on the presenter. The presenter reads token, page and keyword
 * back through the view getters and answers through onSuccess or showVerifyFailed. Those callbacks
 * stop the refresh or load-more animation that is running. By response code they then log out,
 * fill or extend the adapter, or show the empty text, and they step the page counter back when a
 * later page brings nothing.
 */
package com.sky.rider.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.sky.rider.mvp.presenter.HistoryListPresenter;
import com.sky.rider.mvp.view.HistoryListView;
import com.sky.rider.util.SpUtil;
import com.sky.rider.util.StatusBarUtil;

import java.util.ArrayList;

public class HistoryListActivity extends BaseActivity implements HistoryListView {
    @BindView(R.id.top_back_iv)
    public ImageView backIv;

    @BindView(R.id.top_title_tv)
    public TextView titleTv;

    @BindView(R.id.key_et)
    public EditText keyEt;

    @BindView(R.id.search_tv)
    public TextView searchTv;

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout pullToRefreshLayout;

    @BindView(R.id.rec_lv)
    public RecyclerView recyclerView;

    @BindView(R.id.text_tip)
    public TextView emptyTv;


    /**
     * Login token read once from SpUtil under the key "token" in initView and handed to the
     * presenter through getToken.
     */
    private String token;

    /**
     * Page the presenter asks for next. It is set to 1 on refresh and search, raised by one on
     * load-more, and lowered by one again when a later page brings nothing or fails, so the next
     * load-more retries the same page.
     */
    private int currentPage = 1;

    /**
     * Built in initView with the application context and the argument 4; onSuccess fills it, and
     * onDestroy empties it and drops it.
     */
    private OrderAdapter adapter;

    /**
     * Bound to this view in initView and unbound in onDestroy; it takes its request parameters
     * from getToken, getPage and getKeyWord.
     */
    private HistoryListPresenter presenter;

    @OnClick(R.id.top_back_iv)
    public void toBack() {
        finish();
    }

    /**
     * Search does not call the presenter itself: it resets the page and starts autoRefresh, so the
     * refresh listener sends the request with the spinner showing, and the keyword is read later
     * through getKeyWord.
     */
    @OnClick(R.id.search_tv)
    void toSearch() {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(keyEt.getWindowToken(), 0);
        currentPage = 1;
        pullToRefreshLayout.autoRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_list);

        initView();

        initListener();

        // The first load also goes through autoRefresh, so it takes the same onRefresh path as a
        // manual pull and asks for page 1.
        pullToRefreshLayout.autoRefresh();
    }

    private void initView() {
        token = (String)SpUtil.getParam(getApplication(), "token", "");
        StatusBarUtil.fullScreen(this, R.color.colorSetStartBk);
        // Runs after setContentView in onCreate, so the views exist; it must come before titleTv
        // and recyclerView are used below.
        ButterKnife.bind(this);
        titleTv.setText(getResources().getString(R.string.history_order));

        presenter = new HistoryListPresenter();
        presenter.bind(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new OrderAdapter(getApplicationContext(), 4);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void initListener() {
        pullToRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull always starts over from page 1, and onSuccess then replaces the list
                // instead of appending.
                currentPage = 1;
                presenter.getOrderList();
            }
        });
        pullToRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter is raised before the request so that getPage already returns the new
                // page; the reply handlers lower it again if that page is empty or fails.
                currentPage++;
                presenter.getOrderList();
            }
        });
        adapter.setOnItemAndButtonListener(new OrderAdapter.OnItemAndButtonClickListener() {
            @Override
            public void onItemClickListener(View view, int position, OrderResultBean bean) {
                Intent intent = new Intent(HistoryListActivity.this, OrderDetailActivity.class);
                // Only the order id goes to the detail screen under "data", while the two map
                // handlers below send the whole bean under the same key; putExtra compiling with
                // the bean means it is Serializable or Parcelable.
                intent.putExtra("data", bean.getId());
                startActivity(intent);
            }

            @Override
            public void onStoreClickListener(View view, int position, OrderResultBean bean) {
                if (bean != null) {
                    Intent intent = new Intent(HistoryListActivity.this, MyMapActivity.class);
                    intent.putExtra("data", bean);
                    // The map screen receives type 1 for a store tap and type 2 for a customer
                    // tap, with the same bean in both cases.
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
            }

            @Override
            public void onCustomerClickListener(View view, int position, OrderResultBean bean) {
                if (bean != null) {
                    Intent intent = new Intent(HistoryListActivity.this, MyMapActivity.class);
                    intent.putExtra("data", bean);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                }
            }

            // Button taps inside list rows have no effect on this screen.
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
    public String getKeyWord() {
        return keyEt.getText().toString().trim();
    }

    @Override
    public void onSuccess(RestRsp<ArrayList<OrderResultBean>> result) {
        // Page 1 means the request came from a refresh (a pull, a search or the first load) and
        // any higher page means load-more, so the matching animation is stopped before the reply
        // code is looked at.
        if (currentPage == 1) {
            pullToRefreshLayout.finishRefresh();
        } else {
            pullToRefreshLayout.finishLoadmore();
        }
        switch (result.getCode()) {
            case -1: {
                // Code -1 only broadcasts an action made of the package name plus ".loginout" for
                // whatever receiver listens for it; the list and page are left as they were.
                Intent intent = new Intent(getPackageName() + ".loginout");
                sendBroadcast(intent);
                break;
            }
            case 1: {
                ArrayList<OrderResultBean> list = result.getData();
                if (list != null && list.size() > 0) {
                    // The first page replaces the adapter contents and later pages are appended.
                    // For example, ten rows from page 1 and then ten from page 2 give twenty rows
                    // in order.
                    if (currentPage == 1) {
                        emptyTv.setVisibility(View.GONE);
                        pullToRefreshLayout.setVisibility(View.VISIBLE);
                        adapter.clearList();
                    }
                    adapter.addList(list);
                } else {
                    if (currentPage == 1) {
                        emptyTv.setVisibility(View.VISIBLE);
                        pullToRefreshLayout.setVisibility(View.GONE);
                    }
                    // An empty page goes back one step. For example, if page 3 is empty the
                    // counter returns to 2, so the next load-more asks for 3 again. Page 1 stays 1.
                    if (currentPage > 1) currentPage--;
                    showMsg("没有数据");
                }
                break;
            }
            // Any code other than -1 or 1 is handled like an empty page, with the server's own
            // message shown instead of the fixed text.
            default: {
                if (currentPage == 1) {
                    emptyTv.setVisibility(View.VISIBLE);
                    pullToRefreshLayout.setVisibility(View.GONE);
                }
                if (currentPage > 1) currentPage--;
                showMsg(result.getMsg());
                break;
            }
        }
    }

    @Override
    public void showVerifyFailed(String msg) {
        if (currentPage == 1) {
            pullToRefreshLayout.finishRefresh();
        } else {
            pullToRefreshLayout.finishLoadmore();
        }
        if (currentPage > 1) currentPage--;
        showMsg(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds the presenter from this view before the adapter is emptied and released.
        presenter.unbind();
        adapter.clearList();
        adapter = null;
    }
}
