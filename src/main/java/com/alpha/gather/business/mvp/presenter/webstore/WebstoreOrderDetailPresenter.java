/*
 * Fetches one online order's details for a view: getOnlineOrderDetail sends the merchant id, order
 * number and language to MerchantModel, and the Observer reports back through the view. Status 200
 * passes the WebstoreOrderDetail body to getOnlineOrderDetailSuccess. Another status, or a
 * non-intercept error, calls getOnlineOrderDetailFail, and intercept errors call
 * getOnlineOrderDetailIntercept.
 */
package com.alpha.gather.business.mvp.presenter.webstore;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.webstore.WebstoreOrderDetail;
import com.alpha.gather.business.exception.ExceptonUtil;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.webstore.WebstoreOrderDetailContract;
import com.alpha.gather.business.mvp.model.MerchantModel;

import rx.Observer;

public class WebstoreOrderDetailPresenter extends BasePresenter<WebstoreOrderDetailContract.View> implements WebstoreOrderDetailContract.Presenter{

    MerchantModel merchantModel = new MerchantModel();

    public WebstoreOrderDetailPresenter(WebstoreOrderDetailContract.View view) {
        super(view);
    }

    @Override
    public void getOnlineOrderDetail(String merchantId, String orderNo, String language) {
        addSubscription(merchantModel.getOnlineOrderDetail(merchantId, orderNo, language, new Observer<BaseResponse<WebstoreOrderDetail>>() {
            // Completion does nothing; the view hears only from onNext or onError.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Both callbacks return early when isViewAttach() is false, so nothing is sent to
                // a view that is not attached.
                if(!isViewAttach()) return;
                if (ExceptonUtil.isInterceptException(e)) {
                    view.getOnlineOrderDetailIntercept();
                } else {
                    view.getOnlineOrderDetailFail();
                }
            }

            @Override
            public void onNext(BaseResponse<WebstoreOrderDetail> response) {
                if(!isViewAttach()) return;
                if (response.getStatus() == 200) {
                    view.getOnlineOrderDetailSuccess(response.getBody());
                } else {
                    view.getOnlineOrderDetailFail();
                }
            }
        }));
    }
}
