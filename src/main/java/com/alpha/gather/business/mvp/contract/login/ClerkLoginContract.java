/*
 * Declares the view and presenter pair for employee login, which takes the restaurant id, account
 * and password; the view gets a User on success or a no-argument failure callback.
 */
package com.alpha.gather.business.mvp.contract.login;

import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

public interface ClerkLoginContract {
    interface View extends IBaseView{
        void showClerkLogin(User user);
        void loginClerkFail();
    }

    interface Presenter extends IBasePresenter{
        void loginOfClerk(String restaurantId, String account, String password);
    }
}
