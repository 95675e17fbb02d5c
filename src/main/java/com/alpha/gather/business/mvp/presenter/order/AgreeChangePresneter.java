/*
 * Sends three online-order actions through one PayModel and reports each result to the view:
 * agreeing to a change, agreeing to a return, and finishing the order. All three methods take an
 * order id and a remark, pass them straight to the model, and give it an Observer that ignores
 * completion. A response with status 200 goes to the matching success callback with its body; any
 * other status and any error go to the matching fail callback. No error is checked with
 * ExceptonUtil here, so there is no intercept path.
 */
package com.alpha.gather.business.mvp.presenter.order;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.order.AgreeChangeOnlineOrder;
import com.alpha.gather.business.mvp.model.PayModel;

import rx.Observer;

public class AgreeChangePresneter extends BasePresenter<AgreeChangeOnlineOrder.View> implements AgreeChangeOnlineOrder.Presenter {

    /**
     * All three methods share this one model; nothing here stops a second action from being
     * started before the first returns.
     */
    PayModel payModel = new PayModel();

    public AgreeChangePresneter(AgreeChangeOnlineOrder.View view) {
        super(view);
    }

    @Override
    public void agreeChangeOnlineOrder(String order_id, String remark) {
        addSubscription(payModel.agreeChangeOnlineOrder(order_id,remark,new Observer<BaseResponse<Object>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()){return;}
                view.agreeChangeOnlineOrderFail();
            }

            @Override
            public void onNext(BaseResponse<Object> response) {
                if(!isViewAttach()){return;}
                if (response.getStatus() == 200){
                    // The body is typed Object, so the view receives whatever getBody() returns,
                    // with no cast or check here.
                    view.agreeChangeOnlineOrderSuccess(response.getBody());
                }else{
                    view.agreeChangeOnlineOrderFail();
                }
            }
        }));
    }

    @Override
    public void agreeReturnOnlineOrder(String orderId, String remark) {
        addSubscription(payModel.agreeReturnOnlineOrder(orderId,remark,new Observer<BaseResponse<Object>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()){return;}
                view.agreeReturnOnlineOrderFail();
            }

            @Override
            public void onNext(BaseResponse<Object> response) {
                if(!isViewAttach()){return;}
                if (response.getStatus() == 200){
                    view.agreeReturnOnlineOrderSuccess(response.getBody());
                }else{
                    view.agreeReturnOnlineOrderFail();
                }
            }
        }));
    }

    @Override
    public void finishOnlineOrder(String order_id, String remark) {
        addSubscription(payModel.finishOnlineOrder(order_id,remark,new Observer<BaseResponse<Object>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()){return;}
                // The fail callback is named finishOnlineOrderOrderFail, and it serves both errors
                // and non-200 responses.
                view.finishOnlineOrderOrderFail();
            }

            @Override
            public void onNext(BaseResponse<Object> response) {
                if(!isViewAttach()){return;}
                if (response.getStatus() == 200){
                    view.finishOnlineOrderSuccess(response.getBody());
                }else{
                    view.finishOnlineOrderOrderFail();
                }
            }
        }));
    }

}
