/*
 * Declares the view and presenter pair for finishing a reservation order given its string id; the
 * view gets a ValueItem on success, otherwise a no-argument fail or intercept callback.
 */
package com.alpha.gather.business.mvp.contract.dish;

import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

/**
 * 完成预约订单
 */
public interface ReserveOrderFinishContract {
    interface View extends IBaseView{
        void finishReserveOrderSuccess(ValueItem item);
        void finishReserveOrderFail();
        void finishReserveOrderIntercept();
    }

    interface Presenter extends IBasePresenter{
        void finishReserveOrder(String orderId);
    }
}
