/*
 * Binds CompleteOrderActivity's annotated fields to views inside a given root. It wires the back
 * arrow and the empty text to toBack() and refresh() through debouncing click listeners. unbind()
 * undoes this: it nulls the fields, removes both listeners and refuses a second call.
 */
package com.sky.rider.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sky.rider.R;

public class CompleteOrderActivity_ViewBinding implements Unbinder {
    private CompleteOrderActivity target;

    @UiThread
    public CompleteOrderActivity_ViewBinding(CompleteOrderActivity target) {
        // Passes the window's decor view as the root, so every lookup searches the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompleteOrderActivity_ViewBinding(CompleteOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source. The view is kept in toBackView
        // so unbind can remove its listener later.
        target.backIv = Utils.castView(view = Utils.findRequiredView(source, R.id.top_back_iv, "field 'backIv' and method 'toBack'"), R.id.top_back_iv, "field 'backIv'", ImageView.class);
        toBackView = view;
        // A debouncing listener ignores rapid repeat taps, so one burst of taps calls toBack()
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.toBack();
            }
        });
        // findRequiredViewAsType finds the view and casts it. If the view is missing or has the
        // wrong type, it fails with the field name in the message.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'titleTv'", TextView.class);
        target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'pullToRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rec_lv, "field 'recyclerView'", RecyclerView.class);
        target.emptyTv = Utils.castView(view = Utils.findRequiredView(source, R.id.text_tip, "field 'emptyTv' and method 'refresh'"), R.id.text_tip, "field 'emptyTv'", TextView.class);
        refreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.refresh();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CompleteOrderActivity target = this.target;
        // A second call throws because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.titleTv = null;
        target.pullToRefreshLayout = null;
        target.recyclerView = null;
        target.emptyTv = null;

        // Removing the listeners stops these views from holding the anonymous listeners, which
        // refer to the activity.
        toBackView.setOnClickListener(null);
        toBackView = null;
        refreshView.setOnClickListener(null);
        refreshView = null;
    }

    private View toBackView;
    private View refreshView;
}
