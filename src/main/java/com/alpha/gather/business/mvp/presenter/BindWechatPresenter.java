/*
 * Binds a WeChat account, identified by openId, through UserModel.bindWx and reports back to the
 * view. A thrown error calls bindWxFail, and every delivered response goes to bindWxSuccess.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.login.BindWechatContract;
import com.alpha.gather.business.mvp.model.UserModel;

import rx.Observer;

/**
 * Description:绑定微信
 */
public class BindWechatPresenter extends BasePresenter<BindWechatContract.View> implements BindWechatContract.Presenter {

    /**
     * A single UserModel instance serves the bind request.
     */
    UserModel userModel = new UserModel();

    public BindWechatPresenter(BindWechatContract.View view) {
        super(view);
    }

    /**
     * 绑定微信
     *
     * @param openId
     */
    @Override
    public void bindWx(String openId) {
        addSubscription(userModel.bindWx(openId, new Observer<BaseResponse<User>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Skips the view once it has detached, so a reply that arrives after the screen
                // closes changes nothing.
                if(!isViewAttach())
                    return;

                view.bindWxFail();
            }

            @Override
            public void onNext(BaseResponse<User> response) {
                if(!isViewAttach())
                    return;

                // Status 200 passes the returned User to bindWxSuccess. Any other status calls
                // bindWxSuccess with null, so that method must accept a null user.
                if (response.getStatus() == 200) {
                    view.bindWxSuccess(response.getBody());

                } else {
                    view.bindWxSuccess(null);
                }
            }
        }));
    }
}
