/*
 * Declares the Retrofit endpoints for offline payment details, merchant purchase, returns and
 * refunds, order completion and trading-area or VIP order placement. Each method posts the
 * caller's map as form-encoded fields to a path resolved against the shared base URL, and returns
 * an RxJava Observable that wraps the typed payload in a BaseResponse. The interface adds no
 * fields of its own, so the caller must put every request parameter in the map. The request goes
 * out only when the Observable is subscribed.
 */
package com.alpha.gather.business.network.api;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.index.BusinessCircleOrderInfoEntity;
import com.alpha.gather.business.entity.index.PlaceOrderResponse;
import com.alpha.gather.business.entity.pay.ScanResponse;
import com.alpha.gather.business.entity.pay.SettledFeeWResonpse;
import com.alpha.gather.business.entity.response.ValueItem;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit interface of the payment and refund calls; each path is the action name the model signs.
 */
public interface PayService {

    /**
     * The payload is decoded into ScanResponse, the only call here with that result type.
     */
    @FormUrlEncoded
    @POST("offlinePayDetail")
    Observable<BaseResponse<ScanResponse>> offlinePayDetail(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("buyOnlineMerchant")
    Observable<BaseResponse<SettledFeeWResonpse>> buyOnlineMerchant(@FieldMap Map<String, Object> params);

    /**
     * With Object as the payload type, Gson builds generic maps, lists, strings and doubles
     * instead of an entity. The same holds for the other three Object-typed calls below.
     */
    @FormUrlEncoded
    @POST("confirmReturnOnlineOrder")
    Observable<BaseResponse<Object>> confirmReturnOnlineOrder(@FieldMap Map<String, Object> params);

    /**
     * This call, refundReserveOrder and finishSupermarketOrder all return a ValueItem payload.
     */
    @FormUrlEncoded
    @POST("refundPledge")
    Observable<BaseResponse<ValueItem>> refundPledge(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("refundReserveOrder")
    Observable<BaseResponse<ValueItem>> refundReserveOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("finishSupermarketOrder")
    Observable<BaseResponse<ValueItem>> finishSupermarketOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("agreeReturnOnlineOrder")
    Observable<BaseResponse<Object>> agreeReturnOnlineOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("agreeChangeOnlineOrder")
    Observable<BaseResponse<Object>> agreeChangeOnlineOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("finishOnlineOrder")
    Observable<BaseResponse<Object>> finishOnlineOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getTradingAreaOrderInfo")
    Observable<BaseResponse<BusinessCircleOrderInfoEntity>> getTradingAreaOrderInfo(@FieldMap Map<String, Object> params);

    /**
     * This call and unifiedVipOfflineMerchantOrder both decode into PlaceOrderResponse, so one
     * handler type serves both kinds of order.
     */
    @FormUrlEncoded
    @POST("unifiedTradingAreaOrder")
    Observable<BaseResponse<PlaceOrderResponse>> unifiedTradingAreaOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("unifiedVipOfflineMerchantOrder")
    Observable<BaseResponse<PlaceOrderResponse>> unifiedVipOfflineMerchantOrder(@FieldMap Map<String, Object> params);
}
