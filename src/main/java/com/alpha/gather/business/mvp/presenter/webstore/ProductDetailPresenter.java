/*
 * Edits products through MerchantModel with three independent requests. editProduct submits an
 * EditProductReq, getProductEditInfo loads an EditProductResponse for a product, shop and store,
 * and editProductDetails submits a SubmitAddGoodsEnitity. Each request sends a 200 response to its
 * own success callback and marked errors to an intercept callback. editProduct and
 * editProductDetails share editProductIntercept and editProductFail, so the view cannot tell from
 * those calls which of the two requests failed.
 */
package com.alpha.gather.business.mvp.presenter.webstore;

import com.alpha.gather.business.entity.SubmitAddGoodsEnitity;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.entity.webstore.EditProductReq;
import com.alpha.gather.business.entity.webstore.EditProductResponse;
import com.alpha.gather.business.exception.ExceptonUtil;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.webstore.ProductDetailContract;
import com.alpha.gather.business.mvp.model.MerchantModel;

import rx.Observer;

public class ProductDetailPresenter extends BasePresenter<ProductDetailContract.View> implements ProductDetailContract.Presenter {

    MerchantModel merchantModel = new MerchantModel();

    public ProductDetailPresenter(ProductDetailContract.View view) {
        super(view);
    }

    @Override
    public void editProduct(EditProductReq req) {
        addSubscription(merchantModel.editProduct(req, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()){return;}
                if (ExceptonUtil.isInterceptException(e)){
                    view.editProductIntercept();
                    return;
                }
                view.editProductFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> response) {
                if(!isViewAttach()){return;}
                if (response.getStatus() == 200){
                    // The success callback for editProduct is editProductHome, which receives the
                    // ValueItem body.
                    view.editProductHome(response.getBody());
                }else{
                    view.editProductFail();
                }
            }
        }));
    }

    @Override
    public void getProductEditInfo(String productId, String shopId, String webStoreId) {
        addSubscription(merchantModel.getProductEditInfo(productId, shopId, webStoreId, new Observer<BaseResponse<EditProductResponse>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()){return;}
                if (ExceptonUtil.isInterceptException(e)){
                    view.getProductEditInfoIntercept();
                    return;
                }
                view.getProductEditInfoFail();
            }

            @Override
            public void onNext(BaseResponse<EditProductResponse> response) {
                if(!isViewAttach()){return;}
                if (response.getStatus() == 200){
                    // The view gets the loaded product through getProductEditInfoSucess only for
                    // status 200; any other status goes to getProductEditInfoFail without the
                    // body.
                    view.getProductEditInfoSucess(response.getBody());
                }else{
                    view.getProductEditInfoFail();
                }
            }
        }));
    }

    @Override
    public void editProductDetails(SubmitAddGoodsEnitity enitity) {
        addSubscription(merchantModel.editProductDetails(enitity, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()){return;}
                // Errors here reuse the editProduct callbacks, so while both requests are pending
                // a failure report does not say which one failed.
                if (ExceptonUtil.isInterceptException(e)){
                    view.editProductIntercept();
                    return;
                }
                view.editProductFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> response) {
                if(!isViewAttach()){return;}
                if (response.getStatus() == 200){
                    // Success carries no data: the ValueItem body is not passed on, and only the
                    // status decides the outcome.
                    view.editProductDetails();
                }else{
                    view.editProductFail();
                }
            }
        }));
    }
}
