/*
 * Pairs a presenter that loads offline home data for a merchantId and a storeId with a view that
 * gets a MerchantResponse or one of two failures: a general load failure or loadAuthFail.
 */
package com.alpha.gather.business.mvp.contract;

import com.alpha.gather.business.entity.response.MerchantResponse;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

public interface MerchantHomeContract {

    interface View extends IBaseView {

        void showMerchantSuccess(MerchantResponse merchant);

        void loadMerchantFail();

        void loadAuthFail();
    }

    interface Presenter extends IBasePresenter {

        void getOfflineHome(String merchantId, String storeId);

    }
}
