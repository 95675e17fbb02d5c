/*
 * Pairs presenter requests for a merchant's home data, for merchant selection and for a paged
 * profit list with matching view callbacks. getMerchantHome and selectMerchant both answer with
 * the same IndexTabMsgEntity type, and onFail is the only failure callback.
 */
package com.alpha.gather.business.mvp.contract;

import com.alpha.gather.business.entity.index.IndexTabMsgEntity;
import com.alpha.gather.business.entity.index.RevenueRecodeListEntity;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

public interface IndexTabContract {

    interface View extends IBaseView {

        void onFail();
        void getMerchantHome(IndexTabMsgEntity entity);
        void selectMerchant(IndexTabMsgEntity entity);
        void getMerchantProfitList(RevenueRecodeListEntity entity);
    }

    interface Presenter extends IBasePresenter {

        void getMerchantHome(String merchantId);

        void selectMerchant(String merchantID);

        void getMerchantProfitList(String startTime,String endTime,int page);
    }
}
