/*
 * The presenter pages applying merchants by int state and page; the view receives a list of
 * MerchantCommitApplying, with no paging metadata, or applyingFail.
 */
package com.alpha.gather.business.mvp.contract;

import com.alpha.gather.business.entity.index.MerchantCommitApplying;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

import java.util.List;

public interface CommitApplyingContract {
    interface Presenter extends IBasePresenter {
        void getApplyMerchantList(int state,int page);
    }

    interface View extends IBaseView {
        void applyingSuccess(List<MerchantCommitApplying> applyings);
        void applyingFail();
    }
}
