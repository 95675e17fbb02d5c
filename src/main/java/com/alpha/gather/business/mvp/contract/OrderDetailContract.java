/*
 * Pairs a presenter that fetches one offline order by orderNo, merchantId and storeId with a view
 * that receives an OrderDetailItem or a failure callback.
 */
package com.alpha.gather.business.mvp.contract;

import com.alpha.gather.business.entity.OrderDetailItem;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

public interface OrderDetailContract {

    interface View extends IBaseView {

        void showOffOrderInfo(OrderDetailItem order);
        void loadOffOrderInfoFail();
    }

    interface Presenter extends IBasePresenter {

        /**
         * In an interface declaration, final on orderNo binds neither callers nor implementations.
         */
        void getOffOrderInfo(final String orderNo,
                             String merchantId,
                             String storeId);
    }
}
