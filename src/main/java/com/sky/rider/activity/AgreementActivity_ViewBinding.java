/*
 * Ties AgreementActivity's back icon and title text to its fields and sends back-icon clicks to
 * toBack; unbind undoes both, so the views and the activity no longer point at each other.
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

public class AgreementActivity_ViewBinding implements Unbinder {
    private AgreementActivity target;

    private View toBackView;

    @UiThread
    public AgreementActivity_ViewBinding(AgreementActivity target) {
        // Uses the window's decor view as the search root, so the ids are looked up across the
        // whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, with this description in the message, if the layout lacks the
        // id, so a renamed layout id fails when binding rather than later.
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
        AgreementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.titleTv = null;

        toBackView.setOnClickListener(null);
        toBackView = null;
    }
}
