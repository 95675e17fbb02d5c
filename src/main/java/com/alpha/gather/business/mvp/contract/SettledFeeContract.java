/*
 * Pairs an argument-free presenter request, buyOnlineMerchant, with a view that receives a
 * SettledFeeWResonpse on success, or gets a fail or intercept callback.
 */
package com.alpha.gather.business.mvp.contract;

import com.alpha.gather.business.entity.pay.SettledFeeWResonpse;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

public interface SettledFeeContract {

    interface Presenter extends IBasePresenter {

        void buyOnlineMerchant();
    }

    interface View extends IBaseView {

        void buyOnlineMerchantSuccess(SettledFeeWResonpse resonse);
        void buyOnlineMerchantFail();
        void buyOnlineMerchantIntercept();
    }
}
