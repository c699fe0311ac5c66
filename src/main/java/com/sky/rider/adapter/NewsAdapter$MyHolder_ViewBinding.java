/*
 * Looks up the three views of one notice row by id inside the row view passed in, casting each to
 * its declared type; there are no listeners, since the holder sets its own row click.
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

/**
 * Binds the notice row views to the holder; unbind clears them.
 */
public class NewsAdapter$MyHolder_ViewBinding implements Unbinder {
  private NewsAdapter.MyHolder target;

  @UiThread
  public NewsAdapter$MyHolder_ViewBinding(NewsAdapter.MyHolder target, View source) {
    this.target = target;

    // The source is the inflated row, not a window, so the ids are searched only within that row;
    // a missing id throws with the field name.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.news_title_tv, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.news_time_tv, "field 'timeTv'", TextView.class);
    target.unreadIv = Utils.findRequiredViewAsType(source, R.id.news_unread_iv, "field 'unreadIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.timeTv = null;
    target.unreadIv = null;
  }
}
