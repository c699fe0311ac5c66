/*
 * Finds the ten annotated views of IncomeActivity under the given root and assigns them to its
 * public fields. Clicks on the back view, the empty-text view and the cash button are routed to
 * toBack, refresh and handlerCash through debouncing listeners. unbind clears the target, nulls
 * all ten fields and removes the three listeners; a second call throws IllegalStateException.
 */
package com.sky.rider.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sky.rider.R;

public class IncomeActivity_ViewBinding implements Unbinder {
    private IncomeActivity target;

    private View toBackView;
    /**
     * The view that refreshView and handlerCashView hold keeps its click listener until unbind
     * runs, and these fields let unbind reach it.
     */
    private View refreshView;
    private View handlerCashView;

    @UiThread
    public IncomeActivity_ViewBinding(IncomeActivity target) {
        // The decor view of the window is the search root, so binding must follow setContentView,
        // as it does in initView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IncomeActivity_ViewBinding(final IncomeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.top_back_iv, "field 'backIv' and method 'toBack'");
        target.backIv = Utils.castView(view, R.id.top_back_iv, "field 'backIv'", ImageView.class);
        toBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toBack();
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'titleTv'", TextView.class);
        target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'pullToRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rec_lv, "field 'recyclerView'", RecyclerView.class);
        // The empty-text view is both a bound field and a click target, so it is found once, cast
        // to TextView and then given the listener that calls refresh.
        view = Utils.findRequiredView(source, R.id.text_tip, "field 'emptyTv' and method 'refresh'");
        target.emptyTv = Utils.castView(view, R.id.text_tip, "field 'emptyTv'", TextView.class);
        refreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.refresh();
            }
        });
        target.cashMoneyTv = Utils.findRequiredViewAsType(source, R.id.have_cash_money_tv, "field 'cashMoneyTv'", TextView.class);
        target.totalMoneyTv = Utils.findRequiredViewAsType(source, R.id.total_money_tv, "field 'totalMoneyTv'", TextView.class);
        target.fineMoneyTv = Utils.findRequiredViewAsType(source, R.id.fine_money_tv, "field 'fineMoneyTv'", TextView.class);
        target.moneyEt = Utils.findRequiredViewAsType(source, R.id.money_et, "field 'moneyEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.cash_btn, "field 'cashBtn' and method 'handlerCash'");
        target.cashBtn = Utils.castView(view, R.id.cash_btn, "field 'cashBtn'", Button.class);
        handlerCashView = view;
        // The debouncing listener drops a repeat tap that arrives before the first has been
        // handled, which keeps a double tap from sending two withdrawal requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handlerCash();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IncomeActivity target = this.target;
        // A null target means the bindings were already cleared, and this check turns a repeated
        // unbind into an explicit exception.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        target.backIv = null;
        target.titleTv = null;
        target.pullToRefreshLayout = null;
        target.recyclerView = null;
        target.emptyTv = null;
        target.cashMoneyTv = null;
        target.totalMoneyTv = null;
        target.fineMoneyTv = null;
        target.moneyEt = null;
        target.cashBtn = null;

        // Listeners are removed after the fields are nulled; the views stay reachable through the
        // local fields until they are cleared here.
        toBackView.setOnClickListener(null);
        toBackView = null;
        refreshView.setOnClickListener(null);
        refreshView = null;
        handlerCashView.setOnClickListener(null);
        handlerCashView = null;
    }
}
