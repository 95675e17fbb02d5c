/*
 * Asks PayModel to refund a pledge for an order and reports the outcome to the view. refundPledge
 * passes orderId, apply_id and old_request_id to the model. Its Observer sends marked errors to
 * the intercept callback, other errors and non-200 responses to the fail callback, and a 200
 * response to two success callbacks.
 */
package com.alpha.gather.business.mvp.presenter.pay;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.exception.ExceptonUtil;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.pay.RefundPledgeContract;
import com.alpha.gather.business.mvp.model.PayModel;

import rx.Observer;

public class RefundPledgePresenter extends BasePresenter<RefundPledgeContract.View> implements RefundPledgeContract.Presenter {

    PayModel payModel = new PayModel();

    public RefundPledgePresenter(RefundPledgeContract.View view) {
        super(view);
    }

    @Override
    public void refundPledge(String orderId, String apply_id, String old_request_id) {
        addSubscription(payModel.refundPledge(orderId, apply_id, old_request_id, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()){return;}
                if (ExceptonUtil.isInterceptException(e)){
                    view.refundPledgeIntercept();
                    return;
                }
                view.refundPledgeFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> response) {
                if(!isViewAttach()){return;}
                if (response.getStatus() == 200){
                    // On success the view gets two calls in this order: first the body through
                    // refundPledgeSuccess, then the response message through refundPledge. A view
                    // handling both therefore sees the body before the message.
                    view.refundPledgeSuccess(response.getBody());
                    view.refundPledge(response.getMessage());
                }else{
                    view.refundPledgeFail();
                }
            }
        }));
    }

}
