/*
 * Connects ToBeDeliveredFragment to its inflated layout: the constructor finds the refresh layout,
 * list and tip views, stores them in the fragment's fields and makes a click on the tip call
 * refresh(). unbind clears those fields and removes the listener.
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

public class ToBeDeliveredFragment_ViewBinding implements Unbinder {
  private ToBeDeliveredFragment target;

  private View textTipView;

  @UiThread
  public ToBeDeliveredFragment_ViewBinding(final ToBeDeliveredFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type, and the message names the field.
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'pullToRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rec_lv, "field 'recyclerView'", RecyclerView.class);
    // A single lookup serves both the field and the click method, so its message names both.
    view = Utils.findRequiredView(source, R.id.text_tip, "field 'emptyTv' and method 'refresh'");
    target.emptyTv = Utils.castView(view, R.id.text_tip, "field 'emptyTv'", TextView.class);
    // Kept so that unbind can remove the listener later.
    textTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.refresh();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ToBeDeliveredFragment target = this.target;
    // Because target is cleared on the first call, a second call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRefreshLayout = null;
    target.recyclerView = null;
    target.emptyTv = null;
    // Removing the listener drops the closure that holds the fragment.
    textTipView.setOnClickListener(null);
    textTipView = null;
  }
}
