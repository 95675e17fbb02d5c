/*
 * Deletes a reservation product through MerchantModel and reports the outcome to the view given to
 * the constructor. delReserveProduct passes shopId, productReservationId and shelfId straight to
 * the model along with an Observer. That Observer sends a 200 response's body to the success
 * callback, marked errors to the intercept callback, and anything else to the fail callback.
 */
package com.alpha.gather.business.mvp.presenter.dish;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.exception.ExceptonUtil;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.dish.ReserveProductDelContract;
import com.alpha.gather.business.mvp.model.MerchantModel;

import rx.Observer;

public class ReserveProductDelPresenter extends BasePresenter<ReserveProductDelContract.View> implements ReserveProductDelContract.Presenter {

    MerchantModel merchantModel = new MerchantModel();

    public ReserveProductDelPresenter(ReserveProductDelContract.View view) {
        super(view);
    }

    @Override
    public void delReserveProduct(String shopId, String productReservationId, String shelfId) {

        addSubscription(merchantModel.delReserveProduct(shopId, productReservationId, shelfId, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // When isViewAttach() is false the callback returns before touching view, so a
                // result that arrives late is dropped.
                if(!isViewAttach()){return;}
                // Errors accepted by ExceptonUtil.isInterceptException get
                // delReserveProductIntercept and return early; every other error ends in
                // delReserveProductFail.
                if (ExceptonUtil.isInterceptException(e)){
                    view.delReserveProductIntercept();
                    return;
                }
                view.delReserveProductFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> response) {
                if(!isViewAttach()){return;}
                // Only a status of exactly 200 counts as success; a response with 201 or 500 goes
                // to delReserveProductFail and its body is not passed on.
                if (response.getStatus() == 200){
                    view.delReserveProductSuccess(response.getBody());
                }else{
                    view.delReserveProductFail();
                }
            }
        }));
    }

}
