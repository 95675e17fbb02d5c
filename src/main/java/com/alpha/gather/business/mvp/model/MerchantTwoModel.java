/*
 * Builds and sends the merchant back-office requests: offline trade and settings, member data,
 * trading-area leagues, push messages, scan prizes, winning codes, reservations, and table
 * ordering with its cart, payment and refunds. Every method follows one path. An empty HashMap and
 * a JSONObject holding the call's arguments go to RequestUtil.addCommonParamV4, or its Add
 * variant, together with a method name string. The map is then handed to the matching
 * MerchantService call, whose observable runs on the io scheduler and reports to the caller's
 * Observer on the Android main thread. The only shared state is the MerchantService fetched in the
 * constructor, and no method here relies on another having run first.
 */
package com.alpha.gather.business.mvp.model;

import android.text.TextUtils;

import com.alpha.gather.business.entity.ReserveProductListEntity;
import com.alpha.gather.business.entity.ShopCartEntity;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.index.AddYiYePostEntityy;
import com.alpha.gather.business.entity.index.CustomerIndexEntity;
import com.alpha.gather.business.entity.index.CustomerInfoEntity;
import com.alpha.gather.business.entity.index.CustomerPayRecodeEntitiy;
import com.alpha.gather.business.entity.index.CustomerSetEntity;
import com.alpha.gather.business.entity.index.CustomerSetInfoEntity;
import com.alpha.gather.business.entity.index.DeskBeaCaiEntity;
import com.alpha.gather.business.entity.index.DeskInfoEntity;
import com.alpha.gather.business.entity.index.DeskMagEntity;
import com.alpha.gather.business.entity.index.DeskOrderEntity;
import com.alpha.gather.business.entity.index.DeskOrderInfoEntity;
import com.alpha.gather.business.entity.index.DeskPayInfoEntity;
import com.alpha.gather.business.entity.index.DeskQrCodeEntity;
import com.alpha.gather.business.entity.index.DeskSetEntity;
import com.alpha.gather.business.entity.index.DianCanDaYinEntity;
import com.alpha.gather.business.entity.index.DianCanMagEntity;
import com.alpha.gather.business.entity.index.GroupSendMsgEntity;
import com.alpha.gather.business.entity.index.LuckCodeEntity;
import com.alpha.gather.business.entity.index.LuckInfoEntity;
import com.alpha.gather.business.entity.index.MsgInfoEntity;
import com.alpha.gather.business.entity.index.SureDeskInfoEntity;
import com.alpha.gather.business.entity.index.TranceSetEntity;
import com.alpha.gather.business.entity.index.YiYeAddEntity;
import com.alpha.gather.business.entity.index.YiYeInfoEntity;
import com.alpha.gather.business.entity.index.YiYeInfoTwoEntity;
import com.alpha.gather.business.entity.index.YiYeUnionListEntity;
import com.alpha.gather.business.entity.request.MerchantReq;
import com.alpha.gather.business.entity.request.MerchantReqEntity;
import com.alpha.gather.business.entity.request.MerchantSettingResponse;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.network.ServiceUtils;
import com.alpha.gather.business.network.api.MerchantService;
import com.alpha.gather.business.network.util.RequestUtil;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Keeps no request state between calls. Each method builds its own map and JSON object, so calls
 * made close together from different screens never share or overwrite each other's arguments.
 */
public class MerchantTwoModel {
    /**
     * Assigned once in the constructor and read by every method below. It is package-private and
     * not final, so code in the same package could replace it, and every later call would then go
     * to the replacement.
     */
    MerchantService merchantService;

    public MerchantTwoModel() {
        // Each model instance asks ServiceUtils for its service only here. No method fetches it
        // again, so an instance keeps whatever was returned at construction for its whole life.
        merchantService = ServiceUtils.getMerchantService();
    }

