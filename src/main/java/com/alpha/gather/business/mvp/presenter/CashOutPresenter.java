/*
 * Submits a cash-out request with an amount and a card number through MemberModel and reports the
 * outcome to the view. Nothing is reported once isViewAttach() is false.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.CashOutContract;
import com.alpha.gather.business.mvp.model.MemberModel;

import rx.Observer;

public class CashOutPresenter extends BasePresenter<CashOutContract.View> implements CashOutContract.Presenter{

    MemberModel payModel = new MemberModel();

    public CashOutPresenter(CashOutContract.View view){
        super(view);
    }

    @Override
    public void cashOut(final String amount, final String cardNo) {
        addSubscription(payModel.cashOut(amount, cardNo, new Observer<BaseResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()) return ;
                view.cashOutFail();
            }

            @Override
            public void onNext(BaseResponse<String> model) {
                if(!isViewAttach()) return ;
                if(200 == model.getStatus()){
                    view.showCashOut(model);
                }else{
                    view.cashOutFail();
                }
            }
        }));
    }

}
