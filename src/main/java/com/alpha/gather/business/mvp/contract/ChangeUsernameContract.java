/*
 * The presenter submits a new username; the view gets setUsernameSucess with a ValueItem, or one
 * of two parameterless outcomes, setUsernameIntercept or setUsernameFail.
 */
package com.alpha.gather.business.mvp.contract;

import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

public interface ChangeUsernameContract {
    interface Presenter extends IBasePresenter {
        void setUsername(String username);
    }

    interface View extends IBaseView {
        void setUsernameIntercept();

        void setUsernameFail();
        void setUsernameSucess(ValueItem newUserName);
    }
}
