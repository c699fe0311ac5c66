package com.sky.rider.fragment;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.sky.rider.ApiServiceUtil;
import com.sky.rider.R;
import com.sky.rider.RiderTestBase;
import com.sky.rider.activity.CommentActivity;
import com.sky.rider.activity.HistoryListActivity;
import com.sky.rider.activity.IncomeActivity;
import com.sky.rider.activity.MainActivity;
import com.sky.rider.activity.ModifyRiderInfoActivity;
import com.sky.rider.bean.RiderInfoResultBean;
import com.sky.rider.util.SpUtil;
import com.sky.rider.util.ToolUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RiderInfoFragmentTest extends RiderTestBase {

    @Test
    public void profileTabShowsTheRiderAndOpensItsRows() throws Exception {
        saveLogin();
        MainActivity main = launch(new Intent(app, MainActivity.class));
        ((ViewGroup) main.findViewById(R.id.bottom_tab)).getChildAt(1).performClick();
        assertTrue(waitFor(() -> "张三".equals(text(main, R.id.real_name_tv))));
        // today's figures and this month's reviews move with the clock, so they are read from the server
        TreeMap<String, String> map = new TreeMap<>();
        map.put("time", String.valueOf(ToolUtil.getCurrentSecond()));
        map.put("sign", ToolUtil.get2MD5Str(ToolUtil.getUrlParamsByMap(map)));
        RiderInfoResultBean info = ApiServiceUtil.getInstance().getmApi()
                .getRiderInfo((String) SpUtil.getParam(app, "token", ""), map).execute().body().getData();
        assertEquals("信用分:98 " + info.getTodayNum() + " " + info.getTodayMoney() + " 可提现:23.00 本月好评:" + info.getGood(),
                text(main, R.id.score_tv) + " " + text(main, R.id.today_num_tv) + " " + text(main, R.id.today_money_tv)
                        + " " + text(main, R.id.money_tv) + " " + text(main, R.id.good_tv));
        assertEquals(R.mipmap.ava_default,
                shadowOf(((ImageView) main.findViewById(R.id.avatar_iv)).getDrawable()).getCreatedFromResId());

        Switch notifications = (Switch) main.findViewById(R.id.switch1);
        assertTrue(notifications.isChecked());
        notifications.setPressed(true);
        notifications.performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        int[] rows = {R.id.history_list_ll, R.id.income_ll, R.id.comment_ll, R.id.real_name_tv};
        Class<?>[] screens = {HistoryListActivity.class, IncomeActivity.class, CommentActivity.class, ModifyRiderInfoActivity.class};
        for (int i = 0; i < rows.length; i++) {
            idleFor(300);
            main.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void rebuiltViewDropsTheOldReplyAndLoadsAgain() throws Exception {
        saveLogin();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        FragmentManager pages = screen.get().getSupportFragmentManager();
        RiderInfoFragment profile = null;
        for (Fragment page : pages.getFragments()) {
            if (page instanceof RiderInfoFragment) {
                profile = (RiderInfoFragment) page;
            }
        }
        RiderInfoFragment rebuilt = profile;
        assertTrue(waitFor(() -> "张三".equals(rebuilt.userNameTv.getText().toString())));
        // a reload is on its way when the view goes
        profile.pullToRefreshLayout.autoRefresh();
        pages.beginTransaction().detach(profile).commitNow();
        letRepliesArrive();
        pages.beginTransaction().attach(profile).commitNow();
        assertTrue(waitFor(() -> "张三".equals(rebuilt.userNameTv.getText().toString())));
        screen.pause().stop().destroy();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
