package com.alpha.gather.business.mvp.presenter.verifycode;

import com.alpha.gather.business.App;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.login.VerifyCodeContract;
import com.alpha.gather.business.mvp.model.UserModel;

import rx.Observer;

/**
 * Presenter that asks the server to send a verification code; the view only runs its countdown,
 * so a refused request is shown as the server's message.
 */
public class VerifyCodePresenter extends BasePresenter<VerifyCodeContract.View> implements VerifyCodeContract.Presenter {

    /**
     * Each presenter creates its own UserModel.
     */
    UserModel userModel = new UserModel();

    public VerifyCodePresenter(VerifyCodeContract.View view) {
        super(view);
    }

    @Override
    public void getVerifyCode(String phone) {
        // Added to the presenter so that destroy() cancels the request.
        addSubscription(userModel.getVerifyCode(phone, new Observer<BaseResponse<String>>() {
            @Override
            public void onCompleted() {
            }

            // A network failure shows no message. Only a server reply with a status other than 200
            // is reported.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                // Only status 200 counts as sent. Any other status shows the server's message
                // through the app context, and only while the view is attached.
                if (isViewAttach() && response.getStatus() != 200) {
                    App.getContext().showMessage(response.getMessage());
                }
            }
        }));
    }
}
