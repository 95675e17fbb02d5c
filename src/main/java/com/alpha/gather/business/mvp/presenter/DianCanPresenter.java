/*
 * Sends the view's dining-table requests to a MerchantTwoModel and reports each result back to the
 * view. Each public method hands its arguments unchanged to the model method of the same name,
 * together with an anonymous Observer, and passes the returned subscription to addSubscription.
 * When a response arrives, the Observer first checks isViewAttach and then looks at the response
 * status. Status 200 delivers either the body or a no-argument success call to the matching view
 * method. Any other status, and any error, goes to view.loadFail. The presenter keeps no state
 * besides the model, so the methods need no calling order.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.index.DeskBeaCaiEntity;
import com.alpha.gather.business.entity.index.DeskOrderInfoEntity;
import com.alpha.gather.business.entity.index.DeskPayInfoEntity;
import com.alpha.gather.business.entity.index.DeskQrCodeEntity;
import com.alpha.gather.business.entity.index.DeskSetEntity;
import com.alpha.gather.business.entity.index.SureDeskInfoEntity;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.DianCanContract;
import com.alpha.gather.business.mvp.model.MerchantTwoModel;

import rx.Observer;

public class DianCanPresenter extends BasePresenter<DianCanContract.View> implements DianCanContract.Presenter {

    /**
     * One model instance is created with each presenter, and every request in this class goes
     * through it.
     */
    MerchantTwoModel consumeModel = new MerchantTwoModel();

    public DianCanPresenter(DianCanContract.View view) {
        super(view);
    }

    /**
     * 新增餐桌
     *
     * @param tableName:  餐桌名称
     * @param seatNum:    座位数量
     * @param shopRegion: 区域id
     */
    @Override
    public void addDesk(String tableName, String seatNum, String shopRegion) {
        // The seat count stays a String and is not parsed or checked here. On success only
        // view.addDesk() is called, and the ValueItem body is discarded.
        addSubscription(consumeModel.addDesk(tableName, seatNum, shopRegion, new Observer<BaseResponse<ValueItem>>() {
            // Nothing happens on completion, because results reach the view only through onNext or
            // onError.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // If the view reports itself detached, the error is dropped, so no view method is
                // called after detaching. The same guard opens every callback in this class.
                if (!isViewAttach()) return;
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> response) {
                if (!isViewAttach()) return;
                // This is the status field inside BaseResponse, not a transport code. A response
                // whose status is 500 ends in the same loadFail call as a network error, so the
                // view cannot tell the two apart.
                if (response.getStatus() == 200)
                    view.addDesk();
                else view.loadFail();
            }
        }));
    }

    @Override
    public void delDesk(String deskId) {
        // The delete reply is typed BaseResponse<String>, but its body is never read. Only the
        // status decides between view.delDesk() and loadFail.
        addSubscription(consumeModel.delDesk(deskId, new Observer<BaseResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                if (!isViewAttach()) return;
                if (response.getStatus() == 200)
                    view.delDesk();
                else view.loadFail();
            }
        }));
    }

    @Override
    public void getDeskQRCode(String deskId) {
        // The DeskQrCodeEntity body is handed to the view as received. Nothing here checks it for
        // null.
        addSubscription(consumeModel.getDeskQRCode(deskId, new Observer<BaseResponse<DeskQrCodeEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<DeskQrCodeEntity> response) {
                if (!isViewAttach()) return;
                if (response.getStatus() == 200)
                    view.getDeskQRCode(response.getBody());
                else view.loadFail();
            }
        }));
    }

    @Override
    public void getMerchantDeskSettingInfo() {
        // No arguments are sent, and only the observer is passed to the model.
        addSubscription(consumeModel.getMerchantDeskSettingInfo(new Observer<BaseResponse<DeskSetEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<DeskSetEntity> response) {
                if (!isViewAttach()) return;
                if (response.getStatus() == 200)
                    view.getMerchantDeskSettingInfo(response.getBody());
                else view.loadFail();
            }
        }));

    }

    @Override
    public void saveMerchantDeskSettingInfo(String wifiPass, boolean autoOrder, String startTime, String endTime) {
        // All four settings go out in one request, with autoOrder as a boolean and both times as
        // Strings. The view is given the DeskSetEntity from the response, not the values that were
        // sent.
        addSubscription(consumeModel.saveMerchantDeskSettingInfo(wifiPass, autoOrder, startTime, endTime, new Observer<BaseResponse<DeskSetEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<DeskSetEntity> response) {
                if (!isViewAttach()) return;
                if (response.getStatus() == 200)
                    view.saveMerchantDeskSettingInfo(response.getBody());
                else view.loadFail();
            }
        }));
    }

    @Override
    public void getMerchantDeskOrderList() {
        // The whole list comes back as a single DeskBeaCaiEntity body, which is passed to the view
        // unchanged.
        addSubscription(consumeModel.getMerchantDeskOrderList(new Observer<BaseResponse<DeskBeaCaiEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<DeskBeaCaiEntity> response) {
                if (!isViewAttach()) return;
                if (response.getStatus() == 200)
                    view.getMerchantDeskOrderList(response.getBody());
                else view.loadFail();
            }
        }));
    }

    @Override
    public void finishMerchantDeskOrder(String orderId) {
        // A success only signals the view through a no-argument call, and the ValueItem body is
        // ignored.
        addSubscription(consumeModel.finishMerchantDeskOrder(orderId, new Observer<BaseResponse<ValueItem>>() {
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
                    view.finishMerchantDeskOrder();
                else view.loadFail();
            }
        }));

    }

    @Override
    public void setMerchantDeskPrintUser(boolean isUseBlueTooth) {
        // The boolean is passed straight to the model. On success the view gets a no-argument
        // callback that carries no confirmation of the value.
        addSubscription(consumeModel.setMerchantDeskPrintUser(isUseBlueTooth, new Observer<BaseResponse<ValueItem>>() {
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
                    view.setMerchantDeskPrintUser();
                else view.loadFail();
            }
        }));
    }

    @Override
    public void deskPayByCash(String orderId) {
        // This version gives the SureDeskInfoEntity body to view.deskPayByCash. The method of the
        // same name in DianMagPresenter calls its view with no arguments.
        addSubscription(consumeModel.deskPayByCash(orderId, new Observer<BaseResponse<SureDeskInfoEntity>>() {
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
                    view.deskPayByCash(response.getBody());
                else view.loadFail();
            }
        }));
    }

    @Override
    public void getDeskOrderPayInfo(String orderId) {
        // The DeskPayInfoEntity body goes to the view only when the status is 200.
        addSubscription(consumeModel.getDeskOrderPayInfo(orderId, new Observer<BaseResponse<DeskPayInfoEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<DeskPayInfoEntity> response) {
                if (!isViewAttach()) return;
                if (response.getStatus() == 200)
                    view.getDeskOrderPayInfo(response.getBody());
                else view.loadFail();
            }
        }));
    }

    @Override
    public void getDeskOrderDetail(String orderId) {
        // The order id is passed through unchanged, and the DeskOrderInfoEntity body is forwarded
        // as received.
        addSubscription(consumeModel.getDeskOrderDetail(orderId, new Observer<BaseResponse<DeskOrderInfoEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<DeskOrderInfoEntity> response) {
                if (!isViewAttach()) return;
                if (response.getStatus() == 200)
                    view.getDeskOrderDetail(response.getBody());
                else view.loadFail();
            }
        }));
    }

    @Override
    public void refundMerchantDeskProduct(String refundId) {
        // Unlike the order methods, this one takes a refund id. Success produces a no-argument
        // view callback.
        addSubscription(consumeModel.refundMerchantDeskProduct(refundId, new Observer<BaseResponse<ValueItem>>() {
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
                // A refund rejected with a non-200 status reaches the view as the same loadFail
                // used for every other request.
                if (response.getStatus() == 200)
                    view.refundMerchantDeskProduct();
                else view.loadFail();
            }
        }));
    }
}
