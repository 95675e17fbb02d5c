/*
 * Loads one circle merchant's statistics by merchant id string; the view gets a CircleMerchantStat
 * on success, or separate fail and intercept callbacks, neither carrying data.
 */
package com.alpha.gather.business.mvp.contract;

import com.alpha.gather.business.entity.index.CircleMerchantStat;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

public interface CircleMerchantDetailContract {
    interface Presenter extends IBasePresenter {
        void getTradingAreaMerchantDetail(String merchantId);
    }

    interface View extends IBaseView {
        void getTradingAreaMerchantDetailSuccess(CircleMerchantStat circleMerchantStat);
        void getTradingAreaMerchantDetailFail();
        void getTradingAreaMerchantDetailIntercept();
    }
}
