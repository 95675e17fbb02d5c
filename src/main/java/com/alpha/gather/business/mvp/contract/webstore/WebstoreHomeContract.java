/*
 * Pairs loading the online store's home data for a user and store with a view that shows the
 * WebstoreResponse or handles failure or interception.
 */
package com.alpha.gather.business.mvp.contract.webstore;

import com.alpha.gather.business.entity.response.WebstoreResponse;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

public interface WebstoreHomeContract {
    interface View extends IBaseView {
        void showOnlineHome(WebstoreResponse res);
        void onlineHomeFail();
        void onlineHomeIntercept();
    }

    interface Presenter extends IBasePresenter {
        void getOnlineHome(String userId, String storeId);

    }
}
