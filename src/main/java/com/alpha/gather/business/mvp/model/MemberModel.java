/*
 * Builds and sends network requests for member accounts, Alipay binding, feedback, sharing,
 * earnings, referrals, trading areas and region data, and returns an RxJava Subscription for each.
 * Every method follows the same path. It fills a JSONObject with the call's own parameters, and
 * RequestUtil merges that object and an action name into a HashMap. The map goes to the matching
 * MemberService call, which runs on the io scheduler and delivers results on the Android main
 * thread. The only state the methods share is the memberService field. Callers keep the returned
 * Subscription so they can unsubscribe.
 */
package com.alpha.gather.business.mvp.model;

import android.text.TextUtils;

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
import com.alpha.gather.business.network.ServiceUtils;
import com.alpha.gather.business.network.api.MemberService;
import com.alpha.gather.business.network.util.RequestUtil;
import com.alpha.gather.business.utils.SharedPreferenceManager;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 合作伙伴数据管理
 */

public class MemberModel {

    /**
     * Fetched from ServiceUtils when each MemberModel is constructed. Every request method in this
     * class sends its map through this one field.
     */
    MemberService memberService = ServiceUtils.getMemberService();

    public Subscription getProductCategoryList(Observer<BaseResponse<List<ProductCategory>>> observer) {
        HashMap<String, Object> map = new HashMap<>();
        // The empty JSONObject means the request carries only the common parameters and the action
        // name, with no call-specific fields.
        RequestUtil.addCommonParam(map, new JSONObject(), "getProductCategoryList");
        return memberService.getProductCategoryList(map).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(observer);
    }

    /**
     * Like the category list, this sends an empty body. The caller's observer receives the raw
     * response whatever its status.
     */
    public Subscription getAliAuthInfoStr(Observer<BaseResponse<ValueItem>> observer) {
        HashMap<String, Object> map = new HashMap<>();
        RequestUtil.addCommonParam(map, new JSONObject(), "getAliAuthInfoStr");
        return memberService.getAliAuthInfoStr(map).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(observer);
    }

    /**
     * Sends the given code as the only call-specific field and returns the resulting User response
     * to the observer unfiltered.
     */
    public Subscription bindAlipay(String code, Observer<BaseResponse<User>> observer) {
        HashMap<String, Object> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("code", code);
        } catch (JSONException e) {
            // A failed put is only printed. The request is still built and sent, just without that
            // key, and the same pattern repeats in every method below.
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(map, object, "bindAlipay");
        // subscribeOn moves the network call onto io threads, and observeOn delivers the
        // observer's callbacks on the main thread, where presenters can update views.
        return memberService.bindAlipay(map).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(observer);
    }

