/*
 * Fetches the user's identity through MerchantModel and hands it to the PenTab view. A 200 status
 * delivers the response body through getUserIdentity, while any other status or a stream error
 * calls onFail. Each callback first checks isViewAttach() and returns early if it is false, so no
 * view method is called then.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.index.PenTabEntity;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.model.MerchantModel;

import rx.Observer;

public class PenTabPresenter extends BasePresenter<PenTabContract.View> implements PenTabContract.Presenter {
    /**
     * The presenter creates its own MerchantModel, and its single request goes through it.
     */
    MerchantModel merchantModel = new MerchantModel();

    public PenTabPresenter(PenTabContract.View view) {
        super(view);
    }

    @Override
    public void getUserIdentity() {
        addSubscription(merchantModel.getUserIdentity(new Observer<BaseResponse<PenTabEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.onFail();
            }

            @Override
            public void onNext(BaseResponse<PenTabEntity> baseResponse) {
                if (!isViewAttach()) return;
                // Only a status of exactly 200 counts as success; the body is passed on as is.
                if (baseResponse.getStatus() == 200) {
                    view.getUserIdentity(baseResponse.getBody());
                } else {
                    view.onFail();
                }
            }
        }));
    }
}
