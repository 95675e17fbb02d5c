/*
 * Lists, reads, schedules and cancels push messages, and lists reservation products, through
 * MerchantTwoModel. Each method hands an Observer to the model and registers the returned
 * subscription with addSubscription. Both the error path and any non-200 status call
 * view.loadFail, the single failure callback shared by all five methods, and every observer
 * returns early when isViewAttach is false. The add and cancel results pass the whole BaseResponse
 * to the view rather than only its body.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.ReserveProductListEntity;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.index.GroupSendMsgEntity;
import com.alpha.gather.business.entity.index.MsgInfoEntity;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.GroupMsgContract;
import com.alpha.gather.business.mvp.model.MerchantTwoModel;

import rx.Observer;

public class GroupMsgPresenter extends BasePresenter<GroupMsgContract.View> implements GroupMsgContract.Presenter {

    /**
     * One model instance serves every request this presenter makes.
     */
    MerchantTwoModel merchantTwoModel = new MerchantTwoModel();

    public GroupMsgPresenter(GroupMsgContract.View view) {
        super(view);
    }

    @Override
    public void getMsgPushList() {
        addSubscription(merchantTwoModel.getMsgPushList(new Observer<BaseResponse<GroupSendMsgEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                // Errors are not told apart here; a timeout and a server failure both end in
                // loadFail.
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<GroupSendMsgEntity> response) {
                if (!isViewAttach()) {
                    return;
                }
                if (response.getStatus() == 200) {
                    // On status 200 the GroupSendMsgEntity body is passed on; other statuses, e.g.
                    // 400, call loadFail.
                    view.getMsgPushList(response.getBody());
                } else {
                    view.loadFail();
                }
            }
        }));
    }

    @Override
    public void getMsgPushEditInfo() {
        addSubscription(merchantTwoModel.getMsgPushEditInfo(new Observer<BaseResponse<MsgInfoEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<MsgInfoEntity> response) {
                if (!isViewAttach()) {
                    return;
                }
                if (response.getStatus() == 200) {
                    // The MsgInfoEntity body goes to the view only when the status is exactly 200.
                    view.getMsgPushEditInfo(response.getBody());
                } else {
                    view.loadFail();
                }
            }
        }));
    }

    @Override
    public void addMsgPush(String message, String productId, String productType, String productTitle, String sendTime) {
        addSubscription(merchantTwoModel.addMsgPush(message, productId, productType, productTitle, sendTime, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> response) {
                if (!isViewAttach()) {
                    return;
                }
                if (response.getStatus() == 200) {
                    // The whole BaseResponse, not just its ValueItem body, reaches the view, so
                    // both status and body are available there.
                    view.addMsgPush(response);
                } else {
                    view.loadFail();
                }
            }
        }));
    }

    @Override
    public void cancelMsgPush(String id) {
        // id is forwarded unchanged; an empty or unknown id is left for the model or server to
        // reject, which would come back through onError or a non-200 status.
        addSubscription(merchantTwoModel.cancelMsgPush(id, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> response) {
                if (!isViewAttach()) {
                    return;
                }
                if (response.getStatus() == 200) {
                    // As with addMsgPush, the full response is passed to the view.
                    view.cancelMsgPush(response);
                } else {
                    view.loadFail();
                }
            }
        }));
    }


    @Override
    public void getReserveProductList(String productType) {
        // productType is passed to the model as is; the result arrives as a
        // ReserveProductListEntity.
        addSubscription(merchantTwoModel.getReserveProductList(productType, new Observer<BaseResponse<ReserveProductListEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<ReserveProductListEntity> response) {
                if (!isViewAttach()) {
                    return;
                }
                if (response.getStatus() == 200) {
                    // On status 200 the ReserveProductListEntity body goes to the view; otherwise
                    // loadFail runs.
                    view.getReserveProductList(response.getBody());
                } else {
                    view.loadFail();
                }
            }
        }));
    }




}
