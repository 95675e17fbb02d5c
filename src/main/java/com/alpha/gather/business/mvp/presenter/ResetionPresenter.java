/*
 * Drives the screens for a single reserve order through MerchantModel: it loads booked-order
 * details and offline-order details, refunds with a remark, and confirms. Each call is independent
 * and follows the same pattern. The call goes to addSubscription, results are dropped when
 * isViewAttach() is false, a 200 status calls the matching view method, and any other status or
 * error calls the one shared loadFail. The refund and confirm calls pass no body to the view, only
 * the fact that they succeeded.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.index.OffLineInfoEntity;
import com.alpha.gather.business.entity.index.ResetionInofEntity;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.ResetionContract;
import com.alpha.gather.business.mvp.model.MerchantModel;

import rx.Observer;

public class ResetionPresenter extends BasePresenter<ResetionContract.View> implements ResetionContract.Presenter {
    /**
     * Shared by all four requests; the presenter itself declares no other field, so the calls do
     * not depend on each other's order.
     */
    MerchantModel merchantModel = new MerchantModel();

    public ResetionPresenter(ResetionContract.View view) {
        super(view);
    }

    @Override
    public void getMerchantBookOrderDetail(String reserveOrderId) {
        // The reserve order id goes to the model as given; on status 200 the ResetionInofEntity
        // body is passed to the view.
        addSubscription(merchantModel.getMerchantBookOrderDetail(reserveOrderId, new Observer<BaseResponse<ResetionInofEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<ResetionInofEntity> baseResponse) {
                if (!isViewAttach()) return;
                if (baseResponse.getStatus() == 200) {
                    view.getMerchantBookOrderDetail(baseResponse.getBody());
                } else {
                    view.loadFail();
                }
            }
        }));
    }

    @Override
    public void refundBookOrder(String reserveOrderId, String remark) {
        // The remark travels with the id to the model; on success the ValueItem body is discarded
        // and only refundBookOrder() is called.
        addSubscription(merchantModel.refundBookOrder(reserveOrderId, remark, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                // A failed refund reaches the view through the same loadFail as a failed detail
                // load, so the view cannot tell them apart by callback.
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> baseResponse) {
                if (!isViewAttach()) return;
                if (baseResponse.getStatus() == 200) {
                    view.refundBookOrder();
                } else {
                    view.loadFail();
                }
            }
        }));
    }

    @Override
    public void confirmBookOrder(String reserveOrderId) {
        // As with the refund, a 200 response only triggers confirmBookOrder(), and its ValueItem
        // body is not used.
        addSubscription(merchantModel.confirmBookOrder(reserveOrderId, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> baseResponse) {
                if (!isViewAttach()) return;
                if (baseResponse.getStatus() == 200) {
                    view.confirmBookOrder();
                } else {
                    view.loadFail();
                }
            }
        }));
    }

    @Override
    public void getMerchantOfflineOrderDetail(String reserveOrderId) {
        // Takes an id named reserveOrderId like the other calls but requests offline-order detail,
        // delivering an OffLineInfoEntity on status 200.
        addSubscription(merchantModel.getMerchantOfflineOrderDetail(reserveOrderId, new Observer<BaseResponse<OffLineInfoEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<OffLineInfoEntity> baseResponse) {
                if (!isViewAttach()) return;
                if (baseResponse.getStatus() == 200) {
                    view.getMerchantOfflineOrderDetail(baseResponse.getBody());
                } else {
                    view.loadFail();
                }
            }
        }));
    }
}
