/*
 * Pairs a presenter that loads the offline home tab list for a merchantId with a view that gets
 * either the tabs, as an ArrayList of MerchantTabInfo, or a failure callback.
 */
package com.alpha.gather.business.mvp.contract;

import com.alpha.gather.business.entity.response.MerchantTabInfo;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

import java.util.ArrayList;

public interface HomeTabContract {

    interface View extends IBaseView {

        void getOfflineHomeTabListSuccess(ArrayList<MerchantTabInfo> tab);
        void getOfflineHomeTabListFail();
    }

    interface Presenter extends IBasePresenter {

        void getOfflineHomeTabList(String merchantId);
    }
}
