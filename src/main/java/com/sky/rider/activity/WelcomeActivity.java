/*
 * Launch screen that sends the user to MainActivity or LoginActivity. onCreate binds views,
 * attaches a WelcomePresenter to this activity and checks four runtime permissions. Once they are
 * granted, either at once or through onRequestPermissionsResult, presenter.login is posted to run
 * two seconds later. The WelcomeView methods read the saved mobile and password and the push
 * registration ID. They also handle the outcome: onSuccess saves the session and opens
 * MainActivity, onFailed opens LoginActivity, and both close this screen. The presenter is unbound
 * in onDestroy.
 */
package com.sky.rider.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.sky.rider.R;
import com.sky.rider.bean.LoginResultBean;
import com.sky.rider.mvp.presenter.WelcomePresenter;
import com.sky.rider.mvp.view.WelcomeView;
import com.sky.rider.util.SpUtil;
import com.sky.rider.util.StatusBarUtil;
import com.sky.rider.widget.pictureselector.PermissionUtils;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * 启动页
 */
public class WelcomeActivity extends BaseActivity implements WelcomeView {
    /**
     * Request code passed to PermissionUtils along with the permission list in toLogin.
     */
    private final int PERMISSION_CODE_FIRST = 20;
    @BindView(R.id.welcome_iv)
    public ImageView welcomeIv;
    private WelcomePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wellcome);
        StatusBarUtil.fullScreen(this, R.color.colorWhite);
        // Must follow setContentView so welcomeIv exists when toLogin posts on it.
        ButterKnife.bind(this);
        presenter = new WelcomePresenter();
        presenter.bind(this);
        // Runs last, after the presenter is bound, because it may schedule presenter.login.
        toLogin();
    }

    @Override
    public String getPhone() {
        return (String) SpUtil.getParam(this, "mobile", "");
    }

    @Override
    public String getPassword() {
        return (String) SpUtil.getParam(this, "password", "");
    }

    @Override
    public String getRegistrationId() {
        return JPushInterface.getRegistrationID(getApplicationContext());
    }

    @Override
    public void onSuccess(LoginResultBean result) {
        SpUtil.setParam(this, "token", result.getToken());
        SpUtil.setParam(this, "work_state", result.getWorkstatus());
        // Writes back the same mobile and password it read, keeping them stored next to the new
        // token and work state.
        SpUtil.setParam(this, "mobile", getPhone());
        SpUtil.setParam(this, "password", getPassword());
        startActivity(new Intent(this, MainActivity.class));
        // finish drops this screen from the back stack, so Back from MainActivity does not return
        // here.
        finish();
    }

    @Override
    public void onFailed() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void showVerifyFailed(String msg) {
        showMsg(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unbind();
    }

    /**
     * Limits the permission message to one per callback; it is reset to true at the end of
     * onRequestPermissionsResult.
     */
    private boolean isToast = true;

    /**
     * 权限允许回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Example: if CAMERA is denied with "don't ask again" ticked and the rest are granted,
        // isPermissions becomes false and the loop shows one message. The else branch then stays
        // silent because isToast is false. Empty result arrays leave this true, so login is
        // scheduled.
        boolean isPermissions = true;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                isPermissions = false;
                boolean rationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                //已勾选不再提醒
                if (!rationale) {
                    if (isToast) {
                        showMsg("请手动打开该应用需要的权限");
                        isToast = false;
                    }
                }
            }
        }
        if (isPermissions) {//允许权限
            Log.d("onRequestPermission", "onRequestPermissionsResult: 允许所有权限");
            // Same two-second delayed login as in toLogin; posting on welcomeIv runs it on the
            // main thread.
            welcomeIv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.login();
                }
            }, 2000);
        } else {
            Log.d("onRequestPermission", "onRequestPermissionsResult: 有权限不允许");
            // Reached when some permission was denied but every denied one can still be asked for
            // again, so the loop showed no message.
            if (isToast) {
                showMsg("请手动打开该应用需要的权限");
            }
        }
        // Reset so the next callback can show its own message.
        isToast = true;

    }

    /**
     * 去登陆
     */
    private void toLogin() {

        // When check is false nothing is scheduled here, and login then comes only from
        // onRequestPermissionsResult.
        boolean check = PermissionUtils.checkPermissionFirst(this,
                PERMISSION_CODE_FIRST, new String[]{
                        WRITE_EXTERNAL_STORAGE,//存储
                        CAMERA,//相机
                        ACCESS_FINE_LOCATION,//定位
                        READ_PHONE_STATE,//电话消息
                });
        if (check) {
            welcomeIv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.login();
                }
            }, 2000);
        }
    }
}
