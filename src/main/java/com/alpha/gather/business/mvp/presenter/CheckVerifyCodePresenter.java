/*
 * Checks a phone verification code with UserModel and, on status 200, passes the String body to
 * the view as the token.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.model.UserModel;

import rx.Observer;

public class CheckVerifyCodePresenter extends BasePresenter<CheckVerifyCodeContract.View> implements CheckVerifyCodeContract.Presenter{

    UserModel userModel = new UserModel();

    public CheckVerifyCodePresenter(CheckVerifyCodeContract.View view){
        super(view);
    }

    @Override
    public void checkVerifyCode(final String phone, String verifyCode) {
        // Any thrown error or non-200 status ends in checkVerifyCodeFail, and nothing is sent to
        // the view once isViewAttach() is false. A null body on status 200 is still passed as the
        // token.
        addSubscription(userModel.checkVerifyCode(phone, verifyCode, new Observer<BaseResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach())return ;
                view.checkVerifyCodeFail();
            }

            @Override
            public void onNext(BaseResponse<String> model) {
                if(!isViewAttach())return ;
                if(200 == model.getStatus()){
                    view.checkVerifyCodeSucess(model.getBody());
                }else{
                    view.checkVerifyCodeFail();
                }
            }
        }));
    }

}
