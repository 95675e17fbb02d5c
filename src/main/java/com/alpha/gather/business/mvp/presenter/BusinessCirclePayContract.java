/*
 * Declares the payment screen's contract. The presenter can load an order, fetch payment start
 * data, or place a VIP offline merchant order, each by order id. The view receives either the
 * order entity or a PlaceOrderResponse, and has two failure callbacks: one for order loading and
 * one for payment.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.index.BusinessCircleOrderInfoEntity;
import com.alpha.gather.business.entity.index.PlaceOrderResponse;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

/**
 * 支付
 */
public interface BusinessCirclePayContract {

    interface Presenter extends IBasePresenter {
        void orderInfo(String orderId);

        void getPayStartMsg(String orderId);

        void unifiedVipOfflineMerchantOrder(String payType, String orderId);
    }

    interface View extends IBaseView {

        void orderInfo(BusinessCircleOrderInfoEntity entity);

        void orderInfoFail();

        void getPayStartMsg(PlaceOrderResponse respinse);

        void getPayStartFail();

        /**
         * This callback has no failure partner of its own; BusinessCirclePayPresenter reports
         * failures of this request through getPayStartFail.
         */
        void unifiedVipOfflineMerchantOrder(PlaceOrderResponse respinse);
    }
}
