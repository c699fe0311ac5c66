/*
 * Binds NewsActivity's list, empty-state text, back icon and title to its fields, and sends
 * back-icon clicks to toBack; unlike on the comment screen, the empty text here has no click
 * handler.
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

import com.sky.rider.R;

public class NewsActivity_ViewBinding implements Unbinder {
    private NewsActivity target;

    private View toBackView;

    @UiThread
    public NewsActivity_ViewBinding(NewsActivity target) {
        // The decor view lets the lookups reach any view in the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsActivity_ViewBinding(final NewsActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rec_lv, "field 'recyclerView'", RecyclerView.class);
        target.emptyTv = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'emptyTv'", TextView.class);
        // The back icon is both a field and a click source, so one lookup feeds the cast and the
        // listener.
        view = Utils.findRequiredView(source, R.id.top_back_iv, "field 'backIv' and method 'toBack'");
        target.backIv = Utils.castView(view, R.id.top_back_iv, "field 'backIv'", ImageView.class);
        toBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toBack();
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'titleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsActivity target = this.target;
        // Throws on a second unbind; nulling target first also stops the old activity being
        // reached through this object.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.emptyTv = null;
        target.backIv = null;
        target.titleTv = null;

        // Removing the listener drops the reference to the activity that the view holds through
        // the anonymous class.
        toBackView.setOnClickListener(null);
        toBackView = null;
    }
}
