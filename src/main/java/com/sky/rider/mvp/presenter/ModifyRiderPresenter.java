/*
 * Sends requests that change one field of the rider's profile, and uploads an avatar image. The
 * activity is attached with bind and detached with unbind. Both request methods read their inputs
 * from the attached view as soon as they start, so they must run between those two calls. Each
 * request goes to ModifyRiderModel with a listener. The listener routes the reply back to the view
 * as a success call or a failure message, and drops it if the view was detached in the meantime.
 * Profile edits travel as a sorted, timestamped parameter map that carries a sign value, while the
 * image goes out as a multipart part.
 */
package com.sky.rider.mvp.presenter;

import android.util.Log;

import com.sky.rider.activity.ModifyRiderInfoActivity;
import com.sky.rider.bean.ImgResultBean;
import com.sky.rider.bean.RestRsp;
import com.sky.rider.mvp.common.OnCommonListener;
import com.sky.rider.mvp.model.ModifyRiderModel;
import com.sky.rider.mvp.view.ModifyRiderView;
import com.sky.rider.util.GeneralUtils;
import com.sky.rider.util.ToolUtil;

import java.io.File;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ModifyRiderPresenter {

    /**
     * Created along with the presenter and reused for every request; it performs the network calls
     * and reports back through OnCommonListener.
     */
    private ModifyRiderModel mModifyModel = new ModifyRiderModel();
    /**
     * The only state the methods and callbacks share: bind sets it and unbind clears it, so every
     * callback checks it for null before use.
     */
    private ModifyRiderView mModifyView;

    public void bind(ModifyRiderInfoActivity modifyView){
        mModifyView = modifyView;
    }

    public void unbind(){
        mModifyView = null;
    }

    /**
     * 修改信息，type 1-7 对应不同的字段
     */
    public void modify(int type){

        // The token is read first; an empty token stops the request before any parameters are
        // built.
        String token = mModifyView.getToken();

        if (GeneralUtils.isEmpty(token)){
            mModifyView.showVerifyFailed("请求错误");
        }else {
            // TreeMap keeps its keys sorted, so iterating it gives the same order whatever order
            // the puts happen in; for type 5 the keys run time, type, value.
            TreeMap<String,String> bean = new TreeMap<>();

            // type picks the field name sent under "type". Types 1 to 3 send an empty value, type
            // 4 sends the view's avatar string, and types 5 to 7 send the view's text content.
            switch (type){
                case 1:
                    //修改手机号码

                    bean.put("type","mobile");
                    bean.put("value","");
                    // The current second is taken when the request is built and becomes part of
                    // the signed string.
                    bean.put("time", String.valueOf(ToolUtil.getCurrentSecond()));
                    Log.d("骑手","modify+加密前: "+ ToolUtil.getUrlParamsByMap(bean));
                    // sign is a digest of the parameter string built before sign is added, so it
                    // covers type, value and time but not itself; it has to stay the last put.
                    bean.put("sign",ToolUtil.get2MD5Str(ToolUtil.getUrlParamsByMap(bean)));
                    break;
                case 2:
                    //修改性别

                    bean.put("type","gender");
                    bean.put("value","");
                    bean.put("time", String.valueOf(ToolUtil.getCurrentSecond()));
                    Log.d("骑手","modify+加密前: "+ ToolUtil.getUrlParamsByMap(bean));
                    bean.put("sign",ToolUtil.get2MD5Str(ToolUtil.getUrlParamsByMap(bean)));
                    break;
                case 3:
                    //修改生日

                    bean.put("type","birthday");
                    bean.put("value","");
                    bean.put("time", String.valueOf(ToolUtil.getCurrentSecond()));
                    Log.d("骑手","modify+加密前: "+ ToolUtil.getUrlParamsByMap(bean));
                    bean.put("sign",ToolUtil.get2MD5Str(ToolUtil.getUrlParamsByMap(bean)));
                    break;
                case 4:
                    //修改头像
                    String avatar = mModifyView.getAvatar();
                    bean.put("type","avatar");
                    bean.put("value",avatar);
                    bean.put("time", String.valueOf(ToolUtil.getCurrentSecond()));
                    Log.d("骑手","modify+加密前: "+ ToolUtil.getUrlParamsByMap(bean));
                    bean.put("sign",ToolUtil.get2MD5Str(ToolUtil.getUrlParamsByMap(bean)));
                    break;
                case 5:
                    //修改支付宝
                    String alipay = mModifyView.getContent();
                    bean.put("type","alipay");
                    bean.put("value",alipay);
                    bean.put("time", String.valueOf(ToolUtil.getCurrentSecond()));
                    Log.d("骑手","modify+加密前: "+ ToolUtil.getUrlParamsByMap(bean));
                    bean.put("sign",ToolUtil.get2MD5Str(ToolUtil.getUrlParamsByMap(bean)));
                    break;
                case 6:
                    //修改开户银行
                    String bankname = mModifyView.getContent();
                    bean.put("type","bankname");
                    bean.put("value",bankname);
                    bean.put("time", String.valueOf(ToolUtil.getCurrentSecond()));
                    Log.d("骑手","modify+加密前: "+ ToolUtil.getUrlParamsByMap(bean));
                    bean.put("sign",ToolUtil.get2MD5Str(ToolUtil.getUrlParamsByMap(bean)));
                    break;
                case 7:
                    //修改开户银行卡号
                    String bankcard = mModifyView.getContent();
                    bean.put("type","bankcard");
                    bean.put("value",bankcard);
                    bean.put("time", String.valueOf(ToolUtil.getCurrentSecond()));
                    Log.d("骑手","modify+加密前: "+ ToolUtil.getUrlParamsByMap(bean));
                    bean.put("sign",ToolUtil.get2MD5Str(ToolUtil.getUrlParamsByMap(bean)));
                    break;
                default:
                    mModifyView.showVerifyFailed("修改类型错误");
                    // Returning here, rather than breaking, keeps the unfilled map from being sent
                    // for an unknown type.
                    return;
            }

            // The token goes to the model separately and is not part of the signed map.
            mModifyModel.ModifyTask(token, bean, new OnCommonListener() {
                @Override
                public void onSuccessListener(Object data) {
                    // Replies can arrive after unbind; returning here avoids calling methods on a
                    // null view.
                    if (mModifyView == null) return;
                    RestRsp info = (RestRsp) data;
                    // A null reply is reported as a failure instead of being passed to onSuccess.
                    if (info!= null){
                        mModifyView.onSuccess(info);
                    }else {
                        mModifyView.showVerifyFailed("修改失败");
                    }
                }

                @Override
                public void onFailListener(Throwable e) {
                    if (mModifyView == null) return;
                    // Any thrown error gets the same network hint, and the Throwable itself is not
                    // used.
                    mModifyView.showVerifyFailed("修改失败，请查看网络");
                }
            });

        }

    }

    /**
     * 修改头像时上传图片
     */
    public void upLoadImage(){

        // The local path of the chosen image comes from the view; when it is empty, nothing is
        // uploaded.
        String img_path = mModifyView.getAvatarSrc();

        if (GeneralUtils.isEmpty(img_path)){
            mModifyView.showVerifyFailed("图片为空");
        }else {
            File file = null;
            try {
                // new File only records the path; the file's bytes are read later, when OkHttp
                // writes the request body.
                file = new File(img_path);
            } catch (Exception e) {
                e.printStackTrace();
            }


            // The current second is sent as its own plain-text part next to the image.
            RequestBody timeBody = RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"), String.valueOf(ToolUtil.getCurrentSecond()));
            RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), file);

            // The image goes under form field "file" with the file's own name, so a path ending in
            // a.jpg is sent as filename a.jpg.
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), reqFile);


            // The model receives the raw path together with the time part and the file part.
            mModifyModel.UploadImageTask(img_path, timeBody, body, new OnCommonListener() {

                @Override
                public void onSuccessListener(Object data) {
                    if (mModifyView == null) return;
                    RestRsp<ImgResultBean> info = (RestRsp) data;

                    // A null reply becomes an upload failure message instead of reaching
                    // OnImageSuccess.
                    if (info!=null){
                        mModifyView.OnImageSuccess(info);
                    }else {
                        mModifyView.showVerifyFailed("上传失败");
                    }
                }

                @Override
                public void onFailListener(Throwable e) {
                    if (mModifyView == null) return;
                    mModifyView.showVerifyFailed("上传图片失败，请查看网络");
                }
            });

        }
    }
}
