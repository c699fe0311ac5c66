/*
 * Binds MainActivity's ViewPager and bottom tab bar to its fields with no click handling, and
 * clears both on unbind.
 */
package com.sky.rider.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sky.rider.R;
import com.sky.rider.widget.tab.BottomTabBar;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // The decor view covers the whole window, so both ids are searched there.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing or its view is not
        // a ViewPager.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.main_view_pager, "field 'viewPager'", ViewPager.class);
        target.tb = Utils.findRequiredViewAsType(source, R.id.bottom_tab, "field 'tb'", BottomTabBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any further unbind throw.
        this.target = null;

        target.viewPager = null;
        target.tb = null;
    }
}
