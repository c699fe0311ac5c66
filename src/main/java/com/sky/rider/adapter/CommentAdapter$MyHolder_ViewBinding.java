/*
 * Binds a comment row. The constructor finds the row's time, order number and content text views
 * and its rating bar inside the given row view and stores them in the holder. unbind clears them
 * and may be called only once.
 */
package com.sky.rider.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sky.rider.R;

public class CommentAdapter$MyHolder_ViewBinding implements Unbinder {
  private CommentAdapter.MyHolder target;

  @UiThread
  public CommentAdapter$MyHolder_ViewBinding(CommentAdapter.MyHolder target, View source) {
    this.target = target;

    target.timeTv = Utils.findRequiredViewAsType(source, R.id.create_time_tv, "field 'timeTv'", TextView.class);
    target.snTv = Utils.findRequiredViewAsType(source, R.id.order_sn_tv, "field 'snTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    // The view under this id must be a RatingBar, or the lookup throws with this field name in its
    // message.
    target.rBar = Utils.findRequiredViewAsType(source, R.id.room_rating_bar, "field 'rBar'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentAdapter.MyHolder target = this.target;
    // A second unbind throws instead of succeeding silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.snTv = null;
    target.contentTv = null;
    target.rBar = null;
  }
}
