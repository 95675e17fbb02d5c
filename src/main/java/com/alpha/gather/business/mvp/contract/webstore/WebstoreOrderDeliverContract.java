/*
 * Pairs shipping an online order with its view callbacks, plus two lookups that feed it: the
 * order's delivery info by order number and delivery company info by shop number. The shipping
 * call also takes an operator, a delivery type and a delivery number.
 */
package com.alpha.gather.business.mvp.contract.webstore;

import com.alpha.gather.business.entity.WebOrderWLEntity;
import com.alpha.gather.business.entity.WuLiuInfoEntity;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

public interface WebstoreOrderDeliverContract {
    interface View extends IBaseView {
        void getOnlineOrderDeliveryInfo(WebOrderWLEntity res);

        void getDeliveryCompanyInfo(WuLiuInfoEntity res);

        void deliveryOnlineOrderSuccess(ValueItem res);

        void deliveryOnlineOrderFail();

        void deliveryOnlineOrderIntercept();
    }

    interface Presenter extends IBasePresenter {
        void getOnlineOrderDeliveryInfo(String orderNo);

        void getDeliveryCompanyInfo(String shopNo);

        void deliveryOnlineOrder(String userId, String operator, String orderNo, String deliveryType, String deliveryNo);
    }
}
