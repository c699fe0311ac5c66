/*
 * Binds ModifyRiderItemActivity's title and single text input. Clicks on the back icon go to
 * toBack, and clicks on the title bar's right text go to save. Neither clickable view is an
 * activity field, so this class holds both for unbind to remove their listeners.
 */
package com.sky.rider.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sky.rider.R;

public class ModifyRiderItemActivity_ViewBinding implements Unbinder {
    private ModifyRiderItemActivity target;

    private View toBackView;

    private View saveView;

    @UiThread
    public ModifyRiderItemActivity_ViewBinding(ModifyRiderItemActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyRiderItemActivity_ViewBinding(final ModifyRiderItemActivity target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'titleTv'", TextView.class);
        target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.top_back_iv, "method 'toBack'");
        toBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toBack();
            }
        });
        // The local view is reassigned for this second lookup; saveView keeps the reference,
        // because the local is gone once the constructor returns.
        view = Utils.findRequiredView(source, R.id.top_right_tv, "method 'save'");
        saveView = view;
        // Debounced like the back icon, so a quick double tap on save runs save only once before
        // the main thread re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.save();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyRiderItemActivity target = this.target;
        // Throws if unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.contentEt = null;

        toBackView.setOnClickListener(null);
        toBackView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
