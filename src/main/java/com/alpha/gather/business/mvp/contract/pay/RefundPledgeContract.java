/*
 * Pairs a pledge refund request, sent with a user ID, password and order number, with the view
 * callbacks that receive its outcome.
 */
package com.alpha.gather.business.mvp.contract.pay;

import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

public interface RefundPledgeContract {
    interface View extends IBaseView {
        void refundPledgeSuccess(ValueItem res);
        void refundPledgeFail();
        void refundPledgeIntercept();
        /**
         * Has the same name as the presenter's request method but takes only a message string.
         */
        void refundPledge(String msg);
    }

    interface Presenter extends IBasePresenter {
        void refundPledge(String userId, String password, String orderNo);
    }
}
