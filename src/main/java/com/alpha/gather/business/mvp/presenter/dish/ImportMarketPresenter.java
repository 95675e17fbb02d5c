/*
 * Drives a supermarket product import screen in two steps through a MerchantModel.
 * getImportSupermarketProductList fetches the products that can be imported as an
 * ImportProductResponse. importProduct sends the chosen product ids for a store. Each method
 * builds its own Observer, starts the model call, and registers the Subscription with
 * addSubscription. The view receives Success, Fail or Intercept for each request separately, and
 * every callback first checks isViewAttach.
 */
package com.alpha.gather.business.mvp.presenter.dish;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.dish.ImportProductResponse;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.exception.ExceptonUtil;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.dish.ImportMarketContract;
import com.alpha.gather.business.mvp.model.MerchantModel;

import java.util.List;

import rx.Observer;
import rx.Subscription;

public class ImportMarketPresenter extends BasePresenter<ImportMarketContract.View> implements ImportMarketContract.Presenter{

    /**
     * Shared by both requests and created once per presenter instance.
     */
    MerchantModel merchantModel = new MerchantModel();

    public ImportMarketPresenter(ImportMarketContract.View view) {
        super(view);
    }

    @Override
    public void getImportSupermarketProductList() {
        // Handles the list of importable products. Its outcome only reaches the
        // getImportSupermarketProductList view callbacks, never the import ones.
        Observer<BaseResponse<ImportProductResponse>> subscriber = new Observer<BaseResponse<ImportProductResponse>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                // Errors that ExceptonUtil.isInterceptException accepts get the Intercept
                // callback; all others get Fail.
                if (ExceptonUtil.isInterceptException(e)) {
                    view.getImportSupermarketProductListIntercept();
                } else {
                    view.getImportSupermarketProductListFail();
                }
            }

            @Override
            public void onNext(BaseResponse<ImportProductResponse> response) {
                if (!isViewAttach()) {
                    return;
                }
                // A status other than 200 reports Fail, so the view never sees the body of a
                // rejected list request.
                if (response.getStatus() == 200) {
                    view.getImportSupermarketProductListSuccess(response.getBody());
                } else {
                    view.getImportSupermarketProductListFail();
                }
            }
        };
        Subscription subscription = merchantModel.getImportSupermarketProductList(subscriber);
        addSubscription(subscription);
    }

    @Override
    public void importProduct(String store_id, String id, List<String> product_ids) {
        Observer<BaseResponse<ValueItem>> subscriber = new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                // This import request has its own Intercept and Fail callbacks, separate from the
                // list request above.
                if (ExceptonUtil.isInterceptException(e)) {
                    view.importProductIntercept();
                } else {
                    view.importProductFail();
                }
            }

            @Override
            public void onNext(BaseResponse<ValueItem> response) {
                if (!isViewAttach()) {
                    return;
                }
                // On status 200 the returned ValueItem goes to importProductSuccess; any other
                // status reports importProductFail.
                if (response.getStatus() == 200) {
                    view.importProductSuccess(response.getBody());
                } else {
                    view.importProductFail();
                }
            }
        };
        // Registers the import request's subscription with the base presenter, as the list request
        // does.
        Subscription subscription = merchantModel.importProduct(store_id, id, product_ids, subscriber);
        addSubscription(subscription);
    }
}
