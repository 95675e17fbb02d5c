/*
 * Sends a new username to MemberModel.setUsername. It reports success with the returned ValueItem
 * body, or chooses between an intercept callback and a plain failure callback.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.exception.ExceptonUtil;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.ChangeUsernameContract;
import com.alpha.gather.business.mvp.model.MemberModel;

import rx.Observer;

public class ChangeUsernamePresenter extends BasePresenter<ChangeUsernameContract.View> implements ChangeUsernameContract.Presenter{

    MemberModel memberModel = new MemberModel();

    public ChangeUsernamePresenter(ChangeUsernameContract.View view){
        super(view);
    }

    @Override
    public void setUsername(String username) {
        addSubscription(memberModel.setUsername(username, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A thrown error that ExceptonUtil.isInterceptException accepts goes to
                // setUsernameIntercept; every other error goes to setUsernameFail.
                if(ExceptonUtil.isInterceptException(e)){
                    view.setUsernameIntercept();
                }else {
                    view.setUsernameFail();
                }
            }

            @Override
            public void onNext(BaseResponse<ValueItem> model) {
                // Only status 200 counts as success. A response with any other status (for example
                // 401) goes to setUsernameFail, never to the intercept callback, which is chosen
                // only for thrown errors.
                if(200 == model.getStatus()){
                    view.setUsernameSucess(model.getBody());
                }else{
                    view.setUsernameFail();
                }
            }
        }));
    }

}
