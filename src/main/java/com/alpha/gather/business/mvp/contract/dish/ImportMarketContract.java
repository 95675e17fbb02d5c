/*
 * Declares the view and presenter pair for importing products. The view gets the importable
 * supermarket product list as an ImportProductResponse, and the import call sends chosen ids for a
 * restaurant and supermarket.
 */
package com.alpha.gather.business.mvp.contract.dish;

import com.alpha.gather.business.entity.dish.ImportProductResponse;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

import java.util.List;

public interface ImportMarketContract {
    interface View extends IBaseView{
        void importProductSuccess(ValueItem valueItem);
        void importProductFail();
        void importProductIntercept();
        void getImportSupermarketProductListSuccess(ImportProductResponse response);
        void getImportSupermarketProductListFail();
        void getImportSupermarketProductListIntercept();
    }

    interface Presenter extends IBasePresenter{
        /**
         * ids holds the ids to import; success returns a ValueItem, and the fail and intercept
         * callbacks carry nothing.
         */
        void importProduct(String restaurantId,String supermarketId,List<String> ids);
        void getImportSupermarketProductList();
    }
}
