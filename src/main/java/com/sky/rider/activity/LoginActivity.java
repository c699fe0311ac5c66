/*
 * Signs a rider in. The phone and password fields, the push registration ID and the presenter's
 * login call meet here, and a successful result is saved to shared preferences before the main
 * screen replaces this one. Login only goes ahead once all four runtime permissions (storage,
 * camera, fine location, phone state) are held. If the check has to ask the user, the login
 * resumes from onRequestPermissionsResult, which reads isLogin to know whether the button was
 * pressed. The presenter is bound in initView and unbound in onDestroy, and the loading dialog is
 * shown before each presenter call and closed in both result callbacks.
 */
package com.sky.rider.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.sky.rider.R;
import com.sky.rider.bean.LoginResultBean;
import com.sky.rider.mvp.presenter.LoginPresenter;
import com.sky.rider.mvp.view.LoginView;
import com.sky.rider.util.SpUtil;
import com.sky.rider.util.StatusBarUtil;
import com.sky.rider.widget.myDialog.LoadingDialog;
import com.sky.rider.widget.pictureselector.PermissionUtils;

public class LoginActivity extends BaseActivity implements LoginView {


    @BindView(R.id.phone_et)
    public EditText phoneEt;

    @BindView(R.id.password_et)
    public EditText passwordEt;

    @BindView(R.id.login_btn)
    public Button loginBtn;

    @BindView(R.id.top_title_tv)
    public TextView titleTv;

    @BindView(R.id.top_right_tv)
    public TextView rightTv;

    @BindView(R.id.top_back_iv)
    public ImageView backIv;

    /**
     * Request code shared by the startup check and the login-time check, so both answers arrive in
     * onRequestPermissionsResult.
     */
    private final int PERMISSION_CODE_FIRST = 20;

    @OnClick(R.id.register_btn)
    public void toRegister(){
        startActivity(new Intent(this,RegisterActivity.class));
    }

    /**
     * Stops the permission toast from being shown twice in one result pass; it is set back to true
     * at the end of each pass.
     */
    private boolean isToast = true;

    /**
     * Set only by the login button, so a grant from the startup request in onCreate does not start
     * a login on its own.
     */
    private boolean isLogin = false;

    @OnClick(R.id.login_btn)
    public void toLogin(){
        isLogin = true;
        login();
    }

    private LoginPresenter loginPresenter;

    private LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initView();
        // Asks for the permissions up front; the return value is ignored here, and login() repeats
        // the same check before each attempt.
        PermissionUtils.checkPermissionFirst(this,PERMISSION_CODE_FIRST, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.READ_PHONE_STATE});
    }

    @Override
    public String getPhone() {
        // Trimmed, so leading or trailing spaces never reach the presenter or the saved
        // credentials.
        return phoneEt.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return passwordEt.getText().toString().trim();
    }

    @Override
    public String getRegistrationId() {
        return JPushInterface.getRegistrationID(getApplicationContext());
    }

    @Override
    public void onLoginSuccess(LoginResultBean result) {
        dialog.close();
        // Token, work state, and the entered phone and password are stored under these keys;
        // getPhone and getPassword are read again here, so they give what is in the fields at this
        // moment.
        SpUtil.setParam(this,"token",result.getToken());
        SpUtil.setParam(this,"work_state",result.getWorkstatus());
        SpUtil.setParam(this,"mobile",getPhone());
        SpUtil.setParam(this,"password",getPassword());
        startActivity(new Intent(this,MainActivity.class));
        // Finishing removes the login screen, so pressing back in MainActivity does not return
        // here.
        finish();
    }

    @Override
    public void showVerifyFailed(String msg) {
        dialog.close();
        showMsg(msg);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts true and turns false on any denied entry; an empty result array leaves it true,
        // which would let a pending login proceed.
        boolean isPermissions = true;
        for (int i = 0; i < permissions.length; i++) {//遍历所有请求的权限
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                isPermissions = false;
                // No rationale for a denied permission means the system will not ask again, so the
                // user is told to enable it by hand.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this,permissions[i])) {
                    if (isToast) {
                        showMsg("请手动打开该应用需要的权限");
                        isToast = false;
                    }
                }
            }
        }
        if (isPermissions){
            Log.d("onRequestPermission", "onRequestPermissionsResult: " + "允许所有权限");
            // A grant only triggers the presenter when the user had already pressed login; the
            // startup request alone just logs.
            if (isLogin) {
                dialog.show();
                loginPresenter.login();
            }
        }else {
            Log.d("onRequestPermission", "onRequestPermissionsResult: " + "有权限不允许");
            if (isToast) {
                showMsg("请手动打开该应用需要的权限");
            }
        }
        isToast = true;
    }

    private void initView() {
        StatusBarUtil.fullScreen(this,R.color.colorSetStartBk);
        ButterKnife.bind(this);
        titleTv.setText(getResources().getString(R.string.login));
        loginPresenter = new LoginPresenter();
        loginPresenter.bind(this);
        titleTv.setText(getResources().getString(R.string.login));
        rightTv.setText(getResources().getString(R.string.register));
        backIv.setVisibility(View.GONE);
        rightTv.setVisibility(View.VISIBLE);
        dialog = new LoadingDialog(this,"登录中...");
    }

    private void login() {

        // True when all four permissions are already granted; otherwise the request dialog appears
        // and the login continues from onRequestPermissionsResult if every permission is then
        // granted.
        boolean checkPermissionFirst = PermissionUtils.checkPermissionFirst(this,PERMISSION_CODE_FIRST, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.READ_PHONE_STATE});
        if (checkPermissionFirst){
            dialog.show();
            loginPresenter.login();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loginPresenter.unbind();
        dialog = null;
    }
}
