/*
 * Connects a WaitingOrderFragment to its views. The constructor looks up the refresh layout, the
 * list and the tip text in the given root view and stores them in the fragment's fields, and
 * unbind clears them again. Tapping the tip text calls the fragment's refresh. Construct one
 * binding per inflated view and call unbind exactly once, when that view is torn down.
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

public class WaitingOrderFragment_ViewBinding implements Unbinder {
  private WaitingOrderFragment target;

  /**
   * Kept only so unbind can detach the click listener, which holds a reference to the target
   * fragment.
   */
  private View textTipView;

  @UiThread
  public WaitingOrderFragment_ViewBinding(final WaitingOrderFragment target, View source) {
    this.target = target;

    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'pullToRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rec_lv, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.text_tip, "field 'emptyTv' and method 'refresh'");
    target.emptyTv = Utils.castView(view, R.id.text_tip, "field 'emptyTv'", TextView.class);
    textTipView = view;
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
    WaitingOrderFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRefreshLayout = null;
    target.recyclerView = null;
    target.emptyTv = null;

    textTipView.setOnClickListener(null);
    textTipView = null;
  }
}
