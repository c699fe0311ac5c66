/*
 * Lists notices for the logged-in user and opens the detail screen for a tapped one. initView
 * reads the saved token, binds a NewsListPresenter to this view and sets up a vertical list.
 * onCreate then asks the presenter for the list, which answers through getToken and onSuccess or
 * showVerifyFailed. Opening an unread notice is remembered, so leaving by either back path posts
 * "REFRESH_STATUS" on the default EventBus.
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

import com.sky.rider.R;
import com.sky.rider.adapter.NewsAdapter;
import com.sky.rider.bean.NoticeResultBean;
import com.sky.rider.bean.RestRsp;
import com.sky.rider.mvp.presenter.NewsListPresenter;
import com.sky.rider.mvp.view.NewsListView;
import com.sky.rider.util.SpUtil;
import com.sky.rider.util.StatusBarUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class NewsActivity extends BaseActivity implements NewsListView{
    @BindView(R.id.rec_lv)
    public RecyclerView recyclerView;
    @BindView(R.id.text_tip)
    public TextView emptyTv;
    @BindView(R.id.top_back_iv)
    public ImageView backIv;
    @BindView(R.id.top_title_tv)
    public TextView titleTv;

    private NewsAdapter adapter;
    private String token;
    private NewsListPresenter presenter;
    /**
     * Set once any unread notice is opened and never reset, so a single unread tap is enough to
     * trigger the refresh event on exit.
     */
    private boolean unreadOpened;

    @OnClick(R.id.top_back_iv)
    public void toBack(){
        // Posted before finish so subscribers learn about read changes even when the back icon,
        // not the back key, closes the screen.
        if (unreadOpened){
            EventBus.getDefault().post("REFRESH_STATUS");
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        initView();
        initListener();
        // Must follow initView, which creates and binds the presenter.
        presenter.getNewsList();
    }

    private void initView(){
        // Falls back to an empty string when no token has been saved.
        token = (String) SpUtil.getParam(getApplication(), "token", "");
        StatusBarUtil.fullScreen(this, R.color.colorSetStartBk);
        ButterKnife.bind(this);
        titleTv.setText(getResources().getString(R.string.news));
        presenter= new NewsListPresenter();
        presenter.bind(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new NewsAdapter(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void initListener(){
        adapter.setOnItemListener(new NewsAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position, NoticeResultBean bean) {
                // isRead 0 is treated as unread; already-read notices open without touching the
                // adapter or the flag.
                if (bean.getIsRead() == 0){
                    adapter.update(position);
                    unreadOpened = true;
                }

                Intent intent = new Intent(NewsActivity.this,NewsDetailActivity.class);
                // The notice id goes as an int under "data", the key NewsDetailActivity reads with
                // getIntExtra.
                intent.putExtra("data",bean.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public void onSuccess(RestRsp<ArrayList<NoticeResultBean>> result) {
        // Only codes 1 and -1 are handled; any other code leaves the screen unchanged.
        switch (result.getCode()){
            case 1:
                ArrayList<NoticeResultBean> list = result.getData();
                // A null or empty list hides the RecyclerView and shows the empty-state text
                // instead.
                if(list != null && list.size() > 0){
                    adapter.addList(list);
                }else {
                    recyclerView.setVisibility(View.GONE);
                    emptyTv.setVisibility(View.VISIBLE);
                }
                break;
            case -1:
                // Code -1 broadcasts the action formed from the package name plus ".loginout".
                Intent intent = new Intent(getPackageName() + ".loginout");
                sendBroadcast(intent);
                break;
        }
    }

    @Override
    public void showVerifyFailed(String msg) {
        showMsg(msg);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (unreadOpened){
            EventBus.getDefault().post("REFRESH_STATUS");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is unbound before the adapter is cleared and dropped.
        presenter.unbind();
        adapter.clearList();
        adapter = null;
    }
}
