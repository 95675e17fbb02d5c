/*
 * Pairs an argument-free presenter request for a personal QR code with a view that receives the
 * code as a ValueItem, or gets an onFail callback.
 */
package com.alpha.gather.business.mvp.contract;

import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

public interface MineTabContract {

    interface View extends IBaseView {

        void getPersonQRCode(ValueItem user);
        void onFail();
    }

    interface Presenter extends IBasePresenter {

        void getPersonQRCode();
    }
}
