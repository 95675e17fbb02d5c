/*
 * Pairs presenter requests for a member referrer count and a paged member list, both keyed by
 * merchantId and sponsorId, with view callbacks for the count, the list and a list failure.
 */
package com.alpha.gather.business.mvp.contract;

import com.alpha.gather.business.entity.index.MemberListItem;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

import java.util.List;

public interface MemberContract {

    interface Presenter extends IBasePresenter {

        void getMemberReferrerCount(String merchantId, String sponsorId);

        /**
         * The caller supplies both page and pageSize, and flag is passed through as a String.
         */
        void getMemberReferrerList(String merchantId,String sponsorId,String flag,int page,int pageSize);
    }
    interface View extends IBaseView {

        void showMemberReferrerCount(ValueItem userNum);

        void showMemeberList(List<MemberListItem> items);

        void loadMemberListFail();
    }
}
