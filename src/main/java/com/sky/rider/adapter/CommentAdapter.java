/*
 * Feeds a RecyclerView with review rows. An internal list of CommentResultBean backs every row;
 * addList appends to it, and removeData or removeList trim it. onCreateViewHolder inflates
 * item_comment_layout into a MyHolder. onBindViewHolder copies the bean's time, order number, text
 * and parsed score into that holder.
 */
package com.sky.rider.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sky.rider.R;
import com.sky.rider.bean.CommentResultBean;
import com.sky.rider.util.GeneralUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Created empty in the constructor; getItemCount and onBindViewHolder read it directly, so
     * adapter positions index straight into it.
     */
    private List<CommentResultBean> mList;
    private LayoutInflater mLayoutInflater;

    public CommentAdapter(Context context) {
        this.mContext = context;
        this.mList = new ArrayList<>();
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Clears without notifying the view; the rows refresh on the next addList or other notify
     * call.
     */
    public void clearList() {
        if (mList != null) {
            mList.clear();
        }
    }

    /**
     * Appends after the existing rows and redraws all of them; a null otherList makes addAll
     * throw.
     */
    public void addList(List<CommentResultBean> otherList) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(otherList);
        notifyDataSetChanged();
    }

    /**
     * position must lie in 0..size-1 or remove throws; the closing full refresh rebinds every
     * visible row.
     */
    public void removeData(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    /**
     * Example: with 5 rows, removing position 1 leaves 4, and the rows from 1 on are told to
     * rebind because each moved up by one.
     */
    public void removeList(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_comment_layout, parent, false);
        return new MyHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MyHolder.
        MyHolder myHolder = (MyHolder) holder;
        CommentResultBean resultBean = mList.get(position);
        myHolder.timeTv.setText(resultBean.getCreatetime());
        myHolder.snTv.setText(resultBean.getOrdersn());
        myHolder.contentTv.setText(resultBean.getConetent());
        // Every bind sets the rating, so a recycled row never keeps the previous row's stars; an
        // empty or non numeric score shows none.
        float score = 0;
        if (GeneralUtils.isNotEmpty(resultBean.getScore())) {
            try {
                // Example: a score of "4.5" sets four and a half stars.
                score = Float.valueOf(resultBean.getScore());
            } catch (NumberFormatException e) {
                // not a number: no stars
            }
        }
        myHolder.rBar.setRating(score);
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.create_time_tv)
        public TextView timeTv;
        @BindView(R.id.order_sn_tv)
        public TextView snTv;
        @BindView(R.id.content_tv)
        public TextView contentTv;
        @BindView(R.id.room_rating_bar)
        public RatingBar rBar;

        public MyHolder(View view) {
            super(view);
            // Fills the four @BindView fields from the inflated row before any bind happens.
            ButterKnife.bind(this, view);
        }
    }


}
