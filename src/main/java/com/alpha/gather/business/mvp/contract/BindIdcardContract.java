/*
 * The presenter sends ID-card name, number and phone as strings; the view gets bindSuccess with a
 * message string or a bare bindFail.
 */
package com.alpha.gather.business.mvp.contract;

import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

public interface BindIdcardContract {
    interface Presenter extends IBasePresenter {
        void bindIdCard(String idCardName,String idCard,String idPhone);
    }

    interface View extends IBaseView {
        void bindSuccess(String msg);
        void bindFail();

    }
}
