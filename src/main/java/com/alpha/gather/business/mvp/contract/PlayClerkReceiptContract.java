/*
 * Pairs a presenter whose setPlayClerkReceipt takes a merName with a view that gets a
 * BoolValueItem on success, plus fail and intercept callbacks.
 */
package com.alpha.gather.business.mvp.contract;

import com.alpha.gather.business.entity.response.BoolValueItem;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

public interface PlayClerkReceiptContract {

    interface View extends IBaseView {

        void setPlayClerkReceiptSuccess(BoolValueItem bool);
        void setPlayClerkReceiptFail();
        void setPlayClerkReceiptIntercept();
    }

    interface Presenter extends IBasePresenter {

        void setPlayClerkReceipt(String merName);
    }
}
