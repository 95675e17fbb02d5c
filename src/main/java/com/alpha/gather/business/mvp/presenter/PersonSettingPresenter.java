/*
 * Uploads a new profile picture and loads personal-center data through UserModel, routing each
 * result to the PersonSettingContract view. Both requests follow the same shape. The
 * Observer-backed call is handed to addSubscription, and results are dropped when isViewAttach()
 * is false. A 200 status forwards the response body, and anything else, including errors, is
 * reported through setProfilePicFail. The presenter itself declares no field but userModel, so the
 * two calls share nothing else.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.PersonalCenter;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.PersonSettingContract;
import com.alpha.gather.business.mvp.model.UserModel;

import java.io.File;

import rx.Observer;

public class PersonSettingPresenter extends BasePresenter<PersonSettingContract.View> implements PersonSettingContract.Presenter {
    UserModel userModel = new UserModel();

    public PersonSettingPresenter(PersonSettingContract.View view) {
        super(view);
    }


    @Override
    public void editProfilePic(File pic) {
        addSubscription(userModel.editProfilePic(pic, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.setProfilePicFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> baseResponse) {
                if (!isViewAttach()) return;
                if (baseResponse.getStatus() == 200) {
                    view.showProfilePic(baseResponse.getBody());
                } else {
                    view.setProfilePicFail();
                }
            }
        }));
    }

    @Override
    public void getPersonalCenter() {
        addSubscription(userModel.getPersonalCenter(new Observer<BaseResponse<PersonalCenter>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.setProfilePicFail();
            }

            @Override
            public void onNext(BaseResponse<PersonalCenter> response) {
                if (!isViewAttach()) return;
                if (response.getStatus() == 200) {
                    view.showPersonalCenter(response.getBody());
                } else {
                    view.setProfilePicFail();
                }
            }
        }));
    }
}
