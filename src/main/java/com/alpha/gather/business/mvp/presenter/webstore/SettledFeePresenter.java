/*
 * Calls PayModel.buyOnlineMerchant and reports its result to the view. The Observer sends a 200
 * response's SettledFeeWResonpse body to buyOnlineMerchantSuccess and marked errors to
 * buyOnlineMerchantIntercept. Everything else goes to buyOnlineMerchantFail.
 */
package com.alpha.gather.business.mvp.presenter.webstore;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.pay.SettledFeeWResonpse;
import com.alpha.gather.business.exception.ExceptonUtil;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.SettledFeeContract;
import com.alpha.gather.business.mvp.model.PayModel;

import rx.Observer;

public class SettledFeePresenter extends BasePresenter<SettledFeeContract.View> implements SettledFeeContract.Presenter {

    PayModel payModel = new PayModel();

    public SettledFeePresenter(SettledFeeContract.View view) {
        super(view);
    }

    @Override
    public void buyOnlineMerchant() {
        // The method takes no arguments, so nothing from the caller goes into this request.
        addSubscription(payModel.buyOnlineMerchant(new Observer<BaseResponse<SettledFeeWResonpse>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()){return;}
                // An intercepted error returns right after buyOnlineMerchantIntercept, leaving
                // buyOnlineMerchantFail for other errors and for non-200 statuses.
                if (ExceptonUtil.isInterceptException(e)){
                    view.buyOnlineMerchantIntercept();
                    return;
                }
                view.buyOnlineMerchantFail();
            }

            @Override
            public void onNext(BaseResponse<SettledFeeWResonpse> response) {
                if(!isViewAttach()){return;}
                // A non-200 status is reported to the view as a failure.
                if (response.getStatus() == 200){
                    view.buyOnlineMerchantSuccess(response.getBody());
                } else {
                    view.buyOnlineMerchantFail();
                }
             }
        }));
    }
}
