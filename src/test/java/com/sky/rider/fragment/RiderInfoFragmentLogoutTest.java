package com.sky.rider.fragment;

import android.widget.TextView;

import com.sky.rider.R;
import com.sky.rider.RiderTestBase;
import com.sky.rider.activity.LoginActivity;
import com.sky.rider.activity.MainActivity;
import com.sky.rider.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RiderInfoFragmentLogoutTest extends RiderTestBase {

    @Test
    public void logoutFromTheProfileTabEndsOnLoginWithTheTokenGone() throws Exception {
        saveLogin();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tb.getChildAt(1).performClick();
        TextView name = (TextView) main.findViewById(R.id.real_name_tv);
        assertTrue(waitFor(() -> name.isShown() && "张三".equals(name.getText().toString())));
        main.findViewById(R.id.login_out_btn).performClick();
        assertTrue(follow() instanceof LoginActivity);
        assertTrue(main.isFinishing());
        assertEquals("", SpUtil.getParam(app, "token", ""));
    }

    @Test
    public void replyOfCodeMinusOneEndsOnLoginWithTheTokenGone() throws Exception {
        SpUtil.setParam(app, "token", "not-issued-by-the-server");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(follow() instanceof LoginActivity);
        assertTrue(main.isFinishing());
        assertEquals("", SpUtil.getParam(app, "token", ""));
    }
}
