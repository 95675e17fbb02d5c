/*
 * Finishes one reservation order by its string id. Unlike the order list and confirm requests, it
 * goes through a PayModel and calls its finishSupermarketOrder method. The Observer reports
 * Success with the returned ValueItem on status 200, Intercept for errors ExceptonUtil flags, and
 * Fail for anything else. Every callback checks isViewAttach first.
 */
package com.alpha.gather.business.mvp.presenter.dish;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.exception.ExceptonUtil;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.dish.ReserveOrderFinishContract;
import com.alpha.gather.business.mvp.model.PayModel;

import rx.Observer;
import rx.Subscription;

public class ReserveOrderFinishPresenter  extends BasePresenter<ReserveOrderFinishContract.View> implements ReserveOrderFinishContract.Presenter{

    /**
     * A PayModel is used here, not a MerchantModel, and it is created once per presenter instance.
     */
    PayModel payModel = new PayModel();

    public ReserveOrderFinishPresenter(ReserveOrderFinishContract.View view) {
        super(view);
    }

    @Override
    public void finishReserveOrder(String order_id) {

        Observer<BaseResponse<ValueItem>> subscriber = new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                // Errors that ExceptonUtil.isInterceptException accepts go to Intercept; all other
                // errors report Fail.
                if (ExceptonUtil.isInterceptException(e)) {
                    view.finishReserveOrderIntercept();
                } else {
                    view.finishReserveOrderFail();
                }
            }

            @Override
            public void onNext(BaseResponse<ValueItem> response) {
                if (!isViewAttach()) {
                    return;
                }
                // Only status 200 passes the ValueItem on. Any other status reports Fail without
                // it.
                if (response.getStatus() == 200) {
                    view.finishReserveOrderSuccess(response.getBody());
                } else {
                    view.finishReserveOrderFail();
                }
            }
        };
        // The order id is passed to finishSupermarketOrder unchanged, and the subscription goes to
        // addSubscription.
        Subscription subscription = payModel.finishSupermarketOrder(order_id, subscriber);
        addSubscription(subscription);
    }

}
