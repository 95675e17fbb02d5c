/*
 * Loads the merchant's online order list for a date range and an order status: getOnlineOrderList
 * forwards all five arguments to MerchantModel, and an Observer relays the result to the view. On
 * status 200 the size of the list is logged and the list is handed to getOnlineOrderListSuccess.
 * Other statuses and non-intercept errors go to getOnlineOrderListFail, and intercept errors go to
 * getOnlineOrderListIntercept.
 */
package com.alpha.gather.business.mvp.presenter.webstore;

import android.util.Log;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.webstore.WebstoreOrder;
import com.alpha.gather.business.exception.ExceptonUtil;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.webstore.WebstoreOrderListContract;
import com.alpha.gather.business.mvp.model.MerchantModel;

import java.util.List;

import rx.Observer;

public class WebstoreOrderListPresenter extends BasePresenter<WebstoreOrderListContract.View> implements WebstoreOrderListContract.Presenter{

    MerchantModel merchantModel = new MerchantModel();

    public WebstoreOrderListPresenter(WebstoreOrderListContract.View view) {
        super(view);
    }

    @Override
    public void getOnlineOrderList(String merchantId, String beginTime, String endTime, String language, int orderStatus) {
        // beginTime, endTime and orderStatus are passed through as given; the presenter itself
        // never reads or checks them.
        addSubscription(merchantModel.getOnlineOrderList(merchantId, beginTime, endTime, language, orderStatus, new Observer<BaseResponse<List<WebstoreOrder>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()) return;
                if (ExceptonUtil.isInterceptException(e)) {
                    view.getOnlineOrderListIntercept();
                } else {
                    view.getOnlineOrderListFail();
                }
            }

            @Override
            public void onNext(BaseResponse<List<WebstoreOrder>> response) {
                if(!isViewAttach()) return;
                if (response.getStatus() == 200) {
                    // Logs the number of orders under tag ppp before the list reaches the view; a
                    // body of 3 orders, for example, logs "onNext: 3".
                    Log.i("ppp", "onNext: " + response.getBody().size());
                    view.getOnlineOrderListSuccess(response.getBody());
                } else {
                    view.getOnlineOrderListFail();
                }
            }
        }));
    }
}
