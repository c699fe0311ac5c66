/*
 * Binds ModifyRiderInfoActivity's views and clicks. The constructor looks up each listed view in
 * the source view, assigns the activity's fields and installs debouncing click listeners that call
 * the matching handler; unbind later reverses all of it. The five click views are kept in fields
 * only so unbind can detach their listeners. A missing or wrongly typed view makes the constructor
 * throw rather than leave a null field.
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

public class ModifyRiderInfoActivity_ViewBinding implements Unbinder {
  private ModifyRiderInfoActivity target;

  private View toBackView;

  private View modifyAvaView;

  private View modifyAlipayView;

  private View modifyBankNameView;

  private View modifyBankCardView;

  @UiThread
  public ModifyRiderInfoActivity_ViewBinding(ModifyRiderInfoActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyRiderInfoActivity_ViewBinding(final ModifyRiderInfoActivity target, View source) {
    this.target = target;

    View view;
    // One view serves as both the backIv field and the back click target, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.top_back_iv, "field 'backIv' and method 'toBack'");
    target.backIv = Utils.castView(view, R.id.top_back_iv, "field 'backIv'", ImageView.class);
    toBackView = view;
    // DebouncingOnClickListener drops further clicks until the previous one has been reset on the
    // main thread, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.avatar_iv, "field 'avaIv' and method 'modifyAva'");
    target.avaIv = Utils.castView(view, R.id.avatar_iv, "field 'avaIv'", ImageView.class);
    modifyAvaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyAva();
      }
    });
    target.realNameTv = Utils.findRequiredViewAsType(source, R.id.real_name_tv, "field 'realNameTv'", TextView.class);
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mobileTv'", TextView.class);
    target.alipayTv = Utils.findRequiredViewAsType(source, R.id.a_li_pay_tv, "field 'alipayTv'", TextView.class);
    target.banknameTv = Utils.findRequiredViewAsType(source, R.id.bank_name_tv, "field 'banknameTv'", TextView.class);
    target.bankcardTv = Utils.findRequiredViewAsType(source, R.id.bank_card_tv, "field 'bankcardTv'", TextView.class);
    // These three rows have click handlers only and no field, so a plain lookup without a cast is
    // enough.
    view = Utils.findRequiredView(source, R.id.alipay_ll, "method 'modifyAlipay'");
    modifyAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyAlipay();
      }
    });
    view = Utils.findRequiredView(source, R.id.bankname_ll, "method 'modifyBankName'");
    modifyBankNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyBankName();
      }
    });
    view = Utils.findRequiredView(source, R.id.bankcard_ll, "method 'modifyBankCard'");
    modifyBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyBankCard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyRiderInfoActivity target = this.target;
    // target is cleared right after this check, so a second unbind always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.avaIv = null;
    target.realNameTv = null;
    target.mobileTv = null;
    target.alipayTv = null;
    target.banknameTv = null;
    target.bankcardTv = null;

    // Each listener holds the activity, so removing them stops the views from keeping it
    // reachable.
    toBackView.setOnClickListener(null);
    toBackView = null;
    modifyAvaView.setOnClickListener(null);
    modifyAvaView = null;
    modifyAlipayView.setOnClickListener(null);
    modifyAlipayView = null;
    modifyBankNameView.setOnClickListener(null);
    modifyBankNameView = null;
    modifyBankCardView.setOnClickListener(null);
    modifyBankCardView = null;
  }
}
