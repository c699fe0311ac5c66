/*
 * Each screen registers one receiver in onCreate and removes it in onDestroy, so every live screen
 * built on this class hears the logout action. Between onResume and onPause it records that it is
 * in front. When the action arrives, each screen clears the stored token and password and then
 * finishes.
 */
package com.sky.rider.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.sky.rider.util.SpUtil;
import com.sky.rider.util.ToolUtil;

/**
 * Base of the app's screens: shows toasts and ends the session on the "<package>.loginout"
 * broadcast that logout and every code -1 reply send.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Only the screen in front opens the login screen; the others just finish.
     */
    private boolean isFront;

    private BroadcastReceiver loginOutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            SpUtil.setParam(BaseActivity.this, "token", "");
            SpUtil.setParam(BaseActivity.this, "password", "");
            if (isFront) {
                Intent loginIntent = new Intent(BaseActivity.this, LoginActivity.class);
                // NEW_TASK with CLEAR_TASK starts login in a fresh task and drops the screens
                // beneath it, so back cannot return to a logged-out screen.
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(loginIntent);
            }
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter(getPackageName() + ".loginout");
        // From Android 13 (API 33) a receiver registered at runtime must say whether it is
        // exported; NOT_EXPORTED limits it to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(loginOutReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(loginOutReceiver, filter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isFront = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isFront = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(loginOutReceiver);
    }

    public void showMsg(String msg) {
        ToolUtil.ToastShow(getApplicationContext(), msg);
    }
}