    /**
     * 获取线下商家交易信息
     * @param observer Observer<BaseResponse<TranceSetEntity>>
     * @return Subscription
     */
    public Subscription getOfflineMerchantTradeInfo(Observer<BaseResponse<TranceSetEntity>> observer) {
        // The map starts empty, and in this method only the addCommonParamV4 call writes to it.
        // The JSON object stays empty, so apart from what that helper adds, the method name string
        // alone identifies the call.
        HashMap<String, Object> param = new HashMap<>();
        RequestUtil.addCommonParamV4(param, new JSONObject(),
                "getOfflineMerchantTradeInfo");
        // observeOn sits before subscribeOn here, but in RxJava subscribeOn acts on the source
        // wherever it appears in the chain. The request therefore runs on the io scheduler and
        // onNext, onError and onCompleted arrive on the main thread. The table-ordering methods
        // further down write the two in the reverse order and get the same threading. The returned
        // Subscription lets the caller unsubscribe and stop delivery.
        return merchantService.getOfflineMerchantTradeInfo(param).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer);
    }

    /**
     * 线下商家设置交易信息
     * @param pointRate String 积分抽点
     * @param isPledge  boolean 是否押金
     * @param offlinePayAwardType String 线下商家支付奖励类型
     * @param observer Observer<BaseResponse<ValueItem>>
     * @return Subscription
     */

    public Subscription editOfflineMerchantTrade(String pointRate, boolean isPledge,String offlinePayAwardType,
                                                 Observer<BaseResponse<ValueItem>> observer) {
        // Same shape as the read calls above, except that the three arguments are put into the
        // JSON object first and only then is the object passed to addCommonParamV4.
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            // pointRate travels as the caller's string, not as a number, so no range or format
            // check happens here. If it is null, JSONObject.put removes the key instead of sending
            // a null value.
            jsonObject.put("pointRate",pointRate);
            // Stored as a JSON boolean, true or false, rather than as the text of a boolean.
            jsonObject.put("isPledge",isPledge);
            jsonObject.put("offlinePayAwardType",offlinePayAwardType);
        } catch (JSONException e){
            // A JSONException is only printed. Keys already put stay in the object, and the
            // request below is still built and sent with whatever made it in.
            e.printStackTrace();
        }
        // The method name string matches the Java method and the service call, which is the
        // pattern nearly every method in this class follows.
        RequestUtil.addCommonParamV4(param, jsonObject,
                "editOfflineMerchantTrade");
        return merchantService.editOfflineMerchantTrade(param).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer);
    }

    /**
     * 获取线下商家设置信息
     * @param observer Observer<BaseResponse<MerchantSettingResponse>>
     * @return Subscription
     */

    public Subscription getOfflineMerchantEditInfo(Observer<BaseResponse<MerchantSettingResponse>> observer) {
        // No arguments are sent, as in getOfflineMerchantTradeInfo. Only the method name string
        // and the response type differ.
        HashMap<String, Object> param = new HashMap<>();
        RequestUtil.addCommonParamV4(param, new JSONObject(),
                "getOfflineMerchantEditInfo");
        return merchantService.getOfflineMerchantEditInfo(param).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer);
    }


    /**
     * 线下商家设置修改
     */

    public Subscription editOfflineMerchant(MerchantReq param1, Observer<BaseResponse<ValueItem>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            // The whole MerchantReq is turned by Gson into one string and stored under the single
            // key json. The server therefore receives JSON text inside the JSON object, not nested
            // fields. If param1 is null, Gson produces the text null, and that text is what gets
            // sent.
            jsonObject.put("json", new Gson().toJson(param1));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(param, jsonObject,
                "editOfflineMerchant");
        return merchantService.editOfflineMerchant(param).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer);
    }

    /**
     * Fetches one page of member data for the given arguments. Any string argument that is null is
     * left out of the request, because JSONObject.put removes a key whose value is null.
     */
    public Subscription getMerchantMemberInfo(String graphTimestamp, String username, String moneyOrder, String payAtOrder, boolean isVip,
    int page, Observer<BaseResponse<CustomerIndexEntity>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("graphTimestamp",graphTimestamp);
            jsonObject.put("username",username);
            jsonObject.put("moneyOrder",moneyOrder);
            jsonObject.put("payAtOrder",payAtOrder);
            // isVip is always sent, as true or false, since a primitive boolean can never be null.
            jsonObject.put("isVip",isVip);
            jsonObject.put("page",page);
            // The page size is fixed at 20, as in getMerchantMemberPayList, getLotteryPrizeList
            // and getMerchantDeskData. page is sent unchanged, with no check for zero or negative
            // values.
            jsonObject.put("limit",20);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(param, jsonObject,
                "getMerchantMemberInfo");
        return merchantService.getMerchantMemberInfo(param).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer);
    }



    /**
     * Sends only id. A null id is dropped by JSONObject.put, which leaves an empty JSON object, so
     * the request then carries no id at all.
     */
    public Subscription getMerchantMemberDetail(String id, Observer<BaseResponse<CustomerInfoEntity>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(param, jsonObject,
                "getMerchantMemberDetail");
        return merchantService.getMerchantMemberDetail(param).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer);
    }

    /**
     * Pages with the same id key as getMerchantMemberDetail, plus page and a fixed limit of 20.
     * For example, page 3 is sent as page 3 with limit 20.
     */
    public Subscription getMerchantMemberPayList(String id,int page, Observer<BaseResponse<CustomerPayRecodeEntitiy>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id",id);
            jsonObject.put("page",page);
            jsonObject.put("limit",20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(param, jsonObject,
                "getMerchantMemberPayList");
        return merchantService.getMerchantMemberPayList(param).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer);
    }

    /**
     * Sends the CustomerSetEntity the same way editOfflineMerchant sends its MerchantReq:
     * serialized whole by Gson under the key json.
     */
    public Subscription saveMemberEditInfo(CustomerSetEntity customerSetEntity,  Observer<BaseResponse<ValueItem>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("json",new Gson().toJson(customerSetEntity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(param, jsonObject,
                "saveMemberEditInfo");
        return merchantService.saveMemberEditInfo(param).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer);
    }

    /**
     * Read call with an empty JSON object. Its response type, CustomerSetInfoEntity, differs from
     * the CustomerSetEntity that saveMemberEditInfo sends.
     */
    public Subscription getMemberEditInfo(Observer<BaseResponse<CustomerSetInfoEntity>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        RequestUtil.addCommonParamV4(param, jsonObject,
                "getMemberEditInfo");
        return merchantService.getMemberEditInfo(param).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer);
    }




