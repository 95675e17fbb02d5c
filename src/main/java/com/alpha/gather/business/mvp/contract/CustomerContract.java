/*
 * Member management contract: five presenter requests each have a same-named view callback
 * carrying its entity, except saveMemberEditInfo, whose callback carries nothing. The list query
 * filters by start and end time, a condition string, a status string and a boolean payType, then
 * pages by int; loadFail is the single failure callback for all five.
 */
package com.alpha.gather.business.mvp.contract;

import com.alpha.gather.business.entity.index.CustomerIndexEntity;
import com.alpha.gather.business.entity.index.CustomerInfoEntity;
import com.alpha.gather.business.entity.index.CustomerPayRecodeEntitiy;
import com.alpha.gather.business.entity.index.CustomerSetEntity;
import com.alpha.gather.business.entity.index.CustomerSetInfoEntity;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

public interface CustomerContract {
    interface Presenter extends IBasePresenter {
        void getMerchantMemberInfo(String startTime,String endTime,String condition, String status, boolean payType, int page);
        void getMerchantMemberDetail(String memberId);
        void getMerchantMemberPayList(String memberId,int page);
        void getMemberEditInfo();
        /**
         * Saving sends a CustomerSetEntity, while reading returns a CustomerSetInfoEntity, so the
         * saved and loaded shapes are different types.
         */
        void saveMemberEditInfo(CustomerSetEntity customerSetEntity);
    }

    interface View extends IBaseView {
        void getMerchantMemberInfo(CustomerIndexEntity customerIndexEntity);
        void getMerchantMemberDetail(CustomerInfoEntity customerInfoEntity);
        void getMerchantMemberPayList(CustomerPayRecodeEntitiy customerPayRecodeEntitiy);
        void getMemberEditInfo(CustomerSetInfoEntity customerSetInfoEntity);
        void saveMemberEditInfo();
        void loadFail();

    }
}
