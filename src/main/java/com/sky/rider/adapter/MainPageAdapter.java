/*
 * Serves a fixed list of fragments to a ViewPager by index, and takes the page count from the list
 * size.
 */
package com.sky.rider.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the main screen, one fragment per bottom tab.
 */
public class MainPageAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> mFragments;

    public MainPageAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position; after
        // that it reuses the one the FragmentManager holds.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
