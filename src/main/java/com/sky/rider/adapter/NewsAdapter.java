/*
 * Shows notices from a list that the adapter owns: addList appends entries and redraws, clearList
 * empties the list, and update marks one entry as read. Each row shows the title and creation
 * time, and the unread dot is visible only when isRead is 0. Row taps go through the holder's
 * listener, which passes the view, the row's layout position and the notice at that position to
 * the listener set by setOnItemListener.
 */
package com.sky.rider.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sky.rider.R;
import com.sky.rider.bean.NoticeResultBean;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for notices: title, time and a dot while the notice is unread.
 */
public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be set before a row is tapped; the holder's click calls it without a null check.
     */
    private OnItemClickListener mListener;
    private Context mContext;
    private List<NoticeResultBean> mList;
    private LayoutInflater mLayoutInflater;

    public NewsAdapter(Context context) {
        this.mContext = context;
        this.mList = new ArrayList<>();
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setOnItemListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Empties the list without notifying the RecyclerView, so the rows on screen change only at
     * the next notify, such as the one in addList.
     */
    public void clearList() {
        if (mList != null) {
            mList.clear();
        }
    }

    public void addList(List<NoticeResultBean> otherList) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(otherList);
        notifyDataSetChanged();
    }

    /**
     * Marks the notice at position as read and redraws its row.
     */
    public void update(int position) {
        // Changes the bean in place, so the read state survives later rebinds; notifyItemChanged
        // rebinds only that row, which hides its dot.
        mList.get(position).setIsRead(1);
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_news_layout, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        NoticeResultBean bean = mList.get(position);
        myHolder.titleTv.setText(bean.getTitle());
        myHolder.timeTv.setText(bean.getCreatetime());
        // INVISIBLE rather than GONE keeps the dot's space, so read and unread rows line up; for
        // example, isRead 1 hides the dot and 0 shows it.
        myHolder.unreadIv.setVisibility(bean.getIsRead() == 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.news_title_tv)
        public TextView titleTv;
        @BindView(R.id.news_time_tv)
        public TextView timeTv;
        @BindView(R.id.news_unread_iv)
        public ImageView unreadIv;

        public MyHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClickListener(view, getLayoutPosition(), mList.get(getLayoutPosition()));
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(View v, int position, NoticeResultBean bean);
    }
}
