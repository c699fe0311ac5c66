/*
 * Hosts two main pages, an order page and a rider page, in a ViewPager kept in step with a bottom
 * tab bar. A tab tap moves the pager through onSelect, and a swipe updates the bar through
 * onPageSelected. Each move also recolours the full-screen status bar: the gray colour for page 0
 * and colorSetStartBk for page 1. A new intent returns to the first page and posts a sticky
 * refresh event, and back must be pressed twice within two seconds to leave.
 */
package com.sky.rider.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sky.rider.R;
import com.sky.rider.adapter.MainPageAdapter;
import com.sky.rider.fragment.HomeFragment;
import com.sky.rider.fragment.RiderInfoFragment;
import com.sky.rider.util.StatusBarUtil;
import com.sky.rider.widget.tab.BarEntity;
import com.sky.rider.widget.tab.BottomTabBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity implements BottomTabBar.OnSelectListener{

    @BindView(R.id.main_view_pager)
    public ViewPager viewPager;

    @BindView(R.id.bottom_tab)
    public BottomTabBar tb;
    private MainPageAdapter adapter;
    private List<BarEntity> bars;
    private ArrayList<Fragment> mFragments;
    private HomeFragment homeFragment;
    private RiderInfoFragment riderInfoFragment;
    private FragmentManager manager;
    private long firstPressedTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this);
        manager = getSupportFragmentManager();
        bars = new ArrayList<>();
        // Bar order must match the fragment order below, since the tab bar and the pager share the
        // same positions.
        bars.add(new BarEntity("订单", R.mipmap.home_select,R.mipmap.home_unselect));
        bars.add(new BarEntity("我",R.mipmap.person_select,R.mipmap.person_unselect));
        tb.setManager(manager).setOnSelectListener(this).setBars(bars);

        mFragments = new ArrayList<>();
        // Both fields are null on a fresh activity, so these checks only matter if initView runs
        // again on the same instance.
        if (homeFragment == null){
            homeFragment = new HomeFragment();
        }
        if (riderInfoFragment == null){
            riderInfoFragment = new RiderInfoFragment();
        }
        mFragments.add(homeFragment);
        mFragments.add(riderInfoFragment);
        adapter = new MainPageAdapter(getSupportFragmentManager(), mFragments);
        viewPager.setAdapter(adapter);
        // Keeps one page on each side alive, so with two pages both fragments stay created while
        // switching.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Passing the pager position back to the bar keeps the selected icon in step after
                // a swipe.
                tb.select(position,bars);
                switch (position){
                    case 0:
                        StatusBarUtil.fullScreen(MainActivity.this,R.color.colorFourGray);
                        break;
                    case 1:
                        StatusBarUtil.fullScreen(MainActivity.this,R.color.colorSetStartBk);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        viewPager.setCurrentItem(0);
        // Sticky, so a subscriber that registers after this post still receives the latest refresh
        // string.
        EventBus.getDefault().postSticky("REFRESH");
    }

    @Override
    public void onSelect(int position) {
        viewPager.setCurrentItem(position);
        switch (position){
            case 0:
                StatusBarUtil.fullScreen(this,R.color.colorFourGray);
                break;
            case 1:
                StatusBarUtil.fullScreen(this,R.color.colorSetStartBk);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        long currentSecondTime = System.currentTimeMillis();
        // firstPressedTime starts at 0, so the first press always shows the hint. A second press
        // 1500 ms later closes the activity, while one 2500 ms later only restarts the window.
        if (currentSecondTime - firstPressedTime < 2000) {
            super.onBackPressed();
        } else {
            showMsg("再按一次退出");
            firstPressedTime = System.currentTimeMillis();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private boolean refresh = false;
}
