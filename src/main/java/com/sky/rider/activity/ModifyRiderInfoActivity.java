/*
 * Shows a rider's profile, passed in as a serialized bean, and lets the rider change the avatar,
 * Alipay account, bank name and bank card. Text fields are edited in ModifyRiderItemActivity,
 * which returns the value as a ContentBeanEvent; the avatar goes through the picture selector, an
 * image upload and then the same modify call. The field type ties these steps together. It is set
 * before each edit (4 avatar, 5 Alipay, 6 bank name, 7 bank card) and read by the presenter and by
 * onSuccess to pick which view, bean field and ModifyBeanEvent to update. A response code of -1
 * sends a logout broadcast instead.
 */
package com.sky.rider.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sky.rider.ApiServiceUtil;
import com.sky.rider.R;
import com.sky.rider.bean.ContentBeanEvent;
import com.sky.rider.bean.ImgResultBean;
import com.sky.rider.bean.ModifyBeanEvent;
import com.sky.rider.bean.RestRsp;
import com.sky.rider.bean.RiderInfoResultBean;
import com.sky.rider.mvp.presenter.ModifyRiderPresenter;
import com.sky.rider.mvp.view.ModifyRiderView;
import com.sky.rider.util.SpUtil;
import com.sky.rider.util.StatusBarUtil;
import com.sky.rider.widget.pictureselector.ImageUtils;
import com.sky.rider.widget.pictureselector.PictureSelector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModifyRiderInfoActivity extends BaseActivity implements ModifyRiderView {


    @BindView(R.id.top_back_iv)
    public ImageView backIv;

    @BindView(R.id.top_title_tv)
    public TextView titleTv;

    @BindView(R.id.avatar_iv)
    public ImageView avaIv;

    @BindView(R.id.real_name_tv)
    public TextView realNameTv;

    @BindView(R.id.phone_tv)
    public TextView mobileTv;

    @BindView(R.id.a_li_pay_tv)
    public TextView alipayTv;

    @BindView(R.id.bank_name_tv)
    public TextView banknameTv;

    @BindView(R.id.bank_card_tv)
    public TextView bankcardTv;

    @OnClick(R.id.top_back_iv)
    public void toBack(){
        finish();
    }

    @OnClick(R.id.avatar_iv)
    void modifyAva(){
        // The chosen picture comes back through onActivityResult under IMAGE_REQUEST_CODE.
        PictureSelector.create(this,ModifyRiderInfoActivity.IMAGE_REQUEST_CODE).selectPicture(true,200, 200, 1, 1);
    }

    @OnClick(R.id.alipay_ll)
    void modifyAlipay(){
        // type is stored before launching so the Event handler and onSuccess know which field the
        // returned text belongs to.
        type = 5;
        Intent intent = new Intent(this, ModifyRiderItemActivity.class);
        intent.putExtra("type",type);
        // The current value is sent so the edit screen can prefill it.
        intent.putExtra("data",bean.getAlipay());
        startActivity(intent);
    }

    @OnClick(R.id.bankname_ll)
    void modifyBankName(){
        type = 6;
        Intent intent = new Intent(this, ModifyRiderItemActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("data",bean.getBankname());
        startActivity(intent);
    }

    @OnClick(R.id.bankcard_ll)
    void modifyBankCard(){
        type = 7;
        Intent intent = new Intent(this, ModifyRiderItemActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("data",bean.getBankcard());
        startActivity(intent);
    }

    /**
     * Which field is being changed: 4 avatar, 5 Alipay, 6 bank name, 7 bank card. presenter.modify
     * and onSuccess both read it, so starting a second edit before the first response arrives
     * would overwrite it.
     */
    private int type;

    private String token;


    private RiderInfoResultBean bean;

    private ModifyRiderPresenter presenter;


    private String avatarStr;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_detail);
        initView();
    }

    private void initView() {
        // Read once here and returned as is by getToken; the empty string is the default when
        // nothing was saved.
        token = (String) SpUtil.getParam(this,"token","");
        StatusBarUtil.fullScreen(this,R.color.colorSetStartBk);
        ButterKnife.bind(this);

        // Registered before any edit can start, because the edit screen posts its result as a
        // non-sticky event that only reaches subscribers registered at that moment.
        EventBus.getDefault().register(this);

        presenter = new ModifyRiderPresenter();
        presenter.bind(this);

        titleTv.setText(getResources().getString(R.string.modify));

        // The launching intent must carry a RiderInfoResultBean under the data key; every label
        // below is filled from it.
        bean = (RiderInfoResultBean) getIntent().getSerializableExtra("data");
        avatarStr = bean.getAvatar();
        RequestOptions options = RequestOptions
                .circleCropTransform()
                //图片缓存策略
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                //占位符
                .placeholder(R.mipmap.ava_default)
                .error(R.mipmap.ava_default);
        Glide.with(this).load(bean.getAvatar()).apply(options).into(avaIv);
        mobileTv.setText(bean.getUsername());
        realNameTv.setText(bean.getName());
        alipayTv.setText(bean.getAlipay());
        banknameTv.setText(bean.getBankname());
        bankcardTv.setText(bean.getBankcard());
    }

    private String content;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ContentBeanEvent event){
        // Only the text is taken from the event; the field it belongs to comes from type, set when
        // the edit screen was opened.
        content = event.getContent();
        presenter.modify(type);
    }

    private String picturePath;

    private static final int IMAGE_REQUEST_CODE = 21;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMAGE_REQUEST_CODE) {
            if (data != null) {
                // Stored for getAvatarSrc, which the upload reads; a null result intent, as when
                // selection is cancelled, skips the upload.
                picturePath = data.getStringExtra("image_Path");
                presenter.upLoadImage();
            }
            Log.d("ModifyRiderInfo图片",String.valueOf(avatarStr));
        }
    }


    @Override
    public void onSuccess(RestRsp result) {
        showMsg(result.getMsg());
        switch (result.getCode()){
            case -1:
                // The action name is built from the package name, so only receivers listening for
                // this app's logout action react.
                Intent intent = new Intent(getPackageName() + ".loginout");
                sendBroadcast(intent);
                break;
            case 1://操作成功
                switch (type){
                    case 4:
                        // avatarStr holds the path returned by the upload. Resolving it against
                        // the Retrofit base URL turns a relative path such as upload/a.jpg into a
                        // full URL on the same host for subscribers.
                        EventBus.getDefault().post(new ModifyBeanEvent(4,ApiServiceUtil.getInstance().getRetrofit().baseUrl().resolve(avatarStr).toString()));
                        break;
                    case 5:
                        alipayTv.setText(content);
                        // The bean copy is updated too, so reopening the edit screen prefills the
                        // new value.
                        bean.setAlipay(content);
                        EventBus.getDefault().post(new ModifyBeanEvent(5,content));
                        break;
                    case 6:
                        banknameTv.setText(content);
                        bean.setBankname(content);
                        EventBus.getDefault().post(new ModifyBeanEvent(6,content));
                        break;
                    case 7:
                        bankcardTv.setText(content);
                        bean.setBankcard(content);
                        EventBus.getDefault().post(new ModifyBeanEvent(7,content));
                        break;
                }
                break;
        }
    }

    @Override
    public void showVerifyFailed(String msg) {
        showMsg(msg);
    }

    @Override
    public String getToken() {
        return token;
    }


    @Override
    public String getAvatar() {
        return avatarStr;
    }

    @Override
    public String getAvatarSrc() {
        return picturePath;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void OnImageSuccess(RestRsp<ImgResultBean> result) {
        showMsg(result.getMsg());
        switch (result.getCode()){
            case -1:
                Intent intent = new Intent(getPackageName() + ".loginout");
                sendBroadcast(intent);
                break;
            case 1://操作成功
                // Setting type to 4 before modify makes onSuccess take the avatar branch.
                type = 4;
                // The local image from srcUrl is shown at once, while url becomes the value that
                // the following modify(4) call sends.
                avaIv.setImageBitmap(ImageUtils.getBitmap(result.getData().getSrcUrl()));
                avatarStr = result.getData().getUrl();
                presenter.modify(type);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
