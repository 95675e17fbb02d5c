/*
 * Pairs two presenter queries for offline order lists with one view callback for results and one
 * for failure. Both queries page by page and pageSize, filter by a date range, a storeId and a
 * merchantId, and report through showOffOrderList with an OrderResponse.
 */
package com.alpha.gather.business.mvp.contract;

import com.alpha.gather.business.entity.response.OrderResponse;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

public interface OrderListContract {

    interface View extends IBaseView {

        void showOffOrderList(OrderResponse orders);
        void loadOffOrderListFail();
    }

    interface Presenter extends IBasePresenter {

        /**
         * final on these interface parameters binds neither callers nor implementing classes.
         */
        void getOffOrderList(final String startDate,
                             final String endDate,
                             final String storeId,
                             final String merchantId,
                             String keyword,
                             String queryType,
                             String status,
                             int page,
                             final int pageSize);

        /**
         * The pledge query drops keyword, queryType and status and uses user and payment filters
         * instead, plus two boolean switches, hasAccount and isHasDepositPay.
         */
        void getOffOrderListPledge(final String startDate,
                              final String endDate,
                              final String storeId,
                              final String merchantId,
                              String userId,
                              String payMethod,
                              String payStatus,
                              boolean hasAccount,
                              boolean isHasDepositPay,
                              int page,
                              final int pageSize);
    }
}
