/*
 * Loads a store's dish list, either restaurant products or supermarket products, and switches one
 * product's online or offline shelf status, all through a MerchantModel. Each public method builds
 * an RxJava Observer, passes it to the model to start the request, and hands the returned
 * Subscription to the inherited addSubscription. Each outcome reaches the contract view as a
 * Success, Fail or Intercept callback. Every callback first checks isViewAttach, so no result is
 * delivered once the view is detached.
 */
package com.alpha.gather.business.mvp.presenter.dish;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.dish.DishItem;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.exception.ExceptonUtil;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.dish.DishListContract;
import com.alpha.gather.business.mvp.model.MerchantModel;

import java.util.List;

import rx.Observer;
import rx.Subscription;

public class DishListPresenter extends BasePresenter<DishListContract.View> implements DishListContract.Presenter{

    /**
     * Created once per presenter instance and shared by all three requests in this class.
     */
    MerchantModel merchantModel = new MerchantModel();

    public DishListPresenter(DishListContract.View view) {
        super(view);
    }

    @Override
    public void getRestaurantProductList(String id, String dish_category_id) {
        // Maps one restaurant list response onto the view. onCompleted stays empty because the
        // outcome is always reported from onNext or onError.
        Observer<BaseResponse<List<DishItem>>> subscriber = new Observer<BaseResponse<List<DishItem>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The request can finish after the screen has gone, so each callback returns early
                // rather than touching a detached view.
                if (!isViewAttach()) {
                    return;
                }
                // Errors that ExceptonUtil.isInterceptException accepts get their own Intercept
                // callback. Every other error, such as a network failure, is reported as a plain
                // Fail.
                if (ExceptonUtil.isInterceptException(e)) {
                    view.getRestaurantProductListIntercept();
                } else {
                    view.getRestaurantProductListFail();
                }
            }

            @Override
            public void onNext(BaseResponse<List<DishItem>> response) {
                if (!isViewAttach()) {
                    return;
                }
                // Only a body status of exactly 200 counts as success. A response with status 500
                // still reaches onNext, but the view gets Fail and never sees its body.
                if (response.getStatus() == 200) {
                    view.getRestaurantProductListSuccess(response.getBody());
                } else  {
                    view.getRestaurantProductListFail();
                }
            }
        };
        // The model starts the request with this observer attached. Passing the subscription to
        // addSubscription gives the base presenter every request this instance starts.
        Subscription subscription = merchantModel.getRestaurantProductList(id, dish_category_id, subscriber);
        addSubscription(subscription);
    }

    @Override
    public void getSupermarketProductList(String id, String dish_category_id) {
        // The supermarket list reports through the same getRestaurantProductList callbacks as the
        // restaurant list, so a view handles both kinds of list in one set of methods.
        Observer<BaseResponse<List<DishItem>>> subscriber = new Observer<BaseResponse<List<DishItem>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                if (ExceptonUtil.isInterceptException(e))
                {
                    view.getRestaurantProductListIntercept();
                } else {
                    view.getRestaurantProductListFail();
                }
            }

            @Override
            public void onNext(BaseResponse<List<DishItem>> response) {
                if (!isViewAttach()) {
                    return;
                }
                if (response.getStatus() == 200) {
                    view.getRestaurantProductListSuccess(response.getBody());
                } else  {
                    view.getRestaurantProductListFail();
                }
            }
        };
        // Only the model method differs from the restaurant path; id and dish_category_id are
        // passed through unchanged.
        Subscription subscription = merchantModel.getSupermarketProductList(id, dish_category_id, subscriber);
        addSubscription(subscription);
    }

    @Override
    public void editOfflineShelfStatus(String id, String product_id, String is_online) {

        // is_online is forwarded to the model as the string it arrives as; this presenter does not
        // check its value.
        Observer<BaseResponse<ValueItem>> subscriber = new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                if (ExceptonUtil.isInterceptException(e))
                {
                    view.editOfflineShelfStatusIntercept();
                } else {
                    view.editOfflineShelfStatusFail();
                }
            }

            @Override
            public void onNext(BaseResponse<ValueItem> response) {
                if (!isViewAttach()) {
                    return;
                }
                // A 200 status passes the returned ValueItem to the view. Any other status reports
                // Fail without it.
                if (response.getStatus() == 200) {
                    view.editOfflineShelfStatusSuccess(response.getBody());
                } else  {
                    view.editOfflineShelfStatusFail();
                }
            }
        };
        Subscription subscription = merchantModel.editOfflineShelfStatus(id, product_id, is_online, subscriber);
        addSubscription(subscription);
    }
}