/************************************商圈联盟*******************************************************************************************************************/
    public Subscription getTradingAreaLeagueList(Observer<BaseResponse<YiYeUnionListEntity>> observer) {
        // Lists the leagues without any arguments or paging, so the whole result arrives in one
        // response.
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        RequestUtil.addCommonParamV4(param, jsonObject,
                "getTradingAreaLeagueList");
        return merchantService.getTradingAreaLeagueList(param).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer);
    }

    /**
     * Only leagueName is sent. editTradingAreaLeague, by contrast, sends leagueName together with
     * leagueId.
     */
    public Subscription addTradingAreaLeague(String leagueName, Observer<BaseResponse<ValueItem>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("leagueName",leagueName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(param, jsonObject,
                "addTradingAreaLeague");
        return merchantService.addTradingAreaLeague(param).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer);
    }

    /**
     * Identified by leagueId alone. A null value leaves the JSON object empty.
     */
    public Subscription delTradingAreaLeague(String leagueId,Observer<BaseResponse<ValueItem>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("leagueId",leagueId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(param, jsonObject,
                "delTradingAreaLeague");
        return merchantService.delTradingAreaLeague(param).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer);
    }

    /**
     * Sends leagueId under the method name getTradingAreaLeagueDetail and delivers the result as
     * YiYeInfoEntity.
     */
    public Subscription getTradingAreaLeagueDetail(String leagueId,int page,Observer<BaseResponse<YiYeInfoEntity>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("leagueId",leagueId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(param, jsonObject,
                "getTradingAreaLeagueDetail");
        return merchantService.getTradingAreaLeagueDetail(param).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer);
    }

    /**
     * Builds exactly the same JSON and method name string as getTradingAreaLeagueDetail, but goes
     * through the service's getTradingAreaLeagueDetailInfo call and delivers YiYeInfoTwoEntity.
     * The two methods differ only in the service call and the response type the observer receives.
     */
    public Subscription getTradingAreaLeagueDetailInfo(String leagueId,int page,Observer<BaseResponse<YiYeInfoTwoEntity>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("leagueId",leagueId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(param, jsonObject,
                "getTradingAreaLeagueDetail");
        return merchantService.getTradingAreaLeagueDetailInfo(param).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer);
    }

    /**
     * Takes only leagueId, the same single key used by delTradingAreaLeague and
     * getTradingAreaLeagueDetail.
     */
    public Subscription turnoverTradingAreaLeague(String leagueId,Observer<BaseResponse<ValueItem>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("leagueId",leagueId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(param, jsonObject,
                "turnoverTradingAreaLeague");
        return merchantService.turnoverTradingAreaLeague(param).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer);
    }

    /**
     * Both keys are put in one try block. If the first put throws, the second is skipped, yet the
     * request is still sent.
     */
    public Subscription editTradingAreaLeague(String leagueName, String leagueId, Observer<BaseResponse<ValueItem>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("leagueId",leagueId);
            jsonObject.put("leagueName",leagueName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(param, jsonObject,
                "editTradingAreaLeague");
        return merchantService.editTradingAreaLeague(param).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer);
    }

    /**
     * Both ids are sent together. A null value drops its key rather than sending null, so a
     * request may reach the server with only one of the two ids.
     */
    public Subscription delLeagueMerchant(String leagueId, String merchantId, Observer<BaseResponse<ValueItem>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("leagueId",leagueId);
            jsonObject.put("merchantId",merchantId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(param, jsonObject,
                "delLeagueMerchant");
        return merchantService.delLeagueMerchant(param).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer);
    }

    public Subscription addLeagueMerchant(AddYiYePostEntityy param1, Observer<BaseResponse<ValueItem>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            // The AddYiYePostEntityy is serialized whole under json, as in editOfflineMerchant; a
            // null argument becomes the text null.
            jsonObject.put("json",new Gson().toJson(param1));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(param, jsonObject,
                "addLeagueMerchant");
        return merchantService.addLeagueMerchant(param).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer);
    }

    /**
     * Sends leagueId and name, and delivers YiYeAddEntity rather than the ValueItem that
     * addLeagueMerchant returns.
     */
    public Subscription toAddLeagueMerchant(String leagueId,String name, Observer<BaseResponse<YiYeAddEntity>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("leagueId",leagueId);
            jsonObject.put("name",name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(param, jsonObject,
                "toAddLeagueMerchant");
        return merchantService.toAddLeagueMerchant(param).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer);
    }

    public Subscription submitMerchantByMerchant(MerchantReqEntity param1, Observer<BaseResponse<ValueItem>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            // The MerchantReqEntity is serialized whole under json. This is the fourth method in
            // the class using that single-key pattern, after editOfflineMerchant,
            // saveMemberEditInfo and addLeagueMerchant.
            jsonObject.put("json",new Gson().toJson(param1));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(param, jsonObject,
                "submitMerchantByMerchant");
        return merchantService.submitMerchantByMerchant(param).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer);
    }



