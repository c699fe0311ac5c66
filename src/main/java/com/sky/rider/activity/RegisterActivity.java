/*
 * Runs rider sign-up: the form's text fields, three uploaded pictures and an agreement checkbox
 * feed RegisterPresenter through the RegisterView getters. Tapping a picture records its slot in
 * imgIndex and opens PictureSelector. The chosen path comes back in onActivityResult, which copies
 * the slot to uploadIndex and starts an upload, and OnImageSuccess then shows the picture and
 * stores its URL for that slot. The countdown button requests a verification code, the register
 * button submits, and a successful registration opens LoginActivity.
 */
package com.sky.rider.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sky.rider.R;
import com.sky.rider.bean.BaseBean;
import com.sky.rider.bean.ImgResultBean;
import com.sky.rider.bean.RestRsp;
import com.sky.rider.mvp.presenter.RegisterPresenter;
import com.sky.rider.mvp.view.RegisterView;
import com.sky.rider.util.GeneralUtils;
import com.sky.rider.util.StatusBarUtil;
import com.sky.rider.widget.CountDownButton;
import com.sky.rider.widget.pictureselector.ImageUtils;
import com.sky.rider.widget.pictureselector.PictureSelector;

public class RegisterActivity extends BaseActivity implements RegisterView {

    @BindView(R.id.top_title_tv)
    public TextView titleTv;

    @BindView(R.id.register_btn)
    public Button registerBtn;

    @BindView(R.id.top_back_iv)
    public ImageView backIv;

    @BindView(R.id.count_down_button)
    public CountDownButton countDownButton;

    @BindView(R.id.real_name_et)
    public EditText realNameEt;

    @BindView(R.id.a_li_pay_et)
    public EditText alipayEt;

    @BindView(R.id.password_et)
    public EditText passwordEt;

    @BindView(R.id.phone_et)
    public EditText phoneEt;

    @BindView(R.id.verification_code_et)
    public EditText verificationEt;

    @BindView(R.id.remark_et)
    public EditText remarkEt;

    @BindView(R.id.id_card_positive_iv)
    public ImageView positiveIv;

    @BindView(R.id.id_card_negative_iv)
    public ImageView negativeIv;

    @BindView(R.id.card_healthIv)
    public ImageView healthIv;

    @BindView(R.id.check_box)
    public CheckBox cb;

    @BindView(R.id.have_read_tv)
    public TextView agreementTv;

    /**
     * Mirrors the agreement checkbox; starts true and is pushed to the checkbox in initView.
     */
    private boolean checkFlag = true;

    private RegisterPresenter registerPresenter;

    /**
     * Path of the last picked picture, read from the "image_Path" extra and returned by
     * getAvatarSrc.
     */
    private String picturePath;

    /**
     * pImgStr, nImgStr and healthStr hold the upload URLs for positiveIv, negativeIv and healthIv.
     * They are set in OnImageSuccess and returned by the three URL getters, and each stays null
     * until its own upload succeeds.
     */
    private String pImgStr;

    private String nImgStr;

    private String healthStr;

    @OnClick(R.id.count_down_button)
    public void startCount() {//点击获取验证码的按钮，开始计时
        if (countDownButton.isFinish()) {
            if (!GeneralUtils.verifyPhone(getPhone())) {
                showMsg("手机号格式不正确");
            } else {
                registerPresenter.getVerifyCode();
                countDownButton.start();
            }
        }
    }

    @OnClick(R.id.top_back_iv)
    public void toBack() {
        finish();
    }

    //    请选择身份证正面照
    @OnClick(R.id.id_card_positive_iv)
    public void choosePositiveIv() {
        // 21 is the request code that onActivityResult checks for; the slot set here decides which
        // image view the upload result fills.
        imgIndex = 0;
        PictureSelector.create(this, 21).selectPicture(true, 200, 200, 1, 1); //启动相册
    }

    //    请选择身份证反面照
    @OnClick(R.id.id_card_negative_iv)
    public void chooseNegativeIv() {
        imgIndex = 1;
        PictureSelector.create(this, 21).selectPicture(true, 200, 200, 1, 1); //启动相册
    }

    @OnClick(R.id.card_healthIv)
    public void chooseHealthIv() {
        imgIndex = 2;
        PictureSelector.create(this, 21).selectPicture(true, 200, 200, 1, 1); //启动相册
    }

    /**
     * Slot of the most recently opened picker: 0 for positiveIv, 1 for negativeIv, 2 for healthIv.
     */
    private int imgIndex=0;

    /**
     * The slot of the picture being uploaded, taken from imgIndex when the picture comes back.
     */
    private int uploadIndex=0;

    @OnClick(R.id.register_btn)
    public void toRegister() {
        // The click only starts the presenter's register call; no field checks are made in this
        // method.
        registerPresenter.register();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initView();
        // initListener runs after initView, so the cb.setChecked call in initView happens before
        // the listener exists and does not trigger it.
        initListener();
    }

