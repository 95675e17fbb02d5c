/*
 * Declares the view and presenter pair for deleting a product. The call takes the restaurant id,
 * categoryIds as one string and the product id, and the view gets a ValueItem or a no-argument
 * fail or intercept callback.
 */
package com.alpha.gather.business.mvp.contract.dish;

import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

/**
 * 删除商品
 */
public interface ReserveProductDelContract {
    interface View extends IBaseView{
        void delReserveProductSuccess(ValueItem item);
        void delReserveProductFail();
        void delReserveProductIntercept();
    }

    interface Presenter extends IBasePresenter{
        void delReserveProduct(String restaurantId, String categoryIds, String productId);
    }
}
