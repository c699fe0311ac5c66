/*
 * Registers a rider account, requests an SMS-style verification code and uploads one image, all on
 * behalf of the bound view. Each request reads values from the view, builds a TreeMap of
 * parameters, stamps it with the current second and a sign computed from that map, then hands it
 * to RegisterModel with a listener that reports back to the view. bind must run before any request
 * method, because these read the view without checking it; the listeners do check, so a response
 * that arrives after unbind is dropped.
 */
package com.sky.rider.mvp.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.sky.rider.activity.RegisterActivity;
import com.sky.rider.bean.BaseBean;
import com.sky.rider.bean.ImgResultBean;
import com.sky.rider.bean.RestRsp;
import com.sky.rider.mvp.common.OnCommonListener;
import com.sky.rider.mvp.model.RegisterModel;
import com.sky.rider.mvp.view.RegisterView;
import com.sky.rider.util.GeneralUtils;
import com.sky.rider.util.ToolUtil;

import java.io.File;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RegisterPresenter {
    /**
     * Created with the presenter and shared by all three requests.
     */
    private RegisterModel mRegisterModel = new RegisterModel();
    /**
     * Set by bind and cleared by unbind; every listener checks it for null before touching the
     * view.
     */
    private RegisterView mRegisterView ;

    public void bind(RegisterActivity registerView){
        this.mRegisterView = registerView;
    }

    public void unbind(){
        this.mRegisterView = null;
    }

    /**
     * Validates the form fields one at a time in a fixed order (phone, password, real name, Alipay
     * account, code, ID front, ID back, health card) and stops at the first failure with a message
     * for that field, so the user only ever sees one error per attempt.
     */
    public void register(){

        String phone = mRegisterView.getPhone();
        if (!GeneralUtils.verifyPhone(phone)){
            mRegisterView.showVerifyFailed("手机号格式不正确");
        }else {
            String password = mRegisterView.getPassword();
            if (GeneralUtils.isEmpty(password)){
                mRegisterView.showVerifyFailed("密码不能为空");
            }else {
                String realName = mRegisterView.getRealName();
                if (!GeneralUtils.isLegalName(realName)){
                    mRegisterView.showVerifyFailed("姓名填写有误");
                }else{
                    String alipay = mRegisterView.getAlipay();
                    // The Alipay account passes if it is either a valid email or a valid phone
                    // number; a value that fails one check but passes the other is accepted.
                    if (!GeneralUtils.verifyEmail(alipay)&&!GeneralUtils.verifyPhone(alipay)){
                        mRegisterView.showVerifyFailed("支付宝账号填写有误");
                    }else {
                        String code = mRegisterView.getCode();
                        if (GeneralUtils.isEmpty(code)){
                            mRegisterView.showVerifyFailed("验证码不能为空");
                        }else {
                            // The remark is read but never checked, so an empty remark is sent
                            // unchanged.
                            String remark = mRegisterView.getRemark();
                            // The three image values are expected to be strings already held by
                            // the view, such as results of upLoadImage, not local file paths.
                            String pImageStr = mRegisterView.getIdPImgUrl();
                            if (GeneralUtils.isEmpty(pImageStr)){
                                mRegisterView.showVerifyFailed("身份证正面不能为空");
                            }else {
                                String nImageStr = mRegisterView.getIdNImgUrl();
                                if (GeneralUtils.isEmpty(nImageStr)){
                                    mRegisterView.showVerifyFailed("身份证反面不能为空");
                                }else {
                                    String healthImageStr = mRegisterView.getHealthCardUrl();
                                    if (GeneralUtils.isEmpty(healthImageStr)){
                                        mRegisterView.showVerifyFailed("健康证不能为空");
                                    }else {
                                        /*
                                        * password：密码
                                            name：真实姓名
                                            mobile：手机号码
                                            alipay：支付宝账号
                                            code：验证码
                                            image1：身份证正面
                                            image2：身份证反面
                                            image3：健康证
                                            remark：备注
                                        *
                                        * */
                                        TreeMap<String,String> bean = new TreeMap<>();
                                        bean.put("password",password);
                                        bean.put("name",realName);
                                        bean.put("mobile",phone);
                                        bean.put("alipay",alipay);
                                        bean.put("code",code);
                                        bean.put("image1",pImageStr);
                                        bean.put("image2",nImageStr);
                                        bean.put("image3",healthImageStr);
                                        bean.put("remark",remark);
                                        // The time goes in before the sign so that it is covered
                                        // by the sign.
                                        bean.put("time",String.valueOf(ToolUtil.getCurrentSecond()));
                                        // The sign is put last so it is not part of its own input;
                                        // since TreeMap keeps keys sorted, the signed string
                                        // follows key order: alipay, code, image1, image2, image3,
                                        // mobile, name, password, remark, time.
                                        bean.put("sign",ToolUtil.get2MD5Str(ToolUtil.getUrlParamsByMap(bean)));
                                        mRegisterModel.register(bean, new OnCommonListener() {
                                            @Override
                                            public void onSuccessListener(Object obj) {
                                                // The screen may have been unbound while the request
                                                // was in flight; the response is then ignored.
                                                if (mRegisterView == null) return;
                                                RestRsp bean = (RestRsp) obj;
                                                // Any non-null response goes to onSuccess whatever
                                                // its contents, leaving the view to inspect the
                                                // result; only a null object shows the failure
                                                // message here.
                                                if (bean !=null){
                                                    mRegisterView.onSuccess(bean);
                                                }else {
                                                    mRegisterView.showVerifyFailed("注册失败");
                                                }
                                            }

                                            @Override
                                            public void onFailListener(Throwable t) {
                                                if (mRegisterView == null) return;
                                                // Network or parsing failures all end in the same
                                                // message; the Throwable is not shown.
                                                mRegisterView.showVerifyFailed("注册失败，请查看网络");
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The phone is sent as the view returns it, with no format check here, unlike register.
     */
    public void getVerifyCode(){
        String phone = mRegisterView.getPhone();
        TreeMap<String,String> bean = new TreeMap<>();
        bean.put("time",String.valueOf(ToolUtil.getCurrentSecond()));
        bean.put("mobile",phone);
        // The sign covers only mobile and time, which TreeMap orders as mobile then time.
        bean.put("sign",ToolUtil.get2MD5Str(ToolUtil.getUrlParamsByMap(bean)));
        // Logs the final map, sign included, as JSON.
        Log.d("骑手","getVerifyCode: "+new Gson().toJson(bean));
        mRegisterModel.getVerificationCode(bean, new OnCommonListener() {
            @Override
            public void onSuccessListener(Object obj) {
                if (mRegisterView == null) return;
                BaseBean bean = (BaseBean) obj;
                if (bean!=null){
                    mRegisterView.onGetCodeSuccess(bean);
                }else {
                    mRegisterView.showVerifyFailed("获取验证码失败");
                }
            }

            @Override
            public void onFailListener(Throwable t) {
                if (mRegisterView == null) return;
                mRegisterView.showVerifyFailed("获取验证码失败，请查看网络");
            }
        });
    }


    /**
     * Uploads the image at the path the view returns from getAvatarSrc; an empty path stops with a
     * message before any network call.
     */
    public void upLoadImage(){
        String img_path = mRegisterView.getAvatarSrc();
        if (GeneralUtils.isEmpty(img_path)){
            mRegisterView.showVerifyFailed("图片为空");
        }else {
            File file = null;
            try {
                file = new File(img_path);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The current second travels as a plain-text UTF-8 part alongside the file.
            RequestBody totalTime = RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"), String.valueOf(ToolUtil.getCurrentSecond()));
            RequestBody requestFiles = RequestBody.create(MediaType.parse("image/*"), file);
            // The file part uses the form field name "file" and the file's own name, with a
            // generic image media type.
            MultipartBody.Part requestFile = MultipartBody.Part.createFormData("file", file.getName(), requestFiles);//具体文件
            // The raw path is passed to the model as well as the prepared parts.
            mRegisterModel.UploadImageTask(img_path,totalTime,requestFile, new OnCommonListener() {
                @Override
                public void onSuccessListener(Object obj) {
                    if (mRegisterView == null) return;
                    // The cast assumes the model delivers a response carrying an ImgResultBean
                    // payload.
                    RestRsp<ImgResultBean> bean = (RestRsp<ImgResultBean>) obj;
                    if (bean!=null){
                        mRegisterView.OnImageSuccess(bean);
                    }else {
                        mRegisterView.showVerifyFailed("数据错误");
                    }
                }

                @Override
                public void onFailListener(Throwable t) {
                    if (mRegisterView == null) return;
                    mRegisterView.showVerifyFailed("上传图片失败，请查看网络");
                }
            });
        }
    }
}
