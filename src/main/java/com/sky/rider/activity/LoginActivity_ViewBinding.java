/*
 * Binds LoginActivity's phone and password inputs, its login button and its title-bar views, and
 * routes the login and register buttons to toLogin and toRegister. The register button has no
 * field on the activity, so only this class holds it, for unbind to detach its listener.
 */
package com.sky.rider.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sky.rider.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View toLoginView;

    private View toRegisterView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // Reused for each view that also gets a click listener; plain field lookups use
        // findRequiredViewAsType instead.
        View view;
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
        target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
        // Cast after the lookup, so the same View can be stored as loginBtn and also given the
        // click listener; castView throws if the view at that id is not a Button.
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'toLogin'");
        target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
        toLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toLogin();
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'titleTv'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'rightTv'", TextView.class);
        target.backIv = Utils.findRequiredViewAsType(source, R.id.top_back_iv, "field 'backIv'", ImageView.class);
        // Looked up only for its click; findRequiredView still throws if register_btn is missing
        // from the layout.
        view = Utils.findRequiredView(source, R.id.register_btn, "method 'toRegister'");
        toRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toRegister();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Guards against a second call: target is null once unbind has run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phoneEt = null;
        target.passwordEt = null;
        target.loginBtn = null;
        target.titleTv = null;
        target.rightTv = null;
        target.backIv = null;

        toLoginView.setOnClickListener(null);
        toLoginView = null;
        toRegisterView.setOnClickListener(null);
        toRegisterView = null;
    }
}
