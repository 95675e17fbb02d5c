package com.alpha.gather.business.network.api;

import com.alpha.gather.business.entity.base.BaseResponse;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit interface of the pay-password calls; each path is the action name the model signs.
 */
public interface PasswordService {

    /**
     * Form-encoded POST: each params entry becomes one form field, and Retrofit rejects a null key
     * or value.
     */
    @FormUrlEncoded
    @POST("setPayPassword")
    Observable<BaseResponse<String>> setPayPassword(@FieldMap Map<String, Object> params);
}
