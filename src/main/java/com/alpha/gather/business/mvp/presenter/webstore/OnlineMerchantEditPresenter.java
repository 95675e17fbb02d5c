/*
 * Loads and saves the settings of an online store through MerchantModel. getOnlineMerchantEditInfo
 * fetches a WebstoreSettingResponse for a shop id and store id, and editOnlineMerchant submits a
 * WebstoreSettingReq. Each method has its own success, intercept and fail callbacks on the view.
 * Nothing here ties the two together, so a save does not wait for a load, and the request object
 * is built outside this class.
 */
package com.alpha.gather.business.mvp.presenter.webstore;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.entity.webstore.WebstoreSettingReq;
import com.alpha.gather.business.entity.webstore.WebstoreSettingResponse;
import com.alpha.gather.business.exception.ExceptonUtil;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.webstore.OnlineMerchantEditContract;
import com.alpha.gather.business.mvp.model.MerchantModel;

import rx.Observer;

public class OnlineMerchantEditPresenter extends BasePresenter<OnlineMerchantEditContract.View> implements OnlineMerchantEditContract.Presenter {

    MerchantModel merchantModel = new MerchantModel();

    public OnlineMerchantEditPresenter(OnlineMerchantEditContract.View view) {
        super(view);
    }

    @Override
    public void getOnlineMerchantEditInfo(String shopId, String webStoreId) {
        addSubscription(merchantModel.getOnlineMerchantEditInfo(shopId, webStoreId, new Observer<BaseResponse<WebstoreSettingResponse>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()){return;}
                // An error accepted by ExceptonUtil.isInterceptException ends with the intercept
                // callback and returns, so the view never gets both intercept and fail for one
                // error.
                if (ExceptonUtil.isInterceptException(e)){
                    view.getOnlineMerchantEditInfoIntercept();
                    return;
                }
                view.getOnlineMerchantEditInfoFail();
            }

            @Override
            public void onNext(BaseResponse<WebstoreSettingResponse> response) {
                if(!isViewAttach()){return;}
                if (response.getStatus() == 200){
                    // Only status 200 passes the WebstoreSettingResponse body on; any other status
                    // is treated the same as a plain error.
                    view.getOnlineMerchantEditInfoSuccess(response.getBody());
                }else{
                    view.getOnlineMerchantEditInfoFail();
                }
            }
        }));
    }

    @Override
    public void editOnlineMerchant(WebstoreSettingReq req) {
        // req goes to the model as given; no field of it is read or checked in this presenter.
        addSubscription(merchantModel.editOnlineMerchant(req, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()){return;}
                if (ExceptonUtil.isInterceptException(e)){
                    view.editOnlineMerchantIntercept();
                    return;
                }
                view.editOnlineMerchantFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> response) {
                if(!isViewAttach()){return;}
                if (response.getStatus() == 200){
                    view.editOnlineMerchantSuccess(response.getBody());
                }else{
                    view.editOnlineMerchantFail();
                }
            }
        }));
    }
}
