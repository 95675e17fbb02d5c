/*
 * Declares the view and presenter pair for binding a phone number with a code; on success the view
 * receives a User, and on failure a bare callback.
 */
package com.alpha.gather.business.mvp.contract.login;

import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

public interface BindPhoneContract {
    interface View extends IBaseView{
        void bindSuccess(User user);
        void bindFail();
    }

    interface Presenter extends IBasePresenter{
        void bindPhoneNum(String phone, String code);
    }
}
