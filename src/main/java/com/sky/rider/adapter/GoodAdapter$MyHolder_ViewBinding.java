/*
 * Binds a goods row. The constructor finds the image, name, spec, price and quantity views inside
 * the given row view and stores them in GoodAdapter.MyHolder. unbind nulls them and may run only
 * once.
 */
package com.sky.rider.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sky.rider.R;

public class GoodAdapter$MyHolder_ViewBinding implements Unbinder {
  private GoodAdapter.MyHolder target;

  @UiThread
  public GoodAdapter$MyHolder_ViewBinding(GoodAdapter.MyHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is of another type.
    target.goodIv = Utils.findRequiredViewAsType(source, R.id.good_img_iv, "field 'goodIv'", ImageView.class);
    target.goodNameTv = Utils.findRequiredViewAsType(source, R.id.good_name_tv, "field 'goodNameTv'", TextView.class);
    target.specTv = Utils.findRequiredViewAsType(source, R.id.good_spec_tv, "field 'specTv'", TextView.class);
    target.goodMoneyTv = Utils.findRequiredViewAsType(source, R.id.good_money_tv, "field 'goodMoneyTv'", TextView.class);
    target.goodNumberTv = Utils.findRequiredViewAsType(source, R.id.good_number_tv, "field 'goodNumberTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodAdapter.MyHolder target = this.target;
    // Throws on a repeated unbind rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodIv = null;
    target.goodNameTv = null;
    target.specTv = null;
    target.goodMoneyTv = null;
    target.goodNumberTv = null;
  }
}
