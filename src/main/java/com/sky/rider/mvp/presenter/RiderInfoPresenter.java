/*
 * Fetches the rider's profile: the token comes from the bound view, a map holding only the current
 * time is signed, and token plus map go to RiderInfoModel. The listener passes any non-null
 * response to the view and shows an error text otherwise, ignoring responses that arrive after
 * unbind.
 */
package com.sky.rider.mvp.presenter;

import android.util.Log;

import com.sky.rider.bean.RestRsp;
import com.sky.rider.fragment.RiderInfoFragment;
import com.sky.rider.mvp.common.OnCommonListener;
import com.sky.rider.mvp.model.RiderInfoModel;
import com.sky.rider.mvp.view.RiderInfoView;
import com.sky.rider.util.GeneralUtils;
import com.sky.rider.util.ToolUtil;

import java.util.TreeMap;

public class RiderInfoPresenter {
    private RiderInfoModel mInfoModel = new RiderInfoModel();
    /**
     * Set by bind and cleared by unbind; getRiderInfo reads it without a null check, so it must be
     * bound first.
     */
    private RiderInfoView mRiderView ;

    public void bind(RiderInfoFragment riderView){
        this.mRiderView = riderView;
    }

    public void unbind(){
        this.mRiderView = null;
    }


    public void getRiderInfo(){
        String token = mRiderView.getToken();
        // An empty token stops here without a network call.
        if (GeneralUtils.isEmpty(token)){
            mRiderView.showVerifyFailed("请求错误");
        }else {
            TreeMap<String,String> bean = new TreeMap<>();
            bean.put("time",String.valueOf(ToolUtil.getCurrentSecond()));
            Log.d("骑手","rider_info+加密前: "+ ToolUtil.getUrlParamsByMap(bean));
            // The sign covers only the time entry; the token is passed separately and is not part
            // of the signed string.
            bean.put("sign", ToolUtil.get2MD5Str(ToolUtil.getUrlParamsByMap(bean)));
            mInfoModel.getInfoTask(token,bean, new OnCommonListener() {
                @Override
                public void onSuccessListener(Object obj) {
                    if (mRiderView == null) return;
                    RestRsp bean = (RestRsp) obj;
                    if (bean!=null){
                        mRiderView.onSuccess(bean);
                    }else {
                        mRiderView.showVerifyFailed("获取数据错误");
                    }
                }

                @Override
                public void onFailListener(Throwable t) {
                    if (mRiderView == null) return;
                    mRiderView.showVerifyFailed("获取失败，请查看网络");
                }
            });
        }
    }
}
