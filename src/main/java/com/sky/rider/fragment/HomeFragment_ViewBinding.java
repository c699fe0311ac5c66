/*
 * Connects HomeFragment's annotated fields and click methods to views in its inflated layout.
 * ButterKnife.bind in HomeFragment.onCreateView builds it and returns it as the Unbinder that
 * onDestroyView calls. The constructor looks up each required view by id, casts it into the
 * fragment's public field, and wires topLiner to showPop and newsTv to toNewsActivity; unbind
 * reverses all of it.
 */
package com.sky.rider.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sky.rider.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View showPopView;

  private View toNewsActivityView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view throws, and the description string names the field and
    // method in the message.
    view = Utils.findRequiredView(source, R.id.top_liner, "field 'topLiner' and method 'showPop'");
    target.topLiner = Utils.castView(view, R.id.top_liner, "field 'topLiner'", RelativeLayout.class);
    showPopView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding to
    // the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPop();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'titleTv'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.home_view_pager, "field 'viewPager'", ViewPager.class);
    target.noWorkIv = Utils.findRequiredViewAsType(source, R.id.no_work_iv, "field 'noWorkIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.news_tv, "field 'newsTv' and method 'toNewsActivity'");
    target.newsTv = Utils.castView(view, R.id.news_tv, "field 'newsTv'", TextView.class);
    toNewsActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNewsActivity();
      }
    });
    target.redIv = Utils.findRequiredViewAsType(source, R.id.notice_status_iv, "field 'redIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLiner = null;
    target.titleTv = null;
    target.tab = null;
    target.viewPager = null;
    target.noWorkIv = null;
    target.newsTv = null;
    target.redIv = null;

    // Removing the listeners stops these views from calling back into a fragment whose view fields
    // are now null.
    showPopView.setOnClickListener(null);
    showPopView = null;
    toNewsActivityView.setOnClickListener(null);
    toNewsActivityView = null;
  }
}
