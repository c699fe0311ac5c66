/*
 * Connects RiderInfoFragment's annotated fields and click methods to views in the inflated layout.
 * The constructor looks up each id, casts the view and assigns it to the fragment field. For the
 * five clickable ids it also installs a DebouncingOnClickListener that calls the matching fragment
 * method. unbind reverses this by nulling the fragment fields and removing those listeners, and it
 * may succeed only once per binding.
 */
package com.sky.rider.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sky.rider.R;

public class RiderInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private RiderInfoFragment target;

  /**
   * Each clickable view is kept so that unbind can detach its listener; the field is named after
   * the method the click triggers.
   */
  private View toCommentActivityView;

  private View toInComeActivityView;

  private View modifyView;

  private View toHistoryListActivityView;

  private View loginOutView;

  @UiThread
  public RiderInfoFragment_ViewBinding(final RiderInfoFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw with the given description when an id is missing or has the wrong
    // type, so the layout must contain every listed id.
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'pullToRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.comment_ll, "field 'commentLl' and method 'toCommentActivity'");
    target.commentLl = Utils.castView(view, R.id.comment_ll, "field 'commentLl'", LinearLayout.class);
    toCommentActivityView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not start the target
    // activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toCommentActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.income_ll, "field 'incomeLl' and method 'toInComeActivity'");
    target.incomeLl = Utils.castView(view, R.id.income_ll, "field 'incomeLl'", LinearLayout.class);
    toInComeActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toInComeActivity();
      }
    });
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
    // The name text is both a bound field and the click target that calls modify.
    view = Utils.findRequiredView(source, R.id.real_name_tv, "field 'userNameTv' and method 'modify'");
    target.userNameTv = Utils.castView(view, R.id.real_name_tv, "field 'userNameTv'", TextView.class);
    modifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.modify();
      }
    });
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
    target.todayNumTv = Utils.findRequiredViewAsType(source, R.id.today_num_tv, "field 'todayNumTv'", TextView.class);
    target.todayMoneyTv = Utils.findRequiredViewAsType(source, R.id.today_money_tv, "field 'todayMoneyTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.goodTv = Utils.findRequiredViewAsType(source, R.id.good_tv, "field 'goodTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.history_list_ll, "field 'historyLl' and method 'toHistoryListActivity'");
    target.historyLl = Utils.castView(view, R.id.history_list_ll, "field 'historyLl'", LinearLayout.class);
    toHistoryListActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toHistoryListActivity();
      }
    });
    target.notificationSwitch = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'notificationSwitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.login_out_btn, "field 'loginOutBtn' and method 'loginOut'");
    target.loginOutBtn = Utils.castView(view, R.id.login_out_btn, "field 'loginOutBtn'", Button.class);
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.loginOut();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RiderInfoFragment target = this.target;
    // A second call throws instead of passing silently, which exposes a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views after its view is destroyed.
    target.pullToRefreshLayout = null;
    target.commentLl = null;
    target.incomeLl = null;
    target.avatarIv = null;
    target.userNameTv = null;
    target.scoreTv = null;
    target.todayNumTv = null;
    target.todayMoneyTv = null;
    target.moneyTv = null;
    target.goodTv = null;
    target.historyLl = null;
    target.notificationSwitch = null;
    target.loginOutBtn = null;

    // Each anonymous listener captures target, so removing it stops a view that is still held from
    // keeping the fragment alive.
    toCommentActivityView.setOnClickListener(null);
    toCommentActivityView = null;
    toInComeActivityView.setOnClickListener(null);
    toInComeActivityView = null;
    modifyView.setOnClickListener(null);
    modifyView = null;
    toHistoryListActivityView.setOnClickListener(null);
    toHistoryListActivityView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
  }
}
