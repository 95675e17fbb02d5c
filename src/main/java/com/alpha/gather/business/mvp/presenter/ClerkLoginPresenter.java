/*
 * Checks a clerk's shop id, account and password through UserModel and reports either the
 * logged-in User or a failure to the view. loginOfClerk builds one Observer per call and hands the
 * model's result to addSubscription. onCompleted does nothing, so the outcome is decided in onNext
 * or onError alone.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.login.ClerkLoginContract;
import com.alpha.gather.business.mvp.model.UserModel;

import rx.Observer;

public class ClerkLoginPresenter extends BasePresenter<ClerkLoginContract.View>
        implements ClerkLoginContract.Presenter {

    UserModel userModel = new UserModel();

    public ClerkLoginPresenter(ClerkLoginContract.View view) {
        super(view);
    }

    @Override
    public void loginOfClerk(String shopId, String account, String password) {
        addSubscription(
                userModel.loginOfClerk(shopId, account, password, new Observer<BaseResponse<User>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport or parsing error and a non-200 status both end in
                        // loginClerkFail, so the view cannot tell them apart.
                        if (!isViewAttach()) return;
                        view.loginClerkFail();
                    }

                    @Override
                    public void onNext(BaseResponse<User> baseResponse) {
                        if (!isViewAttach()) return;
                        if (baseResponse.getStatus() == 200) {
                            // The User body is passed on as received, without any check on its
                            // fields.
                            view.showClerkLogin(baseResponse.getBody());
                        } else {
                            view.loginClerkFail();
                        }
                    }
                })
        );
    }
}
