package com.sky.rider.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

/**
 * Order list pages of the home tab with their tab titles.
 */
public class HomePageAdapter extends MainPageAdapter {
    /**
     * Must stay index-aligned with the fragment list; a shorter title list makes getPageTitle
     * throw.
     */
    private ArrayList<String> mTitles;

    public HomePageAdapter(FragmentManager fm, ArrayList<String> titles, ArrayList<Fragment> fragments) {
        super(fm, fragments);
        this.mTitles = titles;
    }

    /**
     * Replaces one tab title; the notify makes a TabLayout set up with the pager redraw its tabs.
     */
    public void setPageTitle(int position, String title) {
        // Throws IndexOutOfBoundsException for a position outside the title list.
        mTitles.set(position, title);
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
