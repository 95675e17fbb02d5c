/*
 * Requests the personal QR code for the mine tab through a UserModel and hands the reply to the
 * view. An error and a non-200 status both end in onFail, while status 200 passes the ValueItem
 * body to getPersonQRCode. Callbacks return at once when isViewAttach() is false.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.MineTabContract;
import com.alpha.gather.business.mvp.model.UserModel;

import rx.Observer;

public class MineTabPresenter extends BasePresenter<MineTabContract.View> implements MineTabContract.Presenter {
    /**
     * A UserModel instance of its own, created with the presenter.
     */
    UserModel userModel = new UserModel();

    public MineTabPresenter(MineTabContract.View view) {
        super(view);
    }

    /**
     * 获取个人二维码
     */
    @Override
    public void getPersonQRCode() {
        addSubscription(userModel.getPersonQRCode(new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                getView().onFail();

            }

            @Override
            public void onNext(BaseResponse<ValueItem> response) {
                if (!isViewAttach()) {
                    return;
                }
                // Exactly 200 means success; for example, status 201 would also go to onFail.
                if (response.getStatus() == 200) {   //获取成功
                    getView().getPersonQRCode(response.getBody());

                } else {
                    getView().onFail();
                }
            }
        }));
    }


}
