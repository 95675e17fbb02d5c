/*
 * Sends the view's ordering requests to a MerchantTwoModel and reports each result back to the
 * view. These cover the desk list, the product list, a desk's cart, confirming and paying for an
 * order, and desk statistics. Each method gives its arguments unchanged, with an anonymous
 * Observer, to the model method of the same name and passes the subscription to addSubscription. A
 * callback does nothing if the view is detached. Status 200 calls the matching view method, either
 * with the body or with no argument, and any other status or error calls view.loadFail. The
 * presenter holds no state besides the model and enforces no order between calls.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.ShopCartEntity;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.index.DeskInfoEntity;
import com.alpha.gather.business.entity.index.DeskMagEntity;
import com.alpha.gather.business.entity.index.DeskOrderEntity;
import com.alpha.gather.business.entity.index.DianCanMagEntity;
import com.alpha.gather.business.entity.index.SureDeskInfoEntity;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.DianCanMagContract;
import com.alpha.gather.business.mvp.model.MerchantTwoModel;

import rx.Observer;

public class DianMagPresenter extends BasePresenter<DianCanMagContract.View> implements DianCanMagContract.Presenter {

    /**
     * One model per presenter, and all requests below share it.
     */
    MerchantTwoModel consumeModel = new MerchantTwoModel();

    public DianMagPresenter(DianCanMagContract.View view) {
        super(view);
    }

    @Override
    public void getMerchantDeskList() {
        // The desk list arrives as one DeskMagEntity body, which is forwarded to the view without
        // changes.
        addSubscription(consumeModel.getMerchantDeskList(new Observer<BaseResponse<DeskMagEntity>>() {
            // Completion is ignored, and only onNext and onError reach the view.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<DeskMagEntity> response) {
                // If the view has detached before the reply arrives, the reply is dropped, so the
                // view never sees a late result. Every callback in this class begins with this
                // guard.
                if (!isViewAttach()) return;
                // Only a body status of exactly 200 counts as success, and every other value is
                // sent to loadFail.
                if (response.getStatus() == 200)
                    view.getMerchantDeskList(response.getBody());
                else view.loadFail();
            }
        }));
    }

    /**
     * The seat count is sent as a String with no parsing, and the deskId and shortName pair is
     * passed through unchanged. The ValueItem body is ignored on success.
     */
    @Override
    public void setSeatNumOfCart(String deskId, String seatNums, String shortName) {
        addSubscription(consumeModel.setSeatNumOfCart(deskId, seatNums, shortName, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> response) {
                if (!isViewAttach()) return;
                if (response.getStatus() == 200)
                    view.setSeatNumOfCart();
                else view.loadFail();
            }
        }));
    }

    @Override
    public void getDeskProductList(String keyword, String categoryId) {
        // The keyword and categoryId are forwarded exactly as given. Any meaning for an empty or
        // null filter is left to the model or the server.
        addSubscription(consumeModel.getDeskProductList(keyword, categoryId, new Observer<BaseResponse<DeskInfoEntity>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<DeskInfoEntity> response) {
                if (!isViewAttach()) return;
                if (response.getStatus() == 200)
                    view.getDeskProductList(response.getBody());
                else view.loadFail();
            }
        }));
    }

    @Override
    public void editDeskCart(String deskId, String shortName, String productId, String number, String specId) {
        // The quantity travels as a String with no range check here, and the product and spec ids
        // are passed as they are. The view only learns that the edit succeeded and must fetch the
        // cart itself to see the new contents.
        addSubscription(consumeModel.editDeskCart(deskId, shortName, productId, number, specId, new Observer<BaseResponse<ValueItem>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> response) {
                if (!isViewAttach()) return;
                if (response.getStatus() == 200)
                    view.editDeskCart();
                else view.loadFail();
            }
        }));
    }

    @Override
    public void getDeskCart(String deskId, String shortName) {
        // The ShopCartEntity body for the given deskId and shortName pair is handed to the view as
        // received.
        addSubscription(consumeModel.getDeskCart(deskId, shortName, new Observer<BaseResponse<ShopCartEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<ShopCartEntity> response) {
                if (!isViewAttach()) return;
                if (response.getStatus() == 200)
                    view.getDeskCart(response.getBody());
                else view.loadFail();
            }
        }));
    }

    @Override
    public void getConfirmDeskOrderInfo(String deskId, String shortName) {
        // This only fetches the order information to show before confirming. The presenter does
        // not require it to run before confirmDeskOrderInfo.
        addSubscription(consumeModel.getConfirmDeskOrderInfo(deskId, shortName, new Observer<BaseResponse<DeskOrderEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<DeskOrderEntity> response) {
                if (!isViewAttach()) return;
                if (response.getStatus() == 200)
                    view.getConfirmDeskOrderInfo(response.getBody());
                else view.loadFail();
            }
        }));
    }

    @Override
    public void confirmDeskOrderInfo(String deskId, String shortName, String buyMessage, String packFee) {
        // The message and the packing fee are sent as Strings without checks, and the
        // SureDeskInfoEntity returned is passed to the view.
        addSubscription(consumeModel.confirmDeskOrderInfo(deskId, shortName, buyMessage, packFee, new Observer<BaseResponse<SureDeskInfoEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<SureDeskInfoEntity> response) {
                if (!isViewAttach()) return;
                if (response.getStatus() == 200)
                    view.confirmDeskOrderInfo(response.getBody());
                else view.loadFail();
            }
        }));
    }

    @Override
    public void clearDeskCart(String deskId, String shortName) {
        // Success is signalled through a no-argument call. The cart contents are not returned, so
        // a following getDeskCart is needed to show the emptied cart.
        addSubscription(consumeModel.clearDeskCart(deskId, shortName, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> response) {
                if (!isViewAttach()) return;
                if (response.getStatus() == 200)
                    view.clearDeskCart();
                else view.loadFail();
            }
        }));
    }

    @Override
    public void deskPayByCash(String orderNo) {
        // The SureDeskInfoEntity body is read as typed but not passed on. Only the status decides
        // between view.deskPayByCash() and loadFail.
        addSubscription(consumeModel.deskPayByCash(orderNo, new Observer<BaseResponse<SureDeskInfoEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<SureDeskInfoEntity> response) {
                if (!isViewAttach()) return;
                if (response.getStatus() == 200)
                    view.deskPayByCash();
                else view.loadFail();
            }
        }));
    }

    @Override
    public void cancelDeskPay(String orderNo) {
        // The order number is passed unchanged. A cancel rejected with a non-200 status looks the
        // same to the view as a network failure.
        addSubscription(consumeModel.cancelDeskPay(orderNo, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> response) {
                if (!isViewAttach()) return;
                if (response.getStatus() == 200)
                    view.cancelDeskPay();
                else view.loadFail();
            }
        }));
    }

    @Override
    public void getMerchantDeskData(int period) {
        // The period int is forwarded without a range check, and the statistics arrive as one
        // DianCanMagEntity body.
        addSubscription(consumeModel.getMerchantDeskData(period, new Observer<BaseResponse<DianCanMagEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<DianCanMagEntity> response) {
                if (!isViewAttach()) return;
                if (response.getStatus() == 200)
                    view.getMerchantDeskData(response.getBody());
                else view.loadFail();
            }
        }));
    }
}
