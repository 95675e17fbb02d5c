/*
 * Requests one page of reservation orders for a merchant and order type through a MerchantModel.
 * The Observer unwraps the page: on status 200 the view receives the inner data from
 * BookOrderItemData, not the wrapper. Errors that ExceptonUtil flags go to Intercept, and any
 * other status or error goes to Fail. All callbacks return early when isViewAttach is false.
 */
package com.alpha.gather.business.mvp.presenter.dish;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.dish.BookOrderItemData;
import com.alpha.gather.business.exception.ExceptonUtil;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.dish.OnlineBookOrderContract;
import com.alpha.gather.business.mvp.model.MerchantModel;

import rx.Observer;
import rx.Subscription;

public class OnlineBookOrderPresenter extends BasePresenter<OnlineBookOrderContract.View> implements OnlineBookOrderContract.Presenter{

    /**
     * Created per presenter instance, at construction.
     */
    MerchantModel merchantModel = new MerchantModel();

    public OnlineBookOrderPresenter(OnlineBookOrderContract.View view) {
        super(view);
    }

    @Override
    public void getReserveOrderList(String merchant_id, String order_type, int pages, int size) {
        Observer<BaseResponse<BookOrderItemData>> subscriber = new Observer<BaseResponse<BookOrderItemData>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                // Only errors that ExceptonUtil.isInterceptException accepts reach the Intercept
                // callback.
                if (ExceptonUtil.isInterceptException(e)) {
                    view.getReserveOrderListIntercept();
                } else {
                    view.getReserveOrderListFail();
                }
            }

            @Override
            public void onNext(BaseResponse<BookOrderItemData> response) {
                if (!isViewAttach()) {
                    return;
                }
                if (response.getStatus() == 200) {
                    // Unlike the other presenters, success passes only getData() from the body to
                    // the view, so the view works with the order items rather than the
                    // BookOrderItemData wrapper.
                    BookOrderItemData orderList = response.getBody();
                    view.getReserveOrderListSuccess(orderList.getData());
                } else {
                    view.getReserveOrderListFail();
                }
            }
        };
        // The subscription joins the base presenter's through addSubscription.
        Subscription subscription = merchantModel.getReserveOrderList(merchant_id, order_type, pages, size, subscriber);
        addSubscription(subscription);
    }
}
