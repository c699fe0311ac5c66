/*
 * Looks up each view of one order row by resource id in the inflated row layout and stores it into
 * the matching field of an OrderAdapter.MyHolder, then sets those fields back to null in unbind.
 * ButterKnife.bind in MyHolder's constructor reaches this constructor, so every field is filled
 * before the constructor attaches its click listeners. unbind may run only once per binding.
 */
package com.sky.rider.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sky.rider.R;

public class OrderAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; setting it to null in unbind marks the binding as cleared.
   */
  private OrderAdapter.MyHolder target;

  @UiThread
  public OrderAdapter$MyHolder_ViewBinding(OrderAdapter.MyHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, and the quoted field name appears in that error, so the row layout must contain
    // every id listed here.
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.pay_time_tv, "field 'timeTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.snTv = Utils.findRequiredViewAsType(source, R.id.sn_tv, "field 'snTv'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.delivery_money_tv, "field 'moneyTv'", TextView.class);
    target.countDownTv = Utils.findRequiredViewAsType(source, R.id.count_down_tv, "field 'countDownTv'", TextView.class);
    target.estimateTv = Utils.findRequiredViewAsType(source, R.id.estimate_time_tv, "field 'estimateTv'", TextView.class);
    // The two LinearLayout fields are the store and customer address rows that MyHolder gives
    // their own click listeners.
    target.storeAddressLl = Utils.findRequiredViewAsType(source, R.id.store_address_ll, "field 'storeAddressLl'", LinearLayout.class);
    target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'storeNameTv'", TextView.class);
    target.storeAddressTv = Utils.findRequiredViewAsType(source, R.id.store_address_tv, "field 'storeAddressTv'", TextView.class);
    target.customerAddressLl = Utils.findRequiredViewAsType(source, R.id.customer_address_ll, "field 'customerAddressLl'", LinearLayout.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.diningTv = Utils.findRequiredViewAsType(source, R.id.dining_tv, "field 'diningTv'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn_2, "field 'btn2'", Button.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn_3, "field 'btn3'", Button.class);
    target.btn4 = Utils.findRequiredViewAsType(source, R.id.btn_4, "field 'btn4'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.MyHolder target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws here instead of
    // clearing an already empty holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.timeTv = null;
    target.typeTv = null;
    target.snTv = null;
    target.distanceTv = null;
    target.moneyTv = null;
    target.countDownTv = null;
    target.estimateTv = null;
    target.storeAddressLl = null;
    target.storeNameTv = null;
    target.storeAddressTv = null;
    target.customerAddressLl = null;
    target.addressTv = null;
    target.diningTv = null;
    target.btn = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn4 = null;
  }
}
