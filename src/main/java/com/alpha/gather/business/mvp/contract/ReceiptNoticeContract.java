/*
 * Pairs a presenter that requests a pay QR code for a merchant name and a total with a view that
 * receives the code as a ValueItem, or gets a failure callback.
 */
package com.alpha.gather.business.mvp.contract;

import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

public interface ReceiptNoticeContract {
    interface View extends IBaseView {

        void showPayQRCode(ValueItem qrCodeInfo);

        void loadPayQRCodeFail();
    }

    interface Presenter extends IBasePresenter {

        /**
         * moneyTotal is passed as a String, not as a number.
         */
        void getPayQRCode(String merchantName, String moneyTotal);
    }
}
