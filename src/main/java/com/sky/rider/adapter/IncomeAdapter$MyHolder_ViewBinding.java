/*
 * Binds an income row. The constructor finds the number, date, money and status text views inside
 * the given row view and stores them in IncomeAdapter.MyHolder. unbind clears the four fields and
 * throws if called again.
 */
package com.sky.rider.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sky.rider.R;

public class IncomeAdapter$MyHolder_ViewBinding implements Unbinder {
  private IncomeAdapter.MyHolder target;

  @UiThread
  public IncomeAdapter$MyHolder_ViewBinding(IncomeAdapter.MyHolder target, View source) {
    this.target = target;

    // The snTv field is bound to number_tv; the string names the field in any lookup error.
    target.snTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'snTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.statesTv = Utils.findRequiredViewAsType(source, R.id.states_tv, "field 'statesTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.snTv = null;
    target.dateTv = null;
    target.moneyTv = null;
    target.statesTv = null;
  }
}
