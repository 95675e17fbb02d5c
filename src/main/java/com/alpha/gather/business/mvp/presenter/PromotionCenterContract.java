/*
 * Declares the promotion-center MVP pair: the presenter loads share info and an award graph for a
 * type id, and the view receives each result or a single shared loadFail.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.index.AwardGraphBean;
import com.alpha.gather.business.entity.index.ShareInfoEntity;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

public interface PromotionCenterContract {
    interface Presenter extends IBasePresenter {
        void getShareInfo();

        void getAwardGraph(String typeId);
    }

    interface View extends IBaseView {
        void loadFail();
        void showShareInfo(ShareInfoEntity shareInfo);
        void showAwardGraph(AwardGraphBean awardGraphBean);
    }
}
