/*
 * Drives the add and edit screen for offline service products. Each of its four requests calls one
 * MerchantModel method with an rx Observer and hands the returned subscription to addSubscription.
 * Every callback first checks isViewAttach. A status of 200 then goes to the matching view method,
 * while any other status or a thrown error goes to view.onFail. The requests share only the one
 * model instance, and no method depends on another having run first.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.index.AddGoodsPostEntity;
import com.alpha.gather.business.entity.index.FrindBussEntity;
import com.alpha.gather.business.entity.index.ProductEditEntity;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.GoodsServiceAddGoodsContract;
import com.alpha.gather.business.mvp.model.MerchantModel;

import rx.Observer;

/**
 * Description:服务商品添加修改
 */
public class AddGoodsPresent extends BasePresenter<GoodsServiceAddGoodsContract.View>
        implements GoodsServiceAddGoodsContract.Presenter {

    /**
     * One model instance serves all four requests for the whole life of the presenter.
     */
    MerchantModel merchantModel = new MerchantModel();

    public AddGoodsPresent(GoodsServiceAddGoodsContract.View view) {
        super(view);
    }

    /**
     * 添加线下产品
     */
    @Override
    public void addOfflineProduct(AddGoodsPostEntity moneyLogPostEntity) {

        // Add and edit both post an AddGoodsPostEntity. On success the view gets no data back,
        // only the signal that the save went through.
        addSubscription(merchantModel.addOfflineProduct(moneyLogPostEntity, new Observer<BaseResponse<AddGoodsPostEntity>>() {

            // Nothing to do on completion, because rx delivers the outcome through onNext or
            // onError.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

                // A request can finish after the screen is gone, so every callback returns early
                // when no view is attached instead of touching it.
                if(!isViewAttach())
                    return;

                view.onFail();
            }

            @Override
            public void onNext(BaseResponse<AddGoodsPostEntity> response) {

                if(!isViewAttach())
                    return;

                // A delivered response is not enough on its own. For example, a status of 500
                // arrives through onNext but still ends in view.onFail, the same path as a network
                // error.
                if (response.getStatus() == 200) {
                    view.addOfflineProduct();
                } else {
                    view.onFail();
                }

            }
        }));
    }

    /**
     * 服务修改线下产品
     */
    @Override
    public void editOfflineProduct(AddGoodsPostEntity moneyLogPostEntity) {
        addSubscription(merchantModel.editOfflineProduct(moneyLogPostEntity, new Observer<BaseResponse<AddGoodsPostEntity>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

                if (!isViewAttach())
                    return;

                view.onFail();
            }

            @Override
            public void onNext(BaseResponse<AddGoodsPostEntity> response) {

                if (!isViewAttach())
                    return;

                if (response.getStatus() == 200) {
                    view.editOfflineProduct();
                } else {
                    view.onFail();
                }

            }
        }));
    }

    /**
     * 获取（服务商）商品编辑信息
     */
    @Override
    public void getOfflineProductEditInfo(String productId) {
        // productId is passed through unchanged. The body of a 200 response, a ProductEditEntity,
        // is handed to the view as is.
        addSubscription(merchantModel.getOfflineProductEditInfo(productId, new Observer<BaseResponse<ProductEditEntity>>() {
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
            public void onNext(BaseResponse<ProductEditEntity> response) {

                if(!isViewAttach())
                    return;

                if (response.getStatus() == 200) {
                    view.getOfflineProductEditInfo(response.getBody());

                } else {
                    view.onFail();
                }

            }
        }));
    }

    /**
     * 获取附近关联商家列表
     */
    @Override
    public void getNearMerchantList(int id) {
        // Unlike the other requests, this one takes an int id. The FrindBussEntity body reaches
        // the view only on status 200.
        addSubscription(merchantModel.getNearMerchantList(id, new Observer<BaseResponse<FrindBussEntity>>() {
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
            public void onNext(BaseResponse<FrindBussEntity> response) {

                if(!isViewAttach())
                    return;

                if (response.getStatus() == 200) {
                    view.getNearMerchantList(response.getBody());
                } else {
                    view.onFail();
                }

            }
        }));
    }
}
