package com.sky.rider;

import com.sky.rider.bean.AccountInfoResultBean;
import com.sky.rider.bean.BaseBean;
import com.sky.rider.bean.CashResultBean;
import com.sky.rider.bean.ChangeOrderBean;
import com.sky.rider.bean.CommentResultBean;
import com.sky.rider.bean.CountBean;
import com.sky.rider.bean.ImgResultBean;
import com.sky.rider.bean.LoginResultBean;
import com.sky.rider.bean.NoticeDetailResultBean;
import com.sky.rider.bean.NoticeResultBean;
import com.sky.rider.bean.OrderDetailResultBean;
import com.sky.rider.bean.OrderResultBean;
import com.sky.rider.bean.RestRsp;
import com.sky.rider.bean.RiderInfoResultBean;

import java.util.ArrayList;
import java.util.TreeMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Rider API. Every form carries time and sign (see the presenters); the calls after login also
 * send the session token as a header.
 */
public interface ApiService {

    /**
     * 配送员登陆
     */
    @FormUrlEncoded
    @POST("api/rider/login")
    Call<RestRsp<LoginResultBean>> loginTask(@FieldMap TreeMap<String, String> map);

    /**
     * 订单列表
     */
    @FormUrlEncoded
    @POST("api/rider/orderList")
    Call<RestRsp<ArrayList<OrderResultBean>>> getOrderList(@Header("token") String token,
                                                           @FieldMap TreeMap<String, String> map);

    /**
     * 订单详情
     */
    @FormUrlEncoded
    @POST("api/rider/orderInfo")
    Call<RestRsp<OrderDetailResultBean>> getOrderDetail(@Header("token") String token,
                                                        @FieldMap TreeMap<String, String> map);

    /**
     * 抢单
     */
    @FormUrlEncoded
    @POST("api/rider/assignOrder")
    Call<BaseBean> assignOrder(@Header("token") String token, @FieldMap TreeMap<String, String> map);

    /**
     * 已取餐，开始配送
     */
    @FormUrlEncoded
    @POST("api/rider/startDelivery")
    Call<BaseBean> startDelivery(@Header("token") String token, @FieldMap TreeMap<String, String> map);

    /**
     * 确认送达
     */
    @FormUrlEncoded
    @POST("api/rider/completeDelivery")
    Call<BaseBean> completeDelivery(@Header("token") String token, @FieldMap TreeMap<String, String> map);

    /**
     * 标记异常
     */
    @FormUrlEncoded
    @POST("api/rider/setAbnormal")
    Call<BaseBean> setAbnormal(@Header("token") String token, @FieldMap TreeMap<String, String> map);

    /**
     * 查询能否转单
     */
    @FormUrlEncoded
    @POST("api/rider/isCanChangeOrder")
    Call<RestRsp<ChangeOrderBean>> getIsCanChangeOrder(@Header("token") String token,
                                                       @FieldMap TreeMap<String, String> map);

    /**
     * 转单
     */
    @FormUrlEncoded
    @POST("api/rider/changeOrder")
    Call<BaseBean> handlerChangeOrder(@Header("token") String token, @FieldMap TreeMap<String, String> map);

    /**
     * 骑手信息
     */
    @FormUrlEncoded
    @POST("api/rider/riderInfo")
    Call<RestRsp<RiderInfoResultBean>> getRiderInfo(@Header("token") String token,
                                                    @FieldMap TreeMap<String, String> map);

    /**
     * 修改骑手信息（type 为字段名，value 为新值，含工作状态 workstatus）
     */
    @FormUrlEncoded
    @POST("api/rider/editRiderInfo")
    Call<RestRsp> editRiderInfo(@Header("token") String token, @FieldMap TreeMap<String, String> map);

    /**
     * 未读公告数量
     */
    @FormUrlEncoded
    @POST("api/rider/noticeState")
    Call<RestRsp<CountBean>> getNoticeState(@Header("token") String token, @FieldMap TreeMap<String, String> map);

    /**
     * 公告列表
     */
    @FormUrlEncoded
    @POST("api/rider/noticeList")
    Call<RestRsp<ArrayList<NoticeResultBean>>> getNoticeList(@Header("token") String token,
                                                             @FieldMap TreeMap<String, String> map);

    /**
     * 公告详情
     */
    @FormUrlEncoded
    @POST("api/rider/noticeInfo")
    Call<RestRsp<NoticeDetailResultBean>> getNoticeDetail(@Header("token") String token,
                                                          @FieldMap TreeMap<String, String> map);

    /**
     * 账户信息
     */
    @FormUrlEncoded
    @POST("api/rider/accountInfo")
    Call<RestRsp<AccountInfoResultBean>> getAccountInfo(@Header("token") String token,
                                                        @FieldMap TreeMap<String, String> map);

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("api/rider/cash")
    Call<BaseBean> handlerCash(@Header("token") String token, @FieldMap TreeMap<String, String> map);

    /**
     * 提现记录
     */
    @FormUrlEncoded
    @POST("api/rider/cashList")
    Call<RestRsp<ArrayList<CashResultBean>>> getCashList(@Header("token") String token,
                                                         @FieldMap TreeMap<String, String> map);

    /**
     * 评价列表
     */
    @FormUrlEncoded
    @POST("api/rider/commentList")
    Call<RestRsp<ArrayList<CommentResultBean>>> getCommentList(@Header("token") String token,
                                                               @FieldMap TreeMap<String, String> map);

    /**
     * 发送注册验证码
     */
    @FormUrlEncoded
    @POST("api/rider/sendSms")
    Call<BaseBean> sendSms(@FieldMap TreeMap<String, String> map);

    /**
     * 骑手注册
     */
    @FormUrlEncoded
    @POST("api/rider/join")
    Call<RestRsp> join(@FieldMap TreeMap<String, String> map);

    /**
     * 上传图片
     */
    @Multipart
    @POST("api/rider/uploadImg")
    Call<RestRsp<ImgResultBean>> uploadImg(@Part("time") RequestBody time, @Part MultipartBody.Part file);
}
