/*
 * Pairs two store-settings operations with their view callbacks: loading the current settings for
 * a user and store, and saving a WebstoreSettingReq. Each operation reports to its own success,
 * fail and intercept trio, and only the success callbacks carry data.
 */
package com.alpha.gather.business.mvp.contract.webstore;

import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.entity.webstore.WebstoreSettingReq;
import com.alpha.gather.business.entity.webstore.WebstoreSettingResponse;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

public interface OnlineMerchantEditContract {
    interface View extends IBaseView {
        void getOnlineMerchantEditInfoSuccess(WebstoreSettingResponse res);

        void getOnlineMerchantEditInfoFail();

        void getOnlineMerchantEditInfoIntercept();

        void editOnlineMerchantSuccess(ValueItem res);

        void editOnlineMerchantFail();

        void editOnlineMerchantIntercept();
    }

    interface Presenter extends IBasePresenter {
        void getOnlineMerchantEditInfo(String userId, String storeId);

        void editOnlineMerchant(WebstoreSettingReq req);
    }
}