/**************************************************消息推送**************************************************************************************/

    public Subscription getMsgPushList(Observer<BaseResponse<GroupSendMsgEntity>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        // Uses addCommonParamV4Add rather than addCommonParamV4, as do addMsgPush and
        // getMerchantDeskList. getMsgPushEditInfo and cancelMsgPush in this same group use
        // addCommonParamV4, so the helper is chosen call by call, not per group.
        RequestUtil.addCommonParamV4Add(param, jsonObject,
                "getMsgPushList");
        return merchantService.getMsgPushList(param).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer);
    }

    public Subscription getMsgPushEditInfo(Observer<BaseResponse<MsgInfoEntity>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        // Reads push settings through addCommonParamV4, even though the list and add calls of this
        // group go through the Add variant.
        RequestUtil.addCommonParamV4(param, jsonObject,
                "getMsgPushEditInfo");
        return merchantService.getMsgPushEditInfo(param).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer);
    }

    /**
     * All five values are sent as strings exactly as given. pushDate and pushTime are neither
     * parsed nor validated here, and any null value is left out of the JSON object.
     */
    public  Subscription addMsgPush(String pushType, String pushDate, String pushTime, String msg, String   productId,
                                  Observer<BaseResponse<ValueItem>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pushType",pushType);
            jsonObject.put("pushDate",pushDate);
            jsonObject.put("pushTime",pushTime);
            jsonObject.put("msg",msg);
            jsonObject.put("productId",productId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The Add variant is used again here, matching getMsgPushList but not cancelMsgPush.
        RequestUtil.addCommonParamV4Add(param, jsonObject,
                "addMsgPush");
        return merchantService.addMsgPush(param).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer);
    }

    public Subscription cancelMsgPush(String recordId,Observer<BaseResponse<ValueItem>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            // Cancels by recordId alone; nothing else about the push is sent.
            jsonObject.put("recordId",recordId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(param, jsonObject,
                "cancelMsgPush");
        return merchantService.cancelMsgPush(param).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer);
    }




