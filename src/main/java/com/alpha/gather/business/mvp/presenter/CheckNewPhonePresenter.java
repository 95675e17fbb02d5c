/*
 * Verifies a new phone number and its verification code through MerchantModel.checkNewPhone,
 * passing the JSONObject body to checkPhoneSuccess on status 200. Errors are split by ExceptonUtil
 * into an intercept callback and a plain failure callback. Nothing reaches the view once
 * isViewAttach() is false.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.exception.ExceptonUtil;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.CheckNewPhoneContract;
import com.alpha.gather.business.mvp.model.MerchantModel;

import org.json.JSONObject;

import rx.Observer;

public class CheckNewPhonePresenter extends BasePresenter<CheckNewPhoneContract.View> implements CheckNewPhoneContract.Presenter{

    MerchantModel merchantModel = new MerchantModel();

    public CheckNewPhonePresenter(CheckNewPhoneContract.View view){
        super(view);
    }

    @Override
    public void checkNewPhone(String phone, String verifyCode) {
        addSubscription(merchantModel.checkNewPhone(phone, verifyCode, new Observer<BaseResponse<JSONObject>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach())return ;
                // An error that ExceptonUtil.hasMsgException accepts is routed to
                // checkIsIntercept, and any other error to checkPhoneFail.
                if(ExceptonUtil.hasMsgException(e)){
                    view.checkIsIntercept();
                }else {
                    view.checkPhoneFail();
                }
            }

            @Override
            public void onNext(BaseResponse<JSONObject> model) {
                if(!isViewAttach()) return ;
                // A response that arrives but has a status other than 200 always goes to
                // checkPhoneFail, so the intercept path can only come from a thrown error.
                if(200 == model.getStatus()){
                    view.checkPhoneSuccess(model.getBody());
                }else{
                    view.checkPhoneFail();
                }
            }
        }));
    }

}
