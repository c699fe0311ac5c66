/*
 * Binds NewsDetailActivity's back icon, screen title, and the notice's title, body and
 * creation-time texts, and sends back-icon clicks to toBack. Two title views exist: titleTv is the
 * bar title (top_title_tv) and newsTitleTv is the notice title (title_tv).
 */
package com.sky.rider.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sky.rider.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
    private NewsDetailActivity target;

    private View toBackView;

    @UiThread
    public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
        // Searches from the decor view, which covers the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.top_back_iv, "field 'backIv' and method 'toBack'");
        target.backIv = Utils.castView(view, R.id.top_back_iv, "field 'backIv'", ImageView.class);
        toBackView = view;
        // Debounced, so a rapid second tap on back is ignored until the main thread re-enables
        // clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toBack();
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'titleTv'", TextView.class);
        target.newsTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'newsTitleTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.create_time_tv, "field 'timeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears target before the fields, so a repeated call throws instead of clearing the
        // fields twice.
        this.target = null;

        target.backIv = null;
        target.titleTv = null;
        target.newsTitleTv = null;
        target.contentTv = null;
        target.timeTv = null;

        // Detaching the listener frees the activity reference it captured.
        toBackView.setOnClickListener(null);
        toBackView = null;
    }
}
