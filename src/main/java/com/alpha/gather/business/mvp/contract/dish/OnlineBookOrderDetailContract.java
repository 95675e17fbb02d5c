/*
 * Declares the view and presenter pair for one reservation order's detail; unlike the other
 * reserve order contracts, the order id is an int here, and success delivers a BookOrderDetail.
 */
package com.alpha.gather.business.mvp.contract.dish;

import com.alpha.gather.business.entity.dish.BookOrderDetail;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

public interface OnlineBookOrderDetailContract {
    interface View extends IBaseView{
        void getReserveOrderDetailSuccess(BookOrderDetail detail);
        void getReserveOrderDetailFail();
        void getReserveOrderDetailIntercept();
    }

    interface Presenter extends IBasePresenter{
        void getReserveOrderDetail(int orderId);
    }
}
