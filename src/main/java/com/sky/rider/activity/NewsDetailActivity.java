/*
 * Shows the title, content and creation time of one notice. initView reads the saved token and the
 * notice id, then binds a NewsDetailPresenter to this view. onCreate asks the presenter for that
 * id, and the answer comes back through getToken and onSuccess or showVerifyFailed.
 */
package com.sky.rider.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sky.rider.R;
import com.sky.rider.bean.NoticeDetailResultBean;
import com.sky.rider.bean.RestRsp;
import com.sky.rider.mvp.presenter.NewsDetailPresenter;
import com.sky.rider.mvp.view.NewsDetailView;
import com.sky.rider.util.SpUtil;
import com.sky.rider.util.StatusBarUtil;

public class NewsDetailActivity extends BaseActivity implements NewsDetailView{
    @BindView(R.id.top_back_iv)
    public ImageView backIv;
    @BindView(R.id.top_title_tv)
    public TextView titleTv;
    @BindView(R.id.title_tv)
    public TextView newsTitleTv;
    @BindView(R.id.content_tv)
    public TextView contentTv;
    @BindView(R.id.create_time_tv)
    public TextView timeTv;

    private String token;
    private NewsDetailPresenter presenter;
    /**
     * Holds -1 when the intent carries no "data" extra, and that value is still passed to the
     * presenter.
     */
    private int id;

    @OnClick(R.id.top_back_iv)
    public void toBack(){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        initView();
        // Relies on initView having already set id and created the presenter.
        presenter.getNewsDetail(id);
    }

    private void initView(){
        token = (String) SpUtil.getParam(getApplication(), "token", "");
        id = getIntent().getIntExtra("data",-1);
        StatusBarUtil.fullScreen(this, R.color.colorSetStartBk);
        ButterKnife.bind(this);
        titleTv.setText(getResources().getString(R.string.news_detail));
        presenter= new NewsDetailPresenter();
        presenter.bind(this);
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public void onSuccess(RestRsp<NoticeDetailResultBean> result) {
        // Codes other than 1 and -1 are ignored, and code 1 with null data leaves the text views
        // empty.
        switch (result.getCode()){
            case 1:
                NoticeDetailResultBean bean = result.getData();
                if (bean != null){
                    newsTitleTv.setText(bean.getTitle());
                    contentTv.setText(bean.getContent());
                    timeTv.setText(bean.getCreatetime());
                }
                break;
            case -1:
                // Same logout broadcast as the list screen: the package name plus ".loginout".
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
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding here releases this view from the presenter.
        presenter.unbind();
    }
}
