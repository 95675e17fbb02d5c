/*
 * Loads, saves and pages the lottery prize settings of an offline merchant through a
 * MerchantTwoModel. Each call forwards its arguments unchanged and registers the returned
 * subscription with addSubscription. The three requests share one failure path: a thrown error and
 * a reply whose status is not 200 both call loadFail, so that callback does not tell the view
 * which request failed or why. Success delivers the reply body to a view method named like the
 * presenter method, except for the edit request, whose success callback takes no data. Every
 * callback is skipped once isViewAttach() reports false.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.index.LuckCodeEntity;
import com.alpha.gather.business.entity.index.LuckInfoEntity;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.LuckContract;
import com.alpha.gather.business.mvp.model.MerchantTwoModel;

import rx.Observer;

public class LuckPresenter extends BasePresenter<LuckContract.View> implements LuckContract.Presenter {
    /**
     * One model instance serves all three requests.
     */
    MerchantTwoModel merchantTwoModel = new MerchantTwoModel();

    public LuckPresenter(LuckContract.View view) {
        super(view);
    }

    //获取线下商家抽奖设置页面数据
    @Override
    public void getOfflineMerchantPrizeInfo() {

        addSubscription(merchantTwoModel.getOfflineMerchantPrizeInfo(new Observer<BaseResponse<LuckInfoEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                // Errors of any type are reported the same way as a non-200 status.
                getView().loadFail();
            }

            @Override
            public void onNext(BaseResponse<LuckInfoEntity> response) {
                if (!isViewAttach()) {
                    return;
                }
                // Only status 200 counts as success; the LuckInfoEntity body is handed over as is.
                if (response.getStatus() == 200) {
                    getView().getOfflineMerchantPrizeInfo(response.getBody());
                } else {
                    getView().loadFail();
                }
            }
        }));

    }

    //编辑线下商家抽奖设置

    @Override
    public void editOfflineMerchantPrize(boolean prizeStatus,String prizeConfig) {

        // prizeStatus and prizeConfig are passed to the model unchanged; the presenter neither
        // checks nor formats prizeConfig.
        addSubscription(merchantTwoModel.editOfflineMerchantPrize(prizeStatus,prizeConfig,new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                getView().loadFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> response) {
                if (!isViewAttach()) {
                    return;
                }
                // The ValueItem body of a successful edit is not read; the view is only told that
                // the edit went through.
                if (response.getStatus() == 200) {
                    getView().editOfflineMerchantPrize();

                } else {
                    getView().loadFail();
                }
            }
        }));

    }


    // 抽奖列表

    @Override
    public void getLotteryPrizeList(int pageIndex) {
        // pageIndex goes straight to the model; the presenter keeps no paging state, so the caller
        // tracks which page comes next.
        addSubscription(merchantTwoModel.getLotteryPrizeList(pageIndex,
                new Observer<BaseResponse<LuckCodeEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttach()) {
                            return;
                        }
                        getView().loadFail();

                    }

                    @Override
                    public void onNext(BaseResponse<LuckCodeEntity> response) {
                        if (!isViewAttach()) {
                            return;
                        }

                        // A non-200 page reply calls loadFail, just like a failed settings load.
                        if (response.getStatus() == 200) {
                            getView().getLotteryPrizeList(response.getBody());

                        }
                        else {
                            getView().loadFail();
                        }
                    }
                }
        ));


    }


}
