/*
 * The presenter checks a new phone number with a code; the view receives the raw org.json
 * JSONObject on success, or checkPhoneFail or checkIsIntercept.
 */
package com.alpha.gather.business.mvp.contract;

import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

import org.json.JSONObject;

public interface CheckNewPhoneContract {
    interface Presenter extends IBasePresenter {
    void checkNewPhone(String newPhone,String code);
    }

    interface View extends IBaseView {
        void checkPhoneFail();
        void checkIsIntercept();
        void checkPhoneSuccess(JSONObject msg);

    }
}
