/*
 * Loads the detail of one offline order through a MerchantModel, looked up by order id, order
 * status and barcode, and passes the result to the view. A reply with status 200 goes to
 * showOffOrderInfo; a thrown error or any other status goes to loadOffOrderInfoFail. Each callback
 * returns early when isViewAttach() is false.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.OrderDetailItem;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.OrderDetailContract;
import com.alpha.gather.business.mvp.model.MerchantModel;

import rx.Observer;

public class OrderDetailPresenter extends BasePresenter <OrderDetailContract.View>  implements OrderDetailContract.Presenter{
    MerchantModel merchantModel = new MerchantModel();

    public OrderDetailPresenter(OrderDetailContract.View view) {
        super(view);
    }

    //获取线下订单详情接口
    @Override
    public void getOffOrderInfo(String orderId,String orderStatus,String barcode) {
        // All three lookup values are forwarded unchanged; the presenter does not check which of
        // them are set.
        addSubscription(merchantModel.getOffOrderInfo(orderId,orderStatus,barcode,new Observer<BaseResponse<OrderDetailItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                getView().loadOffOrderInfoFail();

            }

            @Override
            public void onNext(BaseResponse<OrderDetailItem> response) {
                if (!isViewAttach()) {
                    return;
                }
                // Exactly 200 is success; the OrderDetailItem body goes to the view as is.
                if (response.getStatus() == 200) {
                    getView().showOffOrderInfo(response.getBody());

                } else {
                    getView().loadOffOrderInfoFail();
                }
            }

        }));
    }

}