/***********************************************扫码有奖*************************************************************************************/
    /**
     *  获取线下商家扫码有奖设置信息
     */
    public Subscription getOfflineMerchantPrizeInfo(Observer<BaseResponse<LuckInfoEntity>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        // An empty JSON object is built inline, as in getOfflineMerchantTradeInfo; only the method
        // name string and the response type change.
        RequestUtil.addCommonParamV4(param, new JSONObject(),
                "getOfflineMerchantPrizeInfo");
        return merchantService.getOfflineMerchantPrizeInfo(param).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer);
    }

    public Subscription editOfflineMerchantPrize(boolean prize, String prizeType,Observer<BaseResponse<ValueItem>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            // prize is a primitive boolean, so it is always present. prizeType is dropped if null,
            // and a request can then switch prize without any type.
            jsonObject.put("prize",prize);
            jsonObject.put("prizeType",prizeType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(param, jsonObject,
                "editOfflineMerchantPrize");
        return merchantService.editOfflineMerchantPrize(param).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer);
    }

    /*************************************中奖码查询************************************************************************************************************************/
    /**
     * 获取中奖码列表
     */
    public Subscription getLotteryPrizeList(int page,Observer<BaseResponse<LuckCodeEntity>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            // Same paging as the member list: page goes through as given, with a fixed limit of
            // 20.
            jsonObject.put("page",page);
            jsonObject.put("limit",20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(param, jsonObject,
                "getLotteryPrizeList");
        return merchantService.getLotteryPrizeList(param).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer);
    }


    /************************************网络预约*******************************************************************/
    /**
     * 预约产品列表
     */
    public Subscription getReserveProductList(String merchantId,Observer<BaseResponse<ReserveProductListEntity>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            // The caller supplies merchantId. Among the calls here it is the only read call that
            // puts a merchant id into the JSON itself.
            jsonObject.put("merchantId",merchantId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(param, jsonObject,
                "getReserveProductList");
        return merchantService.getReserveProductList(param).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer);
    }

    /****************************************************点餐桌位***********************************************************************************/


    public Subscription addDesk(String deskNo, String seatNum, String offlineDeskType,Observer<BaseResponse<ValueItem>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            // deskNo, seatNum and offlineDeskType are all strings, so a seat count such as 4 is
            // sent as the text 4 and is not checked here.
            jsonObject.put("deskNo",deskNo);
            jsonObject.put("seatNum",seatNum);
            jsonObject.put("offlineDeskType",offlineDeskType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(param, jsonObject,
                "addDesk");
        return merchantService.addDesk(param).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer);
    }

    /**
     * The observer expects BaseResponse<String>, unlike the BaseResponse<ValueItem> used by most
     * other write calls in this class.
     */
    public Subscription delDesk(String deskId,Observer<BaseResponse<String>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deskId",deskId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(param, jsonObject,
                "delDesk");
        return merchantService.delDesk(param).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer);
    }
    public Subscription getDeskQRCode(String deskId,Observer<BaseResponse<DeskQrCodeEntity>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            // The same deskId key as delDesk. The QR code comes back in DeskQrCodeEntity, not as a
            // ValueItem.
            jsonObject.put("deskId",deskId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(param, jsonObject,
                "getDeskQRCode");
        return merchantService.getDeskQRCode(param).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer);
    }



    public Subscription getMerchantDeskSettingInfo(Observer<BaseResponse<DeskSetEntity>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        // No arguments are sent; the settings saved by saveMerchantDeskSettingInfo come back as a
        // DeskSetEntity.
        RequestUtil.addCommonParamV4(param, jsonObject,
                "getMerchantDeskSettingInfo");
        return merchantService.getMerchantDeskSettingInfo(param).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer);
    }


    /**
     * The observer receives a DeskSetEntity, the same type that getMerchantDeskSettingInfo
     * returns, rather than a ValueItem.
     */
    public Subscription saveMerchantDeskSettingInfo(String seatPayType, boolean hasSeatPrice, String seatPrice,
                                                     String seatPayUnit,Observer<BaseResponse<DeskSetEntity>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("seatPayType",seatPayType);
            jsonObject.put("hasSeatPrice",hasSeatPrice);
            // seatPrice is sent next to hasSeatPrice with no check that the two agree, so a price
            // still travels when hasSeatPrice is false.
            jsonObject.put("seatPrice",seatPrice);
            jsonObject.put("seatPayUnit",seatPayUnit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(param, jsonObject,
                "saveMerchantDeskSettingInfo");
        return merchantService.saveMerchantDeskSettingInfo(param).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer);
    }




    /****************************************点餐管理*************************************************************************/

    public Subscription getMerchantDeskOrderList(Observer<BaseResponse<DeskBeaCaiEntity>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        // Fetches the order list with no paging arguments, unlike getMerchantDeskData, which pages
        // with a limit of 20.
        RequestUtil.addCommonParamV4(param, jsonObject,
                "getMerchantDeskOrderList");
        return merchantService.getMerchantDeskOrderList(param).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer);
    }



    public Subscription finishMerchantDeskOrder(String itemId,Observer<BaseResponse<ValueItem>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            // Keyed by itemId. This method hands the caller's observer straight to the service, so
            // every response reaches it whatever its status.
            jsonObject.put("itemId",itemId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(param, jsonObject,
                "finishMerchantDeskOrder");
        return merchantService.finishMerchantDeskOrder(param).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(observer);
    }
    /**
     * Sends the same request as finishMerchantDeskOrder but returns nothing, so the caller has no
     * Subscription to cancel. Instead of handing the observer straight to the service, it wraps
     * it.
     */
    public void finishMerchantDeskOrderNew(String itemId, Observer<BaseResponse<ValueItem>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("itemId",itemId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(param, jsonObject,
                "finishMerchantDeskOrder");
        // Here subscribeOn comes first. The threading is the same as in finishMerchantDeskOrder:
        // the request runs on io and callbacks arrive on the main thread.
        merchantService.finishMerchantDeskOrder(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {
                // Completion passes through unchanged. A non-200 response therefore ends with
                // onCompleted and no onNext, and a caller that waits for onNext to act sees
                // nothing happen.
                observer.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                // Any error the service observable emits reaches the caller's onError unchanged
                // and is not filtered by status.
                observer.onError(e);
            }

            @Override
            public void onNext(BaseResponse<ValueItem> response) {
                // only successful responses are forwarded
                if (response.getStatus() == 200){
                    // For example, status 200 reaches observer.onNext, while status 500 or any
                    // other value is dropped at this point.
                    observer.onNext(response);
                }
            }
        });
    }


   /**
    * 获取桌位列表
    */
   public Subscription getMerchantDeskList(Observer<BaseResponse<DeskMagEntity>> observer) {
       HashMap<String, Object> param = new HashMap<>();
       JSONObject jsonObject = new JSONObject();
       // The desk list goes through addCommonParamV4Add, like getMsgPushList and addMsgPush, while
       // every other table-ordering call uses addCommonParamV4.
       RequestUtil.addCommonParamV4Add(param, jsonObject,
               "getMerchantDeskList");
       return merchantService.getMerchantDeskList(param).observeOn(AndroidSchedulers.mainThread())
               .subscribeOn(Schedulers.io()).subscribe(observer);
   }


    /**
     * 设置购物车用餐人数
     * @param seatNum 就餐人数
     */
    public Subscription setSeatNumOfCart(String seatNum, String deskId, String orderNum, Observer<BaseResponse<ValueItem>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("seatNum",seatNum);
            jsonObject.put("deskId",deskId);
            // seatNum and deskId are always put. orderNum is added only when TextUtils.isEmpty is
            // false, so passing either null or an empty string sends a request with no order
            // number at all.
            if (!TextUtils.isEmpty(orderNum)){
                jsonObject.put("orderNum",orderNum);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(param, jsonObject,
                "setSeatNumOfCart");
        return merchantService.setSeatNumOfCart(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 购物车商品编辑
     * @param num 份数
     */
    public Subscription editDeskCart(String deskId,String productId,String specification, String num,
                                  String orderNum, Observer<BaseResponse<ValueItem>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("productId",productId);
            jsonObject.put("deskId",deskId);
            jsonObject.put("specification",specification);
            // num is the count as a string and is not checked here, so a value such as 0 or -1
            // reaches the server as given.
            jsonObject.put("num",num);
            // Same optional orderNum rule as setSeatNumOfCart: the key is present only for a
            // non-empty value.
            if(!TextUtils.isEmpty(orderNum)) {
                jsonObject.put("orderNum", orderNum);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(param, jsonObject,
                "editDeskCart");
        return merchantService.editDeskCart(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 购物车获取商品列表
     */
    public Subscription getDeskProductList(String deskId, String orderNum, Observer<BaseResponse<DeskInfoEntity>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deskId",deskId);
            // The product list is requested per desk. orderNum is included only when non-empty,
            // like the other cart calls.
            if(!TextUtils.isEmpty(orderNum)) {
                jsonObject.put("orderNum", orderNum);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(param, jsonObject,
                "getDeskProductList");
        return merchantService.getDeskProductList(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
    /**
     * 购物车获取购物车列表
     */
    public Subscription getDeskCart(String deskId, String orderNum, Observer<BaseResponse<ShopCartEntity>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deskId",deskId);
            // The cart is read with the same deskId and optional orderNum pair, and the contents
            // arrive as ShopCartEntity.
            if(!TextUtils.isEmpty(orderNum)) {
                jsonObject.put("orderNum", orderNum);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(param, jsonObject,
                "getDeskCart");
        return merchantService.getDeskCart(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 获取订单确认信息
     */

    public Subscription getConfirmDeskOrderInfo(String deskId, String orderNum, Observer<BaseResponse<DeskOrderEntity>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deskId",deskId);
            // Same deskId and optional orderNum pair. The observer gets a DeskOrderEntity for
            // confirmation.
            if(!TextUtils.isEmpty(orderNum)) {
                jsonObject.put("orderNum", orderNum);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(param, jsonObject,
                "getConfirmDeskOrderInfo");
        return merchantService.getConfirmDeskOrderInfo(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 确认订单信息
     */

    public Subscription confirmDeskOrderInfo(String deskId, String seatNum, String remark, String orderNum, Observer<BaseResponse<SureDeskInfoEntity>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("seatNum",seatNum);
            jsonObject.put("deskId",deskId);
            // remark is sent as given. If it is null, the key is removed; an empty string is still
            // sent.
            jsonObject.put("remark",remark);
            // orderNum follows the same non-empty rule as the other cart calls. The result is a
            // SureDeskInfoEntity, the type deskPayByCash also returns.
            if(!TextUtils.isEmpty(orderNum)) {
                jsonObject.put("orderNum", orderNum);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(param, jsonObject,
                "confirmDeskOrderInfo");
        return merchantService.confirmDeskOrderInfo(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }


    /**
     * 清空购物车
     * @param orderNum 订单号
     */

    public Subscription clearDeskCart(String deskId, String orderNum, Observer<BaseResponse<ValueItem>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deskId",deskId);
            // Unlike the other cart calls, orderNum is put without an isEmpty check. An empty
            // string is therefore sent as an empty value, while null is still dropped by
            // JSONObject.put.
            jsonObject.put("orderNum", orderNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(param, jsonObject,
                "clearDeskCart");
        return merchantService.clearDeskCart(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 商家用户设置打印机开关
     */

    public Subscription setMerchantDeskPrintUser(boolean hasPrint, Observer<BaseResponse<ValueItem>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            // The JSON key is print, not hasPrint. Because the value is a primitive boolean, the
            // key is always present.
            jsonObject.put("print",hasPrint);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(param, jsonObject,
                "setMerchantDeskPrintUser");
        return merchantService.setMerchantDeskPrintUser(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
    /**
     * 现金支付
     */

    public Subscription deskPayByCash(String orderNum, Observer<BaseResponse<SureDeskInfoEntity>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            // Identified only by orderNum; no desk or amount is sent with this call.
            jsonObject.put("orderNum",orderNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(param, jsonObject,
                "deskPayByCash");
        return merchantService.deskPayByCash(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 打印接口
     */
    public Subscription getMerchantDeskOrderDetail(String orderItemId, Observer<BaseResponse<DianCanDaYinEntity>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            // The key is orderItemId, not the itemId used by finishMerchantDeskOrder and
            // refundMerchantDeskProduct. The result arrives as DianCanDaYinEntity.
            jsonObject.put("orderItemId",orderItemId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(param, jsonObject,
                "getMerchantDeskOrderDetail");
        return merchantService.getMerchantDeskOrderDetail(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 点餐列表
     */

    public Subscription getMerchantDeskData(int page, Observer<BaseResponse<DianCanMagEntity>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page",page);
            // Pages the same way as the member list: page as given, with a fixed limit of 20.
            jsonObject.put("limit",20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(param, jsonObject,
                "getMerchantDeskData");
        return merchantService.getMerchantDeskData(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 取消支付
     */

    public Subscription cancelDeskPay(String orderNum, Observer<BaseResponse<ValueItem>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            // Keyed by orderNum, like deskPayByCash and getDeskOrderPayInfo; a null value leaves
            // the JSON object empty.
            jsonObject.put("orderNum",orderNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(param, jsonObject,
                "cancelDeskPay");
        return merchantService.cancelDeskPay(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 获取支付信息
     */

    public Subscription getDeskOrderPayInfo(String orderNum, Observer<BaseResponse<DeskPayInfoEntity>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            // Reads payment information by orderNum alone and delivers DeskPayInfoEntity.
            jsonObject.put("orderNum",orderNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(param, jsonObject,
                "getDeskOrderPayInfo");
        return merchantService.getDeskOrderPayInfo(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 订单详情
     */

    public Subscription getDeskOrderDetail(String orderNum, Observer<BaseResponse<DeskOrderInfoEntity>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            // The order detail comes back as DeskOrderInfoEntity, a different type from the
            // DianCanDaYinEntity returned by getMerchantDeskOrderDetail.
            jsonObject.put("orderNum",orderNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(param, jsonObject,
                "getDeskOrderDetail");
        return merchantService.getDeskOrderDetail(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 订单商品退款
     */

    public Subscription refundMerchantDeskProduct(String itemId, Observer<BaseResponse<ValueItem>> observer) {
        HashMap<String, Object> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            // Keyed by itemId, like finishMerchantDeskOrder, rather than by orderNum, like the
            // payment calls above.
            jsonObject.put("itemId",itemId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestUtil.addCommonParamV4(param, jsonObject,
                "refundMerchantDeskProduct");
        return merchantService.refundMerchantDeskProduct(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
