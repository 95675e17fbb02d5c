/*
 * Reservation order detail contract: each presenter method takes the order number string, reject
 * also a remark and deliver an orderId. Every request has a same-named view callback with no
 * arguments except the detail fetch, which carries a BookOrderInfoEntity; onFail is the only
 * failure callback, shared by all six requests.
 */
package com.alpha.gather.business.mvp.contract;

import com.alpha.gather.business.entity.index.BookOrderInfoEntity;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

/**
 * Des:订单信息
 */

public interface BookOrderInfoContract {

    interface View extends IBaseView {
        void getMerchantReserveOrderDetail(BookOrderInfoEntity entity);

        void rejectReserveOrder();

        void prepareReserveOrder();

        void deliverReserveOrder();

        void confirmReserveOrder();

        void receiptMerchantReserveOrder();

        void onFail();

    }

    interface Presenter extends IBasePresenter {
        void getMerchantReserveOrderDetail(String number);

        void rejectReserveOrder(String number, String remark);

        void prepareReserveOrder(String number);

        void deliverReserveOrder(String number, String orderId);

        void confirmReserveOrder(String number);

        void receiptMerchantReserveOrder(String number);
    }
}
