/*
 * Connects the store information screen to two merchant models. It reads the offline merchant's
 * edit info, saves edits, loads the industry list and submits a merchant request. Each public
 * method starts one request through a model call and registers the returned subscription with
 * addSubscription. The result comes back through an Observer whose callbacks first check
 * isViewAttach(). A status of 200 sends the body to the matching view method. Most other outcomes
 * go to view.loadFail().
 */
package com.alpha.gather.business.entity;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.request.MerchantReq;
import com.alpha.gather.business.entity.request.MerchantReqEntity;
import com.alpha.gather.business.entity.request.MerchantSettingResponse;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.StoreInfoContract;
import com.alpha.gather.business.mvp.model.MerchantModel;
import com.alpha.gather.business.mvp.model.MerchantTwoModel;

import java.util.List;

import rx.Observer;

public class StoreInfoPresenter extends BasePresenter<StoreInfoContract.View> implements StoreInfoContract.Presenter {

    /**
     * Created once in the constructor and shared by every request method: consumeModel serves
     * three of the calls, merchantModel only the industry list.
     */
    MerchantTwoModel consumeModel;
    MerchantModel merchantModel;

    public StoreInfoPresenter(StoreInfoContract.View view) {
        super(view);
        consumeModel = new MerchantTwoModel();
        merchantModel = new MerchantModel();
    }

    @Override
    public void getOfflineMerchantEditInfo() {
        addSubscription(consumeModel.getOfflineMerchantEditInfo(new Observer<BaseResponse<MerchantSettingResponse>>()
        {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Callbacks can arrive after the screen is gone, so each one returns early when
                // isViewAttach() is false and only touches view while it reports the view
                // attached.
                if (!isViewAttach())
                {
                    return;
                }
                view.loadFail();

            }

            @Override
            public void onNext(BaseResponse<MerchantSettingResponse> baseResponse) {
                if (!isViewAttach())
                {
                    return;
                }

                // Only status 200 counts as success. Any other status goes to loadFail exactly
                // like a network error, so the view cannot tell the two apart.
                if (baseResponse.getStatus() == 200) {
                    view.getOfflineMerchantEditInfo(baseResponse.getBody());
                } else
                {
                    view.loadFail();
                }


            }
        }));
    }

    /**
     * On status 200 the view gets a bare callback with no data; the ValueItem body of the response
     * is not passed on.
     */
    @Override
    public void editOfflineMerchant(MerchantReq merchantReq) {
        addSubscription(consumeModel.editOfflineMerchant(merchantReq, new Observer<BaseResponse<ValueItem>>()
        {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach())
                {
                    return;
                }
                view.loadFail();

            }

            @Override
            public void onNext(BaseResponse<ValueItem> baseResponse) {
                if (!isViewAttach())
                {
                    return;
                }

                if (baseResponse.getStatus() == 200) {
                    view.editOfflineMerchant();

                } else
                {
                    view.loadFail();
                }


            }
        }));
    }

    @Override
    public void showIndustryInfoList() {
        addSubscription(merchantModel.getIndustryInfo(new Observer<BaseResponse<List<IndustryType>>>() {
            @Override
            public void onCompleted() {

            }

            // For the industry list an error produces no view call at all, unlike the other three
            // requests, so the view gets neither a list nor loadFail.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponse<List<IndustryType>> baseResponse) {
                if (!isViewAttach())
                {
                    return;
                }
                // A non-200 status is also dropped here without notice, leaving the view's
                // previous industry list, if any, on screen.
                if (baseResponse.getStatus() == 200)
                {
                    view.showIndustryInfoList(baseResponse.getBody());
                }
            }
        }));

    }

    /**
     * The whole response is passed on, not just its body, so the view can show a refusal's
     * message; a network error goes to loadFail.
     */
    @Override
    public void submitMerchantByMerchant(MerchantReqEntity merchantReq) {
        addSubscription(consumeModel.submitMerchantByMerchant(merchantReq, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach())
                {
                    return;
                }
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> baseResponse) {
                if (!isViewAttach())
                {
                    return;
                }
                view.submitMerchantByMerchant(baseResponse);
            }
        }));
    }
}
