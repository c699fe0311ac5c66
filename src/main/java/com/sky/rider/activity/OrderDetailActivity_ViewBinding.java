/*
 * Connects OrderDetailActivity's public view fields to views in a layout by id, and routes clicks
 * on the back and switch views to toBack and handlerSwitch. The constructor does all lookups and
 * listener setup at once. unbind undoes both and can run only once per instance, after which the
 * activity's view fields are null.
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
import com.tencent.tencentmap.mapsdk.map.MapView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private OrderDetailActivity target;

  /**
   * Kept so unbind can detach the click listener; the same holds for handlerSwitchView.
   */
  private View toBackView;

  private View handlerSwitchView;

  /**
   * Binds against the activity's window decor view, so setContentView must already have run.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws when the id is missing from source or the view has the wrong type, and the
   * quoted text names the field or method in that error. The back view is both stored in backIv
   * and given a click listener.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back_iv, "field 'backIv' and method 'toBack'");
    target.backIv = Utils.castView(view, R.id.top_back_iv, "field 'backIv'", ImageView.class);
    toBackView = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
    // burst of taps calls toBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'titleTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.order_type_tv, "field 'typeTv'", TextView.class);
    target.orderSnTv = Utils.findRequiredViewAsType(source, R.id.order_sn_tv, "field 'orderSnTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.pay_time_tv, "field 'timeTv'", TextView.class);
    target.assignTimeTv = Utils.findRequiredViewAsType(source, R.id.delivery_assign_time_tv, "field 'assignTimeTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.delivery_start_time_tv, "field 'startTimeTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.delivery_success_time_tv, "field 'endTimeTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rec_lv, "field 'recyclerView'", RecyclerView.class);
    target.payMoneyTv = Utils.findRequiredViewAsType(source, R.id.pay_money_tv, "field 'payMoneyTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.delivery_money_tv, "field 'moneyTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.storeMobileTv = Utils.findRequiredViewAsType(source, R.id.store_mobile_tv, "field 'storeMobileTv'", TextView.class);
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mobileTv'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'storeNameTv'", TextView.class);
    target.noteTv = Utils.findRequiredViewAsType(source, R.id.note_tv, "field 'noteTv'", TextView.class);
    target.reasonTv = Utils.findRequiredViewAsType(source, R.id.cancel_reason_tv, "field 'reasonTv'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    // The switch view is looked up only for its click listener; no field of the activity holds it.
    view = Utils.findRequiredView(source, R.id.switch_tv, "method 'handlerSwitch'");
    handlerSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handlerSwitch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before anything else, so a second call throws instead of clearing
    // again. Every bound field is then reset to null and both click listeners are removed, so the
    // views no longer call into the activity.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.typeTv = null;
    target.orderSnTv = null;
    target.statusTv = null;
    target.timeTv = null;
    target.assignTimeTv = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.recyclerView = null;
    target.payMoneyTv = null;
    target.moneyTv = null;
    target.nameTv = null;
    target.storeMobileTv = null;
    target.mobileTv = null;
    target.distanceTv = null;
    target.addressTv = null;
    target.storeNameTv = null;
    target.noteTv = null;
    target.reasonTv = null;
    target.mMapView = null;

    toBackView.setOnClickListener(null);
    toBackView = null;
    handlerSwitchView.setOnClickListener(null);
    handlerSwitchView = null;
  }
}
