/*
 * Sends merchant-side requests to the server, one public method per remote operation, and hands
 * each result to an RxJava observer. Nearly every method follows one path. It puts its arguments
 * into a JSONObject and names the remote operation in a methodType string. RequestUtil then folds
 * both into a fresh HashMap, which goes to the matching MerchantService method. Network work is
 * subscribed on the io scheduler and results are delivered on the Android main thread. The only
 * shared state is the service instance set in the constructor. Many methods also read the stored
 * user from SharedPreferenceManager to add userType or selfId, and no call needs another to have
 * run first.
 */
package com.alpha.gather.business.mvp.model;

import android.text.TextUtils;

import com.alpha.gather.business.entity.AppVersion;
import com.alpha.gather.business.entity.IndustryType;
import com.alpha.gather.business.entity.OrderDepositDetail;
import com.alpha.gather.business.entity.OrderDetailItem;
import com.alpha.gather.business.entity.SubmitAddGoodsEnitity;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.entity.WebOrderWLEntity;
import com.alpha.gather.business.entity.WuLiuInfoEntity;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.dish.BookOrderDetail;
import com.alpha.gather.business.entity.dish.BookOrderItemData;
import com.alpha.gather.business.entity.dish.DishItem;
import com.alpha.gather.business.entity.dish.DishMarkDetail;
import com.alpha.gather.business.entity.dish.DishMarketCategory;
import com.alpha.gather.business.entity.dish.ImportMarketReq;
import com.alpha.gather.business.entity.dish.ImportProductResponse;
import com.alpha.gather.business.entity.dish.MarkDetailReq;
import com.alpha.gather.business.entity.index.AddGoodsPostEntity;
import com.alpha.gather.business.entity.index.BookOrderInfoEntity;
import com.alpha.gather.business.entity.index.ClassifiesInfoListEntity;
import com.alpha.gather.business.entity.index.FrindBussEntity;
import com.alpha.gather.business.entity.index.GoodsServiceEntity;
import com.alpha.gather.business.entity.index.GoodsServiceGetPostEntity;
import com.alpha.gather.business.entity.index.IndexTabMsgEntity;
import com.alpha.gather.business.entity.index.MainTabMsgEntity;
import com.alpha.gather.business.entity.index.MerchantCommitApplying;
import com.alpha.gather.business.entity.index.MerchantCommitOnline;
import com.alpha.gather.business.entity.index.OffLineInfoEntity;
import com.alpha.gather.business.entity.index.OrderListEntity;
import com.alpha.gather.business.entity.index.OrderTabNumEntity;
import com.alpha.gather.business.entity.index.PenTabEntity;
import com.alpha.gather.business.entity.index.ProductEditEntity;
import com.alpha.gather.business.entity.index.ResetionInofEntity;
import com.alpha.gather.business.entity.index.RevenueRecodeListEntity;
import com.alpha.gather.business.entity.index.SaveGoodsServiceSetEntity;
import com.alpha.gather.business.entity.request.MerchantReq;
import com.alpha.gather.business.entity.request.MerchantSettingResponse;
import com.alpha.gather.business.entity.response.BoolValueItem;
import com.alpha.gather.business.entity.response.MerchantResponse;
import com.alpha.gather.business.entity.response.MerchantTabInfo;
import com.alpha.gather.business.entity.response.OrderResponse;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.entity.response.WebstoreResponse;
import com.alpha.gather.business.entity.webstore.EditProductReq;
import com.alpha.gather.business.entity.webstore.EditProductResponse;
import com.alpha.gather.business.entity.webstore.Product;
import com.alpha.gather.business.entity.webstore.WebstoreOrder;
import com.alpha.gather.business.entity.webstore.WebstoreOrderDetail;
import com.alpha.gather.business.entity.webstore.WebstoreSettingReq;
import com.alpha.gather.business.entity.webstore.WebstoreSettingResponse;
import com.alpha.gather.business.network.ServiceUtils;
import com.alpha.gather.business.network.api.MerchantService;
import com.alpha.gather.business.network.util.RequestUtil;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Keeps no per-request state. Each method creates its own parameter map and JSON body, so one
 * call's data never leaks into another; the service field is the only member they share.
 */
public class MerchantModel {

    /**
     * Set once in the constructor and used by every request method below. It is package-private
     * and not final, so code in the same package can replace it after construction.
     */
    MerchantService merchantService;

    /**
     * Fetches the service from ServiceUtils. Every request method dereferences merchantService, so
     * nothing can be sent until this constructor has finished.
     */
    public MerchantModel() {
        merchantService = ServiceUtils.getMerchantService();
    }

