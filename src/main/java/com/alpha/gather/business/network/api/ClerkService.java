/*
 * Declares the clerk calls to list, add, change status and delete as form posts whose map entries
 * become the form fields. Only the list call returns data; the other three return a plain string
 * inside BaseResponse.
 */
package com.alpha.gather.business.network.api;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.clerk.ClerkItem;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit interface of the clerk calls; each path is the action name the model signs.
 */
public interface ClerkService {

    @FormUrlEncoded
    @POST("getClerkList")
    Observable<BaseResponse<List<ClerkItem>>> getClerkList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("addClerk")
    Observable<BaseResponse<String>> addClerk(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("editClerkStatus")
    Observable<BaseResponse<String>> editClerkStatus(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("delClerk")
    Observable<BaseResponse<String>> delClerk(@FieldMap Map<String, Object> params);
}
