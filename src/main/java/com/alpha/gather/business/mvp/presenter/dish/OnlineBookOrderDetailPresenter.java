/*
 * Loads the detail of one reservation order, given its int id, through a MerchantModel and passes
 * the BookOrderDetail to the contract view. On status 200 the view gets Success with the body.
 * Errors that ExceptonUtil flags give Intercept, and any other status or error gives Fail. Each
 * callback first checks isViewAttach, so nothing is delivered to a detached view.
 */
package com.alpha.gather.business.mvp.presenter.dish;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.dish.BookOrderDetail;
import com.alpha.gather.business.exception.ExceptonUtil;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.dish.OnlineBookOrderDetailContract;
import com.alpha.gather.business.mvp.model.MerchantModel;

import rx.Observer;
import rx.Subscription;

public class OnlineBookOrderDetailPresenter  extends BasePresenter<OnlineBookOrderDetailContract.View> implements OnlineBookOrderDetailContract.Presenter{

    /**
     * Created once per presenter instance.
     */
    MerchantModel merchantModel = new MerchantModel();

    public OnlineBookOrderDetailPresenter(OnlineBookOrderDetailContract.View view) {
        super(view);
    }

    @Override
    public void getReserveOrderDetail(int order_id) {
        Observer<BaseResponse<BookOrderDetail>> subscriber = new Observer<BaseResponse<BookOrderDetail>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                // Intercept is chosen only when ExceptonUtil.isInterceptException accepts the
                // error; every other error falls through to Fail.
                if (ExceptonUtil.isInterceptException(e)) {
                    view.getReserveOrderDetailIntercept();
                } else {
                    view.getReserveOrderDetailFail();
                }
            }

            @Override
            public void onNext(BaseResponse<BookOrderDetail> response) {
                if (!isViewAttach()) {
                    return;
                }
                // Only status 200 forwards the BookOrderDetail. Any other status reports Fail, and
                // the body is not used.
                if (response.getStatus() == 200) {
                    view.getReserveOrderDetailSuccess(response.getBody());
                } else {
                    view.getReserveOrderDetailFail();
                }
            }
        };
        // order_id is an int here, so it is passed to the model as a number rather than a string.
        Subscription subscription = merchantModel.getReserveOrderDetail(order_id, subscriber);
        addSubscription(subscription);
    }

}
