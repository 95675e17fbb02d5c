/*
 * Confirms one reservation order by its string id through a MerchantModel. The Observer passes the
 * returned ValueItem to the view on status 200. Errors that ExceptonUtil flags give Intercept, and
 * any other status or error gives Fail. Both callbacks first check isViewAttach, so a detached
 * view is never called.
 */
package com.alpha.gather.business.mvp.presenter.dish;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.exception.ExceptonUtil;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.dish.ReserveOrderConfirmContract;
import com.alpha.gather.business.mvp.model.MerchantModel;

import rx.Observer;
import rx.Subscription;

public class ReserveOrderConfirmPresenter extends BasePresenter<ReserveOrderConfirmContract.View> implements ReserveOrderConfirmContract.Presenter{

    /**
     * Created per presenter instance; only confirmReserveOrder uses it.
     */
    MerchantModel merchantModel = new MerchantModel();

    public ReserveOrderConfirmPresenter(ReserveOrderConfirmContract.View view) {
        super(view);
    }

    @Override
    public void confirmReserveOrder(String order_id) {
        Observer<BaseResponse<ValueItem>> subscriber = new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                // Errors that ExceptonUtil.isInterceptException accepts get the Intercept
                // callback; everything else is reported as Fail.
                if (ExceptonUtil.isInterceptException(e)) {
                    view.confirmReserveOrderIntercept();
                } else {
                    view.confirmReserveOrderFail();
                }
            }

            @Override
            public void onNext(BaseResponse<ValueItem> response) {
                if (!isViewAttach()) {
                    return;
                }
                // Success depends on a body status of exactly 200. For example, status 409 still
                // arrives in onNext and reports Fail.
                if (response.getStatus() == 200) {
                    view.confirmReserveOrderSuccess(response.getBody());
                } else {
                    view.confirmReserveOrderFail();
                }
            }
        };
        // The subscription is handed to addSubscription from the base presenter.
        Subscription subscription = merchantModel.confirmReserveOrder(order_id, subscriber);
        addSubscription(subscription);
    }
}
