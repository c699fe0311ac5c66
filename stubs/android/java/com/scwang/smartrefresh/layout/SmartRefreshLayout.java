// Stand-in for SmartRefreshLayout 1.0.x (not served here): a plain container whose autoRefresh and autoLoadmore stand for the pull gestures.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds the list it wraps and the refresh state. A refresh or load-more starts only while neither
 * is running, and runs until finishRefresh or finishLoadmore ends it.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener onRefreshListener;
    private OnLoadmoreListener onLoadmoreListener;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loading;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        onLoadmoreListener = listener;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    /**
     * Pulls down: starts a refresh and calls the refresh listener.
     */
    public void autoRefresh() {
        if (refreshing || loading) {
            return;
        }
        refreshing = true;
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    /**
     * Pulls up: starts a load-more and calls the load-more listener, unless load-more is off.
     */
    public void autoLoadmore() {
        if (!enableLoadmore || refreshing || loading) {
            return;
        }
        loading = true;
        if (onLoadmoreListener != null) {
            onLoadmoreListener.onLoadmore(this);
        }
    }

    public void finishRefresh() {
        refreshing = false;
    }

    public void finishLoadmore() {
        loading = false;
    }

    public boolean isRefreshing() {
        return refreshing;
    }
}
