/*
 * Loads statistics for one trading-area merchant by id through MemberModel and reports them with
 * getTradingAreaMerchantDetailSuccess. Failures take one of two paths: errors that ExceptonUtil
 * counts as intercepts get their own callback, and everything else uses the plain failure
 * callback. Both observer methods return early once isViewAttach() is false.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.index.CircleMerchantStat;
import com.alpha.gather.business.exception.ExceptonUtil;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.CircleMerchantDetailContract;
import com.alpha.gather.business.mvp.model.MemberModel;

import rx.Observer;

public class CircleMerchantDetailPresenter extends BasePresenter<CircleMerchantDetailContract.View> implements CircleMerchantDetailContract.Presenter{

    MemberModel memberModel = new MemberModel();

    public CircleMerchantDetailPresenter(CircleMerchantDetailContract.View view){
        super(view);
    }

    @Override
    public void getTradingAreaMerchantDetail(String merchantId) {
        // merchantId is forwarded unchanged. On status 200 the CircleMerchantStat body goes to the
        // success callback; a null body would be passed through as it is.
        addSubscription(memberModel.getTradingAreaMerchantDetail(merchantId, new Observer<BaseResponse<CircleMerchantStat>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach())return ;
                // The intercept callback is chosen only for thrown errors that
                // isInterceptException accepts. Other errors, and any non-200 response (for
                // example 403), call getTradingAreaMerchantDetailFail.
                if (ExceptonUtil.isInterceptException(e)){
                    view.getTradingAreaMerchantDetailIntercept();
                }else {
                    view.getTradingAreaMerchantDetailFail();
                }
            }

            @Override
            public void onNext(BaseResponse<CircleMerchantStat> model) {
                if(!isViewAttach()) return ;
                if(200 ==  model.getStatus()){
                    view.getTradingAreaMerchantDetailSuccess(model.getBody());
                }else{
                    view.getTradingAreaMerchantDetailFail();
                }
            }
        }));
    }

}
