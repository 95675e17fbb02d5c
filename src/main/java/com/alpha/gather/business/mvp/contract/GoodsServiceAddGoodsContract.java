/*
 * Pairs presenter requests that load, add and edit an offline product and page a nearby merchant
 * list with view callbacks of the same names. Add and edit share one AddGoodsPostEntity request
 * type, and their view callbacks carry no data. All four requests share the single onFail
 * callback.
 */
package com.alpha.gather.business.mvp.contract;

import com.alpha.gather.business.entity.index.AddGoodsPostEntity;
import com.alpha.gather.business.entity.index.FrindBussEntity;
import com.alpha.gather.business.entity.index.ProductEditEntity;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

public interface GoodsServiceAddGoodsContract {

    interface Presenter extends IBasePresenter {

        void getOfflineProductEditInfo(String productId);
        void addOfflineProduct(AddGoodsPostEntity requestEntity);
        void editOfflineProduct(AddGoodsPostEntity requestEntity);
        void getNearMerchantList(int page);
    }

    interface View extends IBaseView {

        void onFail();
        void getOfflineProductEditInfo(ProductEditEntity entity);
        void addOfflineProduct();
        void editOfflineProduct();
        void getNearMerchantList(FrindBussEntity entity);
    }
}
