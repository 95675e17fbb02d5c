/*
 * Pairs presenter requests for an industry list, offline merchant edit info, editing and
 * submitting a merchant with view callbacks. Unlike SettingMerchantInfoContract,
 * getOfflineMerchantEditInfo takes no ids here. The edit callback carries no data, the submit
 * callback receives the whole BaseResponse<ValueItem>, and loadFail is the single failure
 * callback.
 */
package com.alpha.gather.business.mvp.contract;

import com.alpha.gather.business.entity.IndustryType;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.request.MerchantReq;
import com.alpha.gather.business.entity.request.MerchantReqEntity;
import com.alpha.gather.business.entity.request.MerchantSettingResponse;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

import java.util.List;

public interface StoreInfoContract {

    interface Presenter extends IBasePresenter {

        /**
         * Despite its show prefix, this is the request; the view method of the same name receives
         * the List<IndustryType>.
         */
        void showIndustryInfoList();

        void getOfflineMerchantEditInfo();

        void editOfflineMerchant(MerchantReq merchantReq);

        void submitMerchantByMerchant(MerchantReqEntity merchantReqEntity);
    }

    interface View extends IBaseView {

        void getOfflineMerchantEditInfo(MerchantSettingResponse resp);

        void showIndustryInfoList(List<IndustryType> industries);

        void loadFail();

        void editOfflineMerchant();

        void submitMerchantByMerchant(BaseResponse<ValueItem> baseResp);
    }
}
