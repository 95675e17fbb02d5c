/*
 * Implements the payment contract using PayModel. orderInfo loads trading-area order info,
 * getPayStartMsg calls unifiedTradingAreaOrder, and unifiedVipOfflineMerchantOrder sends a pay
 * type with the order id. Each request is wrapped in an Observer and registered through
 * addSubscription. The observer does nothing once isViewAttach() is false and otherwise forwards
 * the body only on status 200. Order loading fails through orderInfoFail, while both payment
 * requests share getPayStartFail.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.index.BusinessCircleOrderInfoEntity;
import com.alpha.gather.business.entity.index.PlaceOrderResponse;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.model.PayModel;

import rx.Observer;

public class BusinessCirclePayPresenter extends BasePresenter<BusinessCirclePayContract.View> implements BusinessCirclePayContract.Presenter{

    /**
     * One PayModel serves all three requests; each request supplies its own Observer, so no state
     * is kept between calls.
     */
    PayModel payModel = new PayModel();

    public BusinessCirclePayPresenter(BusinessCirclePayContract.View view){
        super(view);
    }

    @Override
    public void orderInfo(String orderId) {
        // On status 200 the BusinessCircleOrderInfoEntity body goes to view.orderInfo. A non-200
        // status or a thrown error both call orderInfoFail.
        addSubscription(payModel.getTradingAreaOrderInfo(orderId, new Observer<BaseResponse<BusinessCircleOrderInfoEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach())return ;
                view.orderInfoFail();
            }

            @Override
            public void onNext(BaseResponse<BusinessCircleOrderInfoEntity> model) {
                if(!isViewAttach())return ;
                if (200 == model.getStatus()) {
                    view.orderInfo(model.getBody());
                } else {
                    view.orderInfoFail();
                }
            }
        }));
    }

    @Override
    public void getPayStartMsg(String orderId) {
        // Calls unifiedTradingAreaOrder on the model. The PlaceOrderResponse body of a 200
        // response is handed to view.getPayStartMsg.
        addSubscription(payModel.unifiedTradingAreaOrder(orderId, new Observer<BaseResponse<PlaceOrderResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach())return ;
                view.getPayStartFail();
            }

            @Override
            public void onNext(BaseResponse<PlaceOrderResponse> model) {
                if(!isViewAttach())return ;
                if (200 == model.getStatus()) {
                    view.getPayStartMsg(model.getBody());
                } else {
                    view.getPayStartFail();
                }
            }
        }));
    }

    @Override
    public void unifiedVipOfflineMerchantOrder(String payType, String orderId) {
        // payType and orderId are passed to the model in that order. A non-200 status or an error
        // calls getPayStartFail, the same callback getPayStartMsg uses, so the view handles both
        // payment failures in one place.
        addSubscription(payModel.unifiedVipOfflineMerchantOrder(payType, orderId, new Observer<BaseResponse<PlaceOrderResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach())return ;
                view.getPayStartFail();
            }

            @Override
            public void onNext(BaseResponse<PlaceOrderResponse> model) {
                if(!isViewAttach())return ;
                if (200 == model.getStatus()) {
                    view.unifiedVipOfflineMerchantOrder(model.getBody());
                } else {
                    view.getPayStartFail();
                }
            }
        }));
    }

}
