/*
 * Loads the list of home tabs for a username through MerchantModel and hands it to the view. The
 * subscription is registered with addSubscription, and both callbacks skip the view when
 * isViewAttach is false.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.response.MerchantTabInfo;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.HomeTabContract;
import com.alpha.gather.business.mvp.model.MerchantModel;

import java.util.ArrayList;

import rx.Observer;

public class HomeTabPresenter extends BasePresenter<HomeTabContract.View> implements HomeTabContract.Presenter {

    MerchantModel merchantModel = new MerchantModel();

    public HomeTabPresenter(HomeTabContract.View view) {
        super(view);
    }


    @Override
    public void getOfflineHomeTabList(String username) {
        // username is forwarded unchanged; the result type is an ArrayList of MerchantTabInfo.
        addSubscription(merchantModel.getOfflineHomeTabList(username, new Observer<BaseResponse<ArrayList<MerchantTabInfo>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                // Thrown errors and non-200 statuses both end in getOfflineHomeTabListFail, so the
                // view sees a single failure path.
                view.getOfflineHomeTabListFail();
            }

            @Override
            public void onNext(BaseResponse<ArrayList<MerchantTabInfo>> response) {
                if (!isViewAttach()) {
                    return;
                }
                if (response.getStatus() == 200) {
                    // Only status 200 delivers the ArrayList body; an empty list still counts as
                    // success and is passed on.
                    view.getOfflineHomeTabListSuccess(response.getBody());
                } else {
                    view.getOfflineHomeTabListFail();
                }
            }
        }));
    }
}
