/*
 * Sends an edited restaurant product, described by a DishMarkDetail, to the server through a
 * MerchantModel. The request's Observer maps the reply onto the view: Success with the returned
 * ValueItem on status 200, Intercept for errors that ExceptonUtil flags, and Fail otherwise. Each
 * callback returns early when isViewAttach is false.
 */
package com.alpha.gather.business.mvp.presenter.dish;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.dish.DishMarkDetail;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.exception.ExceptonUtil;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.dish.DishMarkDetailContract;
import com.alpha.gather.business.mvp.model.MerchantModel;

import rx.Observer;
import rx.Subscription;

public class DishMarkDetailPresenter extends BasePresenter<DishMarkDetailContract.View> implements DishMarkDetailContract.Presenter{

    /**
     * Created once per presenter instance; the single edit request goes through it.
     */
    MerchantModel merchantModel = new MerchantModel();

    public DishMarkDetailPresenter(DishMarkDetailContract.View view) {
        super(view);
    }

    @Override
    public void editRestaurantProduct(String id, String product_id, DishMarkDetail detail) {

        Observer<BaseResponse<ValueItem>> subscriber = new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                // Intercept is reserved for errors that ExceptonUtil.isInterceptException accepts;
                // any other Throwable is shown as Fail.
                if (ExceptonUtil.isInterceptException(e)) {
                    view.editRestaurantProductIntercept();
                } else {
                    view.editRestaurantProductFail();
                }
            }

            @Override
            public void onNext(BaseResponse<ValueItem> response) {
                if (!isViewAttach()) {
                    return;
                }
                // Success requires a body status of exactly 200. For example, status 400 reports
                // Fail even though the call itself completed.
                if (response.getStatus() == 200) {
                    view.editRestaurantProductSuccess(response.getBody());
                } else  {
                    view.editRestaurantProductFail();
                }
            }
        };
        // detail is handed to the model as given. The subscription is passed to addSubscription so
        // the base presenter receives it.
        Subscription subscription = merchantModel.editRestaurantProduct(id, product_id, detail,subscriber);
        addSubscription(subscription);
    }
}
