/*
 * Shows order records as rows of a RecyclerView, with labels and buttons chosen by a mode number
 * fixed in the constructor, and passes row, address and button clicks to one listener together
 * with the bean at the clicked position. Data comes in through addList and goes out through
 * clearList, removeData and removeList. A caller drives the countdown by calling handlerData,
 * which moves each bean's remaining seconds by one and then calls notifyData. notifyData writes
 * the countdown text straight into the holders collected during binding, without a rebind. A
 * listener must be set before any row can be clicked.
 */
package com.sky.rider.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sky.rider.R;
import com.sky.rider.bean.OrderResultBean;
import com.sky.rider.util.GeneralUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set through setOnItemAndButtonListener and called by every click handler in MyHolder.
     */
    private OnItemAndButtonClickListener mListener;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private List<OrderResultBean> mList;
    /**
     * Mode read by onBindViewHolder: 1, 2 and 3 show buttons with different labels, and any other
     * value hides the buttons and the countdown.
     */
    private int type;
    /**
     * Holders are added once each in onBindViewHolder and never dropped, so this list grows up to
     * the number of holders the RecyclerView creates.
     */
    public List<MyHolder> myViewHolderList = new ArrayList<>();

    public OrderAdapter(Context context, int type) {
        mContext = context;
        this.type = type;
        mList = new ArrayList<>();
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Does not notify the RecyclerView, so rows already on screen stay until a later notify, such
     * as the one in addList.
     */
    public void clearList() {
        if (mList != null)
            mList.clear();
    }

    /**
     * Returns the adapter's own list, so a caller's edits to it change what the adapter shows
     * without any notify.
     */
    public List<OrderResultBean> getResult() {
        return mList;
    }

    //添加数据
    public void addList(List<OrderResultBean> otherList) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // A null otherList makes ArrayList.addAll throw a NullPointerException.
        mList.addAll(otherList);
        // A refresh clears the list without notifying, so the whole list is rebound.
        notifyDataSetChanged();
    }

    public void removeData(int position) {
        // position must be within the list or remove throws; the full notifyDataSetChanged after
        // it rebinds every row, which also refreshes each holder's stored data position.
        mList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    //删除数据
    public void removeList(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        // Rebinding from position onward updates the rows that shifted up, including the data
        // position that notifyData reads.
        notifyItemRangeChanged(position, getItemCount());
    }

    public void setOnItemAndButtonListener(OnItemAndButtonClickListener listener) {
        mListener = listener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; this is the
        // adapter's only view type.
        View view = mLayoutInflater.inflate(R.layout.item_order_layout, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns MyHolder.
        MyHolder myHolder = (MyHolder) holder;
        OrderResultBean item = mList.get(position);
        switch (type) {
            case 1:
                myHolder.btn.setText("抢单");
                myHolder.estimateTv.setText("(" + item.getSongda() + ")");
                // INVISIBLE keeps the unused buttons' space, so in mode 1 only btn is shown and
                // the row keeps its height.
                myHolder.btn2.setVisibility(View.INVISIBLE);
                myHolder.btn3.setVisibility(View.INVISIBLE);
                myHolder.btn4.setVisibility(View.INVISIBLE);
                // Only modes 1 to 3 record the data position and register the holder, so only they
                // get countdown updates; contains stops a recycled holder from being added twice.
                myHolder.setDataPosition(position);
                if (!myViewHolderList.contains(myHolder)) {
                    myViewHolderList.add(myHolder);
                }
                break;
            case 2:
                myHolder.btn.setText("联系商家");
                myHolder.btn2.setText("我要转单");
                myHolder.btn3.setText("已取餐");
                myHolder.estimateTv.setText("(" + item.getSongda() + ")");
                myHolder.btn4.setVisibility(View.INVISIBLE);
                myHolder.setDataPosition(position);
                if (!myViewHolderList.contains(myHolder)) {
                    myViewHolderList.add(myHolder);
                }
                break;
            case 3:
                myHolder.btn.setText("联系商家");
                myHolder.btn2.setText("联系客户");
                myHolder.btn3.setText("标记异常");
                myHolder.btn4.setText("确认送达");
                myHolder.estimateTv.setText("(" + item.getSongda() + ")");
                myHolder.setDataPosition(position);
                if (!myViewHolderList.contains(myHolder)) {
                    myViewHolderList.add(myHolder);
                }
                break;
            default:
                // Views hidden here are never shown again by this adapter, which is consistent
                // because the mode cannot change after construction; the songda text is shown
                // without the parentheses used in the other modes.
                myHolder.countDownTv.setVisibility(View.GONE);
                myHolder.btn.setVisibility(View.GONE);
                myHolder.btn2.setVisibility(View.GONE);
                myHolder.btn3.setVisibility(View.GONE);
                myHolder.btn4.setVisibility(View.GONE);
                myHolder.estimateTv.setText(item.getSongda());
                break;
        }
        myHolder.timeTv.setText(item.getPaytime());
        myHolder.typeTv.setText(item.getType());
        myHolder.snTv.setText(String.valueOf(item.getSn()));
        myHolder.diningTv.setText(item.getChucan());
        myHolder.moneyTv.setText(item.getDeliverymoney());
        // A null type makes the String switch throw a NullPointerException. "跑腿" rows hide the
        // store block and the distance, and every other type shows both.
        switch (item.getType()) {
            case "跑腿":
                myHolder.storeAddressLl.setVisibility(View.GONE);
                myHolder.distanceTv.setVisibility(View.INVISIBLE);
                break;
            default:
                myHolder.distanceTv.setVisibility(View.VISIBLE);
                myHolder.distanceTv.setText("配送距离" + item.getDistance() + "KM");
                myHolder.storeAddressLl.setVisibility(View.VISIBLE);
                // An empty store name or address is shown as "无".
                myHolder.storeNameTv.setText(TextUtils.isEmpty(item.getStoreName()) ? "无" : item.getStoreName());
                myHolder.storeAddressTv.setText(TextUtils.isEmpty(item.getStoreAddress()) ? "无" : item.getStoreAddress());
                break;
        }
        // With an empty home field only the address is shown; otherwise an empty address blanks
        // the text; when both are present the text is the home field with the address in
        // parentheses, e.g. home "Block 3" and address "Room 5" give "Block 3(Room 5)".
        if (GeneralUtils.isEmpty(item.getUserHome())) {
            myHolder.addressTv.setText(item.getAddress());
        } else if (GeneralUtils.isEmpty(item.getAddress())) {
            myHolder.addressTv.setText("");
        } else {
            myHolder.addressTv.setText(item.getUserHome() + "(" + item.getAddress() + ")");
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Inner (non-static), so the click handlers can read the adapter's mList and mListener.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pay_time_tv)
        public TextView timeTv;
        @BindView(R.id.type_tv)
        public TextView typeTv;
        @BindView(R.id.sn_tv)
        public TextView snTv;
        @BindView(R.id.distance_tv)
        public TextView distanceTv;
        @BindView(R.id.delivery_money_tv)
        public TextView moneyTv;
        @BindView(R.id.count_down_tv)
        public TextView countDownTv;
        @BindView(R.id.estimate_time_tv)
        public TextView estimateTv;
        @BindView(R.id.store_address_ll)
        public LinearLayout storeAddressLl;
        @BindView(R.id.store_name_tv)
        public TextView storeNameTv;
        @BindView(R.id.store_address_tv)
        public TextView storeAddressTv;
        @BindView(R.id.customer_address_ll)
        public LinearLayout customerAddressLl;
        @BindView(R.id.address_tv)
        public TextView addressTv;
        @BindView(R.id.dining_tv)
        public TextView diningTv;
        @BindView(R.id.btn)
        public Button btn;
        @BindView(R.id.btn_2)
        public Button btn2;
        @BindView(R.id.btn_3)
        public Button btn3;
        @BindView(R.id.btn_4)
        public Button btn4;
        /**
         * Data index of the last bind, read by notifyData; it is separate from getAdapterPosition
         * used by the click handlers.
         */
        private int position;

        private void setDataPosition(int position) {
            this.position = position;
        }

        public MyHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row being removed or not yet laid out has no adapter position, and its
                    // click is dropped. A listener must be set before any click, because
                    // mListener is called without a null check.
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) return;
                    mListener.onItemClickListener(view, adapterPosition, mList.get(adapterPosition));
                }
            });
            // The store and customer address rows each have their own listener method, separate
            // from the whole-row click.
            storeAddressLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) return;
                    mListener.onStoreClickListener(view, adapterPosition, mList.get(adapterPosition));
                }
            });
            customerAddressLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) return;
                    mListener.onCustomerClickListener(view, adapterPosition, mList.get(adapterPosition));
                }
            });
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) return;
                    // The listener receives the button's trimmed label as its type argument, so it
                    // sees whatever text onBindViewHolder set for the current mode, e.g. "抢单" in
                    // mode 1.
                    mListener.onButtonClickListener(view, btn.getText().toString().trim(), adapterPosition, mList.get(adapterPosition));
                }
            });
            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) return;
                    mListener.onButtonClickListener(view, btn2.getText().toString().trim(), adapterPosition, mList.get(adapterPosition));
                }
            });
            btn3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) return;
                    mListener.onButtonClickListener(view, btn3.getText().toString().trim(), adapterPosition, mList.get(adapterPosition));
                }
            });
            btn4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) return;
                    mListener.onButtonClickListener(view, btn4.getText().toString().trim(), adapterPosition, mList.get(adapterPosition));
                }
            });
        }
    }

    /**
     * Each bean's remaining time is in seconds: it counts up while the bean is marked overdue,
     * counts down while it is above zero, and at zero the bean is marked overdue and starts at 1.
     * For example, a bean at 1 goes to 0 on one call, then to overdue at 1, then to 2.
     */
    public void handlerData() {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getIsBeyond() == 1) {
                mList.get(i).setRemainingtime(mList.get(i).getRemainingtime() + 1);
            } else {
                if (mList.get(i).getRemainingtime() > 0) {
                    mList.get(i).setRemainingtime(mList.get(i).getRemainingtime() - 1);
                } else {
                    mList.get(i).setIsBeyond(1);
                    mList.get(i).setRemainingtime(mList.get(i).getRemainingtime() + 1);
                }
            }
        }
        notifyData();
    }

    public void notifyData() {
        // Only holders registered in onBindViewHolder are updated, and each one shows the bean at
        // the position from its last bind.
        for (int i = 0; i < myViewHolderList.size(); i++) {
            // Skips a holder whose stored position is past the end of the list, as can happen
            // after removals or clearList.
            if (myViewHolderList.get(i).position < mList.size()) {
                OrderResultBean bean = mList.get(myViewHolderList.get(i).position);
                if (bean.getIsBeyond() == 1) {
                    // Remaining seconds are multiplied by 1000 because getMinuteSecond takes
                    // milliseconds.
                    myViewHolderList.get(i).countDownTv.setText("超时" + getMinuteSecond(bean.getRemainingtime() * 1000));
                } else {
                    myViewHolderList.get(i).countDownTv.setText("剩余" + getMinuteSecond(bean.getRemainingtime() * 1000));
                }
            }
        }
    }

    /**
     * Splits milliseconds into days, hours, minutes and seconds. Days are not shown, and hours are
     * shown only when nonzero: 3,725,000 ms gives "01:02:05", 65,000 ms gives "01:05", and
     * 90,000,000 ms (one day and one hour) gives "01:00:00".
     */
    public static String getMinuteSecond(long time) {
        int ss = 1000;
        int mi = ss * 60;
        int hh = mi * 60;
        int dd = hh * 24;

        long day = time / dd;
        long hour = (time - day * dd) / hh;
        long minute = (time - day * dd - hour * hh) / mi;
        long second = (time - day * dd - hour * hh - minute * mi) / ss;

        String strHour = hour < 10 ? "0" + hour : "" + hour;//小时
        String strMinute = minute < 10 ? "0" + minute : "" + minute;//分钟
        String strSecond = second < 10 ? "0" + second : "" + second;//秒
        return (strHour.equals("00") ? "" : (strHour + ":")) + strMinute + ":" + strSecond;
    }

    /**
     * position is the adapter position at click time, and bean is the list entry at that position.
     */
    public interface OnItemAndButtonClickListener {
        void onItemClickListener(View view, int position, OrderResultBean bean);

        void onStoreClickListener(View view, int position, OrderResultBean bean);

        void onCustomerClickListener(View view, int position, OrderResultBean bean);

        void onButtonClickListener(View view, String type, int position, OrderResultBean bean);
    }
}
