/*
 * Binds MyMapActivity's map view, title, name and address text to its fields. It wires three
 * clicks: the title bar's right text to handlerSwitch, the back icon to toBack and the location
 * button to navigation. Only the right text is also a field; each clicked view is kept here, so
 * unbind can detach all three listeners.
 */
package com.sky.rider.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sky.rider.R;
import com.tencent.tencentmap.mapsdk.map.MapView;

public class MyMapActivity_ViewBinding implements Unbinder {
    private MyMapActivity target;

    private View handlerSwitchView;

    private View toBackView;

    private View navigationView;

    @UiThread
    public MyMapActivity_ViewBinding(MyMapActivity target) {
        // Uses the decor view, so the map and text ids are found anywhere in the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyMapActivity_ViewBinding(final MyMapActivity target, View source) {
        this.target = target;

        View view;
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'titleTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
        // One lookup serves as both the rightTv field and the click source, so handlerSwitch and
        // any text the activity puts on rightTv share one view.
        view = Utils.findRequiredView(source, R.id.top_right_tv, "field 'rightTv' and method 'handlerSwitch'");
        target.rightTv = Utils.castView(view, R.id.top_right_tv, "field 'rightTv'", TextView.class);
        handlerSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handlerSwitch();
            }
        });
        view = Utils.findRequiredView(source, R.id.top_back_iv, "method 'toBack'");
        toBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toBack();
            }
        });
        // location_btn triggers navigation but gets no field, so navigationView is the only
        // reference to it after construction.
        view = Utils.findRequiredView(source, R.id.location_btn, "method 'navigation'");
        navigationView = view;
        // The debouncing is shared by all such listeners until the main thread runs the posted
        // re-enable, so a tap here right after a tap on another debounced view is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.navigation();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyMapActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
        target.titleTv = null;
        target.nameTv = null;
        target.addressTv = null;
        target.rightTv = null;

        handlerSwitchView.setOnClickListener(null);
        handlerSwitchView = null;
        toBackView.setOnClickListener(null);
        toBackView = null;
        navigationView.setOnClickListener(null);
        navigationView = null;
    }
}
