/*
 * Loads offline order lists through MerchantModel and passes the outcome to an
 * OrderListContract.View. Both methods forward their arguments unchanged and translate the reply
 * the same way. Status 200 calls showOffOrderList with the body, while any other status or an
 * error calls loadOffOrderListFail. Every callback first checks isViewAttach, so nothing is
 * delivered after the view detaches. Each Subscription is handed to addSubscription on the base
 * presenter.
 */
package com.alpha.gather.business.mvp.model;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.response.OrderResponse;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.OrderListContract;

import rx.Observer;
import rx.Subscription;

public class OrderListPresenter extends BasePresenter<OrderListContract.View> implements OrderListContract.Presenter {
    /**
     * Created once in the constructor and reused for every request this presenter makes.
     */
    MerchantModel merchantModel;

    public OrderListPresenter(OrderListContract.View view) {
        super(view);
        merchantModel = new MerchantModel();
    }

    @Override
    public void getOffOrderList(String sort, String mobile, String storeId, String email, String payType,
                                String startDate, String endDate, int limit, int page) {
        // limit comes before page here, matching MerchantModel's parameter order. Swapping them
        // would request the wrong page.
        Subscription subscription = merchantModel.getOffOrderList(sort, mobile, storeId, email, payType, startDate,
                endDate, limit, page, new Observer<BaseResponse<OrderResponse>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Returning early when the view is detached keeps late network results
                        // from reaching a screen that is gone.
                        if (!isViewAttach()) {
                            return;
                        }
                        view.loadOffOrderListFail();
                    }

                    @Override
                    public void onNext(BaseResponse<OrderResponse> baseResponse) {
                        if (!isViewAttach()) {
                            return;
                        }
                        // A non-200 reply is reported with the same failure callback as a
                        // transport error, so the view cannot tell the two apart.
                        if (baseResponse.getStatus() == 200) {
                            view.showOffOrderList(baseResponse.getBody());
                        } else {
                            view.loadOffOrderListFail();
                        }
                    }
                });

        // Registered with the base presenter so this request is tracked with the presenter's other
        // subscriptions.
        addSubscription(subscription);
    }

    @Override
    public void getOffOrderListPledge(String userId, String userType, String startDate, String endDate, String orderNo, String orderStatus, String payType, boolean reqMall, boolean reqTrading, int page, int perPage) {
        // Unlike getOffOrderList, this variant takes page before perPage and adds the reqMall and
        // reqTrading flags.
        Subscription subscription = merchantModel.getOffOrderListPledge(userId, userType, startDate, endDate, orderNo, orderStatus, payType ,reqMall, reqTrading,page,perPage,
                new Observer<BaseResponse<OrderResponse>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttach()) {
                            return;
                        }
                        view.loadOffOrderListFail();
                    }

                    @Override
                    public void onNext(BaseResponse<OrderResponse> baseResponse) {
                        if (!isViewAttach()) {
                            return;
                        }
                        if (baseResponse.getStatus() == 200) {
                            // Both methods feed the same showOffOrderList, so the view shows
                            // either result in the same way.
                            view.showOffOrderList(baseResponse.getBody());
                        } else {
                            view.loadOffOrderListFail();
                        }
                    }
                });

        addSubscription(subscription);
    }
}
