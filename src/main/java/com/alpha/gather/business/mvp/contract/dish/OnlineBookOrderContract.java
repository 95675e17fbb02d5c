/*
 * Declares the view and presenter pair for a paged list of reservation orders.
 */
package com.alpha.gather.business.mvp.contract.dish;

import com.alpha.gather.business.entity.dish.BookOrderItem;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

import java.util.List;

/**
 * 预约订单
 */
public interface OnlineBookOrderContract {
    interface View extends IBaseView{
        void getReserveOrderListSuccess(List<BookOrderItem> list);
        void getReserveOrderListFail();
        void getReserveOrderListIntercept();
    }

    interface Presenter extends IBasePresenter{
        /**
         * page and pageSize are plain ints and status is a string filter; on success the view
         * receives that page's BookOrderItem list.
         */
        void getReserveOrderList(String restaurantId,String status,int page,int pageSize);
    }

}
