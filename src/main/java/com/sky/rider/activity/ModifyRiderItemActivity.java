/*
 * Edits one profile text field chosen by the type extra (5 Alipay, 6 bank name, 7 bank card),
 * prefilled from the data extra. On save the trimmed text is checked for that type. If it passes,
 * it is posted as a ContentBeanEvent and the screen closes; the subscriber on the previous screen
 * sends it on.
 */
package com.sky.rider.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sky.rider.R;
import com.sky.rider.bean.ContentBeanEvent;
import com.sky.rider.util.GeneralUtils;
import com.sky.rider.util.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

public class ModifyRiderItemActivity extends BaseActivity {


    @BindView(R.id.top_title_tv)
    public TextView titleTv;

    @BindView(R.id.content_et)
    public EditText contentEt;

    @OnClick(R.id.top_back_iv)
    public void toBack(){
        finish();
    }

    @OnClick(R.id.top_right_tv)
    void save(){
        String content = contentEt.getText().toString().trim();
        switch (type){
            case 5:
                // An Alipay account is accepted when it looks like either an email address or a
                // phone number.
                if (GeneralUtils.verifyEmail(content)||GeneralUtils.verifyPhone(content)){
                    EventBus.getDefault().post(new ContentBeanEvent(5,content));
                    finish();
                }else {
                    showMsg("支付宝账号格式错误");
                }
                break;
            case 6:
                // Only emptiness is checked for a bank name; any non-empty text is posted.
                if (GeneralUtils.isEmpty(content)){
                    showMsg("银行名称为空");
                }else {
                    EventBus.getDefault().post(new ContentBeanEvent(6,content));
                    finish();
                }
                break;
            case 7:
                if (GeneralUtils.isBankCard(content)){
                    EventBus.getDefault().post(new ContentBeanEvent(7,content));
                    finish();
                }else {
                    showMsg("银行卡号错误");
                }
                break;
        }
    }

    private String content;


    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_rider_item);
        initView();
    }

    private void initView() {
        StatusBarUtil.fullScreen(this,R.color.colorSetStartBk);
        ButterKnife.bind(this);

        // Defaults to -1 when the extra is missing; then no title is set and save matches no case,
        // so it does nothing.
        type = getIntent().getIntExtra("type",-1);
        content = getIntent().getStringExtra("data");

        switch (type){
            case 5:
                titleTv.setText("更改支付宝账号");
                break;
            case 6:
                titleTv.setText("更改银行名称");
                break;
            case 7:
                titleTv.setText("更改银行卡号");
                break;
        }
        if (!TextUtils.isEmpty(content)){
            contentEt.setText(content);
            // Puts the cursor after the prefilled text.
            contentEt.setSelection(content.length());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
