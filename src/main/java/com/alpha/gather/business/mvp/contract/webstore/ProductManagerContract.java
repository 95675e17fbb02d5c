/*
 * Pairs listing products with changing one product's shelf status, each with success, fail and
 * intercept callbacks on the view.
 */
package com.alpha.gather.business.mvp.contract.webstore;

import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.entity.webstore.Product;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

import java.util.List;

public interface ProductManagerContract {
    interface View extends IBaseView{
        void getProductListHome(List<Product> res);

        void getProductListFail();

        void getProductListIntercept();

        void editShelfStatusSuccess(ValueItem res);

        void editShelfStatusFail();

        void editShelfStatusIntercept();
    }

    interface Presenter extends IBasePresenter{
        /**
         * Type and status are passed as ints here, while editShelfStatus takes its status as a
         * string.
         */
        void getProductList(String userId, int type, int status);

        void editShelfStatus(String userId, String productId, String fitStatus);
    }
}
