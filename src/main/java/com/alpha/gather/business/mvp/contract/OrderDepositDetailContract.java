/*
 * Pairs a presenter that fetches an offline order detail by orderNo and merchantId with a view
 * that receives an OrderDepositDetail, or gets a fail or intercept callback.
 */
package com.alpha.gather.business.mvp.contract;

import com.alpha.gather.business.entity.OrderDepositDetail;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

public interface OrderDepositDetailContract {

    interface View extends IBaseView {

        void getOffOrderDetailInfo(OrderDepositDetail detail);
        void getOffOrderDetailFail();
        void getOffOrderDetailIntercept();
    }

    interface Presenter extends IBasePresenter {

        void getOffOrderDetail(String orderNo, String merchantId);
    }
}
