/*
 * Submits a name, phone number and ID card number to UserModel.bindIdCard in one request. On
 * status 200 the String body is passed to bindSuccess, and bindFail is called for any other status
 * or a thrown error.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.BindIdcardContract;
import com.alpha.gather.business.mvp.model.UserModel;

import rx.Observer;

/**
 * Description:绑定身份证
 */
public class BindIdcardPresenter extends BasePresenter<BindIdcardContract.View> implements BindIdcardContract.Presenter {
    UserModel userModel = new UserModel();

    public BindIdcardPresenter(BindIdcardContract.View view) {
        super(view);
    }

    @Override
    public void bindIdCard(String name, String phone, String cardNumber) {
        // The three values are forwarded unchanged, because the presenter does no format check of
        // its own.
        addSubscription(userModel.bindIdCard(name, phone, cardNumber, new Observer<BaseResponse<String>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

                if (!isViewAttach())
                    return;

                view.bindFail();
            }

            @Override
            public void onNext(BaseResponse<String> response) {

                // Returns early once the view has detached, so a late reply is dropped.
                if (!isViewAttach())
                    return;

                if (response.getStatus() == 200) {
                    view.bindSuccess(response.getBody());

                } else {
                    view.bindFail();
                }
            }
        }));
    }
}
