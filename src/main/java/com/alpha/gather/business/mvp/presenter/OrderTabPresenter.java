/*
 * Feeds the order tab through one MerchantModel: one request fetches the order counts per status,
 * and four others fetch pages of reserve-to-store, deposit, offline payment and online orders.
 * Each method forwards its arguments unchanged, registers the returned subscription with
 * addSubscription and maps the reply onto a view method of the same name. All five requests share
 * a single failure callback, loadFail, for both thrown errors and non-200 statuses, so that
 * callback does not tell the view which request failed. The four list requests all return an
 * OrderListEntity, so the view learns the list kind only from which method is called.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.index.OrderListEntity;
import com.alpha.gather.business.entity.index.OrderTabNumEntity;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.OrderTabContract;
import com.alpha.gather.business.mvp.model.MerchantModel;

import rx.Observer;

public class OrderTabPresenter extends BasePresenter <OrderTabContract.View> implements OrderTabContract.Presenter{
    /**
     * One model instance shared by all five requests; the presenter itself keeps no list or paging
     * state.
     */
    MerchantModel merchantModel = new MerchantModel();

    public OrderTabPresenter(OrderTabContract.View view) {
        super(view);
    }

    //获取线上用户订单不同状态的数量

    @Override
    public void getMerchantOrderTabList() {
        // Takes no arguments; the counts come back as one OrderTabNumEntity.
        addSubscription(merchantModel.getMerchantOrderTabList(new Observer<BaseResponse<OrderTabNumEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                getView().loadFail();

            }

            @Override
            public void onNext(BaseResponse<OrderTabNumEntity> response) {
                if (!isViewAttach()) {
                    return;
                }

                // Status 200 is the only success value.
                if (response.getStatus() == 200) {
                    getView().getMerchantOrderTabList(response.getBody());

                }
                else {
                    getView().loadFail();
                }
            }
        }));

    }

    /**
     * 获取线上预约到店订单列表
     */
    @Override
    public void getMerchantReserveOrderList(String userId,String orderNnember,String shopManagerId,String scanTimeStart,String scanTimeEnd,boolean refresh,int  pageNumber) {

        // refresh and pageNumber are passed through without being read here, so whether a call
        // starts over or continues is decided outside this class. orderNnember and the scan time
        // bounds go through as given, with no check that the start comes before the end.
        addSubscription(merchantModel.getMerchantReserveOrderList(userId,orderNnember, shopManagerId, scanTimeStart, scanTimeEnd, refresh,pageNumber,
                new Observer<BaseResponse<OrderListEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttach()) {
                            return;
                        }
                        getView().loadFail();

                    }

                    @Override
                    public void onNext(BaseResponse<OrderListEntity> response) {
                        if (!isViewAttach()) {
                            return;
                        }

                        if (response.getStatus() == 200) {
                            // Only this page's body is handed over; the presenter does not merge
                            // it with earlier pages.
                            getView().getMerchantReserveOrderList(response.getBody());

                        }
                        else {
                            getView().loadFail();
                        }
                    }
                }
        ));

    }

    //获取线上预约订金订单列表

    @Override
    public void getMerchantBookOrderList(String merchantId,String keyword,String shopId,String orderStatus,boolean refresh,int pageNumber) {
        // Same pass-through as the reserve list, keyed by merchantId, keyword, shopId and
        // orderStatus.
        addSubscription(merchantModel.getMerchantBookOrderList(merchantId,keyword, shopId, orderStatus, refresh,pageNumber,
                new Observer<BaseResponse<OrderListEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttach()) {
                            return;
                        }
                        getView().loadFail();

                    }

                    @Override
                    public void onNext(BaseResponse<OrderListEntity> response) {
                        if (!isViewAttach()) {
                            return;
                        }

                        // A non-200 reply for any page, first or later, calls the same loadFail.
                        if (response.getStatus() == 200) {
                            getView().getMerchantBookOrderList(response.getBody());

                        }
                        else {
                            getView().loadFail();
                        }
                    }
                }
        ));
    }

    //获取线下支付列表

    @Override
    public void getMerchantOfflineOrderList(String merchantId,String keyword,String shopId,String orderStatus,boolean refresh,int pageNumber) {
        // Same argument shape as the deposit list, but served by getMerchantOfflineOrderList on
        // the model.
        addSubscription(merchantModel.getMerchantOfflineOrderList(merchantId,keyword, shopId, orderStatus, refresh,pageNumber,
                new Observer<BaseResponse<OrderListEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttach()) {
                            return;
                        }
                        getView().loadFail();

                    }

                    @Override
                    public void onNext(BaseResponse<OrderListEntity> response) {
                        if (!isViewAttach()) {
                            return;
                        }

                        if (response.getStatus() == 200) {
                            getView().getMerchantOfflineOrderList(response.getBody());

                        }
                        else {
                            getView().loadFail();
                        }
                    }
                }
        ));

    }
    /**
     * The only list request with no filters: it takes just a page number and forwards it to the
     * model.
     */
    @Override
    public void getMerchantOnlineOrderList(int pageNumber) {

        addSubscription(merchantModel.getMerchantOnlineOrderList(pageNumber, new Observer<BaseResponse<OrderListEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                getView().loadFail();

            }

            @Override
            public void onNext(BaseResponse<OrderListEntity> response) {
                if (!isViewAttach()) {
                    return;
                }
                // Success and failure follow the same 200 rule as the other list requests.
                if (response.getStatus() == 200) {
                    getView().getMerchantOnlineOrderList(response.getBody());

                }
                else {
                    getView().loadFail();
                }
            }
        }));

    }




}
