/*
 * Lists cash records in a RecyclerView. An internal CashResultBean list backs the rows; addList
 * grows it, and removeData or removeList shrink it. Each row shows the record's number, creation
 * time, money and status as given, with no formatting.
 */
package com.sky.rider.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sky.rider.R;
import com.sky.rider.bean.CashResultBean;

import java.util.ArrayList;
import java.util.List;

public class IncomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<CashResultBean> mList;
    private LayoutInflater mLayoutInflater;

    public IncomeAdapter(Context context) {
        this.mContext = context;
        this.mList = new ArrayList<>();
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Empties the list with no notify call; a following addList redraws.
     */
    public void clearList() {
        if (mList != null) {
            mList.clear();
        }
    }

    /**
     * A null otherList makes addAll throw.
     */
    public void addList(List<CashResultBean> otherList) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(otherList);
        notifyDataSetChanged();
    }

    /**
     * remove throws if position is outside 0..size-1.
     */
    public void removeData(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    /**
     * Example: of 3 rows, removing 0 leaves 2, and the rows from 0 on are rebound with their new
     * positions.
     */
    public void removeList(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_income_layout, parent, false);
        return new MyHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only MyHolder.
        MyHolder myHolder = (MyHolder) holder;
        CashResultBean resultBean = mList.get(position);
        myHolder.snTv.setText(resultBean.getCashsn());
        myHolder.dateTv.setText(resultBean.getCreatetime());
        myHolder.moneyTv.setText(resultBean.getMoney());
        myHolder.statesTv.setText(resultBean.getStatus());
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.number_tv)
        public TextView snTv;
        @BindView(R.id.date_tv)
        public TextView dateTv;
        @BindView(R.id.money_tv)
        public TextView moneyTv;
        @BindView(R.id.states_tv)
        public TextView statesTv;

        /**
         * Binds the four text views before the holder is used.
         */
        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
