/*
 * Pairs a presenter that sets automatic confirmation of reserve orders for one productId with a
 * view that receives a ValueItem on success, or gets a fail or intercept callback.
 */
package com.alpha.gather.business.mvp.contract;

import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

public interface SetAutoConfirmContract {

    interface View extends IBaseView {

        void setAutoConfirmReserveOrderSuccess(ValueItem value);
        void setAutoConfirmReserveOrderFail();
        void setAutoConfirmReserveOrderIntercept();
    }

    interface Presenter extends IBasePresenter {

        /**
         * status is passed as a String rather than a boolean.
         */
        void setAutoConfirmReserveOrder(String productId,String status);
    }
}
