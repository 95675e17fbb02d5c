/*
 * Builds and sends account requests through UserService: clerk and phone login, WeChat login and
 * binding, verification codes, avatar upload, personal-center data, the earnings chart, ID card
 * binding and the promotion QR code. Each method puts its fields into a JSONObject and lets a
 * RequestUtil helper fold it, with an action name, into a request map. It then calls the
 * UserService method of the same name. The work runs on the io scheduler, results arrive on the
 * Android main thread, and the returned Subscription lets the caller cancel. The avatar upload is
 * the only multipart call: it sends the file as a separate part beside the map.
 */
package com.alpha.gather.business.mvp.model;

import android.text.TextUtils;

import com.alpha.gather.business.entity.PersonalCenter;
import com.alpha.gather.business.entity.SimpleProfitItem;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.network.ServiceUtils;
import com.alpha.gather.business.network.api.UserService;
import com.alpha.gather.business.network.util.RequestUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserModel {
    /**
     * Fetched once per model instance and reused by every method. No other state is shared between
     * calls.
     */
    UserService userService = ServiceUtils.getUserService();

    /**
     * 店员登录
     * @param merchantPhoneNum 商家手机号
     * @param phoneNum 店员手机号
     * @param password 密码
     */
    public Subscription loginOfClerk(String merchantPhoneNum, String phoneNum, String password, Observer<BaseResponse<User>> observer) {
        HashMap<String,Object> requestMap = new HashMap<>();
        JSONObject contentJson = new JSONObject();
        try {
            // A clerk login sends three fields: the merchant's phone number, the clerk's own
            // number and the password as passed in.
            contentJson.put("merchantPhoneNum", merchantPhoneNum);
            contentJson.put("phoneNum",phoneNum);
            contentJson.put("password",password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(requestMap,contentJson,"loginOfClerk");
        return userService.loginOfClerk(requestMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
    /**
     * 正常登录
     */
    public Subscription login(String phoneNum, String vCode, Observer<BaseResponse<User>> observer) throws JSONException {
        HashMap<String,Object> requestMap = new HashMap<>();
        JSONObject contentJson = new JSONObject();
        // Unlike the other methods, put is not wrapped in try/catch here. A JSONException
        // propagates to the caller, which must handle it, and then no request is sent.
        contentJson.put("phoneNum",phoneNum);
        // The code goes under verifyCode, the same key that bindPhoneNum and checkVerifyCode use.
        contentJson.put("verifyCode",vCode);
        RequestUtil.addCommonParam(requestMap,contentJson,"login");
        return userService.login(requestMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 绑定手机号
     */
    public Subscription bindPhoneNum(String phoneNum, String vCode, Observer<BaseResponse<User>> observer) {
        HashMap<String,Object> requestMap = new HashMap<>();
        JSONObject contentJson = new JSONObject();
        try {
            // The body is identical to login's. Only the action name and the UserService method
            // differ.
            contentJson.put("phoneNum",phoneNum);
            contentJson.put("verifyCode",vCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(requestMap,contentJson,"bindPhoneNum");
        return userService.bindPhoneNum(requestMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 微信直接登录
     */
    public Subscription loginByWx(String code,Observer<BaseResponse<User>> observer) {
        HashMap<String,Object> requestMap = new HashMap<>();
        JSONObject contentJson = new JSONObject();
        try {
            // loginByWx and bindWx send an identical body with only code in it. They differ only
            // in action name and service method.
            contentJson.put("code",code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(requestMap,contentJson,"loginByWx");
        return userService.loginByWx(requestMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 绑定微信
     */
    public Subscription bindWx(String code,Observer<BaseResponse<User>> observer) {
        HashMap<String,Object> requestMap = new HashMap<>();
        JSONObject contentJson = new JSONObject();
        try {
            contentJson.put("code",code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(requestMap,contentJson,"bindWx");
        return userService.bindWx(requestMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 获取验证码
     */
    public Subscription getVerifyCode(String mobile_num, Observer<BaseResponse<String>> observer) {
        HashMap<String,Object> requestMap = new HashMap<>();
        JSONObject contentJson = new JSONObject();
        try {
            // The parameter mobile_num is sent under phoneNum, the key login and bindPhoneNum use
            // for the same value.
            contentJson.put("phoneNum",mobile_num);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(requestMap,contentJson,"getVerifyCode");
        return userService.getVerifyCode(requestMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
    /**
     * 校验验证码
     */
    public Subscription checkVerifyCode(String mobile_num,String verifyCode, Observer<BaseResponse<String>> observer) {
        HashMap<String,Object> requestMap = new HashMap<>();
        JSONObject contentJson = new JSONObject();
        try {
            contentJson.put("phoneNum",mobile_num);
            // These are the same two keys as login, so the same phone number and code pair can be
            // checked first and then used to log in.
            contentJson.put("verifyCode",verifyCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(requestMap,contentJson,"checkVerifyCode");
        return userService.checkVerifyCode(requestMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
    /** 修改头像*/
    public Subscription editProfilePic(File file,Observer<BaseResponse<ValueItem>> observer){
        JSONObject contentJson = new JSONObject();
        // This map holds RequestBody values rather than plain Objects, so it is filled by
        // addCommomReq instead of addCommonParam. contentJson stays empty, so only common fields
        // travel with the file.
        HashMap<String,RequestBody> requestMap = new HashMap<>();
        RequestUtil.addCommomReq(requestMap,contentJson,"editProfilePic");
        // The whole file becomes the body with media type multipart/form-data. OkHttp reads the
        // file when the request is written, so it must still exist on the io thread at that point.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"),file);
        // The part is named file and carries the file's own name as its filename. For
        // /cache/avatar.jpg, the filename sent is avatar.jpg.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file",file.getName(),requestFile);
        return userService.editProfilePic(requestMap,body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 个人中心数据
     */
    public Subscription getPersonalCenter(Observer<BaseResponse<PersonalCenter>> observer){
        HashMap<String,Object> requestMap = new HashMap<>();
        JSONObject contentJson = new JSONObject();
        // Uses addCommonParamV2, unlike the other methods in this class. No fields are put, so
        // only common parameters are sent.
        RequestUtil.addCommonParamV2(requestMap,contentJson,"getPersonalCenter");
        return userService.getPersonalCenter(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    /**
     * 获取收益图
     * @param dateStr 年月，为空时不传
     */
    public Subscription getAwardGraph(String dateStr,Observer<BaseResponse<List<SimpleProfitItem>>> observer){
        HashMap<String,Object> requestMap = new HashMap<>();
        JSONObject contentJson = new JSONObject();
        try {
            // TextUtils.isEmpty is true for both null and an empty string. In either case
            // yearMonth is omitted entirely rather than sent empty.
            if(!TextUtils.isEmpty(dateStr)){
                contentJson.put("yearMonth",dateStr);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(requestMap,contentJson,"getAwardGraph");
        return userService.getAwardGraph(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 绑定身份证
     * @param cardNum 卡号
     * @param frontUrl 正面图片
     * @param reverseUrl 反面图片
     * @param observer 返回结果
     */
    public Subscription bindIdCard(String cardNum,String frontUrl,String reverseUrl,
                                       Observer<BaseResponse<String>> observer){
        HashMap<String,Object> requestMap = new HashMap<>();
        JSONObject contentJson = new JSONObject();
        try {
            // Only the card number and the two image URL strings are sent. No image data goes with
            // this request, unlike editProfilePic.
            contentJson.put("cardNum",cardNum);
            contentJson.put("frontPic",frontUrl);
            contentJson.put("reversePic",reverseUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestUtil.addCommonParam(requestMap,contentJson,"bindIdCard");
        return userService.bindIdCard(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取推广二维码
     */
    public Subscription getPersonQRCode(Observer<BaseResponse<ValueItem>> observer){
        HashMap<String,Object> requestMap = new HashMap<>();
        JSONObject contentJson = new JSONObject();

        // The body is left empty, so the request carries only what addCommonParam adds for
        // getPersonQRCode.
        RequestUtil.addCommonParam(requestMap,contentJson,"getPersonQRCode");
        return userService.getPersonQRCode(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
