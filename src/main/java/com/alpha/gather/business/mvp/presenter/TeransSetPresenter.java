/*
 * Loads and saves a merchant's verification setting through MerchantTwoModel.
 * getOfflineMerchantTradeInfo fetches the current TranceSetEntity for the view.
 * editOfflineMerchantTrade sends back an id, a needValid flag and a tipInfo text. Both requests
 * drop results when isViewAttach is false and report every error or non-200 status through the
 * single loadFail callback.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.index.TranceSetEntity;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.TransSetContract;
import com.alpha.gather.business.mvp.model.MerchantTwoModel;

import rx.Observer;

public class TeransSetPresenter extends BasePresenter<TransSetContract.View> implements TransSetContract.Presenter {
    /**
     * One instance, shared by the read and the write request.
     */
    MerchantTwoModel merchantTwoModel = new MerchantTwoModel();

    public TeransSetPresenter(TransSetContract.View view) {
        super(view);
    }

    /**
     * 获取商家验证码设置信息
     */
    public void getOfflineMerchantTradeInfo() {
        // On status 200 the entity body is handed to the view. A status such as 404 and a thrown
        // error both end in loadFail, so the view cannot tell those two apart.
        addSubscription(merchantTwoModel.getOfflineMerchantTradeInfo(new Observer<BaseResponse<TranceSetEntity>>() {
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
            public void onNext(BaseResponse<TranceSetEntity> tranceSetEntity) {
                if (!isViewAttach()) {
                    return;
                }
                if (tranceSetEntity.getStatus() == 200) {
                    view.getOfflineMerchantTradeInfo(tranceSetEntity.getBody());
                } else {
                    view.loadFail();
                }
            }
        }));
    }

    /**
     * 设置商家验证码设置
     * id
     * 是
     * String
     * 配置主键信息
     * 需要验证
     * Boolean
     * 是否需要验证
     * <p>
     * tipInfo
     * 是
     * String
     * 提示信息
     */
    @Override
    public void editOfflineMerchantTrade(String id, boolean needValid, String tipInfo) {
        // needValid is passed as a primitive boolean, so the request always carries true or false,
        // never an absent value.
        addSubscription(merchantTwoModel.editOfflineMerchantTrade(id, needValid, tipInfo, new Observer<BaseResponse<ValueItem>>() {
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
                    // The ValueItem body is not read. Success is signalled by a call with no
                    // argument.
                    view.editOfflineMerchantTrade();
                } else {
                    view.loadFail();
                }
            }
        }));
    }
}
