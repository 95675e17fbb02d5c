/*
 * Declares the Retrofit endpoints for clerk and owner login, phone and WeChat binding,
 * verification codes, profile picture upload, personal center data, the award graph, ID card
 * binding and the personal QR code. All calls but one post the caller's map as form-encoded fields
 * and return an RxJava Observable of a BaseResponse. The profile picture call is sent as a
 * multipart request instead. Each request runs only when the Observable is subscribed.
 */
package com.alpha.gather.business.network.api;

import com.alpha.gather.business.entity.PersonalCenter;
import com.alpha.gather.business.entity.SimpleProfitItem;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.response.ValueItem;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import rx.Observable;

/**
 * Retrofit interface of the user-account calls; each path is the action name the model signs.
 */
public interface UserService {

    /**
     * All four login and binding calls decode into User, so they can share one response handler.
     */
    @FormUrlEncoded
    @POST("loginOfClerk")
    Observable<BaseResponse<User>> loginOfClerk(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("login")
    Observable<BaseResponse<User>> login(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("bindPhoneNum")
    Observable<BaseResponse<User>> bindPhoneNum(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("loginByWx")
    Observable<BaseResponse<User>> loginByWx(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("bindWx")
    Observable<BaseResponse<User>> bindWx(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getVerifyCode")
    Observable<BaseResponse<String>> getVerifyCode(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("checkVerifyCode")
    Observable<BaseResponse<String>> checkVerifyCode(@FieldMap Map<String, Object> params);

    /**
     * This is the only multipart call. Text fields must already be wrapped as RequestBody values
     * keyed by part name, and the image travels as a separate MultipartBody.Part.
     */
    @Multipart
    @POST("editProfilePic")
    Observable<BaseResponse<ValueItem>> editProfilePic(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("getPersonalCenter")
    Observable<BaseResponse<PersonalCenter>> getPersonalCenter(@FieldMap Map<String, Object> params);

    /**
     * The payload is a generic list. The converter keeps the full type, so each element is built
     * as a SimpleProfitItem.
     */
    @FormUrlEncoded
    @POST("getAwardGraph")
    Observable<BaseResponse<List<SimpleProfitItem>>> getAwardGraph(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("bindIdCard")
    Observable<BaseResponse<String>> bindIdCard(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getPersonQRCode")
    Observable<BaseResponse<ValueItem>> getPersonQRCode(@FieldMap Map<String, Object> params);
}
