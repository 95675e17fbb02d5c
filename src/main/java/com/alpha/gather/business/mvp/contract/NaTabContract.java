/*
 * Pairs an argument-free presenter request for merchant menu status with a view that receives a
 * MainTabMsgEntity, or gets an onFail callback.
 */
package com.alpha.gather.business.mvp.contract;

import com.alpha.gather.business.entity.index.MainTabMsgEntity;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

public interface NaTabContract {

    interface View extends IBaseView {

        void getMerchantMenuStatus(MainTabMsgEntity entity);
        void onFail();
    }

    interface Presenter extends IBasePresenter {

        void getMerchantMenuStatus();
    }
}
