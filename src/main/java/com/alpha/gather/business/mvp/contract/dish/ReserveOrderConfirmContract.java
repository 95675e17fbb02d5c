/*
 * Declares the view and presenter pair for confirming a reservation order by its string id;
 * success passes a ValueItem to the view, and the fail and intercept callbacks take no arguments.
 */
package com.alpha.gather.business.mvp.contract.dish;

import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

public interface ReserveOrderConfirmContract {
    interface View extends IBaseView{
        void confirmReserveOrderSuccess(ValueItem item);
        void confirmReserveOrderFail();
        void confirmReserveOrderIntercept();
    }

    interface Presenter extends IBasePresenter{
        void confirmReserveOrder(String orderId);
    }
}
