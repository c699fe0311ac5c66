/*
 * Shows order goods in a RecyclerView from an internal GoodBean list. addList appends and redraws,
 * removeData and removeList drop one row, and clearList empties the list without redrawing. Each
 * bound row shows the name with its spec, the spec, the price, the quantity and a round product
 * image loaded by Glide.
 */
package com.sky.rider.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sky.rider.R;
import com.sky.rider.bean.GoodBean;

import java.util.ArrayList;
import java.util.List;

public class GoodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Positions passed to onBindViewHolder and to the remove methods index straight into this
     * list.
     */
    private List<GoodBean> mList;
    private LayoutInflater mLayoutInflater;

    public GoodAdapter(Context context) {
        this.mContext = context;
        this.mList = new ArrayList<>();
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void clearList() {
        if (mList != null) {
            mList.clear();
        }
    }

    public void addList(List<GoodBean> otherList) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(otherList);
        notifyDataSetChanged();
    }

    /**
     * position must lie in 0..size-1 or remove throws; the trailing notifyDataSetChanged rebinds
     * every visible row.
     */
    public void removeData(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    public void removeList(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        // Rebinds the rows from the removed position onward, since each of their positions moved
        // up by one.
        notifyItemRangeChanged(position, getItemCount());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_good_layout, parent, false);
        return new MyHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        GoodBean bean = mList.get(position);
        // Example: name "Rice" with spec "Large" shows "Rice(Large)"; a null or empty spec shows
        // "Rice" alone.
        myHolder.goodNameTv.setText(bean.getName() + (TextUtils.isEmpty(bean.getSpec()) ? "" : "(" + bean.getSpec() + ")"));
        myHolder.specTv.setText(bean.getSpec());
        // Money is shown as the bean gives it, prefixed by the yuan sign; quantity appears as
        // "(数量3)" for 3.
        myHolder.goodMoneyTv.setText("￥" + bean.getMoney());
        myHolder.goodNumberTv.setText("(数量" + bean.getNumber() + ")");
        // The circle crop is applied before caching, so RESOURCE stores the transformed image on
        // disk. The default good image shows while loading and when loading fails.
        RequestOptions options = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.good_default)
                .error(R.mipmap.good_default);
        // Loading into a recycled ImageView replaces its previous request, so an old row's image
        // cannot land here.
        Glide.with(mContext).load(bean.getImage()).apply(options).into(myHolder.goodIv);
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.good_img_iv)
        public ImageView goodIv;
        @BindView(R.id.good_name_tv)
        public TextView goodNameTv;
        @BindView(R.id.good_spec_tv)
        public TextView specTv;
        @BindView(R.id.good_money_tv)
        public TextView goodMoneyTv;
        @BindView(R.id.good_number_tv)
        public TextView goodNumberTv;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
