/*
 * Defines the contract between the pen tab's presenter and its view: the presenter requests the
 * user identity, and the view receives a PenTabEntity or an onFail call.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.index.PenTabEntity;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

public interface PenTabContract {
    interface Presenter extends IBasePresenter {

        void getUserIdentity();

    }

    interface View extends IBaseView {

        void getUserIdentity(PenTabEntity entity);
        void onFail();
    }
}
