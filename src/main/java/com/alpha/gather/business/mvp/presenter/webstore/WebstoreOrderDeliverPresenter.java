/*
 * Drives the order delivery screen with three requests to MerchantModel: shipping an order with
 * its company, express number and sent time, loading the merchant's delivery info, and loading
 * delivery company info. Each request hands its subscription to addSubscription, and its Observer
 * checks isViewAttach() before calling the view. The body is passed on only when the status is
 * 200. All three share deliveryOnlineOrderIntercept and deliveryOnlineOrderFail for failures, so
 * those callbacks alone don't tell the view which request failed.
 */
package com.alpha.gather.business.mvp.presenter.webstore;

import com.alpha.gather.business.entity.WebOrderWLEntity;
import com.alpha.gather.business.entity.WuLiuInfoEntity;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.exception.ExceptonUtil;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.webstore.WebstoreOrderDeliverContract;
import com.alpha.gather.business.mvp.model.MerchantModel;

import rx.Observer;

public class WebstoreOrderDeliverPresenter extends BasePresenter<WebstoreOrderDeliverContract.View> implements WebstoreOrderDeliverContract.Presenter{

    /**
     * One MerchantModel per presenter, created when the presenter is built and used by all three
     * requests.
     */
    MerchantModel merchantModel = new MerchantModel();

    public WebstoreOrderDeliverPresenter(WebstoreOrderDeliverContract.View view) {
        super(view);
    }

    @Override
    public void deliveryOnlineOrder(String merchantId, String orderNo, String deliveryCompany, String expressNo, String hasSentTime) {
        // The five strings go to the model unchanged; no checks on empty or null values are made
        // here.
        addSubscription(merchantModel.deliveryOnlineOrder(merchantId, orderNo, deliveryCompany, expressNo, hasSentTime, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()) return;
                // ExceptonUtil decides whether the error is an intercept case; any other Throwable
                // falls through to the generic failure.
                if (ExceptonUtil.isInterceptException(e)) {
                    view.deliveryOnlineOrderIntercept();
                } else {
                    view.deliveryOnlineOrderFail();
                }
            }

            @Override
            public void onNext(BaseResponse<ValueItem> response) {
                if(!isViewAttach()) return;
                // Status 200 hands the ValueItem body to the success callback; any other status is
                // reported as a failure, the same as a non-intercept error.
                if (response.getStatus() == 200) {
                    view.deliveryOnlineOrderSuccess(response.getBody());
                } else {
                    view.deliveryOnlineOrderFail();
                }
            }
        }));
    }

    @Override
    public void getOnlineOrderDeliveryInfo(String merchantId) {
        addSubscription(merchantModel.getOnlineOrderDeliveryInfo(merchantId, new Observer<BaseResponse<WebOrderWLEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()) return;
                if (ExceptonUtil.isInterceptException(e)) {
                    // Reuses the intercept and fail callbacks of deliveryOnlineOrder, so to the
                    // view a failed info load looks the same as a failed shipment.
                    view.deliveryOnlineOrderIntercept();
                } else {
                    view.deliveryOnlineOrderFail();
                }
            }

            @Override
            public void onNext(BaseResponse<WebOrderWLEntity> response) {
                if(!isViewAttach()) return;
                if (response.getStatus() == 200) {
                    view.getOnlineOrderDeliveryInfo(response.getBody());
                } else {
                    view.deliveryOnlineOrderFail();
                }
            }
        }));
    }

    @Override
    public void getDeliveryCompanyInfo(String merchantId) {
        addSubscription(merchantModel.getDeliveryCompanyInfo(merchantId, new Observer<BaseResponse<WuLiuInfoEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()) return;
                if (ExceptonUtil.isInterceptException(e)) {
                    view.deliveryOnlineOrderIntercept();
                } else {
                    view.deliveryOnlineOrderFail();
                }
            }

            @Override
            public void onNext(BaseResponse<WuLiuInfoEntity> response) {
                if(!isViewAttach()) return;
                if (response.getStatus() == 200) {
                    // The body goes to the view method that has the same name as this presenter
                    // method.
                    view.getDeliveryCompanyInfo(response.getBody());
                } else {
                    view.deliveryOnlineOrderFail();
                }
            }
        }));
    }
}
