/*
 * Pairs fetching one page of online orders, filtered by type and keyword, with a view that
 * receives the order list or a fail or intercept callback.
 */
package com.alpha.gather.business.mvp.contract.webstore;

import com.alpha.gather.business.entity.webstore.WebstoreOrder;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

import java.util.List;

public interface WebstoreOrderListContract {
    interface Presenter extends IBasePresenter {
        void getOnlineOrderList(String userId, String storeId, String type, String keyword, int page);
    }

    interface View extends IBaseView {
        void getOnlineOrderListSuccess(List<WebstoreOrder> list);

        void getOnlineOrderListFail();

        void getOnlineOrderListIntercept();
    }
}
