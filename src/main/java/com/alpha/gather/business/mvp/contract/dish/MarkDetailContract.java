/*
 * Declares the view and presenter pair for saving a supermarket product's settings, sent as a
 * MarkDetailReq for a restaurant and product id; the view receives a ValueItem on success, or a
 * no-argument fail or intercept callback.
 */
package com.alpha.gather.business.mvp.contract.dish;

import com.alpha.gather.business.entity.dish.MarkDetailReq;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

public interface MarkDetailContract {
    interface View extends IBaseView{
        void editSupermarketProductSuccess(ValueItem item);
        void editSupermarketProductFail();
        void editSupermarketProductIntercept();
    }

    interface Presenter extends IBasePresenter{
        void editSupermarketProduct(String restaurantId, String productId, MarkDetailReq detail);
    }
}
