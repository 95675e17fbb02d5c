/*
 * Loads the deposit detail of one offline order through a MerchantModel and reports it to the
 * view. Errors split two ways: when ExceptonUtil.isInterceptException holds the view gets
 * getOffOrderDetailIntercept, and every other error goes to getOffOrderDetailFail. A reply with
 * status 200 delivers its OrderDepositDetail body. Any other status uses the same fail callback as
 * a plain error, never the intercept one.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.OrderDepositDetail;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.exception.ExceptonUtil;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.OrderDepositDetailContract;
import com.alpha.gather.business.mvp.model.MerchantModel;

import rx.Observer;

public class OrderDepositDetailPresenter extends BasePresenter<OrderDepositDetailContract.View> implements OrderDepositDetailContract.Presenter {
    MerchantModel merchantModel = new MerchantModel();
    public OrderDepositDetailPresenter(OrderDepositDetailContract.View view) {
        super(view);
    }


    /**获取线下订单订金详情*/
    @Override
    public void getOffOrderDetail(String orderId,String orderStatus) {

        // orderId and orderStatus are passed through unchanged.
        addSubscription(merchantModel.getOffOrderDetail(orderId, orderStatus, new Observer<BaseResponse<OrderDepositDetail>>(){

            @Override
            public void onCompleted() {
            }


            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }

                // Which errors count as intercepted is decided in ExceptonUtil, not here; the view
                // gets exactly one of the two callbacks for each error.
                if (ExceptonUtil.isInterceptException(e)) {
                    getView().getOffOrderDetailIntercept();
                }
                else {
                    getView().getOffOrderDetailFail();
                }


            }

            @Override
            public void onNext(BaseResponse<OrderDepositDetail> response) {
                if (!isViewAttach()) {
                    return;
                }
                // The view is read once into a local after the attach check, so both branches use
                // the same reference.
                OrderDepositDetailContract.View view = getView();

                if (response.getStatus() == 200) {
                    view.getOffOrderDetailInfo(response.getBody());

                } else {
                    view.getOffOrderDetailFail();
                }
            }
        }));
    }
}
