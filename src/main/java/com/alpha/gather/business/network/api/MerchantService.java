/*
 * Declares the merchant-side calls for the offline store, online store, products, orders, members,
 * leagues, messages, lotteries and desks. Every method is a form-encoded post: the map's entries
 * become the form fields, and Retrofit throws on a null key or value. The Observable returned
 * sends its request only when subscribed, once per subscription. The type declared inside
 * BaseResponse decides how the answer is parsed, so it has to match what the server sends for that
 * path. ValueItem serves the many calls that answer with a single value.
 */
package com.alpha.gather.business.network.api;

import com.alpha.gather.business.entity.AppVersion;
import com.alpha.gather.business.entity.IndustryType;
import com.alpha.gather.business.entity.OrderDepositDetail;
import com.alpha.gather.business.entity.OrderDetailItem;
import com.alpha.gather.business.entity.ReserveProductListEntity;
import com.alpha.gather.business.entity.ShopCartEntity;
import com.alpha.gather.business.entity.WebOrderWLEntity;
import com.alpha.gather.business.entity.WuLiuInfoEntity;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.dish.BookOrderDetail;
import com.alpha.gather.business.entity.dish.BookOrderItemData;
import com.alpha.gather.business.entity.dish.DishItem;
import com.alpha.gather.business.entity.dish.DishMarketCategory;
import com.alpha.gather.business.entity.dish.ImportProductResponse;
import com.alpha.gather.business.entity.index.AddGoodsPostEntity;
import com.alpha.gather.business.entity.index.BookOrderInfoEntity;
import com.alpha.gather.business.entity.index.ClassifiesInfoListEntity;
import com.alpha.gather.business.entity.index.CustomerIndexEntity;
import com.alpha.gather.business.entity.index.CustomerInfoEntity;
import com.alpha.gather.business.entity.index.CustomerPayRecodeEntitiy;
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
import com.alpha.gather.business.entity.index.FrindBussEntity;
import com.alpha.gather.business.entity.index.GoodsServiceEntity;
import com.alpha.gather.business.entity.index.GoodsServiceGetPostEntity;
import com.alpha.gather.business.entity.index.GroupSendMsgEntity;
import com.alpha.gather.business.entity.index.IndexTabMsgEntity;
import com.alpha.gather.business.entity.index.LuckCodeEntity;
import com.alpha.gather.business.entity.index.LuckInfoEntity;
import com.alpha.gather.business.entity.index.MainTabMsgEntity;
import com.alpha.gather.business.entity.index.MerchantCommitApplying;
import com.alpha.gather.business.entity.index.MerchantCommitOnline;
import com.alpha.gather.business.entity.index.MsgInfoEntity;
import com.alpha.gather.business.entity.index.OffLineInfoEntity;
import com.alpha.gather.business.entity.index.OrderListEntity;
import com.alpha.gather.business.entity.index.OrderTabNumEntity;
import com.alpha.gather.business.entity.index.PenTabEntity;
import com.alpha.gather.business.entity.index.ProductEditEntity;
import com.alpha.gather.business.entity.index.ResetionInofEntity;
import com.alpha.gather.business.entity.index.RevenueRecodeListEntity;
import com.alpha.gather.business.entity.index.SaveGoodsServiceSetEntity;
import com.alpha.gather.business.entity.index.SureDeskInfoEntity;
import com.alpha.gather.business.entity.index.TranceSetEntity;
import com.alpha.gather.business.entity.index.YiYeAddEntity;
import com.alpha.gather.business.entity.index.YiYeInfoEntity;
import com.alpha.gather.business.entity.index.YiYeInfoTwoEntity;
import com.alpha.gather.business.entity.index.YiYeUnionListEntity;
import com.alpha.gather.business.entity.request.MerchantSettingResponse;
import com.alpha.gather.business.entity.response.BoolValueItem;
import com.alpha.gather.business.entity.response.MerchantResponse;
import com.alpha.gather.business.entity.response.MerchantTabInfo;
import com.alpha.gather.business.entity.response.OrderResponse;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.entity.response.WebstoreResponse;
import com.alpha.gather.business.entity.webstore.EditProductResponse;
import com.alpha.gather.business.entity.webstore.Product;
import com.alpha.gather.business.entity.webstore.WebstoreOrder;
import com.alpha.gather.business.entity.webstore.WebstoreOrderDetail;
import com.alpha.gather.business.entity.webstore.WebstoreSettingResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit interface of the merchant, shop, order and desk calls; each path is the action name the model signs.
 */