    /**
     * Requests the offline home tab list. userType is optional: TextUtils.isEmpty is true for both
     * null and "", and either case leaves the key out. The body can then be empty and carry
     * nothing beyond what RequestUtil adds.
     */
    public Subscription getOfflineHomeTabList(String userType, Observer<BaseResponse<ArrayList<MerchantTabInfo>>> observer) {
        String methodType = "getOfflineHomeTabList";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        // Android's JSONObject.put only throws for a null key or a NaN or infinite number, neither
        // possible with these literal keys and string values. The catch therefore only logs, and
        // the request is still sent with whatever keys were added.
        try {
            if(!TextUtils.isEmpty(userType))
                reqParams.put("userType", userType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Receives the empty map, the body and methodType, and fills the map that is actually
        // sent. Methods in this class use addCommonParam, addCommonParamV2 or addCommonParamV4;
        // keep the variant a method already uses when editing it.
        RequestUtil.addCommonParam(params, reqParams, methodType);
        // Work runs on the io scheduler and the observer's callbacks run on the Android main
        // thread, so observers may update views directly. The returned Subscription is the
        // caller's handle to unsubscribe before the answer arrives.
        return merchantService.getOfflineHomeTabList(params)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(observer);

    }


    /**
     * Loads the home data of one offline merchant. offlineMerchantId is put unconditionally, but a
     * null value makes Android's JSONObject.put remove the key rather than throw, so the server
     * then gets no id at all. userType follows the optional rule of getOfflineHomeTabList.
     */
    public Subscription getOfflineHome(String offlineMerchantId, String userType,
                               Observer<BaseResponse<MerchantResponse>> observer) {
        String methodType = "getOfflineHome";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("offlineMerchantId", offlineMerchantId);
            if(!TextUtils.isEmpty(userType))
                reqParams.put("userType", userType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(params, reqParams, methodType);
        return merchantService.getOfflineHome(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Online counterpart of getOfflineHome. It uses the same optional-userType rule, but is keyed
     * by onlineMerchantId and answered with a WebstoreResponse instead of a MerchantResponse.
     */
    public Subscription getOnlineHome(String onlineMerchantId, String userType, Observer<BaseResponse<WebstoreResponse>> observer) {
        String methodType = "getOnlineHome";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("onlineMerchantId", onlineMerchantId);
            if(!TextUtils.isEmpty(userType))
                reqParams.put("userType", userType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(params, reqParams, methodType);
        return merchantService.getOnlineHome(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Requests the industry type list with a constant notAll value of "Y". The method takes no
     * filter, so the body is identical on every call and only the common parameters can differ.
     */
    public Subscription getIndustryInfo(Observer<BaseResponse<List<IndustryType>>> observer) {
        String methodType = "getIndustryInfo";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("notAll","Y");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(params, reqParams, methodType);
        return merchantService.getIndustryInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends a MerchantReq as Gson text under the single key json, so the server receives one
     * nested JSON string rather than separate top-level fields. With Gson's default settings,
     * fields that are null are left out of that string.
     */
    public Subscription editOfflineMerchant(MerchantReq merchantReq, Observer<BaseResponse<ValueItem>> observer) {
        String methodType = "editOfflineMerchant";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("json", new Gson().toJson(merchantReq));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(params, reqParams, methodType);
        return merchantService.editOfflineMerchant(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Unlike getOfflineHome, userType is put without an isEmpty check: an empty string is sent as
     * is, and null drops the key. Common parameters come from addCommonParamV2 instead of
     * addCommonParam.
     */
    public Subscription getOfflineMerchantEditInfo(String offlineMerchantId, String userType,Observer<BaseResponse<MerchantSettingResponse>> observer) {
        String methodType = "getOfflineMerchantEditInfo";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("offlineMerchantId", offlineMerchantId);
            reqParams.put("userType", userType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV2(params, reqParams, methodType);
        return merchantService.getOfflineMerchantEditInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Same body shape as editOfflineMerchant, with the whole MerchantReq as a Gson string under
     * json. It goes out under the applyEditMerchant method name to its own service endpoint and
     * uses addCommonParam.
     */
    public Subscription applyEditMerchant(MerchantReq merchantReq, Observer<BaseResponse<ValueItem>> observer) {
        String methodType = "applyEditMerchant";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("json", new Gson().toJson(merchantReq));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(params, reqParams, methodType);
        return merchantService.applyEditMerchant(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * A third method with the MerchantReq-under-json body. This one builds its common parameters
     * with addCommonParamV2, unlike editOfflineMerchant and applyEditMerchant, so the three are
     * not interchangeable just because their bodies match.
     */
    public Subscription editIronMerchant(MerchantReq merchantReq, Observer<BaseResponse<ValueItem>> observer) {
        String methodType = "editIronMerchant";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("json", new Gson().toJson(merchantReq));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV2(params, reqParams, methodType);
        return merchantService.editIronMerchant(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Requests payment QR code data as a ValueItem. The parameters follow getOfflineHome:
     * offlineMerchantId is always put, and userType is added only when non-empty.
     */
    public Subscription getPayQRCode(String offlineMerchantId, String userType, Observer<BaseResponse<ValueItem>> observer) {
        String methodType = "getPayQRCode";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("offlineMerchantId", offlineMerchantId);
            if(!TextUtils.isEmpty(userType))
                reqParams.put("userType", userType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(params, reqParams, methodType);
        return merchantService.getPayQRCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Pages offline orders with optional string filters. Each filter is added only when non-empty,
     * so passing null or "" means no filter for that field, while page and limit are always sent
     * as JSON numbers. Example: userType "a", payType null, page 1, limit 10 gives a body of
     * offlineMerchantId, userType "a", page 1 and limit 10, with no payType key.
     */
    public Subscription getOffOrderList(String offlineMerchantId, String userType, String dayTime, String customize, String startTime, String endTime,String payType,
                                        int page, int limit, Observer<BaseResponse<OrderResponse>> observer) {
        String methodType = "getOffOrderList";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("offlineMerchantId", offlineMerchantId);
            if(!TextUtils.isEmpty(userType))
                reqParams.put("userType", userType);
            if(!TextUtils.isEmpty(dayTime))
                reqParams.put("dayTime", dayTime);
            if(!TextUtils.isEmpty(customize))
                reqParams.put("customize", customize);
            if(!TextUtils.isEmpty(startTime))
                reqParams.put("startTime", startTime);
            if(!TextUtils.isEmpty(endTime))
                reqParams.put("endTime", endTime);
            if(!TextUtils.isEmpty(payType))
                reqParams.put("payType",payType);
            reqParams.put("page", page);
            reqParams.put("limit", limit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(params, reqParams, methodType);
        return merchantService.getOffOrderList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取押金订单列表
     * @param offlineMerchantId
     * @param userType
     * @param dayTime
     * @param customize
     * @param startTime
     * @param endTime
     * @param payType
     * @param isSelf
     * @param noRefund
     * @param page
     * @param limit
     * @param observer
     * @return
     */
    public Subscription getOffOrderListPledge(String offlineMerchantId, String userType, String dayTime, String customize, String startTime, String endTime,String payType,
                                        boolean isSelf,boolean noRefund, int page, int limit, Observer<BaseResponse<OrderResponse>> observer) {
        // Reuses the getOffOrderList method name and service call, so deposit orders come back
        // through the same endpoint and OrderResponse type. Only the extra isSelf and noRefund
        // keys distinguish this request from a plain getOffOrderList call.
        String methodType = "getOffOrderList";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("offlineMerchantId", offlineMerchantId);
            if(!TextUtils.isEmpty(userType))
                reqParams.put("userType", userType);
            if(!TextUtils.isEmpty(dayTime))
                reqParams.put("dayTime", dayTime);
            if(!TextUtils.isEmpty(customize))
                reqParams.put("customize", customize);
            if(!TextUtils.isEmpty(startTime))
                reqParams.put("startTime", startTime);
            if(!TextUtils.isEmpty(endTime))
                reqParams.put("endTime", endTime);
            // Both booleans are sent on every call, false included. This differs from the string
            // filters above, which vanish when empty; the server always sees an explicit isSelf
            // value.
            reqParams.put("isSelf",isSelf);
            reqParams.put("noRefund",noRefund);//是否只看未退款的
            reqParams.put("page", page);
            reqParams.put("limit", limit);
            if(!TextUtils.isEmpty(payType))
                reqParams.put("payType",payType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(params, reqParams, methodType);
        return merchantService.getOffOrderList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    /**
     * Fetches one offline order's deposit detail by orderId using addCommonParamV2. The parameter
     * is spelled usertype but is sent under the key userType, with no isEmpty check, so an empty
     * string is sent as is.
     */
    public Subscription getOffOrderDetail(String orderId, String usertype, Observer<BaseResponse<OrderDepositDetail>> observer) {
        String methodType = "getOffOrderDetail";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("orderId", orderId);
            reqParams.put("userType",usertype);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV2(params, reqParams, methodType);
        return merchantService.getOffOrderDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Fetches one order item for a given offline merchant. orderId is put after the optional
     * userType, and a null orderId is simply absent from the body rather than causing an error.
     */
    public Subscription getOffOrderInfo(String offlineMerchantId, String userType, String orderId,
                                        Observer<BaseResponse<OrderDetailItem>> observer) {
        String methodType = "getOffOrderInfo";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("offlineMerchantId", offlineMerchantId);
            if(!TextUtils.isEmpty(userType))
                reqParams.put("userType", userType);
            reqParams.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(params, reqParams, methodType);
        return merchantService.getOffOrderInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends registrationId, userType, type and typeDetail under the setRegistrationId method name,
     * to the same service call as setRegistrationId plus two extra keys. No observer is accepted,
     * so the caller learns nothing about the outcome.
     */
    public Subscription setRegistrationIdNew(String registrationId, String userType,String type,String typeDetail) {
        String methodType = "setRegistrationId";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("registrationId", registrationId);
            reqParams.put("userType", userType);
            reqParams.put("type", type);
            reqParams.put("typeDetail", typeDetail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(params, reqParams, methodType);
        return merchantService.setRegistrationId(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {

                    }
                });
    }
    /**
     * Two-key form of the registration call, sending only registrationId and userType. Like
     * setRegistrationIdNew, it discards the response, and the returned Subscription is the
     * caller's only handle on the request.
     */
    public Subscription setRegistrationId(String registrationId, String userType) {
        String methodType = "setRegistrationId";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("registrationId", registrationId);
            reqParams.put("userType", userType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(params, reqParams, methodType);
        return merchantService.setRegistrationId(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {

                    }
                });
    }

    /**
     * Asks for the latest app version as an AppVersion. The body stays empty, so the request
     * differs from call to call only through what addCommonParam puts into params.
     */
    public Subscription getLastAppVersion(Observer<BaseResponse<AppVersion>> observer) {
        String methodType = "getLastAppVersion";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        RequestUtil.addCommonParam(params, reqParams, methodType);
        return merchantService.getLastAppVersion(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Loads editable web-store settings for one online merchant as a WebstoreSettingResponse.
     * userType is optional, and common parameters come from addCommonParam, unlike the offline
     * counterpart, which uses addCommonParamV2.
     */
    public Subscription getOnlineMerchantEditInfo(String onlineMerchantId, String userType, Observer<BaseResponse<WebstoreSettingResponse>> observer) {
        String methodType = "getOnlineMerchantEditInfo";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("onlineMerchantId", onlineMerchantId);
            if(!TextUtils.isEmpty(userType))
                reqParams.put("userType", userType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(params, reqParams, methodType);
        return merchantService.getOnlineMerchantEditInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends a WebstoreSettingReq as Gson text under json, the same nesting as editOfflineMerchant,
     * and reports the result as a ValueItem.
     */
    public Subscription editOnlineMerchant(WebstoreSettingReq webSettingParam, Observer<BaseResponse<ValueItem>> observer) {
        String methodType = "editOnlineMerchant";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            // The inner catch logs a JSONException. The outer catch absorbs any other exception
            // thrown while serializing, so the request is still sent, in that case without a json
            // key.
            try {
                reqParams.put("json", new Gson().toJson(webSettingParam));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }catch (Exception e){

        }
        RequestUtil.addCommonParam(params, reqParams, methodType);
        return merchantService.editOnlineMerchant(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Same nested try shape as editOnlineMerchant, here for an EditProductReq under json. A
     * failure to serialize also leaves the body without json while the request still goes out.
     */
    public Subscription editProduct(EditProductReq editProductReq, Observer<BaseResponse<ValueItem>> observer) {
        String methodType = "editProduct";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            try {
                reqParams.put("json", new Gson().toJson(editProductReq));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }catch (Exception e){

        }
        RequestUtil.addCommonParam(params, reqParams, methodType);
        return merchantService.editProduct(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Requests the edit form data for one product of an online merchant. onlineMerchantId,
     * productId and userType are all put without isEmpty checks, so an empty string reaches the
     * server and a null drops that key.
     */
    public Subscription getProductEditInfo(String onlineMerchantId, String productId, String userType,
                                           Observer<BaseResponse<EditProductResponse>> observer) {
        String methodType = "getProductEditInfo";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            try {
                reqParams.put("onlineMerchantId", onlineMerchantId);
                reqParams.put("productId", productId);
                reqParams.put("userType",userType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }catch (Exception e){

        }
        RequestUtil.addCommonParam(params, reqParams, methodType);
        return merchantService.getProductEditInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Pages an online merchant's products with a caller-chosen page and limit, both sent as JSON
     * numbers. No userType is added here, unlike most online-merchant calls.
     */
    public Subscription getProductList(String onlineMerchantId, int page, int limit,Observer<BaseResponse<List<Product>>> observer) {
        String methodType = "getProductList";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("onlineMerchantId", onlineMerchantId);
            reqParams.put("page", page);
            reqParams.put("limit", limit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(params, reqParams, methodType);
        return merchantService.getProductList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends onlineMerchantId, productId and userType to editShelfStatus. The body carries no
     * target shelf state, only which product is meant.
     */
    public Subscription editShelfStatus(String onlineMerchantId, String productId,String userType,Observer<BaseResponse<ValueItem>> observer) {
        String methodType = "editShelfStatus";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("onlineMerchantId", onlineMerchantId);
            reqParams.put("productId", productId);
            reqParams.put("userType",userType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(params, reqParams, methodType);
        return merchantService.editShelfStatus(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Pages online orders with a fixed page size of 20. selfId is read from the stored user and
     * turned into a String by concatenating with "", so getUser must return a user here; this
     * method has no null check on it.
     */
    public Subscription getOnlineOrderList(String onlineMerchantId, String orderType, String userType,String delivery,
                                           int page, Observer<BaseResponse<List<WebstoreOrder>>> observer) {
        String methodType = "getOnlineOrderList";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            User user= SharedPreferenceManager.getUser();
            reqParams.put("selfId", "" + user.getSelfId());
            reqParams.put("onlineMerchantId", onlineMerchantId);
            if(!TextUtils.isEmpty(delivery))
                reqParams.put("delivery",delivery);
            // An orderType of exactly "ALL" is left out of the body, and any other value is passed
            // to put. Example: "ALL" gives no orderType key, "X" gives orderType "X", and null
            // also gives no key because put removes it.
            if(!"ALL".equals(orderType))
                reqParams.put("orderType",orderType);
            reqParams.put("page", page);
            // The page size is fixed here and ignores any caller preference. userType below comes
            // from the parameter, whereas selfId comes from the stored user.
            reqParams.put("limit", 20);
            reqParams.put("userType",userType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV2(params, reqParams, methodType);
        return merchantService.getOnlineOrderList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Fetches one online order by id using addCommonParamV2. Both selfId and userType are taken
     * from the stored user rather than from parameters, so that user must be present.
     */
    public Subscription getOnlineOrderDetail(String onlineMerchantId, String shopId, String id,
                                             Observer<BaseResponse<WebstoreOrderDetail>> observer) {
        String methodType = "getOnlineOrderDetail";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            User user= SharedPreferenceManager.getUser();
            reqParams.put("selfId", "" + user.getSelfId());
            reqParams.put("onlineMerchantId", onlineMerchantId);
            reqParams.put("userType", user.getUserType());
            reqParams.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV2(params, reqParams, methodType);
        return merchantService.getOnlineOrderDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends an online order id with logistics name, code and id, plus the stored user's selfId,
     * using addCommonParamV2. Any of the logistics strings that is null is dropped from the body
     * by put rather than sent as null.
     */
    public Subscription deliveryOnlineOrder(String id,String userType, String logisticsCode, String logisticsId,String logisticsName,
                                            Observer<BaseResponse<ValueItem>> observer) {
        String methodType = "deliveryOnlineOrder";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            User user= SharedPreferenceManager.getUser();
            reqParams.put("selfId", "" + user.getSelfId());
            reqParams.put("userType",userType);
            reqParams.put("id", id);
            reqParams.put("logisticsName",logisticsName);
            reqParams.put("logisticsCode", logisticsCode);
            reqParams.put("logisticsId",logisticsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV2(params, reqParams, methodType);
        return merchantService.deliveryOnlineOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Reads reservation constants into a DishMarketCategory. The method takes no arguments, so the
     * body is empty and only the common parameters accompany methodType.
     */
    public Subscription getReserveConstants(Observer<BaseResponse<DishMarketCategory>> observer) {
        String methodType = "getReserveConstants";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        RequestUtil.addCommonParam(params, reqParams, methodType);
        return merchantService.getReserveConstants(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Lists the DishItem products of an offline merchant. offlineMerchantId and userType are both
     * put with no isEmpty check.
     */
    public Subscription getRestaurantProductList(String offlineMerchantId,String userType,Observer<BaseResponse<List<DishItem>>> observer){
        String methodType = "getRestaurantProductList";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("offlineMerchantId", offlineMerchantId);
            reqParams.put("userType",userType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(params, reqParams, methodType);
        return merchantService.getRestaurantProductList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Same request shape and DishItem list response as getRestaurantProductList. Only the method
     * name and service endpoint differ.
     */
    public Subscription getSupermarketProductList(String offlineMerchantId,String userType,Observer<BaseResponse<List<DishItem>>> observer){
        String methodType = "getSupermarketProductList";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("offlineMerchantId", offlineMerchantId);
            reqParams.put("userType",userType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(params, reqParams, methodType);
        return merchantService.getSupermarketProductList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Requests an ImportProductResponse with an empty body; only the common parameters from
     * addCommonParam accompany methodType.
     */
    public Subscription getImportSupermarketProductList(Observer<BaseResponse<ImportProductResponse>> observer){
        String methodType = "getImportSupermarketProductList";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        RequestUtil.addCommonParam(params, reqParams, methodType);
        return merchantService.getImportSupermarketProductList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Wraps productIds in an ImportMarketReq and sends its Gson text under json, next to
     * offlineMerchantId and userType. The merchant keys therefore sit at the top level, outside
     * the serialized list. An empty list still produces a request.
     */
    public Subscription importProduct(String offlineMerchantId,String userType,List<String> productIds,Observer<BaseResponse<ValueItem>> observer){
        String methodType = "importProduct";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("offlineMerchantId", offlineMerchantId);
            reqParams.put("userType",userType);
            reqParams.put("json",new Gson().toJson(new ImportMarketReq(productIds)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(params, reqParams, methodType);
        return merchantService.importProduct(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Offline counterpart of editShelfStatus, keyed by offlineMerchantId. Like that method, it
     * sends no target status, only the merchant, userType and productId.
     */
    public Subscription editOfflineShelfStatus(String offlineMerchantId ,String userType,String productId,Observer<BaseResponse<ValueItem>> observer){
        String methodType = "editOfflineShelfStatus";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("offlineMerchantId",offlineMerchantId);
            reqParams.put("userType",userType);
            reqParams.put("productId", productId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(params, reqParams, methodType);
        return merchantService.editOfflineShelfStatus(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Sends a DishMarkDetail as Gson text under json, with offlineMerchantId and userType as
     * separate top-level keys outside the serialized object.
     */
    public Subscription editRestaurantProduct(String offlineMerchantId ,String userType,DishMarkDetail markDetail,Observer<BaseResponse<ValueItem>> observer){
        String methodType = "editRestaurantProduct";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("offlineMerchantId",offlineMerchantId);
            reqParams.put("userType",userType);
            reqParams.put("json", new Gson().toJson(markDetail));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(params, reqParams, methodType);
        return merchantService.editRestaurantProduct(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Sends offlineMerchantId, userType and productId under delReserveProduct. A null productId is
     * dropped by put, leaving a request with no product key.
     */
    public Subscription delReserveProduct(String offlineMerchantId ,String userType,String productId,Observer<BaseResponse<ValueItem>> observer){
        String methodType = "delReserveProduct";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("offlineMerchantId",offlineMerchantId);
            reqParams.put("userType",userType);
             reqParams.put("productId",productId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(params, reqParams, methodType);
        return merchantService.delReserveProduct(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Carries no on or off value, only the merchant id and userType, so the request itself names
     * no target setting. The returned ValueItem is the only result the caller sees.
     */
    public Subscription setAutoConfirmReserveOrder(String offlineMerchantId ,String userType,Observer<BaseResponse<ValueItem>> observer){
        String methodType = "setAutoConfirmReserveOrder";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("offlineMerchantId",offlineMerchantId);
            reqParams.put("userType",userType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(params, reqParams, methodType);
        return merchantService.setAutoConfirmReserveOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Same shape as editRestaurantProduct, but serializes a MarkDetailReq under json and targets
     * editSupermarketProduct.
     */
    public Subscription editSupermarketProduct(String offlineMerchantId ,String userType,MarkDetailReq markDetailReq,Observer<BaseResponse<ValueItem>> observer){
        String methodType = "editSupermarketProduct";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("offlineMerchantId",offlineMerchantId);
            reqParams.put("userType",userType);
            reqParams.put("json", new Gson().toJson(markDetailReq));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(params, reqParams, methodType);
        return merchantService.editSupermarketProduct(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Pages reservation orders. reserveStatus is sent only when it is non-empty and not "ALL": for
     * "ALL", "" or null the key is absent, and any other status is copied as is. userType comes
     * from the stored user and is omitted when no user is saved.
     */
    public Subscription getReserveOrderList(String offlineMerchantId , String reserveStatus , int page ,int limit,
                                            Observer<BaseResponse<BookOrderItemData>> observer){
        String methodType = "getReserveOrderList";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("offlineMerchantId",offlineMerchantId);
            if(!TextUtils.isEmpty(reserveStatus)&&!"ALL".equals(reserveStatus))
                reqParams.put("reserveStatus",reserveStatus);
            User user= SharedPreferenceManager.getUser();
            if(user != null)
                reqParams.put("userType",user.getUserType());
            reqParams.put("page",page);
            reqParams.put("limit",limit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(params, reqParams, methodType);
        return merchantService.getReserveOrderList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the order id and, when a user is stored, that user's userType, using addCommonParam.
     * confirmReserveOrderNew targets the same service call with V4 parameters and no userType.
     */
    public Subscription confirmReserveOrder(String id,Observer<BaseResponse<ValueItem>> observer){
        String methodType = "confirmReserveOrder";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("id",id);
            User user= SharedPreferenceManager.getUser();
            if(user != null)
                reqParams.put("userType",user.getUserType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(params, reqParams, methodType);
        return merchantService.confirmReserveOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The id arrives as an int and goes into the body as a JSON number, not a string, unlike the
     * String ids most other calls here send.
     */
    public Subscription getReserveOrderDetail(int id,Observer<BaseResponse<BookOrderDetail>> observer){
        String methodType = "getReserveOrderDetail";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("id",id);
            User user= SharedPreferenceManager.getUser();
            if(user != null)
                reqParams.put("userType",user.getUserType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(params, reqParams, methodType);
        return merchantService.getReserveOrderDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Answers with a BoolValueItem rather than a ValueItem. The request carries no desired value,
     * only the merchant id and, if a user is stored, its userType.
     */
    public Subscription setPlayClerkReceipt(String offlineMerchantId,Observer<BaseResponse<BoolValueItem>> observer){
        String methodType = "setPlayClerkReceipt";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("offlineMerchantId",offlineMerchantId);
            User user= SharedPreferenceManager.getUser();
            if(user != null)
                reqParams.put("userType",user.getUserType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(params, reqParams, methodType);
        return merchantService.setPlayClerkReceipt(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends businessId under reportMsgReceive and discards the answer through an empty observer.
     * Callers get back only the Subscription.
     */
    public Subscription reportMsgReceive(String businessId){
        String methodType = "reportMsgReceive";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("businessId",businessId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(params, reqParams, methodType);
        return merchantService.reportMsgReceive(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<ValueItem>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<ValueItem> valueItemBaseResponse) {

                    }
                });
    }

    /**
     * Uses addCommonParamV4 and adds only the stored user's userType. With no saved user, the body
     * is empty.
     */
    public Subscription getMerchantMenuStatus(Observer<BaseResponse<MainTabMsgEntity>> observer){
        String methodType = "getMerchantMenuStatus";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            User user= SharedPreferenceManager.getUser();
            if(user != null)
                reqParams.put("userType",user.getUserType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(params, reqParams, methodType);
        return merchantService.getMerchantMenuStatus(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * queryProductSaleDate is optional and passed through unchanged; this method does no parsing
     * or formatting of it. Unlike selectMerchant, no userType is added.
     */
    public Subscription getMerchantHome(String queryProductSaleDate,Observer<BaseResponse<IndexTabMsgEntity>> observer){
        String methodType = "getMerchantHome";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            if(!TextUtils.isEmpty(queryProductSaleDate))
                reqParams.put("queryProductSaleDate",queryProductSaleDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(params, reqParams, methodType);
        return merchantService.getMerchantHome(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    /**
     * Sends the chosen merchantId plus the stored userType, and receives the same
     * IndexTabMsgEntity type that getMerchantHome returns.
     */
    public Subscription selectMerchant(String merchantId,Observer<BaseResponse<IndexTabMsgEntity>> observer){
        String methodType = "selectMerchant";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            User user= SharedPreferenceManager.getUser();
            if(user != null)
                reqParams.put("userType",user.getUserType());
            reqParams.put("merchantId",merchantId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(params, reqParams, methodType);
        return merchantService.selectMerchant(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Requests an OrderTabNumEntity with only the stored user's userType in the body, using V4
     * common parameters.
     */
    public Subscription getMerchantOrderTabList(Observer<BaseResponse<OrderTabNumEntity>> observer){
        String methodType = "getMerchantOrderTabList";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            User user= SharedPreferenceManager.getUser();
            if(user != null)
                reqParams.put("userType",user.getUserType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(params, reqParams, methodType);
        return merchantService.getMerchantOrderTabList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Pages merchant reservation orders with a fixed limit of 20. userType comes from the stored
     * user, and the filter arguments are honoured only in the more branch below.
     */
    public Subscription getMerchantReserveOrderList(String username, String timeRange,String payType,String reserveStatus,String reserveType,boolean more,int page,Observer<BaseResponse<OrderListEntity>> observer){
        String methodType = "getMerchantReserveOrderList";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            User user= SharedPreferenceManager.getUser();
            if(user != null)
                reqParams.put("userType",user.getUserType());
            // Filters are applied only when more is true; when it is false every filter argument
            // is ignored even if set. Example: more false, username "abc", page 2 gives only
            // userType, more false, page 2 and limit 20.
            if(more){
                if(!TextUtils.isEmpty(username))
                    reqParams.put("username",username);
                if(!TextUtils.isEmpty(timeRange))
                    reqParams.put("timeRange",timeRange);
                if(!TextUtils.isEmpty(payType))
                    reqParams.put("payType",payType);
                if(!TextUtils.isEmpty(reserveStatus))
                    reqParams.put("reserveStatus",reserveStatus);
                if(!TextUtils.isEmpty(reserveType))
                    reqParams.put("reserveType",reserveType);
            }
            // more is written in both branches, so the body always states whether filters were
            // considered.
            reqParams.put("more",more);
            reqParams.put("page",page);
            reqParams.put("limit", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(params, reqParams, methodType);
        return merchantService.getMerchantReserveOrderList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Same filter rule as getMerchantReserveOrderList, without reserveType. Filters are added only
     * when more is true and non-empty, and the page size is fixed at 20.
     */
    public Subscription getMerchantBookOrderList(String username, String timeRange,String payType,String reserveStatus,boolean more,int page,Observer<BaseResponse<OrderListEntity>> observer){
        String methodType = "getMerchantBookOrderList";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            User user= SharedPreferenceManager.getUser();
            if(user != null)
                reqParams.put("userType",user.getUserType());
            if(more){
                if(!TextUtils.isEmpty(username))
                    reqParams.put("username",username);
                if(!TextUtils.isEmpty(timeRange))
                    reqParams.put("timeRange",timeRange);
                if(!TextUtils.isEmpty(payType))
                    reqParams.put("payType",payType);
                if(!TextUtils.isEmpty(reserveStatus))
                    reqParams.put("reserveStatus",reserveStatus);
            }
            reqParams.put("more",more);
            reqParams.put("page",page);
            reqParams.put("limit", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(params, reqParams, methodType);
        return merchantService.getMerchantBookOrderList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Same body as getMerchantBookOrderList, including a reserveStatus filter under more, but sent
     * under getMerchantOfflineOrderList.
     */
    public Subscription getMerchantOfflineOrderList(String username, String timeRange,String payType,String reserveStatus,boolean more,int page,Observer<BaseResponse<OrderListEntity>> observer){
        String methodType = "getMerchantOfflineOrderList";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            User user= SharedPreferenceManager.getUser();
            if(user != null)
                reqParams.put("userType",user.getUserType());
            if(more){
                if(!TextUtils.isEmpty(username))
                    reqParams.put("username",username);
                if(!TextUtils.isEmpty(timeRange))
                    reqParams.put("timeRange",timeRange);
                if(!TextUtils.isEmpty(payType))
                    reqParams.put("payType",payType);
                if(!TextUtils.isEmpty(reserveStatus))
                    reqParams.put("reserveStatus",reserveStatus);
            }
            reqParams.put("more",more);
            reqParams.put("page",page);
            reqParams.put("limit", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(params, reqParams, methodType);
        return merchantService.getMerchantOfflineOrderList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Takes no filters. The body is the stored userType when present, the page number and a fixed
     * limit of 20.
     */
    public Subscription getMerchantOnlineOrderList(int page,Observer<BaseResponse<OrderListEntity>> observer){
        String methodType = "getMerchantOnlineOrderList";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            User user= SharedPreferenceManager.getUser();
            if(user != null)
                reqParams.put("userType",user.getUserType());
            reqParams.put("page",page);
            reqParams.put("limit", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(params, reqParams, methodType);
        return merchantService.getMerchantOnlineOrderList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Answers with a PenTabEntity. The body holds only the stored user's userType, and common
     * parameters come from addCommonParamV4.
     */
    public Subscription getUserIdentity(Observer<BaseResponse<PenTabEntity>> observer){
        String methodType = "getUserIdentity";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            User user= SharedPreferenceManager.getUser();
            if(user != null)
                reqParams.put("userType",user.getUserType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(params, reqParams, methodType);
        return merchantService.getUserIdentity(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends phoneNum and verifyCode with addCommonParam. The response payload is typed as a raw
     * JSONObject rather than an entity class, so callers read fields from it by key.
     */
    public Subscription checkNewPhone(String phoneNum,String verifyCode,Observer<BaseResponse<JSONObject>> observer){
        String methodType = "checkNewPhone";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("phoneNum",phoneNum);
            reqParams.put("verifyCode",verifyCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(params, reqParams, methodType);
        return merchantService.checkNewPhone(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Pages MerchantCommitOnline records with a caller-supplied page and limit, both sent as
     * numbers, and no user fields.
     */
    public Subscription getActiveMerchantList(int page, int limit, Observer<BaseResponse<List<MerchantCommitOnline>>> observer) {
        String methodType = "getActiveMerchantList";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("page", page);
            reqParams.put("limit",limit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(params, reqParams, methodType);
        return merchantService.getActiveMerchantList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Same paging shape as getActiveMerchantList, but answers with MerchantCommitApplying items.
     */
    public Subscription getApplyMerchantList(int page, int limit, Observer<BaseResponse<List<MerchantCommitApplying>>> observer) {
        String methodType = "getApplyMerchantList";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("page", page);
            reqParams.put("limit",limit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(params, reqParams, methodType);
        return merchantService.getApplyMerchantList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Creates a category from a name alone using V4 parameters. No empty or duplicate check is
     * made here, so any such input is sent as given.
     */
    public Subscription addOfflineProductCategory(String name,Observer<BaseResponse<ValueItem>> observer){
        String methodType = "addOfflineProductCategory";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(params, reqParams, methodType);
        return merchantService.addOfflineProductCategory(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Fetches a GoodsServiceEntity with only the stored user's userType in the body.
     */
    public Subscription getReserveInfo(Observer<BaseResponse<GoodsServiceEntity>> observer){
        String methodType = "getReserveInfo";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            User user= SharedPreferenceManager.getUser();
            if(user != null)
                reqParams.put("userType",user.getUserType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(params, reqParams, methodType);
        return merchantService.getReserveInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Pages products of one category with a fixed limit of 20. A null categoryId drops the key, so
     * the request then names no category.
     */
    public Subscription getOfflineProductCategory(String categoryId,int page,Observer<BaseResponse<ClassifiesInfoListEntity>> observer){
        String methodType = "getOfflineProductCategory";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("categoryId", categoryId);
            reqParams.put("page",page);
            reqParams.put("limit", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(params, reqParams, methodType);
        return merchantService.getOfflineProductCategory(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    /**
     * Unlike the json-key methods, the entity is serialized by Gson and parsed back into a
     * JSONObject, so each of its fields becomes a top-level body key. Example: an entity with a=1
     * and b="x" yields the body {"a":1,"b":"x"}, not {"json":"{...}"}.
     */
    public Subscription saveReserveEditInfo(SaveGoodsServiceSetEntity goodsServiceSetEntity, Observer<BaseResponse<SaveGoodsServiceSetEntity>> observer){
        String methodType = "saveReserveEditInfo";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = null;
        try {
            reqParams = new JSONObject(new Gson().toJson(goodsServiceSetEntity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(params, reqParams, methodType);
        return merchantService.saveReserveEditInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Empty body with V4 common parameters; the answer arrives as a GoodsServiceGetPostEntity.
     */
    public Subscription getReserveEditInfo(Observer<BaseResponse<GoodsServiceGetPostEntity>> observer){
        String methodType = "getReserveEditInfo";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        RequestUtil.addCommonParamV4(params, reqParams, methodType);
        return merchantService.getReserveEditInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Returns nothing, so the caller has no Subscription with which to cancel. The response goes
     * to an inner observer, and the caller's observer gets onNext only for a status of 200; its
     * onError and onCompleted are never called.
     */
    public void delOfflineProductCategory(String categoryId,Observer<BaseResponse<ValueItem>> observer){
        String methodType = "delOfflineProductCategory";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("categoryId",categoryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(params, reqParams, methodType);
        merchantService.delOfflineProductCategory(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<ValueItem>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<ValueItem> valueItemBaseResponse) {

                        // Any other status is dropped here, as are errors caught by the empty
                        // onError above. The caller's observer therefore receives either one
                        // onNext or no callback at all.
                        if(valueItemBaseResponse.getStatus() == 200)
                            observer.onNext(valueItemBaseResponse);

                    }
                });
    }

    /**
     * Sends categoryId and name with V4 parameters. It follows the same forwarding rule as
     * delOfflineProductCategory: one onNext for a status of 200, and nothing otherwise.
     */
    public void editOfflineProductCategory(String categoryId,String name,Observer<BaseResponse<ValueItem>> observer){
        String methodType = "editOfflineProductCategory";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("categoryId",categoryId);
            reqParams.put("name",name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(params, reqParams, methodType);
        merchantService.editOfflineProductCategory(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<ValueItem>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<ValueItem> valueItemBaseResponse) {

                        if(valueItemBaseResponse.getStatus() == 200)
                            observer.onNext(valueItemBaseResponse);

                    }
                });
    }

    /**
     * Flattens the AddGoodsPostEntity into top-level body keys, as saveReserveEditInfo does, and
     * expects the same entity type back in the response.
     */
    public Subscription addOfflineProduct(AddGoodsPostEntity json, Observer<BaseResponse<AddGoodsPostEntity>> observer){
        String methodType = "addOfflineProduct";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = null;
        try {
            reqParams = new JSONObject(new Gson().toJson(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(params, reqParams, methodType);
        return merchantService.addOfflineProduct(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Same flattened body as addOfflineProduct; only methodType and the service method differ.
     */
    public Subscription editOfflineProduct(AddGoodsPostEntity json, Observer<BaseResponse<AddGoodsPostEntity>> observer){
        String methodType = "editOfflineProduct";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = null;
        try {
            reqParams = new JSONObject(new Gson().toJson(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(params, reqParams, methodType);
        return merchantService.editOfflineProduct(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Pages revenue records with a fixed limit of 20. timeInterval and payType are optional
     * filters, dropped when null or empty.
     */
    public Subscription getMerchantProfitList(String timeInterval, String payType,int page,
                                              Observer<BaseResponse<RevenueRecodeListEntity>> observer){
        String methodType = "getMerchantProfitList";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            if(!TextUtils.isEmpty(timeInterval))
                reqParams.put("timeInterval",timeInterval);
            if(!TextUtils.isEmpty(payType))
                reqParams.put("payType",payType);
            reqParams.put("page",page);
            reqParams.put("limit",20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(params, reqParams, methodType);
        return merchantService.getMerchantProfitList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Single-key request: the order id under id, with V4 common parameters, answered by a
     * BookOrderInfoEntity.
     */
    public Subscription getMerchantReserveOrderDetail(String id,
                                                      Observer<BaseResponse<BookOrderInfoEntity>> observer){
        String methodType = "getMerchantReserveOrderDetail";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(params, reqParams, methodType);
        return merchantService.getMerchantReserveOrderDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Reuses the confirmReserveOrder method name and service call. It builds params with
     * addCommonParamV4 and sends only id, with no userType.
     */
    public Subscription confirmReserveOrderNew(String id,Observer<BaseResponse<ValueItem>> observer){
        String methodType = "confirmReserveOrder";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(params, reqParams, methodType);
        return merchantService.confirmReserveOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    /**
     * Sends id and rejectReason. With no isEmpty check, an empty reason is sent as "", and only a
     * null reason drops the key.
     */
    public Subscription rejectReserveOrder(String id,String rejectReason,Observer<BaseResponse<ValueItem>> observer){
        String methodType = "rejectReserveOrder";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("id",id);
            reqParams.put("rejectReason",rejectReason);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(params, reqParams, methodType);
        return merchantService.rejectReserveOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends only the order id under prepareReserveOrder, with V4 common parameters.
     */
    public Subscription prepareReserveOrder(String id,Observer<BaseResponse<ValueItem>> observer){
        String methodType = "prepareReserveOrder";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(params, reqParams, methodType);
        return merchantService.prepareReserveOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends only the order id under receiptMerchantReserveOrder, with V4 common parameters.
     */
    public Subscription receiptMerchantReserveOrder(String id,Observer<BaseResponse<ValueItem>> observer){
        String methodType = "receiptMerchantReserveOrder";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(params, reqParams, methodType);
        return merchantService.receiptMerchantReserveOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the order id together with phoneNum. A null phoneNum drops that key while the id is
     * still sent.
     */
    public Subscription deliverReserveOrder(String id,String phoneNum,Observer<BaseResponse<ValueItem>> observer){
        String methodType = "deliverReserveOrder";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("id",id);
            reqParams.put("phoneNum",phoneNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(params, reqParams, methodType);
        return merchantService.deliverReserveOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * productId is optional here: when it is null or empty the body is sent with no keys at all.
     */
    public Subscription getOfflineProductEditInfo(String productId,Observer<BaseResponse<ProductEditEntity>> observer){
        String methodType = "getOfflineProductEditInfo";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            if(!TextUtils.isEmpty(productId))
                reqParams.put("productId",productId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(params, reqParams, methodType);
        // observeOn is chained before subscribeOn here. In RxJava the position of subscribeOn does
        // not change where the source runs, so the work still runs on io and the callbacks on the
        // main thread, as in the other methods.
        return merchantService.getOfflineProductEditInfo(params).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer);
    }

    /**
     * 获取预订信息
     * @param id
     * @param observer
     * @return
     */
    public Subscription getMerchantBookOrderDetail(String id,Observer<BaseResponse<ResetionInofEntity>> observer){
        // id is put unconditionally with V4 common parameters, and the answer is a
        // ResetionInofEntity.
        String methodType = "getMerchantBookOrderDetail";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(params, reqParams, methodType);
        return merchantService.getMerchantBookOrderDetail(params).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer);
    }
    /**
     * 退款预订订单
     * @param id
     * @param rejectReason
     * @param observer
     * @return
     */
    public Subscription refundBookOrder(String id,String rejectReason,Observer<BaseResponse<ValueItem>> observer){
        // Same id-plus-rejectReason shape as rejectReserveOrder, but under refundBookOrder and its
        // own endpoint.
        String methodType = "refundBookOrder";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("id",id);
            reqParams.put("rejectReason",rejectReason);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(params, reqParams, methodType);
        return merchantService.refundBookOrder(params).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer);
    }

    /**
     * 确认订单
     * @param id
     * @param observer
     * @return
     */
    public Subscription confirmBookOrder(String id,Observer<BaseResponse<ValueItem>> observer){
        // Sends only id under confirmBookOrder; the chain orders observeOn before subscribeOn with
        // the same threading result.
        String methodType = "confirmBookOrder";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(params, reqParams, methodType);
        return merchantService.confirmBookOrder(params).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer);
    }

    /**
     * 获取离线订单详情
     * @param id
     * @param observer
     * @return
     */
    public Subscription getMerchantOfflineOrderDetail(String id,Observer<BaseResponse<OffLineInfoEntity>> observer){
        // Fetches an OffLineInfoEntity for one order id with V4 common parameters.
        String methodType = "getMerchantOfflineOrderDetail";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(params, reqParams, methodType);
        return merchantService.getMerchantOfflineOrderDetail(params).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer);
    }

    /**
     * 获取附近商家
     * @param page
     * @param observer
     * @return
     */
    public Subscription getNearMerchantList(int page,Observer<BaseResponse<FrindBussEntity>> observer){
        // Uses addCommonParam rather than V4, with a fixed limit of 20. If pages count from 1,
        // page 3 covers entries 41 to 60.
        String methodType = "getNearMerchantList";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("page",page);
            reqParams.put("limit",20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(params, reqParams, methodType);
        return merchantService.getNearMerchantList(params).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer);
    }


    /**
     * 获取快递信息
     * @param id
     * @param observer
     * @return
     */
    public Subscription getOnlineOrderDeliveryInfo(String id,Observer<BaseResponse<WebOrderWLEntity>> observer){
        // Takes the online order id and answers with a WebOrderWLEntity, using addCommonParam.
        String methodType = "getOnlineOrderDeliveryInfo";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(params, reqParams, methodType);
        return merchantService.getOnlineOrderDeliveryInfo(params).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer);
    }


    /**
     * 获取物流信息
     * @param logisticsId
     * @param observer
     * @return
     */
    public Subscription getDeliveryCompanyInfo(String logisticsId,Observer<BaseResponse<WuLiuInfoEntity>> observer){
        // Looked up by logisticsId, the same key that deliveryOnlineOrder sends when recording a
        // shipment's logistics.
        String methodType = "getDeliveryCompanyInfo";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("logisticsId",logisticsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(params, reqParams, methodType);
        return merchantService.getDeliveryCompanyInfo(params).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer);
    }



    /**
     * 编辑商品详情
     * @param enitity
     * @param observer
     * @return
     */
    public Subscription editProductDetails(SubmitAddGoodsEnitity enitity,Observer<BaseResponse<ValueItem>> observer){
        // Sends the SubmitAddGoodsEnitity as a Gson string under json, not flattened into
        // top-level keys as addOfflineProduct does.
        String methodType = "editProductDetails";
        HashMap<String, Object> params = new HashMap<>();
        JSONObject reqParams = new JSONObject();
        try {
            reqParams.put("json",new Gson().toJson(enitity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(params, reqParams, methodType);
        return merchantService.editProductDetails(params).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer);
    }
}
