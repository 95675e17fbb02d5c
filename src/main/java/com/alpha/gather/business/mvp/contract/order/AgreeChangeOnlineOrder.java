/*
 * Declares the view and presenter pair for three online order actions, each taking a shop id and
 * an order id. Each action has a success callback with an untyped Object result and a no-argument
 * failure callback.
 */
package com.alpha.gather.business.mvp.contract.order;

import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

/**
 * 线上订单处理：同意换货、同意退货、完成订单
 */
public interface AgreeChangeOnlineOrder {
    interface View extends IBaseView{
        void agreeChangeOnlineOrderSuccess(Object result);

        void agreeChangeOnlineOrderFail();

        void finishOnlineOrderSuccess(Object result);

        void finishOnlineOrderOrderFail();

        void agreeReturnOnlineOrderSuccess(Object result);

        void agreeReturnOnlineOrderFail();
    }

    interface Presenter extends IBasePresenter{
        void agreeChangeOnlineOrder(String shopId, String orderId);
        void finishOnlineOrder(String shopId, String orderId);
        void agreeReturnOnlineOrder(String shopId, String orderId);
    }

}