public interface MerchantService {

    /**
     * The tabs are declared as an ArrayList rather than a List, so the parsed data is built as
     * that concrete class.
     */
    @FormUrlEncoded
    @POST("getOfflineHomeTabList")
    Observable<BaseResponse<ArrayList<MerchantTabInfo>>> getOfflineHomeTabList(@FieldMap Map<String, Object> params);

    /**
     * The offline and online homes come from separate paths with separate types, MerchantResponse
     * here and WebstoreResponse below, and each has a type field that a caller branches on.
     */
    @FormUrlEncoded
    @POST("getOfflineHome")
    Observable<BaseResponse<MerchantResponse>> getOfflineHome(@FieldMap Map<String, Object> params);

    /**
     * WebstoreResponse also carries cost and WebstoreHomeStat data, which the offline
     * MerchantResponse lacks.
     */
    @FormUrlEncoded
    @POST("getOnlineHome")
    Observable<BaseResponse<WebstoreResponse>> getOnlineHome(@FieldMap Map<String, Object> params);

    /**
     * Industry entries load as a list on their own path, separate from the store edit data.
     */
    @FormUrlEncoded
    @POST("getIndustryInfo")
    Observable<BaseResponse<List<IndustryType>>> getIndustryInfo(@FieldMap Map<String, Object> params);

    /**
     * Only the map is sent, so values a screen put into MerchantReq or MerchantReqEntity must be
     * copied into it before this call. The answer is a single ValueItem.
     */
    @FormUrlEncoded
    @POST("editOfflineMerchant")
    Observable<BaseResponse<ValueItem>> editOfflineMerchant(@FieldMap Map<String, Object> params);

    /**
     * Edit data comes back as MerchantSettingResponse, a different type from the request classes
     * used to save the store.
     */
    @FormUrlEncoded
    @POST("getOfflineMerchantEditInfo")
    Observable<BaseResponse<MerchantSettingResponse>> getOfflineMerchantEditInfo(@FieldMap Map<String, Object> params);

