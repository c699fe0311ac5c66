/*
 * The income screen supplies its token and the typed amount, and receives account info, the reply
 * to a withdrawal and the withdrawal history as separate callbacks, plus one shared failure
 * message.
 */
package com.sky.rider.mvp.view;

import com.sky.rider.bean.AccountInfoResultBean;
import com.sky.rider.bean.BaseBean;
import com.sky.rider.bean.CashResultBean;
import com.sky.rider.bean.RestRsp;

import java.util.ArrayList;

/**
 * Income screen: account amounts, withdrawal and withdrawal history.
 */
public interface InComeView {
    String getToken();

    String getMoney();

    void onAccountSuccess(RestRsp<AccountInfoResultBean> bean);

    /**
     * A withdrawal reply carries only a code and message, hence a plain BaseBean.
     */
    void onCashSuccess(BaseBean bean);

    void onGetCashListSuccess(RestRsp<ArrayList<CashResultBean>> bean);

    void showVerifyFailed(String msg);
}