    //【商家详情】
    public Subscription getTradingAreaMerchantDetail(String merchantId, Observer<BaseResponse<CircleMerchantStat>> observer) {
        HashMap<String, Object> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            // merchantId is added without an emptiness check, so whatever string the caller passes
            // is sent.
            object.put("merchantId", merchantId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(map, object, "getTradingAreaMerchantDetail");
        return memberService.getTradingAreaMerchantDetail(map).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(observer);
    }

    public Subscription addFeedback(String body, Observer<BaseResponse<ValueItem>> observer) {
        HashMap<String, Object> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(map, object, "addFeedback");
        return memberService.addFeedback(map).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(observer);
    }

    /**
     * userType comes from the user cached in SharedPreferenceManager rather than from a parameter.
     */
    public Subscription getShareInfo(Observer<BaseResponse<ShareInfoEntity>> observer) {
        HashMap<String, Object> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            User user = SharedPreferenceManager.getUser();
            // With no cached user, the request goes out with no userType field at all.
            if(user != null) {
                object.put("userType", user.getUserType());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(map, object, "getShareInfo");
        return memberService.getShareInfo(map).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(observer);
    }

    //用户收益图
    public Subscription getAwardGraph(String yearMonth, Observer<BaseResponse<AwardGraphBean>> observer){
        HashMap<String, Object> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            // TextUtils.isEmpty treats null and "" alike, so either value leaves yearMonth out of
            // the request.
            if(!TextUtils.isEmpty(yearMonth)) {
                object.put("yearMonth", yearMonth);
            }
            User user = SharedPreferenceManager.getUser();
            if(user != null) {
                object.put("userType", user.getUserType());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // addCommonParamV2 is used here and in getMemberReferrerList, getMemberReferrerCount and
        // getTradingAreaMerchantListNew. All other methods in this class use addCommonParam.
        RequestUtil.addCommonParamV2(map, object, "getAwardGraph");
        return memberService.getAwardGraph(map).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(observer);
    }

    //业务中心-代理商
    //提现申请
    public Subscription cashOut(String vUserId, String totalMoney, Observer<BaseResponse<String>> observer){
        HashMap<String, Object> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            // vUserId is optional and is left out when it is null or empty.
            if(!TextUtils.isEmpty(vUserId)) {
                object.put("vUserId", vUserId);
            }
            // totalMoney is added without the emptiness check that guards vUserId.
            object.put("totalMoney", totalMoney);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(map, object, "cashOut");
        return memberService.cashOut(map).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(observer);
    }

    //服务中心-申请区县代理
    public Subscription applyAreaAgent(Observer<BaseResponse<JSONObject>> observer){
        HashMap<String, Object> map = new HashMap<>();
        JSONObject object = new JSONObject();
        // No call-specific fields are sent, and the observer expects a raw JSONObject body rather
        // than an entity.
        RequestUtil.addCommonParam(map, object, "applyAreaAgent");
        return memberService.applyAreaAgent(map).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(observer);
    }

    //业务中心-直接/间接/代理商推荐列表
    public Subscription getMemberReferrerList(String vUserId, String direct, String indirect, int page, int limit, Observer<BaseResponse<List<MemberListItem>>> observer){
        HashMap<String, Object> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            // Each of vUserId, direct and indirect is added only when non-empty, so passing "" for
            // all three sends only page and limit.
            if(!TextUtils.isEmpty(vUserId)) {
                object.put("vUserId", vUserId);
            }
            if(!TextUtils.isEmpty(direct)) {
                object.put("direct", direct);
            }
            if(!TextUtils.isEmpty(indirect)) {
                object.put("indirect", indirect);
            }
            // page and limit are primitives and are always sent, even as 0.
            object.put("page", page);
            object.put("limit", limit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV2(map, object, "getMemberReferrerList");
        return memberService.getMemberReferrerList(map).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(observer);
    }

    //业务中心-直接/间接/代理商推荐总数
    public Subscription getMemberReferrerCount(String vUserId, String direct, Observer<BaseResponse<ValueItem>> observer){
        HashMap<String, Object> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            if(!TextUtils.isEmpty(vUserId)) {
                object.put("vUserId", vUserId);
            }
            // This call takes no indirect flag, unlike the list version. It sends at most vUserId
            // and direct, with no paging.
            if(!TextUtils.isEmpty(direct)) {
                object.put("direct", direct);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV2(map, object, "getMemberReferrerCount");
        return memberService.getMemberReferrerCount(map).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(observer);
    }

    //服务中心-商圈列表
    public Subscription getTradingAreaMerchantListNew(int page, Observer<BaseResponse<AreaMerchantItemNewEntity>> observer){
        HashMap<String, Object> param = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("page", page);
            // The page size is fixed at 20, so the caller chooses only which page to fetch.
            object.put("limit",20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The action name sent is getTradingAreaMerchantList, while the service method called is
        // getTradingAreaMerchantListNew.
        RequestUtil.addCommonParamV2(param, object, "getTradingAreaMerchantList");
        return memberService.getTradingAreaMerchantListNew(param).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<BaseResponse<AreaMerchantItemNewEntity>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parse errors pass through to the caller unchanged.
                        observer.onError(e);
                    }

                    // Only a status of 200 reaches the caller's onNext. Any other status or an
                    // error reaches the caller's onError. Completion is not forwarded.
                    @Override
                    public void onNext(BaseResponse<AreaMerchantItemNewEntity> baseResponse) {
                        if (baseResponse.getStatus() == 200) {
                            observer.onNext(baseResponse);
                        } else {
                            // For example, a reply with status 500 reaches the caller as a
                            // RuntimeException with the message "status 500".
                            observer.onError(new RuntimeException("status " + baseResponse.getStatus()));
                        }
                    }
                });
    }

    //服务中心-代理商/区域代理/服务商等列表
    public Subscription getTradingAreaList(Observer<BaseResponse<BuniessServiceMagEntity>> observer){
        HashMap<String, Object> param = new HashMap<>();
        // Sends only the common parameters. Unlike the other wrapped call, it has no paging
        // fields.
        RequestUtil.addCommonParam(param, new JSONObject(), "getTradingAreaList");
        return memberService.getTradingAreaList(param).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<BaseResponse<BuniessServiceMagEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }

                    // As with the merchant list, only status 200 reaches onNext. Failures and
                    // non-200 replies reach the caller's onError.
                    @Override
                    public void onNext(BaseResponse<BuniessServiceMagEntity> baseResponse) {
                        if (baseResponse.getStatus() == 200) {
                            observer.onNext(baseResponse);
                        } else {
                            observer.onError(new RuntimeException("status " + baseResponse.getStatus()));
                        }
                    }
                });
    }