    /**
     * applyEditMerchant, editIronMerchant and editOfflineMerchant reach three separate server
     * actions, though each answers with the same single ValueItem.
     */
    @FormUrlEncoded
    @POST("applyEditMerchant")
    Observable<BaseResponse<ValueItem>> applyEditMerchant(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("editIronMerchant")
    Observable<BaseResponse<ValueItem>> editIronMerchant(@FieldMap Map<String, Object> params);

    /**
     * The QR code comes as one ValueItem pair, not as image bytes.
     */
    @FormUrlEncoded
    @POST("getPayQRCode")
    Observable<BaseResponse<ValueItem>> getPayQRCode(@FieldMap Map<String, Object> params);

    /**
     * Offline orders use three paths with three types: the list as OrderResponse, a detail as
     * OrderDepositDetail and further info as OrderDetailItem.
     */
    @FormUrlEncoded
    @POST("getOffOrderList")
    Observable<BaseResponse<OrderResponse>> getOffOrderList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getOffOrderDetail")
    Observable<BaseResponse<OrderDepositDetail>> getOffOrderDetail(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getOffOrderInfo")
    Observable<BaseResponse<OrderDetailItem>> getOffOrderInfo(@FieldMap Map<String, Object> params);

    /**
     * The answer is a bare string inside BaseResponse, as for the clerk writes, cashOut and
     * delDesk.
     */
    @FormUrlEncoded
    @POST("setRegistrationId")
    Observable<BaseResponse<String>> setRegistrationId(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getLastAppVersion")
    Observable<BaseResponse<AppVersion>> getLastAppVersion(@FieldMap Map<String, Object> params);

    /**
     * Read here and saved through editOnlineMerchant below. The rate comes back as text, but
     * WebstoreSettingReq holds it as an int, so it must be parsed on the way back.
     */
    @FormUrlEncoded
    @POST("getOnlineMerchantEditInfo")
    Observable<BaseResponse<WebstoreSettingResponse>> getOnlineMerchantEditInfo(@FieldMap Map<String, Object> params);

    /**
     * The save answers only with a ValueItem, not the updated settings, so showing fresh data
     * takes another getOnlineMerchantEditInfo call.
     */
    @FormUrlEncoded
    @POST("editOnlineMerchant")
    Observable<BaseResponse<ValueItem>> editOnlineMerchant(@FieldMap Map<String, Object> params);

    /**
     * The save answers with a ValueItem. EditProductReq holds these fields, with specifications as
     * JSON text, but only the map is sent.
     */
    @FormUrlEncoded
    @POST("editProduct")
    Observable<BaseResponse<ValueItem>> editProduct(@FieldMap Map<String, Object> params);

    /**
     * EditProductResponse returns specifications as ValueItem rows and media as FileResponse
     * objects, while a save takes JSON text and plain strings, so the data has to move between the
     * two shapes before a save.
     */
    @FormUrlEncoded
    @POST("getProductEditInfo")
    Observable<BaseResponse<EditProductResponse>> getProductEditInfo(@FieldMap Map<String, Object> params);

    /**
     * The list is plain; each row's layout is decided later by Product.getItemType, not by this
     * call.
     */
    @FormUrlEncoded
    @POST("getProductList")
    Observable<BaseResponse<List<Product>>> getProductList(@FieldMap Map<String, Object> params);

    /**
     * Answers with a ValueItem. Product.setShelfStatus is the only setter on a loaded row, so the
     * list can reflect the change without a reload.
     */
    @FormUrlEncoded
    @POST("editShelfStatus")
    Observable<BaseResponse<ValueItem>> editShelfStatus(@FieldMap Map<String, Object> params);

    /**
     * Rows are WebstoreOrder items; an orderType missing from WebstoreOrder.TYPES still loads but
     * gets item type 11.
     */
    @FormUrlEncoded
    @POST("getOnlineOrderList")
    Observable<BaseResponse<List<WebstoreOrder>>> getOnlineOrderList(@FieldMap Map<String, Object> params);

    /**
     * WebstoreOrderDetail adds the address, the detail lines, the logistics name and id, and
     * canFinish to what a list row holds.
     */
    @FormUrlEncoded
    @POST("getOnlineOrderDetail")
    Observable<BaseResponse<WebstoreOrderDetail>> getOnlineOrderDetail(@FieldMap Map<String, Object> params);

    /**
     * Delivery answers with a single ValueItem, so the order's new state has to be fetched again
     * through getOnlineOrderDetail.
     */
    @FormUrlEncoded
    @POST("deliveryOnlineOrder")
    Observable<BaseResponse<ValueItem>> deliveryOnlineOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getReserveConstants")
    Observable<BaseResponse<DishMarketCategory>> getReserveConstants(@FieldMap Map<String, Object> params);

    /**
     * Restaurant and supermarket products share the DishItem row type but come from separate
     * paths, so each list must be requested on its own.
     */
    @FormUrlEncoded
    @POST("getRestaurantProductList")
    Observable<BaseResponse<List<DishItem>>> getRestaurantProductList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getSupermarketProductList")
    Observable<BaseResponse<List<DishItem>>> getSupermarketProductList(@FieldMap Map<String, Object> params);

    /**
     * Candidates for import arrive as ImportProductResponse, while importProduct below answers
     * only with a ValueItem.
     */
    @FormUrlEncoded
    @POST("getImportSupermarketProductList")
    Observable<BaseResponse<ImportProductResponse>> getImportSupermarketProductList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("importProduct")
    Observable<BaseResponse<ValueItem>> importProduct(@FieldMap Map<String, Object> params);

    /**
     * Offline shelf changes use this path, separate from editShelfStatus for online products,
     * though both answer with a ValueItem.
     */
    @FormUrlEncoded
    @POST("editOfflineShelfStatus")
    Observable<BaseResponse<ValueItem>> editOfflineShelfStatus(@FieldMap Map<String, Object> params);

    /**
     * Restaurant products save here and supermarket products through editSupermarketProduct below;
     * both use the DishItem type when listed.
     */
    @FormUrlEncoded
    @POST("editRestaurantProduct")
    Observable<BaseResponse<ValueItem>> editRestaurantProduct(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("delReserveProduct")
    Observable<BaseResponse<ValueItem>> delReserveProduct(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("setAutoConfirmReserveOrder")
    Observable<BaseResponse<ValueItem>> setAutoConfirmReserveOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("editSupermarketProduct")
    Observable<BaseResponse<ValueItem>> editSupermarketProduct(@FieldMap Map<String, Object> params);

    /**
     * Reserve orders load as one BookOrderItemData object rather than a bare list, and a single
     * order's detail comes from getReserveOrderDetail as BookOrderDetail.
     */
    @FormUrlEncoded
    @POST("getReserveOrderList")
    Observable<BaseResponse<BookOrderItemData>> getReserveOrderList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("confirmReserveOrder")
    Observable<BaseResponse<ValueItem>> confirmReserveOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getReserveOrderDetail")
    Observable<BaseResponse<BookOrderDetail>> getReserveOrderDetail(@FieldMap Map<String, Object> params);

    /**
     * This is the only call in this interface that answers with BoolValueItem instead of
     * ValueItem.
     */
    @FormUrlEncoded
    @POST("setPlayClerkReceipt")
    Observable<BaseResponse<BoolValueItem>> setPlayClerkReceipt(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("reportMsgReceive")
    Observable<BaseResponse<ValueItem>> reportMsgReceive(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getMerchantMenuStatus")
    Observable<BaseResponse<MainTabMsgEntity>> getMerchantMenuStatus(@FieldMap Map<String, Object> params);

    /**
     * getMerchantHome and selectMerchant both answer with IndexTabMsgEntity, so one handler can
     * take either result.
     */
    @FormUrlEncoded
    @POST("getMerchantHome")
    Observable<BaseResponse<IndexTabMsgEntity>> getMerchantHome(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("selectMerchant")
    Observable<BaseResponse<IndexTabMsgEntity>> selectMerchant(@FieldMap Map<String, Object> params);

    /**
     * The order tab data comes as OrderTabNumEntity, apart from the order lists themselves.
     */
    @FormUrlEncoded
    @POST("getMerchantOrderTabList")
    Observable<BaseResponse<OrderTabNumEntity>> getMerchantOrderTabList(@FieldMap Map<String, Object> params);

    /**
     * The reserve, book, offline and online merchant order lists share OrderListEntity and differ
     * only in path, so one list parser serves all four.
     */
    @FormUrlEncoded
    @POST("getMerchantReserveOrderList")
    Observable<BaseResponse<OrderListEntity>> getMerchantReserveOrderList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getMerchantBookOrderList")
    Observable<BaseResponse<OrderListEntity>> getMerchantBookOrderList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getMerchantOfflineOrderList")
    Observable<BaseResponse<OrderListEntity>> getMerchantOfflineOrderList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getMerchantOnlineOrderList")
    Observable<BaseResponse<OrderListEntity>> getMerchantOnlineOrderList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getUserIdentity")
    Observable<BaseResponse<PenTabEntity>> getUserIdentity(@FieldMap Map<String, Object> params);

    /**
     * The answer is kept as a raw JSONObject, as for applyAreaAgent in MemberService, so its keys
     * are read by name.
     */
    @FormUrlEncoded
    @POST("checkNewPhone")
    Observable<BaseResponse<JSONObject>> checkNewPhone(@FieldMap Map<String, Object> params);

    /**
     * Active and applying merchants come from separate paths with different row types,
     * MerchantCommitOnline and MerchantCommitApplying.
     */
    @FormUrlEncoded
    @POST("getActiveMerchantList")
    Observable<BaseResponse<List<MerchantCommitOnline>>> getActiveMerchantList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getApplyMerchantList")
    Observable<BaseResponse<List<MerchantCommitApplying>>> getApplyMerchantList(@FieldMap Map<String, Object> params);

    /**
     * For offline product categories, add, edit and delete answer with a ValueItem, while the list
     * is read through getOfflineProductCategory as ClassifiesInfoListEntity.
     */
    @FormUrlEncoded
    @POST("addOfflineProductCategory")
    Observable<BaseResponse<ValueItem>> addOfflineProductCategory(@FieldMap Map<String, Object> params);

    /**
     * Reserve settings involve three types: GoodsServiceEntity here, GoodsServiceGetPostEntity
     * from getReserveEditInfo and SaveGoodsServiceSetEntity from saveReserveEditInfo.
     */
    @FormUrlEncoded
    @POST("getReserveInfo")
    Observable<BaseResponse<GoodsServiceEntity>> getReserveInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getOfflineProductCategory")
    Observable<BaseResponse<ClassifiesInfoListEntity>> getOfflineProductCategory(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("saveReserveEditInfo")
    Observable<BaseResponse<SaveGoodsServiceSetEntity>> saveReserveEditInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getReserveEditInfo")
    Observable<BaseResponse<GoodsServiceGetPostEntity>> getReserveEditInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("delOfflineProductCategory")
    Observable<BaseResponse<ValueItem>> delOfflineProductCategory(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("editOfflineProductCategory")
    Observable<BaseResponse<ValueItem>> editOfflineProductCategory(@FieldMap Map<String, Object> params);

    /**
     * Adding and editing an offline product both answer with AddGoodsPostEntity instead of a
     * ValueItem. The product's edit data comes from getOfflineProductEditInfo as
     * ProductEditEntity.
     */
    @FormUrlEncoded
    @POST("addOfflineProduct")
    Observable<BaseResponse<AddGoodsPostEntity>> addOfflineProduct(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("editOfflineProduct")
    Observable<BaseResponse<AddGoodsPostEntity>> editOfflineProduct(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getMerchantProfitList")
    Observable<BaseResponse<RevenueRecodeListEntity>> getMerchantProfitList(@FieldMap Map<String, Object> params);

    /**
     * A reserve order's detail loads here. Reject, prepare, receipt and deliver below each answer
     * only with a ValueItem, so none of them returns the changed order.
     */
    @FormUrlEncoded
    @POST("getMerchantReserveOrderDetail")
    Observable<BaseResponse<BookOrderInfoEntity>> getMerchantReserveOrderDetail(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("rejectReserveOrder")
    Observable<BaseResponse<ValueItem>> rejectReserveOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("prepareReserveOrder")
    Observable<BaseResponse<ValueItem>> prepareReserveOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("receiptMerchantReserveOrder")
    Observable<BaseResponse<ValueItem>> receiptMerchantReserveOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("deliverReserveOrder")
    Observable<BaseResponse<ValueItem>> deliverReserveOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getOfflineProductEditInfo")
    Observable<BaseResponse<ProductEditEntity>> getOfflineProductEditInfo(@FieldMap Map<String, Object> params);

    /**
     * A book order's detail loads as ResetionInofEntity, while refundBookOrder and
     * confirmBookOrder below return only a ValueItem.
     */
    @FormUrlEncoded
    @POST("getMerchantBookOrderDetail")
    Observable<BaseResponse<ResetionInofEntity>> getMerchantBookOrderDetail(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("refundBookOrder")
    Observable<BaseResponse<ValueItem>> refundBookOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("confirmBookOrder")
    Observable<BaseResponse<ValueItem>> confirmBookOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getMerchantOfflineOrderDetail")
    Observable<BaseResponse<OffLineInfoEntity>> getMerchantOfflineOrderDetail(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getNearMerchantList")
    Observable<BaseResponse<FrindBussEntity>> getNearMerchantList(@FieldMap Map<String, Object> params);

    /**
     * An online order's delivery info and the list of delivery companies use separate paths and
     * types, WebOrderWLEntity and WuLiuInfoEntity.
     */
    @FormUrlEncoded
    @POST("getOnlineOrderDeliveryInfo")
    Observable<BaseResponse<WebOrderWLEntity>> getOnlineOrderDeliveryInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getDeliveryCompanyInfo")
    Observable<BaseResponse<WuLiuInfoEntity>> getDeliveryCompanyInfo(@FieldMap Map<String, Object> params);

    /**
     * Saves only a product's detail rows and answers with a ValueItem; EditProductReq can also
     * carry productDetails as part of a full product save.
     */
    @FormUrlEncoded
    @POST("editProductDetails")
    Observable<BaseResponse<ValueItem>> editProductDetails(@FieldMap Map<String, Object> params);

    /**
     * Trade settings are read here as TranceSetEntity and saved through editOfflineMerchantTrade,
     * which answers with a ValueItem.
     */
    @FormUrlEncoded
    @POST("getOfflineMerchantTradeInfo")
    Observable<BaseResponse<TranceSetEntity>> getOfflineMerchantTradeInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("editOfflineMerchantTrade")
    Observable<BaseResponse<ValueItem>> editOfflineMerchantTrade(@FieldMap Map<String, Object> params);

    /**
     * Member data spans three reads, CustomerIndexEntity, CustomerInfoEntity and
     * CustomerPayRecodeEntitiy, plus an edit pair, getMemberEditInfo and saveMemberEditInfo.
     */
    @FormUrlEncoded
    @POST("getMerchantMemberInfo")
    Observable<BaseResponse<CustomerIndexEntity>> getMerchantMemberInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getMerchantMemberDetail")
    Observable<BaseResponse<CustomerInfoEntity>> getMerchantMemberDetail(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getMerchantMemberPayList")
    Observable<BaseResponse<CustomerPayRecodeEntitiy>> getMerchantMemberPayList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("saveMemberEditInfo")
    Observable<BaseResponse<ValueItem>> saveMemberEditInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getMemberEditInfo")
    Observable<BaseResponse<CustomerSetInfoEntity>> getMemberEditInfo(@FieldMap Map<String, Object> params);

    /**
     * The league list loads as YiYeUnionListEntity. The add, delete, turnover and edit calls, and
     * the writes that add and delete merchants, each answer with a ValueItem.
     */
    @FormUrlEncoded
    @POST("getTradingAreaLeagueList")
    Observable<BaseResponse<YiYeUnionListEntity>> getTradingAreaLeagueList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("addTradingAreaLeague")
    Observable<BaseResponse<ValueItem>> addTradingAreaLeague(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("delTradingAreaLeague")
    Observable<BaseResponse<ValueItem>> delTradingAreaLeague(@FieldMap Map<String, Object> params);

    /**
     * getTradingAreaLeagueDetail and getTradingAreaLeagueDetailInfo post to the same path and
     * parse the same answer into either YiYeInfoEntity or YiYeInfoTwoEntity, so a change to that
     * answer affects both types.
     */
    @FormUrlEncoded
    @POST("getTradingAreaLeagueDetail")
    Observable<BaseResponse<YiYeInfoEntity>> getTradingAreaLeagueDetail(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getTradingAreaLeagueDetail")
    Observable<BaseResponse<YiYeInfoTwoEntity>> getTradingAreaLeagueDetailInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("turnoverTradingAreaLeague")
    Observable<BaseResponse<ValueItem>> turnoverTradingAreaLeague(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("editTradingAreaLeague")
    Observable<BaseResponse<ValueItem>> editTradingAreaLeague(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("delLeagueMerchant")
    Observable<BaseResponse<ValueItem>> delLeagueMerchant(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("addLeagueMerchant")
    Observable<BaseResponse<ValueItem>> addLeagueMerchant(@FieldMap Map<String, Object> params);

    /**
     * toAddLeagueMerchant loads YiYeAddEntity on a path separate from addLeagueMerchant above,
     * which answers only with a ValueItem.
     */
    @FormUrlEncoded
    @POST("toAddLeagueMerchant")
    Observable<BaseResponse<YiYeAddEntity>> toAddLeagueMerchant(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("submitMerchantByMerchant")
    Observable<BaseResponse<ValueItem>> submitMerchantByMerchant(@FieldMap Map<String, Object> params);

    /**
     * For message pushes, the list comes as GroupSendMsgEntity and the edit data as MsgInfoEntity,
     * while add and cancel answer with a single ValueItem.
     */
    @FormUrlEncoded
    @POST("getMsgPushList")
    Observable<BaseResponse<GroupSendMsgEntity>> getMsgPushList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getMsgPushEditInfo")
    Observable<BaseResponse<MsgInfoEntity>> getMsgPushEditInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("addMsgPush")
    Observable<BaseResponse<ValueItem>> addMsgPush(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("cancelMsgPush")
    Observable<BaseResponse<ValueItem>> cancelMsgPush(@FieldMap Map<String, Object> params);

    /**
     * Prize settings are read as LuckInfoEntity and saved through editOfflineMerchantPrize; the
     * lottery prize list is a third path, returning LuckCodeEntity.
     */
    @FormUrlEncoded
    @POST("getOfflineMerchantPrizeInfo")
    Observable<BaseResponse<LuckInfoEntity>> getOfflineMerchantPrizeInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("editOfflineMerchantPrize")
    Observable<BaseResponse<ValueItem>> editOfflineMerchantPrize(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getLotteryPrizeList")
    Observable<BaseResponse<LuckCodeEntity>> getLotteryPrizeList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getReserveProductList")
    Observable<BaseResponse<ReserveProductListEntity>> getReserveProductList(@FieldMap Map<String, Object> params);

    /**
     * Adding a desk answers with a ValueItem, but delDesk below answers with a bare string, so the
     * two results are read differently.
     */
    @FormUrlEncoded
    @POST("addDesk")
    Observable<BaseResponse<ValueItem>> addDesk(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("delDesk")
    Observable<BaseResponse<String>> delDesk(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getDeskQRCode")
    Observable<BaseResponse<DeskQrCodeEntity>> getDeskQRCode(@FieldMap Map<String, Object> params);

    /**
     * Reading and saving desk settings both use DeskSetEntity, so a save answers with the settings
     * in the same shape as a read.
     */
    @FormUrlEncoded
    @POST("getMerchantDeskSettingInfo")
    Observable<BaseResponse<DeskSetEntity>> getMerchantDeskSettingInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("saveMerchantDeskSettingInfo")
    Observable<BaseResponse<DeskSetEntity>> saveMerchantDeskSettingInfo(@FieldMap Map<String, Object> params);

    /**
     * Desk orders load as DeskBeaCaiEntity and the desk list as DeskMagEntity, while finishing an
     * order answers only with a ValueItem.
     */
    @FormUrlEncoded
    @POST("getMerchantDeskOrderList")
    Observable<BaseResponse<DeskBeaCaiEntity>> getMerchantDeskOrderList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("finishMerchantDeskOrder")
    Observable<BaseResponse<ValueItem>> finishMerchantDeskOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getMerchantDeskList")
    Observable<BaseResponse<DeskMagEntity>> getMerchantDeskList(@FieldMap Map<String, Object> params);

    /**
     * The cart writes, setting the seat number, editing and clearing, answer with a ValueItem; the
     * cart itself is read through getDeskCart as ShopCartEntity.
     */
    @FormUrlEncoded
    @POST("setSeatNumOfCart")
    Observable<BaseResponse<ValueItem>> setSeatNumOfCart(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("editDeskCart")
    Observable<BaseResponse<ValueItem>> editDeskCart(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getDeskProductList")
    Observable<BaseResponse<DeskInfoEntity>> getDeskProductList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getDeskCart")
    Observable<BaseResponse<ShopCartEntity>> getDeskCart(@FieldMap Map<String, Object> params);

    /**
     * The confirm data loads as DeskOrderEntity here, while confirmDeskOrderInfo below answers
     * with SureDeskInfoEntity.
     */
    @FormUrlEncoded
    @POST("getConfirmDeskOrderInfo")
    Observable<BaseResponse<DeskOrderEntity>> getConfirmDeskOrderInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("confirmDeskOrderInfo")
    Observable<BaseResponse<SureDeskInfoEntity>> confirmDeskOrderInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("clearDeskCart")
    Observable<BaseResponse<ValueItem>> clearDeskCart(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("setMerchantDeskPrintUser")
    Observable<BaseResponse<ValueItem>> setMerchantDeskPrintUser(@FieldMap Map<String, Object> params);

    /**
     * Cash payment answers with SureDeskInfoEntity, the same type as confirmDeskOrderInfo, so both
     * results can share one handler.
     */
    @FormUrlEncoded
    @POST("deskPayByCash")
    Observable<BaseResponse<SureDeskInfoEntity>> deskPayByCash(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getMerchantDeskOrderDetail")
    Observable<BaseResponse<DianCanDaYinEntity>> getMerchantDeskOrderDetail(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getMerchantDeskData")
    Observable<BaseResponse<DianCanMagEntity>> getMerchantDeskData(@FieldMap Map<String, Object> params);

    /**
     * Cancelling a desk payment answers only with a ValueItem; the pay state is read through
     * getDeskOrderPayInfo as DeskPayInfoEntity.
     */
    @FormUrlEncoded
    @POST("cancelDeskPay")
    Observable<BaseResponse<ValueItem>> cancelDeskPay(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getDeskOrderPayInfo")
    Observable<BaseResponse<DeskPayInfoEntity>> getDeskOrderPayInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getDeskOrderDetail")
    Observable<BaseResponse<DeskOrderInfoEntity>> getDeskOrderDetail(@FieldMap Map<String, Object> params);

    /**
     * Refunding a desk product answers with a ValueItem, so the order's state after the refund has
     * to come from getDeskOrderDetail.
     */
    @FormUrlEncoded
    @POST("refundMerchantDeskProduct")
    Observable<BaseResponse<ValueItem>> refundMerchantDeskProduct(@FieldMap Map<String, Object> params);
}