    /**
     * Each text getter trims surrounding whitespace, so a field holding only spaces yields an
     * empty string.
     */
    @Override
    public String getPassword() {
        return passwordEt.getText().toString().trim();
    }

    @Override
    public String getRealName() {
        return realNameEt.getText().toString().trim();
    }

    @Override
    public String getAlipay() {
        return alipayEt.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return phoneEt.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return verificationEt.getText().toString().trim();
    }

    @Override
    public String getRemark() {
        return remarkEt.getText().toString().trim();
    }

    @Override
    public String getIdPImgUrl() {
        return pImgStr;
    }

    @Override
    public String getIdNImgUrl() {
        return nImgStr;
    }

    @Override
    public String getHealthCardUrl() {
        return healthStr;
    }

    @Override
    public String getAvatarSrc() {
        return picturePath;
    }


    @Override
    public void onGetCodeSuccess(BaseBean result) {
        // The server message is shown for every code; code -1 also sends the ".loginout"
        // broadcast.
        showMsg(result.getMsg());
        switch (result.getCode()) {
            case -1:
                Intent intent = new Intent(getPackageName() + ".loginout");
                sendBroadcast(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void OnImageSuccess(RestRsp<ImgResultBean> result) {
        showMsg(result.getMsg());
        switch (result.getCode()) {
            case -1:
                Intent intent = new Intent(getPackageName() + ".loginout");
                sendBroadcast(intent);
                break;
            case 1:
                // Goes to the slot the picture was picked for, even if another picker was tapped
                // since.
                switch (uploadIndex) {
                    case 0:
                        positiveIv.setImageBitmap(ImageUtils.getBitmap(result.getData().getSrcUrl()));
                        pImgStr = result.getData().getUrl();
                        break;
                    case 1:
                        negativeIv.setImageBitmap(ImageUtils.getBitmap(result.getData().getSrcUrl()));
                        nImgStr = result.getData().getUrl();
                        break;
                    case 2:
                        healthIv.setImageBitmap(ImageUtils.getBitmap(result.getData().getSrcUrl()));
                        healthStr = result.getData().getUrl();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onSuccess(RestRsp result) {
        // The whole response is logged as JSON before it is handled.
        Log.d("骑手", "RegisterActivity: " + new Gson().toJson(result));
        switch (result.getCode()) {
            case -1:
                Intent sendIntent = new Intent(getPackageName() + ".loginout");
                sendBroadcast(sendIntent);
                break;
            // On success, LoginActivity is started without finishing this activity. Any code other
            // than -1 and 1 only shows the message.
            case 1:
                showMsg(result.getMsg());
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                break;
            default:
                showMsg(result.getMsg());
                break;
        }
    }

    @Override
    public void showVerifyFailed(String msg) {
        showMsg(msg);
    }


    @Override

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {//相册拍完照后回传过来的数据
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 21 are handled. With no data, nothing is uploaded, but the
        // log line still runs.
        if (requestCode == 21) {
            if (data != null) {
                picturePath = data.getStringExtra("image_Path");
                // Copying imgIndex here fixes the slot for this upload before upLoadImage starts,
                // so a later picker tap does not move the result.
                uploadIndex = imgIndex;
                registerPresenter.upLoadImage();
            }
            Log.d("RegisterActivity图片", pImgStr + nImgStr);
        }
    }

    private void initView() {
        StatusBarUtil.fullScreen(this, R.color.colorSetStartBk);
        ButterKnife.bind(this);
        titleTv.setText(getResources().getString(R.string.register_account));
        registerPresenter = new RegisterPresenter();
        registerPresenter.bind(this);
        String haveRead = "已阅读并同意";
        String agreementTitle = "《骑手合作协议》";
        SpannableString agreementLink = new SpannableString(agreementTitle);
        MyClickableSpan clickSpan = new MyClickableSpan();
        // The span covers the whole agreement title, from 0 to its length, and only that appended
        // part of the text is clickable.
        agreementLink.setSpan(clickSpan, 0, agreementTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        agreementTv.setText(haveRead);
        agreementTv.append(agreementLink);
        // LinkMovementMethod lets the span receive taps in this TextView.
        agreementTv.setMovementMethod(LinkMovementMethod.getInstance());

        cb.setChecked(checkFlag);
    }

    private void initListener() {
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The register button is enabled exactly while the box is checked.
                checkFlag = isChecked;
                if (checkFlag)
                    registerBtn.setEnabled(true);
                else
                    registerBtn.setEnabled(false);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        registerPresenter.unbind();
        // Cancel is called only for a countdown that has not finished yet.
        if (!countDownButton.isFinish()) {
            countDownButton.cancel();
        }
    }

    /**
     * Styles the agreement title and opens AgreementActivity on tap. updateDrawState sets only the
     * color and does not call super, so ClickableSpan's default link styling is not applied.
     */
    class MyClickableSpan extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.colorSetStartBk));
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(RegisterActivity.this,AgreementActivity.class);
            startActivity(intent);
        }
    }
}
