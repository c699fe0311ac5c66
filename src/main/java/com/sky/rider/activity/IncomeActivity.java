/*
 * Shows the rider's account figures, a withdrawal form and the list of past withdrawals. onCreate
 * asks the presenter for account info and starts an auto refresh, whose listener requests the
 * withdrawal list. The cash button shows a loading dialog and asks the presenter to submit, and
 * the presenter reads the amount through getMoney. Replies arrive in onAccountSuccess,
 * onCashSuccess and onGetCashListSuccess, which each branch on the response code; showVerifyFailed
 * handles failures. Load-more is switched off, so the list is only fetched by a refresh or by
 * tapping the empty text.
 */
package com.sky.rider.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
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
import com.sky.rider.adapter.IncomeAdapter;
import com.sky.rider.bean.AccountInfoResultBean;
import com.sky.rider.bean.BaseBean;
import com.sky.rider.bean.CashResultBean;
import com.sky.rider.bean.RestRsp;
import com.sky.rider.mvp.presenter.InComePresenter;
import com.sky.rider.mvp.view.InComeView;
import com.sky.rider.util.SpUtil;
import com.sky.rider.util.StatusBarUtil;
import com.sky.rider.widget.myDialog.LoadingDialog;

import java.util.ArrayList;

public class IncomeActivity extends BaseActivity implements InComeView{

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

    @BindView(R.id.have_cash_money_tv)
    public TextView cashMoneyTv;

    @BindView(R.id.total_money_tv)
    public TextView totalMoneyTv;

    @BindView(R.id.fine_money_tv)
    public TextView fineMoneyTv;

    @BindView(R.id.money_et)
    public EditText moneyEt;

    @BindView(R.id.cash_btn)
    public Button cashBtn;

    private InComePresenter presenter;

    private IncomeAdapter adapter;

    /**
     * Login token read from SpUtil in initView and returned by getToken for every presenter
     * request.
     */
    private String token;

    private int currentPage = 1;

    /**
     * Created once in initView and reused for each withdrawal; onCashSuccess and showVerifyFailed
     * close it.
     */
    private LoadingDialog dialog;

    @OnClick(R.id.top_back_iv)
    public void toBack() {
        finish();
    }

    @OnClick(R.id.cash_btn)
    void handlerCash() {
        dialog.show();
        presenter.handlerCashTask();
    }

    @OnClick(R.id.text_tip)
    void refresh() {
        // The refresh layout that an empty result hid comes back, so a failed retry still leaves
        // the list to pull.
        emptyTv.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        pullToRefreshLayout.setVisibility(View.VISIBLE);
        // Calls the presenter directly instead of autoRefresh, so no pull animation runs for this
        // retry.
        presenter.getCashListTask();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income);

        initView();

        initListener();

        //请求账户信息
        presenter.getAccountInfo();

        //刷新提现历史列表
        pullToRefreshLayout.autoRefresh();
    }

    private void initView() {
        // Read before ButterKnife.bind because it touches no views.
        token = (String) SpUtil.getParam(getApplication(), "token", "");
        StatusBarUtil.fullScreen(this, R.color.colorSetStartBk);
        ButterKnife.bind(this);
        titleTv.setText(getResources().getString(R.string.income));

        presenter = new InComePresenter();
        presenter.bind(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new IncomeAdapter(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setAdapter(adapter);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(divider);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        dialog = new LoadingDialog(this, "提现中...");
    }

    private void initListener() {
        // With load-more disabled the whole withdrawal list comes in one reply and replaces the
        // adapter contents on each refresh.
        pullToRefreshLayout.setEnableLoadmore(false);
        pullToRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                presenter.getCashListTask();
            }
        });
        pullToRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                currentPage++;
            }
        });
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public String getMoney() {
        // The trimmed text goes to the presenter as a string, without being parsed as a number
        // here.
        return moneyEt.getText().toString().trim();
    }

    @Override
    public void onAccountSuccess(RestRsp<AccountInfoResultBean> bean) {
        // Code -1 broadcasts the logout action, code 1 fills the three money fields, and any other
        // code shows the server's message.
        switch (bean.getCode()) {
            case -1: {
                Intent intent = new Intent(getPackageName() + ".loginout");
                sendBroadcast(intent);
                break;
            }
            case 1: {
                // getData is dereferenced once for each field, so a code-1 reply must carry data.
                cashMoneyTv.setText(bean.getData().getCashend());
                totalMoneyTv.setText(bean.getData().getMoney());
                fineMoneyTv.setText(bean.getData().getFine());
                break;
            }
            default: {
                showMsg(bean.getMsg());
                break;
            }
        }
    }

    @Override
    public void onCashSuccess(BaseBean bean) {
        // The message is shown and the dialog closed for every code; only -1 also sends the logout
        // broadcast.
        showMsg(bean.getMsg());
        dialog.close();
        if (bean.getCode() == -1) {
            Intent intent = new Intent(getPackageName() + ".loginout");
            sendBroadcast(intent);
        }
    }

    @Override
    public void onGetCashListSuccess(RestRsp<ArrayList<CashResultBean>> bean) {
        // Only refresh requests the list here, so finishRefresh is the only animation to stop.
        pullToRefreshLayout.finishRefresh();
        switch (bean.getCode()) {
            case -1: {
                Intent intent = new Intent(getPackageName() + ".loginout");
                sendBroadcast(intent);
                break;
            }
            case 1: {
                ArrayList<CashResultBean> list = bean.getData();
                if (list != null && list.size() > 0) {
                    adapter.clearList();
                    adapter.addList(list);
                    emptyTv.setVisibility(View.GONE);
                    pullToRefreshLayout.setVisibility(View.VISIBLE);
                } else {
                    // The empty text also acts as a retry button through refresh(), which brings
                    // the hidden refresh layout back.
                    emptyTv.setVisibility(View.VISIBLE);
                    pullToRefreshLayout.setVisibility(View.GONE);
                }
                break;
            }
            default: {
                emptyTv.setVisibility(View.VISIBLE);
                pullToRefreshLayout.setVisibility(View.GONE);
                showMsg(bean.getMsg());
                break;
            }
        }
    }

    @Override
    public void showVerifyFailed(String msg) {
        // This callback carries no hint of which request failed, so it both stops the refresh
        // animation and closes the loading dialog.
        pullToRefreshLayout.finishRefresh();
        dialog.close();
        showMsg(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds the presenter, then empties the adapter and drops both the adapter and the
        // dialog.
        presenter.unbind();
        adapter.clearList();
        adapter = null;
        dialog = null;
    }
}
