/*
 * Looks up the fragment's refresh layout, list and empty-state text in the inflated layout, stores
 * them in its fields, and sends taps on the text to refresh(). unbind clears those fields and the
 * click listener, and may run only once.
 */
package com.sky.rider.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sky.rider.R;

public class WaitingDeliveryFragment_ViewBinding implements Unbinder {
  private WaitingDeliveryFragment target;

  private View refreshView;

  @UiThread
  public WaitingDeliveryFragment_ViewBinding(final WaitingDeliveryFragment target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has another type; the quoted text names the field
    // in that error.
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'pullToRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rec_lv, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_tip, "field 'emptyTv' and method 'refresh'");
    target.emptyTv = Utils.castView(view, R.id.text_tip, "field 'emptyTv'", TextView.class);
    refreshView = view;
    // The debouncing listener drops a tap that comes right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refresh();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitingDeliveryFragment target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRefreshLayout = null;
    target.recyclerView = null;
    target.emptyTv = null;

    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
