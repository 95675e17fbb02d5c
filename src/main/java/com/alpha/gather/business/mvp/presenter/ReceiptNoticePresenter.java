/*
 * Requests a payment QR code from MerchantModel for a given receipt type and amount. When the
 * status is 200 it passes the ValueItem body to showPayQRCode, and a different status or an error
 * calls loadPayQRCodeFail. Callbacks do nothing once isViewAttach() is false.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.ReceiptNoticeContract;
import com.alpha.gather.business.mvp.model.MerchantModel;

import rx.Observer;

public class ReceiptNoticePresenter extends BasePresenter<ReceiptNoticeContract.View> implements ReceiptNoticeContract.Presenter {
    MerchantModel merchantModel = new MerchantModel();

    public ReceiptNoticePresenter(ReceiptNoticeContract.View view) {
        super(view);
    }

    @Override
    public void getPayQRCode(String receiptType, String money) {
        addSubscription(merchantModel.getPayQRCode(receiptType, money, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach())return;
                view.loadPayQRCodeFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> baseResponse) {
                if(!isViewAttach())return;
                if(baseResponse.getStatus()==200){
                    view.showPayQRCode(baseResponse.getBody());
                }else {
                    view.loadPayQRCodeFail();
                }
            }
        }));
    }
}
