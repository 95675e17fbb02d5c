/*
 * Drives the reserve-order screen through one MerchantModel. Each public method passes an order or
 * merchant id to the matching model request, together with an inline Observer, and hands the
 * returned subscription to addSubscription from BasePresenter. Every observer follows the same
 * steps: it returns early when isViewAttach() is false, then reports success to the view on status
 * 200 and calls view.onFail() otherwise. All six requests share that one onFail callback, so the
 * view cannot tell from it which action failed. The detail request forwards the response body; the
 * five order actions report success with no argument.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.index.BookOrderInfoEntity;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.BookOrderInfoContract;
import com.alpha.gather.business.mvp.model.MerchantModel;

import rx.Observer;

public class BookOrderInfoPresenter extends BasePresenter<BookOrderInfoContract.View> implements BookOrderInfoContract.Presenter{

    /**
     * One model instance, created with the presenter and used by all six requests. Each call
     * brings its own Observer, so this class keeps no response state between requests.
     */
    MerchantModel merchantModel = new MerchantModel();

    public BookOrderInfoPresenter(BookOrderInfoContract.View view){
        super(view);
    }

    @Override
    public void getMerchantReserveOrderDetail(String merchantId) {
        // On status 200 the body is passed to the view as it is, so a null body reaches the view
        // unchanged. Any other status (for example 404) and any thrown error both end in onFail.
        addSubscription(merchantModel.getMerchantReserveOrderDetail(merchantId, new Observer<BaseResponse<BookOrderInfoEntity>>() {
            // Nothing to do on completion, because results and failures are already reported from
            // onNext and onError.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Returns without touching view when isViewAttach() is false, since this callback
                // runs whenever the request finishes rather than when the view asks.
                if(!isViewAttach())return ;
                view.onFail();
            }

            @Override
            public void onNext(BaseResponse<BookOrderInfoEntity> model) {
                if(!isViewAttach())return ;
                if (200 == model.getStatus()) {
                    view.getMerchantReserveOrderDetail(model.getBody());
                } else {
                    view.onFail();
                }
            }
        }));
    }

    @Override
    public void confirmReserveOrder(String orderId) {
        // Calls confirmReserveOrderNew on the model. The ValueItem body is not read; success is
        // signalled by calling view.confirmReserveOrder() with no argument.
        addSubscription(merchantModel.confirmReserveOrderNew(orderId, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach())return ;
                view.onFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> model) {
                if(!isViewAttach())return ;
                if (200 == model.getStatus()) {
                    view.confirmReserveOrder();
                } else {
                    view.onFail();
                }
            }
        }));
    }

    @Override
    public void rejectReserveOrder(String orderId, String reason) {
        // orderId and reason go to the model unchecked, so an empty or null reason is sent as
        // given. The result is reported the same way as the other order actions.
        addSubscription(merchantModel.rejectReserveOrder(orderId, reason, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach())return ;
                view.onFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> model) {
                if(!isViewAttach())return ;
                if (200 == model.getStatus()) {
                    view.rejectReserveOrder();
                } else {
                    view.onFail();
                }
            }
        }));
    }

    @Override
    public void prepareReserveOrder(String orderId) {
        // The prepare action has the same shape as confirm: on status 200 it calls
        // view.prepareReserveOrder() and ignores the body.
        addSubscription(merchantModel.prepareReserveOrder(orderId, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach())return ;
                view.onFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> model) {
                if(!isViewAttach())return ;
                if (200 == model.getStatus()) {
                    view.prepareReserveOrder();
                } else {
                    view.onFail();
                }
            }
        }));
    }

    @Override
    public void receiptMerchantReserveOrder(String orderId) {
        // A receipt is reported through receiptMerchantReserveOrder() on status 200; any other
        // status or any error falls into the shared onFail.
        addSubscription(merchantModel.receiptMerchantReserveOrder(orderId, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach())return ;
                view.onFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> model) {
                if(!isViewAttach())return ;
                if (200 == model.getStatus()) {
                    view.receiptMerchantReserveOrder();
                } else {
                    view.onFail();
                }
            }
        }));
    }

    @Override
    public void deliverReserveOrder(String orderId, String expressOrder) {
        // expressOrder is passed straight through with orderId and is not validated here. On
        // success the view is told without any data, so it must already know which order and
        // express number it sent.
        addSubscription(merchantModel.deliverReserveOrder(orderId, expressOrder, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach())return ;
                view.onFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> model) {
                if(!isViewAttach())return ;
                if (200 == model.getStatus()) {
                    view.deliverReserveOrder();
                } else {
                    view.onFail();
                }
            }
        }));
    }

}
