/*
 * Turns login requests from the view into calls on a UserModel and maps each asynchronous reply
 * back onto view callbacks. Both flows give the model an rx Observer and pass the model's return
 * value to addSubscription. Each callback first checks isViewAttach() and does nothing once it is
 * false. A reply counts as success only when its status is exactly 200; any other status reaches
 * the view as a null user, while a thrown error reaches it through a separate failure callback.
 * Only the password flow stores anything locally: the phone number of the logged-in user.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.exception.CustomException;
import com.alpha.gather.business.exception.TimeoutException;
import com.alpha.gather.business.exception.TokenInvalidException;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.login.LoginContract;
import com.alpha.gather.business.mvp.model.UserModel;
import com.alpha.gather.business.utils.SharedPreferenceManager;

import org.json.JSONException;

import rx.Observer;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    /**
     * One model instance shared by both login flows for the presenter's lifetime.
     */
    UserModel userModel = new UserModel();

    public LoginPresenter(LoginContract.View view) {
        super(view);
    }

    @Override
    public void login(String account, String password) {

        try {
            // userModel.login can throw the checked JSONException, which is why the call sits in a
            // try block; when it is thrown, the catch below only prints it and no view callback is
            // made there.
            addSubscription(userModel.login(account, password, new Observer<BaseResponse<User>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                    if (!isViewAttach()) {
                        return;
                    }

                    // Every error, whatever its type, ends with loginFail on the view.
                    getView().loginFail();

                    if (e instanceof TokenInvalidException) {

                    } else if (e instanceof TimeoutException) {

                    } else if (e instanceof CustomException) {

                    }
                }

                @Override
                public void onNext(BaseResponse<User> response) {

                    if (!isViewAttach()) {
                        return;
                    }

                    // Status 200 is the only success value; for example, a reply with status 500
                    // falls to the else branch and the view gets showLogin(null) rather than a
                    // failure callback.
                    if (response.getStatus() == 200) {

                        User user = response.getBody();
                        getView().showLogin(user);

                        //记录登录电话号码
                        SharedPreferenceManager.setPhone(user.getPhoneNum());
                    }
                    else {
                        // A non-200 reply stores no phone number, so the value saved by an earlier
                        // successful login stays in place.
                        getView().showLogin(null);
                    }
                }
            }));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loginByWx(String code) {

        addSubscription(userModel.loginByWx(code, new Observer<BaseResponse<User>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                // Errors here go to wxloginFail, kept apart from loginFail of the password flow.
                getView().wxloginFail();
            }

            @Override
            public void onNext(BaseResponse<User> response) {
                if (!isViewAttach()) {
                    return;
                }
                // Same 200 rule as the password flow, but the body goes to showWxUser and nothing
                // is stored locally.
                if (response.getStatus() == 200) {
                    getView().showWxUser(response.getBody());
                } else {
                    getView().showWxUser(null);
                }
            }
        }));
    }
}
