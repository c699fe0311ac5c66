package com.sky.rider.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Order list pages of the home tab with their tab titles.
 */
public class HomePageAdapter extends FragmentPagerAdapter {
    private ArrayList<String> mTitles;
    private ArrayList<Fragment> mFragments;

    public HomePageAdapter(FragmentManager fm, ArrayList<String> titles, ArrayList<Fragment> fragments) {
        super(fm);
        this.mTitles = titles;
        this.mFragments = fragments;
    }

    /**
     * Replaces one tab title; the notify makes a TabLayout set up with the pager redraw its tabs.
     */
    public void setPageTitle(int position, String title) {
        mTitles.set(position, title);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
