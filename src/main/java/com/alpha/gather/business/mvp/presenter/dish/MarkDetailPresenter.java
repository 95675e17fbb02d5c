/*
 * Submits an edited supermarket product, built as a MarkDetailReq, through a MerchantModel and
 * reports the result to the contract view. The Observer reports Success with the returned
 * ValueItem on status 200, Intercept for errors ExceptonUtil flags, and Fail for any other status
 * or error. Both onNext and onError do nothing once isViewAttach returns false.
 */
package com.alpha.gather.business.mvp.presenter.dish;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.dish.MarkDetailReq;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.exception.ExceptonUtil;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.dish.MarkDetailContract;
import com.alpha.gather.business.mvp.model.MerchantModel;

import rx.Observer;
import rx.Subscription;

public class MarkDetailPresenter extends BasePresenter<MarkDetailContract.View> implements MarkDetailContract.Presenter{

    /**
     * Created per presenter instance; only editSupermarketProduct uses it.
     */
    MerchantModel merchantModel = new MerchantModel();

    public MarkDetailPresenter(MarkDetailContract.View view) {
        super(view);
    }

    @Override
    public void editSupermarketProduct(String id, String product_id, MarkDetailReq req) {

        Observer<BaseResponse<ValueItem>> subscriber = new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                // Errors accepted by ExceptonUtil.isInterceptException go to Intercept; every
                // other Throwable reports Fail.
                if (ExceptonUtil.isInterceptException(e)) {
                    view.editSupermarketProductIntercept();
                } else {
                    view.editSupermarketProductFail();
                }
            }

            @Override
            public void onNext(BaseResponse<ValueItem> response) {
                if (!isViewAttach()) {
                    return;
                }
                // Success depends on the body status, not on the call completing. A reply with
                // status 404 arrives here and still reports Fail.
                if (response.getStatus() == 200) {
                    view.editSupermarketProductSuccess(response.getBody());
                } else  {
                    view.editSupermarketProductFail();
                }
            }
        };
        // req is forwarded unchanged with id and product_id. The subscription is handed to
        // addSubscription.
        Subscription subscription = merchantModel.editSupermarketProduct(id, product_id, req,subscriber);
        addSubscription(subscription);
    }
}
