/*
 * Loads the online store home page data for a view: getOnlineHome asks MerchantModel for it with
 * the merchant id and language, and an anonymous Observer routes the outcome back to the view. A
 * response with status 200 delivers its body to showOnlineHome, while any other status, or an
 * error that ExceptonUtil does not class as an intercept, ends in onlineHomeFail.
 */
package com.alpha.gather.business.mvp.presenter.webstore;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.response.WebstoreResponse;
import com.alpha.gather.business.exception.ExceptonUtil;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.webstore.WebstoreHomeContract;
import com.alpha.gather.business.mvp.model.MerchantModel;

import rx.Observer;

public class WebstoreHomePresenter extends BasePresenter<WebstoreHomeContract.View> implements WebstoreHomeContract.Presenter{

    MerchantModel merchantModel = new MerchantModel();

    public WebstoreHomePresenter(WebstoreHomeContract.View view) {
        super(view);
    }

    @Override
    public void getOnlineHome(String merchantId, String language) {
        addSubscription(merchantModel.getOnlineHome(merchantId, language, new Observer<BaseResponse<WebstoreResponse>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Returns before touching view when isViewAttach() is false, so a late error
                // reaches no view.
                if(!isViewAttach()) return;
                if (ExceptonUtil.isInterceptException(e)) {
                    view.onlineHomeIntercept();
                } else {
                    view.onlineHomeFail();
                }
            }

            @Override
            public void onNext(BaseResponse<WebstoreResponse> response) {
                if(!isViewAttach()) return;
                // Only status 200 counts as success; a response whose status is 404, for example,
                // goes to onlineHomeFail just like a non-intercept error.
                if (response.getStatus() == 200) {
                    view.showOnlineHome(response.getBody());
                } else {
                    view.onlineHomeFail();
                }
            }
        }));
    }
}
