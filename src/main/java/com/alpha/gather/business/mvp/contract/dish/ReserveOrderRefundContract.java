/*
 * Declares the view and presenter pair for refunding a reservation order identified by a string
 * id; a ValueItem reaches the view on success, and the fail and intercept callbacks carry nothing.
 */
package com.alpha.gather.business.mvp.contract.dish;

import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

/**
 * 预约订单退款
 */
public interface ReserveOrderRefundContract {
    interface View extends IBaseView{
        void refundReserveOrderSuccess(ValueItem item);
        void refundReserveOrderFail();
        void refundReserveOrderIntercept();
    }

    interface Presenter extends IBasePresenter{
        void refundReserveOrder(String orderId);
    }
}
