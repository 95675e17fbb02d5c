/*
 * Declares the view and presenter pair for a store's product list and its offline shelf status.
 * Each view operation has success, fail and intercept callbacks, and the fail and intercept ones
 * take no arguments.
 */
package com.alpha.gather.business.mvp.contract.dish;

import com.alpha.gather.business.entity.dish.DishItem;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

import java.util.List;

/**
 * 实体门店商品列表
 */
public interface DishListContract {
    interface View extends IBaseView{
        void getRestaurantProductListSuccess(List<DishItem> list);
        void getRestaurantProductListFail();
        void getRestaurantProductListIntercept();
        void editOfflineShelfStatusSuccess(ValueItem item);
        void editOfflineShelfStatusFail();
        void editOfflineShelfStatusIntercept();
    }

    interface Presenter extends IBasePresenter{
        void getRestaurantProductList(String restaurantId, String categoryId);
        /**
         * Takes the same restaurant and category ids as getRestaurantProductList, and the view
         * declares no separate callbacks for it.
         */
        void getSupermarketProductList(String restaurantId, String categoryId);
        void editOfflineShelfStatus(String restaurantId,String categoryId, String pageSize);
    }

}
