/*
 * Pairs presenter requests that confirm or refund a book order and load offline or book order
 * details with view callbacks of the same names. All four requests take an orderId, and refund
 * also takes a reason. The confirm and refund callbacks carry no data, and loadFail is the shared
 * failure callback.
 */
package com.alpha.gather.business.mvp.contract;

import com.alpha.gather.business.entity.index.OffLineInfoEntity;
import com.alpha.gather.business.entity.index.ResetionInofEntity;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

public interface ResetionContract {

    interface Presenter extends IBasePresenter {

        void confirmBookOrder(String orderId);
        void refundBookOrder(String orderId, String reason);
        void getMerchantOfflineOrderDetail(String orderId);
        void getMerchantBookOrderDetail(String orderId);
    }

    interface View extends IBaseView {

        void confirmBookOrder();
        void refundBookOrder();
        void loadFail();
        void getMerchantOfflineOrderDetail(OffLineInfoEntity entity);
        void getMerchantBookOrderDetail(ResetionInofEntity entity);
    }
}
