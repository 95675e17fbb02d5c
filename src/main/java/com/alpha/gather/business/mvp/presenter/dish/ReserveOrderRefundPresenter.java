/*
 * Refunds one reservation order by its string id through a PayModel. The Observer passes the
 * returned ValueItem to the view on status 200. Errors that ExceptonUtil flags give Intercept, and
 * any other status or error gives Fail. Both onNext and onError return early when isViewAttach
 * reports the view is gone.
 */
package com.alpha.gather.business.mvp.presenter.dish;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.exception.ExceptonUtil;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.dish.ReserveOrderRefundContract;
import com.alpha.gather.business.mvp.model.PayModel;

import rx.Observer;
import rx.Subscription;

public class ReserveOrderRefundPresenter extends BasePresenter<ReserveOrderRefundContract.View> implements ReserveOrderRefundContract.Presenter{

    /**
     * A PayModel is used here rather than a MerchantModel, and it is created per presenter
     * instance.
     */
    PayModel payModel = new PayModel();

    public ReserveOrderRefundPresenter(ReserveOrderRefundContract.View view) {
        super(view);
    }

    @Override
    public void refundReserveOrder(String order_id) {

        Observer<BaseResponse<ValueItem>> subscriber = new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                // Intercept is chosen only for errors that ExceptonUtil.isInterceptException
                // accepts; every other error reports Fail.
                if (ExceptonUtil.isInterceptException(e)) {
                    view.refundReserveOrderIntercept();
                } else {
                    view.refundReserveOrderFail();
                }
            }

            @Override
            public void onNext(BaseResponse<ValueItem> response) {
                if (!isViewAttach()) {
                    return;
                }
                // Success requires status 200 in the body. For example, status 500 reports Fail
                // even though a response was received.
                if (response.getStatus() == 200) {
                    view.refundReserveOrderSuccess(response.getBody());
                } else {
                    view.refundReserveOrderFail();
                }
            }
        };
        // order_id is forwarded unchanged, and the subscription is registered through
        // addSubscription like the other presenters' requests.
        Subscription subscription = payModel.refundReserveOrder(order_id, subscriber);
        addSubscription(subscription);
    }
}
