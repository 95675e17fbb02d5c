/*
 * Fetches a DishMarketCategory through a MerchantModel, with no arguments, and reports it to the
 * contract view. The Observer sends Success with the body on status 200, Intercept for errors that
 * ExceptonUtil flags, and Fail for any other status or error. Every callback checks isViewAttach
 * first so a detached view is left alone.
 */
package com.alpha.gather.business.mvp.presenter.dish;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.dish.DishMarketCategory;
import com.alpha.gather.business.exception.ExceptonUtil;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.dish.DishMarketCategoryContract;
import com.alpha.gather.business.mvp.model.MerchantModel;

import rx.Observer;
import rx.Subscription;

public class DishMarketCategoryPresenter  extends BasePresenter<DishMarketCategoryContract.View> implements DishMarketCategoryContract.Presenter{

    /**
     * Created per presenter instance, at construction.
     */
    MerchantModel merchantModel = new MerchantModel();

    public DishMarketCategoryPresenter(DishMarketCategoryContract.View view) {
        super(view);
    }

    @Override
    public void getReserveConstants() {
        Observer<BaseResponse<DishMarketCategory>> subscriber = new Observer<BaseResponse<DishMarketCategory>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The response may arrive after the view detaches; returning here keeps every view
                // callback off a detached view.
                if (!isViewAttach()) {
                    return;
                }
                if (ExceptonUtil.isInterceptException(e)) {
                    view.getReserveConstantsIntercept();
                } else {
                    view.getReserveConstantsFail();
                }
            }

            @Override
            public void onNext(BaseResponse<DishMarketCategory> response) {
                if (!isViewAttach()) {
                    return;
                }
                // Only status 200 passes the body on. Any other status ends in Fail, so the view
                // never receives a body from a rejected request.
                if (response.getStatus() == 200) {
                    view.getReserveConstantsSuccess(response.getBody());
                } else {
                    view.getReserveConstantsFail();
                }
            }
        };
        // The returned subscription goes to the inherited addSubscription like every other request
        // in these presenters.
        Subscription subscription = merchantModel.getReserveConstants(subscriber);
        addSubscription(subscription);
    }
}
