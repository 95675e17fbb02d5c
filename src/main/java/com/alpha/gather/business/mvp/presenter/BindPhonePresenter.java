/*
 * Sends a phone number together with phoneCode to UserModel.bindPhoneNum. On status 200 the
 * returned User goes to bindSuccess, and bindFail is called for any other status or a thrown
 * error.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.exception.CustomException;
import com.alpha.gather.business.exception.TimeoutException;
import com.alpha.gather.business.exception.TokenInvalidException;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.login.BindPhoneContract;
import com.alpha.gather.business.mvp.model.UserModel;

import rx.Observer;

/**
 * Description:绑定手机号
 */
public class BindPhonePresenter extends BasePresenter<BindPhoneContract.View> implements BindPhoneContract.Presenter {
    UserModel userModel = new UserModel();

    public BindPhonePresenter(BindPhoneContract.View view) {
        super(view);
    }

    @Override
    public void bindPhoneNum(String phoneNumber, String phoneCode) {
        // Both values go to the model unchanged; the presenter checks neither the number nor the
        // code.
        addSubscription(userModel.bindPhoneNum(phoneNumber, phoneCode, new Observer<BaseResponse<User>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

                if(!isViewAttach())
                    return;

                // bindFail runs before the exception type is examined. Every error, whatever its
                // class, therefore ends in the same view callback.
                view.bindFail();

                if(e instanceof TokenInvalidException) {


                } else if(e instanceof TimeoutException) {

                } else if(e instanceof CustomException) {
                }

            }

            @Override
            public void onNext(BaseResponse<User> response) {

                if(!isViewAttach())
                    return;

                // A 200 status passes the User to the view. For example, a status of 400 takes the
                // same bindFail path as a network error.
                if (response.getStatus() == 200) {
                    view.bindSuccess(response.getBody());

                } else {
                    view.bindFail();
                }
            }
        }));
    }
}
