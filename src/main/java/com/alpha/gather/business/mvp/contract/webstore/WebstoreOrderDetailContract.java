/*
 * Pairs loading one online order's details, looked up by user, store and order number, with a view
 * that receives a WebstoreOrderDetail or a fail or intercept callback.
 */
package com.alpha.gather.business.mvp.contract.webstore;

import com.alpha.gather.business.entity.webstore.WebstoreOrderDetail;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

public interface WebstoreOrderDetailContract {
    interface View extends IBaseView {
        void getOnlineOrderDetailSuccess(WebstoreOrderDetail res);

        void getOnlineOrderDetailFail();

        void getOnlineOrderDetailIntercept();
    }

    interface Presenter extends IBasePresenter {
        void getOnlineOrderDetail(String userId, String storeId, String orderNo);
    }
}
