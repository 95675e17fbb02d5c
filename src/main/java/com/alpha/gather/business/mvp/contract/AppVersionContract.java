/*
 * Pairs the presenter's getLastAppVersion with two view callbacks: showAppVersion carrying an
 * AppVersion, or showAppVersionFail with no data.
 */
package com.alpha.gather.business.mvp.contract;

import com.alpha.gather.business.entity.AppVersion;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

public interface AppVersionContract {

    interface Presenter extends IBasePresenter {

        void getLastAppVersion();
    }
    interface  View extends IBaseView {
        void showAppVersion(AppVersion appVersion);
        void showAppVersionFail();
    }
}
