/*
 * Pairs presenter requests for order tab counts and for four order lists with view callbacks of
 * the same names. The reserve, book and offline list requests share a date range, status, keyword,
 * overtime flag and page number, while the online list takes only a page. Each list answers with
 * an OrderListEntity, and loadFail is the one shared failure callback.
 */
package com.alpha.gather.business.mvp.contract;

import com.alpha.gather.business.entity.index.OrderListEntity;
import com.alpha.gather.business.entity.index.OrderTabNumEntity;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

public interface OrderTabContract {

    interface View extends IBaseView {

        void loadFail();
        void getMerchantOrderTabList(OrderTabNumEntity entity);
        void getMerchantReserveOrderList(OrderListEntity entity);
        void getMerchantBookOrderList(OrderListEntity entity);
        void getMerchantOfflineOrderList(OrderListEntity entity);
        void getMerchantOnlineOrderList(OrderListEntity entity);
    }

    interface Presenter extends IBasePresenter {

        void getMerchantOrderTabList();
        /**
         * Only the reserve list takes the extra type filter.
         */
        void getMerchantReserveOrderList(String startTime,String endTime,String status,String type,String keyWord, boolean isOverTime, int page);
        void getMerchantBookOrderList(String startTime,String endTime,String status,String keyWord, boolean isOverTime, int page);
        void getMerchantOfflineOrderList(String startTime,String endTime,String status,String keyWord, boolean isOverTime, int page);
        void getMerchantOnlineOrderList(int page);
    }
}
