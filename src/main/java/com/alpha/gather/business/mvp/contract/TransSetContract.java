/*
 * Pairs presenter requests that read and edit offline merchant trade settings with a view that
 * receives a TranceSetEntity, a no-data edit callback or loadFail.
 */
package com.alpha.gather.business.mvp.contract;

import com.alpha.gather.business.entity.index.TranceSetEntity;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

public interface TransSetContract {

    interface Presenter extends IBasePresenter {
        void getOfflineMerchantTradeInfo();
        /**
         * workingdays is passed as a single String, and enableLunch as a boolean.
         */
        void editOfflineMerchantTrade(String tradeType, boolean enableLunch, String workingdays);
    }

    interface View extends IBaseView {
        void getOfflineMerchantTradeInfo(TranceSetEntity entity);
        void loadFail();
        void editOfflineMerchantTrade();
    }
}
