/*
 * Pairs presenter requests that read and edit an offline merchant prize and page through lottery
 * prize records with view callbacks. editOfflineMerchantPrize sends a boolean flag and an amount
 * given as a String, and its view callback carries no data. loadFail is the single failure
 * callback.
 */
package com.alpha.gather.business.mvp.contract;

import com.alpha.gather.business.entity.index.LuckCodeEntity;
import com.alpha.gather.business.entity.index.LuckInfoEntity;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

public interface LuckContract {

    interface Presenter extends IBasePresenter {

        void getOfflineMerchantPrizeInfo();
        void getLotteryPrizeList(int page);
        void editOfflineMerchantPrize(boolean prize,String amount);
    }

    interface View extends IBaseView {

        void getOfflineMerchantPrizeInfo(LuckInfoEntity entity);
        void loadFail();
        void getLotteryPrizeList(LuckCodeEntity entity);
        void editOfflineMerchantPrize();
    }
}
