/*
 * Builds and sends payment and order requests to PayService: offline payment details, buying an
 * online merchant, returning, changing, refunding and finishing orders, and placing trading-area
 * and VIP merchant orders. Each method puts its fields into a JSONObject and passes it, an empty
 * map and an action name to a RequestUtil helper. It then calls the PayService method of the same
 * name with that map. The network work is subscribed on the RxJava io scheduler, and results reach
 * the given observer on the Android main thread. The returned Subscription is the caller's handle
 * for cancelling. Several methods read the stored user from SharedPreferenceManager for selfId or
 * userType.
 */
package com.alpha.gather.business.mvp.model;

import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.index.BusinessCircleOrderInfoEntity;
import com.alpha.gather.business.entity.index.PlaceOrderResponse;
import com.alpha.gather.business.entity.pay.ScanResponse;
import com.alpha.gather.business.entity.pay.SettledFeeWResonpse;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.network.ServiceUtils;
import com.alpha.gather.business.network.api.PayService;
import com.alpha.gather.business.network.util.RequestUtil;
import com.alpha.gather.business.utils.SharedPreferenceManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayModel {
    /**
     * Obtained once when the model is constructed and shared by every request method below. The
     * model holds no other state, so one instance can serve many calls.
     */
    PayService payService = ServiceUtils.getPayService();

    public Subscription offlinePayDetail(String orderId, Observer<BaseResponse<ScanResponse>> observer){
        HashMap<String,Object> requestMap = new HashMap<>();
        JSONObject contentJson = new JSONObject();
        try {
            // Unlike the other methods, the order id goes under the key body rather than id or
            // orderId.
            contentJson.put("body",orderId);
        } catch (JSONException e) {
            // A JSONException is only printed. The request below is still sent, carrying whatever
            // fields were put before the failure; every catch block in this class behaves this
            // way.
            e.printStackTrace();
        }
        // The action name string matches the PayService method called next. Each method keeps this
        // pairing, so a new request needs both a name and a service method.
        RequestUtil.addCommonParam(requestMap,contentJson,"offlinePayDetail");
        // subscribeOn(io) keeps the request off the main thread, and observeOn(mainThread)
        // delivers onNext, onError and onCompleted on the UI thread, so observers may update views
        // directly. Unsubscribing the returned Subscription stops that delivery.
        return payService.offlinePayDetail(requestMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
    /** 购买电子商务商家 */
    public Subscription buyOnlineMerchant(Observer<BaseResponse<SettledFeeWResonpse>> observer) {
        // No fields are put, so the request carries only what addCommonParam adds for
        // buyOnlineMerchant.
        JSONObject contentJson = new JSONObject();
        HashMap<String,Object> requestMap = new HashMap<>();
        RequestUtil.addCommonParam(requestMap,contentJson,"buyOnlineMerchant");
        return payService.buyOnlineMerchant(requestMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
    /** 确认退单 */
    public Subscription confirmReturnOnlineOrder(String requestId,String userType,Observer<BaseResponse<Object>> observer) {
        HashMap<String,Object> requestMap = new HashMap<>();
        JSONObject contentJson = new JSONObject();
        try {
            // getUser() is dereferenced without a check, so a user must be stored before this is
            // called; otherwise a NullPointerException is thrown before any request is built.
            // Concatenating with an empty string sends selfId as a JSON string, so 42 goes out as
            // "42".
            contentJson.put("selfId",""+ SharedPreferenceManager.getUser().getSelfId());
            contentJson.put("id",requestId);
            contentJson.put("userType",userType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(requestMap,contentJson,"confirmReturnOnlineOrder");
        return payService.confirmReturnOnlineOrder(requestMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
    /** 退还订金 */
    public Subscription refundPledge(String orderId,String otherPledge,String userType,Observer<BaseResponse<ValueItem>> observer) {
        HashMap<String,Object> requestMap = new HashMap<>();
        JSONObject contentJson = new JSONObject();
        try {
            contentJson.put("orderId",orderId);
            // otherPledge is passed through unchanged as the caller's string, next to the order id
            // and user type.
            contentJson.put("otherPledge",otherPledge);
            contentJson.put("userType",userType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(requestMap,contentJson,"refundPledge");
        return payService.refundPledge(requestMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /** 预约退款 */
    public Subscription refundReserveOrder(String orderId,Observer<BaseResponse<ValueItem>> observer) {
        HashMap<String,Object> requestMap = new HashMap<>();
        JSONObject contentJson = new JSONObject();
        try {
            contentJson.put("id",orderId);
            // Here a missing user is tolerated. When getUser() returns null, the userType key is
            // left out and the request still goes out with only id.
            User user = SharedPreferenceManager.getUser();
            if(user!=null){
                contentJson.put("userType",user.getUserType());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(requestMap,contentJson,"refundReserveOrder");
        return payService.refundReserveOrder(requestMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
    /** 完成超市订单 */
    public Subscription finishSupermarketOrder(String orderId,Observer<BaseResponse<ValueItem>> observer) {
        HashMap<String,Object> requestMap = new HashMap<>();
        JSONObject contentJson = new JSONObject();
        try {
            contentJson.put("id",orderId);
            // The same null handling as refundReserveOrder applies: without a stored user, only id
            // is sent.
            User user = SharedPreferenceManager.getUser();
            if(user!=null){
                contentJson.put("userType",user.getUserType());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(requestMap,contentJson,"finishSupermarketOrder");
        return payService.finishSupermarketOrder(requestMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
    /** 同意退单 */
    public Subscription agreeReturnOnlineOrder(String requestId,String userType,Observer<BaseResponse<Object>> observer) {
        HashMap<String,Object> requestMap = new HashMap<>();
        JSONObject contentJson = new JSONObject();
        try {
            // The body matches confirmReturnOnlineOrder field for field. Only the action name and
            // the PayService method differ, and the same stored-user precondition holds.
            contentJson.put("selfId",""+SharedPreferenceManager.getUser().getSelfId());
            contentJson.put("id",requestId);
            contentJson.put("userType",userType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(requestMap,contentJson,"agreeReturnOnlineOrder");
        return payService.agreeReturnOnlineOrder(requestMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
    /** 同意改单 */
    public Subscription agreeChangeOnlineOrder(String requestId,String userType,Observer<BaseResponse<Object>> observer) {
        HashMap<String,Object> requestMap = new HashMap<>();
        JSONObject contentJson = new JSONObject();
        try {
            // The same three fields as the return-order methods are sent. Here userType comes from
            // the caller, not from the stored user as in refundReserveOrder.
            contentJson.put("selfId",""+SharedPreferenceManager.getUser().getSelfId());
            contentJson.put("id",requestId);
            contentJson.put("userType",userType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(requestMap,contentJson,"agreeChangeOnlineOrder");
        return payService.agreeChangeOnlineOrder(requestMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
    /** 确认完成订单 */
    public Subscription finishOnlineOrder(String requestId,String userType,Observer<BaseResponse<Object>> observer) {
        HashMap<String,Object> requestMap = new HashMap<>();
        JSONObject contentJson = new JSONObject();
        try {
            // The body and stored-user precondition again match confirmReturnOnlineOrder. Only the
            // action name differs.
            contentJson.put("selfId",""+SharedPreferenceManager.getUser().getSelfId());
            contentJson.put("id",requestId);
            contentJson.put("userType",userType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(requestMap,contentJson,"finishOnlineOrder");
        return payService.finishOnlineOrder(requestMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
    /** 获取商圈订单详情 */
    public Subscription getTradingAreaOrderInfo(String requestId,Observer<BaseResponse<BusinessCircleOrderInfoEntity>> observer) {
        HashMap<String,Object> requestMap = new HashMap<>();
        JSONObject contentJson = new JSONObject();
        try {
            // selfId is put without the ""+ conversion the other methods use, so whatever type
            // getSelfId() returns is kept. A numeric id stays a JSON number instead of becoming
            // "42".
            contentJson.put("selfId", SharedPreferenceManager.getUser().getSelfId());
            contentJson.put("id",requestId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(requestMap,contentJson,"getTradingAreaOrderInfo");
        return payService.getTradingAreaOrderInfo(requestMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /** 商圈下单 */
    public Subscription unifiedTradingAreaOrder(String payType,Observer<BaseResponse<PlaceOrderResponse>> observer) {
        HashMap<String,Object> requestMap = new HashMap<>();
        JSONObject contentJson = new JSONObject();
        try {
            // Only the pay type is sent; nothing in this request names what is being ordered.
            contentJson.put("payType", payType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParam(requestMap,contentJson,"unifiedTradingAreaOrder");
        return payService.unifiedTradingAreaOrder(requestMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
    /** VIP商家下单 */
    public Subscription unifiedVipOfflineMerchantOrder(String merchantId,String payType,Observer<BaseResponse<PlaceOrderResponse>> observer) {
        HashMap<String,Object> requestMap = new HashMap<>();
        JSONObject contentJson = new JSONObject();
        try {
            contentJson.put("payType", payType);
            contentJson.put("merchantId", merchantId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This is the one method in this class that uses addCommonParamV4; all the others use
        // addCommonParam.
        RequestUtil.addCommonParamV4(requestMap,contentJson,"unifiedVipOfflineMerchantOrder");
        return payService.unifiedVipOfflineMerchantOrder(requestMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
