/*
 * The presenter pages active merchants by int state and page; the view receives a list of
 * MerchantCommitOnline, or onLineFail with no data.
 */
package com.alpha.gather.business.mvp.contract;

import com.alpha.gather.business.entity.index.MerchantCommitOnline;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

import java.util.List;

public interface CommitOnlineContract {
    interface Presenter extends IBasePresenter {
        void getActiveMerchantList(int state,int page);
    }

    interface View extends IBaseView {
        void onLineSuccess(List<MerchantCommitOnline> onlines);
        void onLineFail();
    }
}
