/*
 * Loads the offline home data for one merchant and shop through a MerchantModel and reports the
 * outcome to the view. The error path tells an invalid token apart from every other failure, so
 * the view can react to an authentication problem on its own. The reply path treats status 200 as
 * success and anything else as an ordinary load failure. Callbacks do nothing once isViewAttach()
 * returns false.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.response.MerchantResponse;
import com.alpha.gather.business.exception.TokenInvalidException;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.MerchantHomeContract;
import com.alpha.gather.business.mvp.model.MerchantModel;

import rx.Observer;

public class MerchantHomePresenter extends BasePresenter<MerchantHomeContract.View> implements MerchantHomeContract.Presenter {

    MerchantModel merchantModel = new MerchantModel();

    public MerchantHomePresenter(MerchantHomeContract.View view) {
        super(view);
    }

    @Override
    public void getOfflineHome(String merchantId, String shopId) {
        addSubscription(merchantModel.getOfflineHome(merchantId, shopId, new Observer<BaseResponse<MerchantResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }

                MerchantHomeContract.View view = getView();

                // Only a TokenInvalidException thrown on the stream leads to loadAuthFail; a reply
                // that arrives with a non-200 status always goes to loadMerchantFail below.
                if (e instanceof TokenInvalidException) {
                    view.loadAuthFail();
                } else {
                    view.loadMerchantFail();
                }
            }

            @Override
            public void onNext(BaseResponse<MerchantResponse> response) {
                if (!isViewAttach()) {
                    return;
                }
                MerchantHomeContract.View view = getView();

                if (response.getStatus() == 200) {

                    MerchantResponse merchantResponse = response.getBody();
                    // The MerchantResponse body is passed on as is, without checks.
                    view.showMerchantSuccess(merchantResponse);

                } else {
                    view.loadMerchantFail();
                }
            }
        }));
    }
}
