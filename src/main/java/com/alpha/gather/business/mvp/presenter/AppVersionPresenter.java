/*
 * Fetches the latest app version on each getLastAppVersion call and reports it to the view. A 200
 * status goes to showAppVersion with the body, and any other status or a thrown error goes to
 * showAppVersionFail.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.AppVersion;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.AppVersionContract;
import com.alpha.gather.business.mvp.model.MerchantModel;

import rx.Observer;

/**
 * Description:最新版本号
 */
public class AppVersionPresenter extends BasePresenter<AppVersionContract.View> implements AppVersionContract.Presenter {
    /**
     * Holds the MerchantModel whose getLastAppVersion supplies the version request.
     */
    MerchantModel memberModel = new MerchantModel();

    public AppVersionPresenter(AppVersionContract.View view) {
        super(view);
    }

    @Override
    public void getLastAppVersion() {
        addSubscription(memberModel.getLastAppVersion(new Observer<BaseResponse<AppVersion>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

                if(!isViewAttach())
                    return;

                view.showAppVersionFail();
            }

            @Override
            public void onNext(BaseResponse<AppVersion> response) {
                // Both callbacks skip the view once it has detached, so a reply that arrives after
                // the screen closes does nothing.
                if(!isViewAttach())
                    return;

                // Only status 200 counts as success; any other status shows the same failure as a
                // network error.
                if (response.getStatus() == 200) {

                    view.showAppVersion(response.getBody());

                } else {
                    view.showAppVersionFail();
                }
            }
        }));
    }
}
