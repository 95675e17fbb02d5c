/*
 * Pairs confirming a return on an online order, by user ID and order number, with its view
 * callbacks.
 */
package com.alpha.gather.business.mvp.contract.webstore;

import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

public interface WebstoreConfirmReturnContract {
    interface View extends IBaseView {
        /**
         * The result arrives as a plain Object, so the view gets no typed payload.
         */
        void confirmReturnOnlineOrderSuccess(Object res);

        void confirmReturnOnlineOrderFail();

        void confirmReturnOnlineOrderIntercept();
    }

    interface Presenter extends IBasePresenter {
        void confirmReturnOnlineOrder(String userId, String orderNo);
    }
}
