/*
 * Fetches and saves reservation settings and offline product categories through MerchantModel,
 * then pushes the results to the view. Each of the five methods builds an Observer, passes it to
 * the model and registers the returned subscription with addSubscription. All of them share one
 * failure path, view.onFail, for both thrown errors and non-200 statuses, so the view cannot tell
 * from that callback which call failed or why. Every observer checks isViewAttach before using the
 * view.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.index.ClassifiesInfoListEntity;
import com.alpha.gather.business.entity.index.GoodsServiceEntity;
import com.alpha.gather.business.entity.index.GoodsServiceGetPostEntity;
import com.alpha.gather.business.entity.index.SaveGoodsServiceSetEntity;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.GoodsServiceContract;
import com.alpha.gather.business.mvp.model.MerchantModel;

import rx.Observer;

public class GoodsServicePresent extends BasePresenter<GoodsServiceContract.View> implements GoodsServiceContract.Presenter {

    /**
     * Each request method makes its own call on this shared model, with its own Observer.
     */
    MerchantModel merchantModel = new MerchantModel();

    public GoodsServicePresent(GoodsServiceContract.View view) {
        super(view);
    }

    @Override
    public void getReserveInfo() {
        addSubscription(merchantModel.getReserveInfo(new Observer<BaseResponse<GoodsServiceEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                // Any thrown error ends in onFail; errors are not sorted by kind here.
                view.onFail();
            }

            @Override
            public void onNext(BaseResponse<GoodsServiceEntity> response) {
                if (!isViewAttach()) {
                    return;
                }
                if (response.getStatus() == 200) {
                    // The GoodsServiceEntity body is handed to the view as is; a status other than
                    // 200, say 401, goes to onFail instead.
                    view.getReserveInfo(response.getBody());
                } else {
                    view.onFail();
                }
            }
        }));
    }

    @Override
    public void getOfflineProductCategory(String username, int getType) {
        addSubscription(merchantModel.getOfflineProductCategory(username, getType, new Observer<BaseResponse<ClassifiesInfoListEntity>>() {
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
            public void onNext(BaseResponse<ClassifiesInfoListEntity> response) {
                if (!isViewAttach()) {
                    return;
                }
                if (response.getStatus() == 200) {
                    // On status 200 the view receives the ClassifiesInfoListEntity body.
                    view.getOfflineProductCategory(response.getBody());
                } else {
                    view.onFail();
                }
            }
        }));
    }

    @Override
    public void addOfflineProductCategory(String name) {
        addSubscription(merchantModel.addOfflineProductCategory(name, new Observer<BaseResponse<ValueItem>>() {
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
            public void onNext(BaseResponse<ValueItem> response) {
                if (!isViewAttach()) {
                    return;
                }
                if (response.getStatus() == 200) {
                    // Success carries no data: the ValueItem body is not passed on, so the view
                    // only learns that the add succeeded.
                    view.addOfflineProductCategory();
                } else {
                    view.onFail();
                }
            }
        }));
    }

    @Override
    public void saveReserveEditInfo(SaveGoodsServiceSetEntity params) {
        addSubscription(merchantModel.saveReserveEditInfo(params, new Observer<BaseResponse<SaveGoodsServiceSetEntity>>() {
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
            public void onNext( BaseResponse<SaveGoodsServiceSetEntity> response) {
                if (!isViewAttach()) {
                    return;
                }
                if (response.getStatus() == 200) {
                    // As with the add call, a successful save notifies the view without any data.
                    view.saveReserveEditInfo();
                } else {
                    view.onFail();
                }
            }
        }));
    }

    @Override
    public void getReserveEditInfo() {
        addSubscription(merchantModel.getReserveEditInfo(new Observer<BaseResponse<GoodsServiceGetPostEntity>>() {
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
            public void onNext(BaseResponse<GoodsServiceGetPostEntity> response) {
                if (!isViewAttach()) {
                    return;
                }
                if (response.getStatus() == 200) {
                    // On status 200 the GoodsServiceGetPostEntity body goes to the view; reading
                    // uses this type while saving sends SaveGoodsServiceSetEntity, so the two are
                    // separate types.
                    view.getReserveEditInfo(response.getBody());
                } else {
                    view.onFail();
                }
            }
        }));
    }
}
