/*
 * Confirms a return on an online order through PayModel and reports the outcome.
 * confirmReturnOnlineOrder passes the order id and remark to the model. The Observer sends a 200
 * response's body to the success callback, marked errors to the intercept callback, and all other
 * errors and statuses to the fail callback.
 */
package com.alpha.gather.business.mvp.presenter.webstore;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.exception.ExceptonUtil;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.webstore.WebstoreConfirmReturnContract;
import com.alpha.gather.business.mvp.model.PayModel;

import rx.Observer;

public class WebstoreConfirmReturnPresenter extends BasePresenter<WebstoreConfirmReturnContract.View> implements WebstoreConfirmReturnContract.Presenter {

    PayModel payModel = new PayModel();

    public WebstoreConfirmReturnPresenter(WebstoreConfirmReturnContract.View view) {
        super(view);
    }

    @Override
    public void confirmReturnOnlineOrder(String online_order_id, String remark) {
        addSubscription(payModel.confirmReturnOnlineOrder(online_order_id, remark, new Observer<BaseResponse<Object>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()){return;}
                // Unlike the order actions in AgreeChangePresneter, this error path checks
                // ExceptonUtil.isInterceptException first and returns after the intercept
                // callback.
                if (ExceptonUtil.isInterceptException(e)){
                    view.confirmReturnOnlineOrderIntercept();
                    return;
                }
                view.confirmReturnOnlineOrderFail();
            }

            @Override
            public void onNext(BaseResponse<Object> response) {
                if(!isViewAttach()){return;}
                if (response.getStatus() == 200){
                    // The body is typed Object and passed on without a cast, so the view decides
                    // how to read it.
                    view.confirmReturnOnlineOrderSuccess(response.getBody());
                }else{
                    view.confirmReturnOnlineOrderFail();
                }
            }
        }));
    }
}
