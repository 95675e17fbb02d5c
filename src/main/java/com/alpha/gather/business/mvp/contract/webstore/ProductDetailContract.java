/*
 * Pairs loading a product's edit data by user, store and product ID with two save paths, one
 * taking an EditProductReq and one taking a SubmitAddGoodsEnitity, and the view callbacks for
 * each.
 */
package com.alpha.gather.business.mvp.contract.webstore;

import com.alpha.gather.business.entity.SubmitAddGoodsEnitity;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.entity.webstore.EditProductReq;
import com.alpha.gather.business.entity.webstore.EditProductResponse;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

public interface ProductDetailContract {
    interface View extends IBaseView {
        void getProductEditInfoSucess(EditProductResponse res);

        void getProductEditInfoFail();

        void getProductEditInfoIntercept();

        void editProductHome(ValueItem res);

        void editProductFail();

        void editProductIntercept();

        /**
         * Takes no argument, unlike the presenter method of the same name, so no response data
         * reaches the view through it.
         */
        void editProductDetails();
    }

    interface Presenter extends IBasePresenter {
        void getProductEditInfo(String userId, String storeId, String productId);

        void editProduct(EditProductReq req);

        void editProductDetails(SubmitAddGoodsEnitity submitAddGoodsEnitity);
    }
}
