/*
 * Binds CommentActivity's title bar, pull-to-refresh layout, list and empty-state text to its
 * fields. It also wires two clicks: the back icon calls toBack, and the empty text calls refresh,
 * so tapping the empty hint reloads. unbind reverses this, nulling the fields before it detaches
 * the listeners.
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

public class CommentActivity_ViewBinding implements Unbinder {
    private CommentActivity target;

    private View toBackView;

    private View refreshView;

    @UiThread
    public CommentActivity_ViewBinding(CommentActivity target) {
        // The decor view spans the whole window, so every id below is searched there.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentActivity_ViewBinding(final CommentActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.top_back_iv, "field 'backIv' and method 'toBack'");
        target.backIv = Utils.castView(view, R.id.top_back_iv, "field 'backIv'", ImageView.class);
        toBackView = view;
        // DebouncingOnClickListener ignores any further click, on any debounced view, until the
        // main thread runs the re-enable it posts, so a double tap calls toBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toBack();
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'titleTv'", TextView.class);
        target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'pullToRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rec_lv, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.text_tip, "field 'emptyTv' and method 'refresh'");
        target.emptyTv = Utils.castView(view, R.id.text_tip, "field 'emptyTv'", TextView.class);
        // Kept here so unbind can detach the listener; the emptyTv field is nulled first and
        // cannot be used for that.
        refreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.refresh();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentActivity target = this.target;
        // A second unbind fails fast here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.titleTv = null;
        target.pullToRefreshLayout = null;
        target.recyclerView = null;
        target.emptyTv = null;

        toBackView.setOnClickListener(null);
        toBackView = null;
        refreshView.setOnClickListener(null);
        refreshView = null;
    }
}
