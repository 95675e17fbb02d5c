/*
 * Loads merchant home data, a paged profit list and a merchant lookup through MerchantModel, and
 * sends each result to the view. Every method registers its subscription with addSubscription and
 * every observer ignores results once isViewAttach is false. All three methods share view.onFail
 * for both thrown errors and non-200 statuses, so the view cannot tell from that callback which
 * request failed. getMerchantHome and selectMerchant both produce an IndexTabMsgEntity but report
 * it through different view methods.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.index.IndexTabMsgEntity;
import com.alpha.gather.business.entity.index.RevenueRecodeListEntity;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.IndexTabContract;
import com.alpha.gather.business.mvp.model.MerchantModel;

import rx.Observer;

public class IndexTabPresenter extends BasePresenter<IndexTabContract.View> implements IndexTabContract.Presenter {

    /**
     * Shared by all three request methods.
     */
    MerchantModel merchantModel = new MerchantModel();

    public IndexTabPresenter(IndexTabContract.View view) {
        super(view);
    }

    @Override
    public void getMerchantHome(String offlineId) {
        addSubscription(merchantModel.getMerchantHome(offlineId, new Observer<BaseResponse<IndexTabMsgEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                view.onFail();
            }

            @Override
            public void onNext(BaseResponse<IndexTabMsgEntity> response) {
                if (!isViewAttach()) {
                    return;
                }
                if (response.getStatus() == 200) {
                    // A status of 200 passes the IndexTabMsgEntity body to getMerchantHome on the
                    // view; anything else calls onFail.
                    view.getMerchantHome(response.getBody());
                } else {
                    view.onFail();
                }
            }
        }));
    }

    @Override
    public void getMerchantProfitList(String beginTime, String endTime, int page) {
        addSubscription(merchantModel.getMerchantProfitList(beginTime, endTime, page, new Observer<BaseResponse<RevenueRecodeListEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                view.onFail();
            }

            @Override
            public void onNext(BaseResponse<RevenueRecodeListEntity> response) {
                if (!isViewAttach()) {
                    return;
                }
                if (response.getStatus() == 200) {
                    // The body for the given page argument is passed on as is; this presenter
                    // keeps no earlier results.
                    view.getMerchantProfitList(response.getBody());
                } else {
                    view.onFail();
                }
            }
        }));
    }

    @Override
    public void selectMerchant(String username) {
        // Looks up by username and returns the same entity type as getMerchantHome, so the view
        // gets the same data shape from both.
        addSubscription(merchantModel.selectMerchant(username, new Observer<BaseResponse<IndexTabMsgEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                view.onFail();
            }

            @Override
            public void onNext(BaseResponse<IndexTabMsgEntity> response) {
                if (!isViewAttach()) {
                    return;
                }
                if (response.getStatus() == 200) {
                    // On status 200 the body goes to view.selectMerchant, a callback separate from
                    // view.getMerchantHome.
                    view.selectMerchant(response.getBody());
                } else {
                    view.onFail();
                }
            }
        }));
    }
}
