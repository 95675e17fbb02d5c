/*
 * Pairs a presenter that checks a phone number's verification code with a view that receives
 * either a token string on success or a failure with no details.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

public interface CheckVerifyCodeContract {
    interface Presenter extends IBasePresenter {
        void checkVerifyCode(String phone, String verifyCode);
    }

    interface View extends IBaseView {
        void checkVerifyCodeSucess(String token);

        void checkVerifyCodeFail();
    }
}
