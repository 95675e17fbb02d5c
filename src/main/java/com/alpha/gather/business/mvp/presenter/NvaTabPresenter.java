/*
 * Fetches the merchant's menu status for the navigation tabs through a MerchantModel and forwards
 * it to the view. A reply with status 200 delivers its MainTabMsgEntity body to
 * getMerchantMenuStatus, while errors and any other status call onFail. Nothing reaches the view
 * once isViewAttach() returns false.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.index.MainTabMsgEntity;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.NaTabContract;
import com.alpha.gather.business.mvp.model.MerchantModel;

import rx.Observer;

/**
 * Typed on NaTabContract.View, so getView() returns that interface.
 */
public class NvaTabPresenter extends BasePresenter <NaTabContract.View> implements NaTabContract.Presenter {
    MerchantModel merchantModel = new MerchantModel();
    public NvaTabPresenter(NaTabContract.View view) {
        super(view);
    }

    @Override
    public void getMerchantMenuStatus() {
        addSubscription(merchantModel.getMerchantMenuStatus(new Observer<BaseResponse<MainTabMsgEntity>>() {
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
            public void onNext(BaseResponse<MainTabMsgEntity> response) {
                if (!isViewAttach()) {
                    return;
                }
                // Only status 200 succeeds; the body is not checked before it reaches the view.
                if (response.getStatus() == 200) {

                    getView().getMerchantMenuStatus(response.getBody());

                } else {
                    getView().onFail();
                }
            }
        }));
    }
}
