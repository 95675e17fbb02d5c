/*
 * Loads two lists for a trading-area management screen from MemberModel: one page of trading-area
 * merchants and the trading-area service list. Each method subscribes through addSubscription with
 * an Observer that ignores results once isViewAttach() is false and forwards the body only on
 * status 200. The two requests use separate failure callbacks, onFail for the merchant page and
 * onServiceFail for the service list, so the view can tell which list failed.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.index.AreaMerchantItemNewEntity;
import com.alpha.gather.business.entity.index.BuniessServiceMagEntity;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.BusinessMangerContract;
import com.alpha.gather.business.mvp.model.MemberModel;

import rx.Observer;

public class BusinessMangerPresenter extends BasePresenter<BusinessMangerContract.View> implements BusinessMangerContract.Presenter {


    /**
     * Shared by both requests; each call creates its own Observer, so the two loads can run at the
     * same time without sharing state here.
     */
    MemberModel memberModel = new MemberModel();

    public BusinessMangerPresenter(BusinessMangerContract.View view) {
        super(view);
    }


    @Override
    public void getTradingAreaMerchantList(int page) {
        // page is forwarded unchanged to getTradingAreaMerchantListNew. There is no range check
        // here, so a zero or negative page reaches the model as given.
        addSubscription(memberModel.getTradingAreaMerchantListNew(page, new Observer<BaseResponse<AreaMerchantItemNewEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach())
                    return;
                view.onFail();
            }

            @Override
            public void onNext(BaseResponse<AreaMerchantItemNewEntity> model) {
                if(!isViewAttach())
                    return;
                if (200 == model.getStatus()) {
                    view.getTradingAreaMerchantList(model.getBody());
                } else {
                    view.onFail();
                }
            }
        }));
    }

    @Override
    public void getTradingAreaList() {
        // Takes no arguments. A non-200 status (for example 500) or a thrown error goes to
        // onServiceFail rather than onFail.
        addSubscription(memberModel.getTradingAreaList(new Observer<BaseResponse<BuniessServiceMagEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach())return ;
                view.onServiceFail();
            }

            @Override
            public void onNext(BaseResponse<BuniessServiceMagEntity> model) {
                if(!isViewAttach())return ;
                if (200 == model.getStatus()) {
                    view.getTradingAreaList(model.getBody());
                } else {
                    view.onServiceFail();
                }
            }
        }));
    }

}
