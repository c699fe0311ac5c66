/*
 * Shows the agreement screen. It inflates the layout, applies the full-screen status bar colour,
 * binds the header views and sets the title, and the back arrow closes it.
 */
package com.sky.rider.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sky.rider.R;
import com.sky.rider.util.StatusBarUtil;

public class AgreementActivity extends AppCompatActivity {


    @BindView(R.id.top_back_iv)
    public ImageView backIv;
    @BindView(R.id.top_title_tv)
    public TextView titleTv;

    @OnClick(R.id.top_back_iv)
    public void toBack(){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        initView();
    }

    private void initView(){
        //沉浸状态栏
        StatusBarUtil.fullScreen(this,R.color.colorSetStartBk);

        // Binding has to come after setContentView so the ids can be found. The title is set after
        // binding because titleTv stays null until then.
        ButterKnife.bind(this);

        titleTv.setText(getResources().getString(R.string.user_agreement));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
