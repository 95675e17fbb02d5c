/*
 * Declares the view and presenter pair for the bindWx call, which takes a single code string;
 * success hands the view a User, and failure a no-argument callback.
 */
package com.alpha.gather.business.mvp.contract.login;

import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

public interface BindWechatContract {
    interface View extends IBaseView{
        void bindWxSuccess(User user);
        void bindWxFail();
    }

    interface Presenter extends IBasePresenter{
        void bindWx(String code);
    }
}