    //业务中心-收益列表
    public Subscription getAwardRecordList(String vUserId, String yearMonth, String awardType, int page, int limit, Observer<BaseResponse<List<BenefitItem>>> observer){
        HashMap<String, Object> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            if(!TextUtils.isEmpty(vUserId)) {
                object.put("vUserId", vUserId);
            }
            if(!TextUtils.isEmpty(yearMonth)) {
                object.put("yearMonth", yearMonth);
            }
            // "ALL" is treated as no filter and is omitted, so "ALL", "" and null produce the same
            // request. The comparison is case-sensitive, so "all" would be sent as a filter.
            if(!TextUtils.isEmpty(awardType) && !awardType.equals("ALL")) {
                object.put("awardType", awardType);
            }
            object.put("page", page);
            object.put("limit", limit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(map, object, "getAwardRecordList");
        return memberService.getAwardRecordList(map).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(observer);
    }

    //业务中心-收益列表 详情展开
    public Subscription getAwardRecordDetail(String vUserId, long id, Observer<BaseResponse<List<BenefitDetailListItem>>> observer){
        HashMap<String, Object> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            if(!TextUtils.isEmpty(vUserId)) {
                object.put("vUserId", vUserId);
            }
            // id is a primitive long and is always sent, unlike the optional vUserId.
            object.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(map, object, "getAwardRecordDetail");
        return memberService.getAwardRecordDetail(map).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(observer);
    }

    //业务中心-修改名字
    public Subscription setUsername(String username, Observer<BaseResponse<ValueItem>> observer){
        HashMap<String, Object> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            // username is sent as given, without the emptiness check used for the optional fields
            // above.
            object.put("username", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(map, object, "setUsername");
        return memberService.setUsername(map).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(observer);
    }

    //获取申请代理省市县信息
    public Subscription getAreaInfo(Observer<BaseResponse<List<AreaEntity>>> observer){
        HashMap<String, Object> map = new HashMap<>();
        JSONObject object = new JSONObject();
        // Sends an empty body. The observer receives the full list of region entries the server
        // returns.
        RequestUtil.addCommonParam(map, object, "getAreaInfo");
        return memberService.getAreaInfo(map).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(observer);
    }

    //获取收益type列表
    public Subscription getAwardTypeList(Observer<BaseResponse<List<AwardTypeEntity>>> observer){
        HashMap<String, Object> map = new HashMap<>();
        JSONObject object = new JSONObject();
        // Sends an empty body. The award types returned here are presumably the values passed back
        // as awardType in getAwardRecordList.
        RequestUtil.addCommonParam(map, object, "getAwardTypeList");
        return memberService.getAwardTypeList(map).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(observer);
    }
}
