/*
 * Shows the rider's profile screen. After the activity is created it reads a saved token, binds a
 * RiderInfoPresenter and starts a pull-to-refresh, whose listener asks the presenter for rider
 * info. The presenter answers through onSuccess or showVerifyFailed, which fill the views or show
 * a message. Clicks on the bound rows open other activities, and EventBus ModifyBeanEvent messages
 * patch the cached bean after edits made elsewhere. The presenter, the EventBus registration and
 * the view bindings are set up in onActivityCreated and released in onDestroyView, so view updates
 * depend on arriving between those two points.
 */
package com.sky.rider.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sky.rider.R;
import com.sky.rider.activity.CommentActivity;
import com.sky.rider.activity.HistoryListActivity;
import com.sky.rider.activity.IncomeActivity;
import com.sky.rider.activity.ModifyRiderInfoActivity;
import com.sky.rider.bean.ModifyBeanEvent;
import com.sky.rider.bean.RestRsp;
import com.sky.rider.bean.RiderInfoResultBean;
import com.sky.rider.mvp.presenter.RiderInfoPresenter;
import com.sky.rider.mvp.view.RiderInfoView;
import com.sky.rider.util.NotificationCollector;
import com.sky.rider.util.SpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RiderInfoFragment extends BaseFragment implements RiderInfoView {

    @BindView(R.id.comment_ll)
    public LinearLayout commentLl;

    @BindView(R.id.income_ll)
    public LinearLayout incomeLl;

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout pullToRefreshLayout;

    @BindView(R.id.real_name_tv)
    public TextView userNameTv;
    @BindView(R.id.history_list_ll)
    public LinearLayout historyLl;

    @BindView(R.id.score_tv)
    public TextView scoreTv;
    @BindView(R.id.today_num_tv)
    public TextView todayNumTv;
    @BindView(R.id.today_money_tv)
    public TextView todayMoneyTv;
    @BindView(R.id.money_tv)
    public TextView moneyTv;
    @BindView(R.id.good_tv)
    public TextView goodTv;
    @BindView(R.id.avatar_iv)
    public ImageView avatarIv;
    @BindView(R.id.switch1)
    public Switch notificationSwitch;
    @BindView(R.id.login_out_btn)
    public Button loginOutBtn;
    private Unbinder unbinder;
    private RiderInfoPresenter presenter;
    private String token;
    /**
     * Last rider info from a reply with code 1, or null before the first such reply, in which case
     * modify() does nothing. Event changes it in place so later screens receive the edited values.
     */
    private RiderInfoResultBean bean;

    @OnClick(R.id.login_out_btn)
    void loginOut(){
        // The action is the package name plus ".loginout"; onSuccess sends the same broadcast when
        // the server replies with code -1.
        Intent intent = new Intent(getActivity().getPackageName()+".loginout");
        getActivity().sendBroadcast(intent);
    }
    @OnClick(R.id.real_name_tv)
    void modify() {

        // The bean is passed whole as the "data" extra, so its type must be storable in an Intent.
        if (bean != null) {
            Intent intent = new Intent(getActivity(), ModifyRiderInfoActivity.class);
            intent.putExtra("data", bean);
            startActivity(intent);
        }
    }

    @OnClick(R.id.history_list_ll)
    void toHistoryListActivity() {
        startActivity(new Intent(getActivity(), HistoryListActivity.class));
    }

    @OnClick(R.id.income_ll)
    void toInComeActivity() {
        startActivity(new Intent(getActivity(), IncomeActivity.class));
    }

    @OnClick(R.id.comment_ll)
    void toCommentActivity() {
        startActivity(new Intent(getActivity(), CommentActivity.class));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_info, container,false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initView();
        initListener();
        // autoRefresh fires the OnRefreshListener installed by initListener, so initListener must
        // run first; this refresh is what makes the first data request.
        pullToRefreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume so the switch matches the system state after returning from
        // another screen. These setChecked calls do not count as user toggles, because the
        // listener checks isPressed.
        if (NotificationCollector.isNotificationEnabled(getActivity().getApplication())) {
            notificationSwitch.setChecked(true);
        } else {
            notificationSwitch.setChecked(false);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, and stops the replies and events that would update them.
        unbinder.unbind();
        presenter.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initView() {
        // Falls back to "" when no token is saved; getToken returns this value as part of the
        // RiderInfoView contract.
        token = (String) SpUtil.getParam(getActivity().getApplication(), "token", "");
        // A new presenter is made each time the view is created, because the previous one was
        // unbound in onDestroyView.
        presenter = new RiderInfoPresenter();
        presenter.bind(this);
        // Registered with each new view here and removed in onDestroyView, so no event arrives
        // while views are unbound.
        EventBus.getDefault().register(this);
    }

    private void initListener() {
        // Only pull-down refresh is used; load-more is turned off.
        pullToRefreshLayout.setEnableLoadmore(false);
        pullToRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getRiderInfo();
            }
        });

        notificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only react to user toggles, not to programmatic setChecked calls
                if (notificationSwitch.isPressed()) {
                    NotificationCollector.managerNotification(getActivity().getApplicationContext());
                }

            }
        });
    }

    @Override
    public String getToken() {
        return token;
    }


    @Override
    public void onSuccess(RestRsp result) {

        // The spinner is stopped before the code is checked, so no reply code leaves the refresh
        // running.
        pullToRefreshLayout.finishRefresh();
        // Code 1 carries a RiderInfoResultBean to display. Code -1 logs out through the same
        // broadcast as the logout button. Any other code shows the server's message.
        switch (result.getCode()) {
            case 1:
                bean = (RiderInfoResultBean) result.getData();
                if (bean != null) {
                    RequestOptions requestOptions = RequestOptions.circleCropTransform()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .placeholder(R.mipmap.ava_default)
                            .error(R.mipmap.ava_default);
                    Glide.with(this).load(bean.getAvatar()).apply(requestOptions).into(avatarIv);
                    userNameTv.setText(bean.getName());
                    // A null or empty score shows the label prefix alone instead of the text
                    // "null".
                    scoreTv.setText("信用分:" + (TextUtils.isEmpty(bean.getScore()) ? "" : bean.getScore()));
                    todayNumTv.setText(bean.getTodayNum());
                    todayMoneyTv.setText(bean.getTodayMoney());
                    moneyTv.setText("可提现:" + bean.getMoney());
                    goodTv.setText("本月好评:" + bean.getGood());
                }
                break;
            case -1:
                Intent intent = new Intent(getActivity().getPackageName()+".loginout");
                getActivity().sendBroadcast(intent);
                break;
            default:
                showMsg(result.getMsg());
                break;
        }
    }

    @Override
    public void showVerifyFailed(String msg) {

        // The failure path also ends the refresh, so the layout never stays in its loading state.
        pullToRefreshLayout.finishRefresh();
        showMsg(msg);
    }

    /**
     * Delivered on the main thread, because the handler updates views and starts a Glide load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ModifyBeanEvent event) {

        // Type 4 stores a new avatar and reloads it with the same circle-crop options as
        // onSuccess. Types 5 to 7 only update bean fields, so the next ModifyRiderInfoActivity
        // launch receives current values. Any other type is ignored.
        switch (event.getType()) {
            case 4:
                bean.setAvatar(event.getContent());
                RequestOptions requestOptions = RequestOptions.circleCropTransform()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.mipmap.ava_default)
                        .error(R.mipmap.ava_default);
                Glide.with(this).load(event.getContent()).apply(requestOptions).into(avatarIv);
                break;
            case 5:
                bean.setAlipay(event.getContent());
                break;
            case 6:
                bean.setBankname(event.getContent());
                break;
            case 7:
                bean.setBankcard(event.getContent());
                break;
       }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
