/*
 * Declares a presenter call that requests a verification code for a phone number; the view adds no
 * callbacks beyond IBaseView.
 */
package com.alpha.gather.business.mvp.contract.login;

import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

public interface VerifyCodeContract {
    interface View extends IBaseView{
    }

    interface Presenter extends IBasePresenter{
        void getVerifyCode(String phone);
    }
}
