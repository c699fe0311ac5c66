/*
 * Looks up each annotated view of HistoryListActivity under the given root, stores it in the
 * activity's public fields, and sends clicks on the back and search views to toBack and toSearch
 * through debouncing listeners. unbind undoes this: it drops the target, nulls every bound field
 * and removes both listeners, and a second call throws IllegalStateException.
 */
package com.sky.rider.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sky.rider.R;

public class HistoryListActivity_ViewBinding implements Unbinder {
    private HistoryListActivity target;

    private View toBackView;
    /**
     * The two clickable views are kept only so that unbind can remove their listeners.
     */
    private View toSearchView;

    @UiThread
    public HistoryListActivity_ViewBinding(HistoryListActivity target) {
        // The window's decor view is used as the root, so this constructor works only after
        // setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HistoryListActivity_ViewBinding(final HistoryListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception if the id is missing from the layout; the text
        // names the field and method for that error, and castView then checks the type.
        view = Utils.findRequiredView(source, R.id.top_back_iv, "field 'backIv' and method 'toBack'");
        target.backIv = Utils.castView(view, R.id.top_back_iv, "field 'backIv'", ImageView.class);
        toBackView = view;
        // ButterKnife's debouncing listener ignores a second click that arrives before the first
        // one has been handled, so a double tap does not call toBack twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toBack();
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'titleTv'", TextView.class);
        target.keyEt = Utils.findRequiredViewAsType(source, R.id.key_et, "field 'keyEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'toSearch'");
        target.searchTv = Utils.castView(view, R.id.search_tv, "field 'searchTv'", TextView.class);
        toSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSearch();
            }
        });
        target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'pullToRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rec_lv, "field 'recyclerView'", RecyclerView.class);
        target.emptyTv = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'emptyTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryListActivity target = this.target;
        // A null target means unbind already ran, so a repeated call fails loudly instead of
        // nulling fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.backIv = null;
        target.titleTv = null;
        target.keyEt = null;
        target.searchTv = null;
        target.pullToRefreshLayout = null;
        target.recyclerView = null;
        target.emptyTv = null;

        toBackView.setOnClickListener(null);
        toBackView = null;
        toSearchView.setOnClickListener(null);
        toSearchView = null;
    }
}
