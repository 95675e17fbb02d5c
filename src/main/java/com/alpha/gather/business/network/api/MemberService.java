/*
 * Declares the member, award, trading-area and account calls as form posts. Each map entry becomes
 * a form field, and Retrofit rejects a null key or value in the map. Calls that return a single
 * value use ValueItem, while applyAreaAgent gets a raw JSONObject.
 */
package com.alpha.gather.business.network.api;

import com.alpha.gather.business.entity.BenefitItem;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.index.AreaEntity;
import com.alpha.gather.business.entity.index.AreaMerchantItemNewEntity;
import com.alpha.gather.business.entity.index.AwardGraphBean;
import com.alpha.gather.business.entity.index.AwardTypeEntity;
import com.alpha.gather.business.entity.index.BenefitDetailListItem;
import com.alpha.gather.business.entity.index.BuniessServiceMagEntity;
import com.alpha.gather.business.entity.index.CircleMerchantStat;
import com.alpha.gather.business.entity.index.MemberListItem;
import com.alpha.gather.business.entity.index.ShareInfoEntity;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.entity.webstore.ProductCategory;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit interface of the member and trading-area calls; each path is the action name the model signs.
 */
public interface MemberService {

    /**
     * Returns the online categories as ProductCategory id/name pairs, whose categoryId matches the
     * field of the same name in EditProductReq.
     */
    @FormUrlEncoded
    @POST("getProductCategoryList")
    Observable<BaseResponse<List<ProductCategory>>> getProductCategoryList(@FieldMap Map<String, Object> params);

    /**
     * AlipayModel.alipay hands an info string to AuthTask only when it contains "auth_type="; any
     * other string goes to PayTask.
     */
    @FormUrlEncoded
    @POST("getAliAuthInfoStr")
    Observable<BaseResponse<ValueItem>> getAliAuthInfoStr(@FieldMap Map<String, Object> params);

    /**
     * Unlike most calls here, the result is a whole User rather than a single value.
     */
    @FormUrlEncoded
    @POST("bindAlipay")
    Observable<BaseResponse<User>> bindAlipay(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getTradingAreaMerchantDetail")
    Observable<BaseResponse<CircleMerchantStat>> getTradingAreaMerchantDetail(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("addFeedback")
    Observable<BaseResponse<ValueItem>> addFeedback(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getShareInfo")
    Observable<BaseResponse<ShareInfoEntity>> getShareInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getAwardGraph")
    Observable<BaseResponse<AwardGraphBean>> getAwardGraph(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("cashOut")
    Observable<BaseResponse<String>> cashOut(@FieldMap Map<String, Object> params);

    /**
     * The body is left as a JSONObject rather than mapped to an entity, so callers read its keys
     * by name.
     */
    @FormUrlEncoded
    @POST("applyAreaAgent")
    Observable<BaseResponse<JSONObject>> applyAreaAgent(@FieldMap Map<String, Object> params);

    /**
     * Referred members come as a list; their total comes from a separate call,
     * getMemberReferrerCount.
     */
    @FormUrlEncoded
    @POST("getMemberReferrerList")
    Observable<BaseResponse<List<MemberListItem>>> getMemberReferrerList(@FieldMap Map<String, Object> params);

    /**
     * The count comes back wrapped in a ValueItem, not as a bare number.
     */
    @FormUrlEncoded
    @POST("getMemberReferrerCount")
    Observable<BaseResponse<ValueItem>> getMemberReferrerCount(@FieldMap Map<String, Object> params);

    /**
     * The Java name carries a New suffix, but the path sent is getTradingAreaMerchantList, and
     * only that path reaches the server.
     */
    @FormUrlEncoded
    @POST("getTradingAreaMerchantList")
    Observable<BaseResponse<AreaMerchantItemNewEntity>> getTradingAreaMerchantListNew(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getTradingAreaList")
    Observable<BaseResponse<BuniessServiceMagEntity>> getTradingAreaList(@FieldMap Map<String, Object> params);

    /**
     * The award record list gives BenefitItem rows, while getAwardRecordDetail below gives
     * BenefitDetailListItem rows.
     */
    @FormUrlEncoded
    @POST("getAwardRecordList")
    Observable<BaseResponse<List<BenefitItem>>> getAwardRecordList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getAwardRecordDetail")
    Observable<BaseResponse<List<BenefitDetailListItem>>> getAwardRecordDetail(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("setUsername")
    Observable<BaseResponse<ValueItem>> setUsername(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getAreaInfo")
    Observable<BaseResponse<List<AreaEntity>>> getAreaInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getAwardTypeList")
    Observable<BaseResponse<List<AwardTypeEntity>>> getAwardTypeList(@FieldMap Map<String, Object> params);
}
