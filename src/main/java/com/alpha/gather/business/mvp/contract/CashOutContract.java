/*
 * Withdrawal contract: the presenter sends amount and pay password as strings; on success the view
 * receives the whole BaseResponse<String> wrapper, otherwise cashOutFail.
 */
package com.alpha.gather.business.mvp.contract;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

/**
 *  提现
 */

public interface CashOutContract {
    interface Presenter extends IBasePresenter {
        void cashOut(String cashOutAmount, String payPassword);
    }


    interface  View extends IBaseView {
        void showCashOut(BaseResponse<String> cashOut);
        void cashOutFail();
    }
}
