/*
 * Submits a clerk receipt for a reserve order through MerchantModel and reports one of three
 * outcomes to the view. Status 200 means success and passes on the BoolValueItem body. Errors that
 * ExceptonUtil.isInterceptException flags get an intercept callback, and everything else is a
 * plain failure. Each callback returns early when isViewAttach() is false.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.response.BoolValueItem;
import com.alpha.gather.business.exception.ExceptonUtil;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.PlayClerkReceiptContract;
import com.alpha.gather.business.mvp.model.MerchantModel;

import rx.Observer;

public class PlayClerkReceiptPresenter extends BasePresenter<PlayClerkReceiptContract.View> implements PlayClerkReceiptContract.Presenter {
    MerchantModel merchantModel = new MerchantModel();

    public PlayClerkReceiptPresenter(PlayClerkReceiptContract.View view) {
        super(view);
    }

    @Override
    public void setPlayClerkReceipt(String reserveOrderId) {
        addSubscription(merchantModel.setPlayClerkReceipt(reserveOrderId, new Observer<BaseResponse<BoolValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                // Errors are split in two: those isInterceptException accepts go to
                // setPlayClerkReceiptIntercept, and every other Throwable goes to
                // setPlayClerkReceiptFail.
                if (ExceptonUtil.isInterceptException(e)) {
                    view.setPlayClerkReceiptIntercept();
                } else {
                    view.setPlayClerkReceiptFail();
                }
            }

            @Override
            public void onNext(BaseResponse<BoolValueItem> baseResponse) {
                if (!isViewAttach()) return;
                // A non-200 status is treated as an ordinary failure, never as an intercept; only
                // the error path can produce the intercept callback.
                if (baseResponse.getStatus() == 200) {
                    view.setPlayClerkReceiptSuccess(baseResponse.getBody());
                } else {
                    view.setPlayClerkReceiptFail();
                }
            }
        }));
    }
}
