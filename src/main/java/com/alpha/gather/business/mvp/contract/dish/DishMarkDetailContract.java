/*
 * Declares the view and presenter pair for saving one store product's configuration, sent as a
 * DishMarkDetail for a restaurant and product id; the view gets a ValueItem on success, or a
 * no-argument fail or intercept callback.
 */
package com.alpha.gather.business.mvp.contract.dish;

import com.alpha.gather.business.entity.dish.DishMarkDetail;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

/**
 * 实体门店商品配置详情
 */
public interface DishMarkDetailContract {
    interface View extends IBaseView{
        void editRestaurantProductSuccess(ValueItem item);
        void editRestaurantProductFail();
        void editRestaurantProductIntercept();
    }

    interface Presenter extends IBasePresenter{
        void editRestaurantProduct(String restaurantId, String productId, DishMarkDetail detail);
    }
}
