/*
 * Lists products and changes a product's shelf status through MerchantModel. getProductList passes
 * a search key and paging values straight to the model and hands the returned List<Product> to
 * getProductListHome. editShelfStatus sends productId, wsProductId and a status string and hands
 * back the ValueItem body. Both methods route marked errors to an intercept callback, and other
 * errors or non-200 responses to a fail callback.
 */
package com.alpha.gather.business.mvp.presenter.webstore;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.entity.webstore.Product;
import com.alpha.gather.business.exception.ExceptonUtil;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.webstore.ProductManagerContract;
import com.alpha.gather.business.mvp.model.MerchantModel;

import java.util.List;

import rx.Observer;

public class ProductManagerPresenter extends BasePresenter<ProductManagerContract.View> implements ProductManagerContract.Presenter {

    MerchantModel merchantModel = new MerchantModel();

    public ProductManagerPresenter(ProductManagerContract.View view) {
        super(view);
    }

    @Override
    public void getProductList(String queryKey, int page, int pageSize) {
        // page and pageSize are not checked or adjusted here, so paging rules, such as whether
        // counting starts at 0 or 1, come from the caller and the model.
        addSubscription(merchantModel.getProductList(queryKey, page, pageSize, new Observer<BaseResponse<List<Product>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()){return;}
                if (ExceptonUtil.isInterceptException(e)){
                    view.getProductListIntercept();
                    return;
                }
                view.getProductListFail();
            }

            @Override
            public void onNext(BaseResponse<List<Product>> response) {
                if(!isViewAttach()){return;}
                if (response.getStatus() == 200){
                    // The list is forwarded as returned; this presenter does not merge pages, so
                    // appending page 2 to page 1 is the view's job.
                    view.getProductListHome(response.getBody());
                }else{
                    view.getProductListFail();
                }
            }
        }));
    }

    @Override
    public void editShelfStatus(String productId, String wsProductId, String status) {
        // status is a String passed through unchanged; which values the model accepts is not
        // decided here.
        addSubscription(merchantModel.editShelfStatus(productId, wsProductId, status, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()){return;}
                if (ExceptonUtil.isInterceptException(e)){
                    view.editShelfStatusIntercept();
                    return;
                }
                view.editShelfStatusFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> response) {
                if(!isViewAttach()){return;}
                if (response.getStatus() == 200){
                    view.editShelfStatusSuccess(response.getBody());
                }else{
                    view.editShelfStatusFail();
                }
            }
        }));
    }
}
