/*
 * Declares the view and presenter pair for phone-and-password login and for loginByWx with a code,
 * with separate view callbacks for each path: showLogin and loginFail, and showWxUser and
 * wxloginFail.
 */
package com.alpha.gather.business.mvp.contract.login;

import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

public interface LoginContract {
    interface View extends IBaseView{
        void showLogin(User user);
        void loginFail();
        void wxloginFail();

        void showWxUser(User user);
    }

    interface Presenter extends IBasePresenter{
        void login(String phone, String Password);
        void loginByWx(String code);
    }
}
