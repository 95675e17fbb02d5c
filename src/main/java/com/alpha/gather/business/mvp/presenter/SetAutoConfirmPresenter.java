/*
 * Sends an auto-confirm setting for a reserve order through MerchantModel and reports the outcome.
 * Status 200 passes the ValueItem body to setAutoConfirmReserveOrderSuccess, and a non-200 status
 * calls the fail callback. An error is split by ExceptonUtil.isInterceptException into the
 * intercept or the fail callback. Nothing is delivered once isViewAttach() is false.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.exception.ExceptonUtil;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.SetAutoConfirmContract;
import com.alpha.gather.business.mvp.model.MerchantModel;

import rx.Observer;

public class SetAutoConfirmPresenter extends BasePresenter<SetAutoConfirmContract.View> implements SetAutoConfirmContract.Presenter {
    MerchantModel merchantModel = new MerchantModel();

    public SetAutoConfirmPresenter(SetAutoConfirmContract.View view) {
        super(view);
    }

    @Override
    public void setAutoConfirmReserveOrder(String reserveOrderId, String autoConfirmReserveOrder) {
        addSubscription(merchantModel.setAutoConfirmReserveOrder(reserveOrderId, autoConfirmReserveOrder, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                // Only errors can reach setAutoConfirmReserveOrderIntercept; a non-200 response
                // always goes to the fail callback.
                if (ExceptonUtil.isInterceptException(e)) {
                    view.setAutoConfirmReserveOrderIntercept();
                } else {
                    view.setAutoConfirmReserveOrderFail();
                }
            }

            @Override
            public void onNext(BaseResponse<ValueItem> baseResponse) {
                if (!isViewAttach()) return;
                if (baseResponse.getStatus() == 200) {
                    view.setAutoConfirmReserveOrderSuccess(baseResponse.getBody());
                } else {
                    view.setAutoConfirmReserveOrderFail();
                }
            }
        }));
    }
}
