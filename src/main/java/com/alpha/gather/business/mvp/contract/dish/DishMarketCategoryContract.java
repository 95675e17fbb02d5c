/*
 * Declares the view and presenter pair for loading reserve constants; the presenter call takes no
 * arguments, and the view receives a DishMarketCategory on success, else a no-argument fail or
 * intercept callback.
 */
package com.alpha.gather.business.mvp.contract.dish;

import com.alpha.gather.business.entity.dish.DishMarketCategory;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

public interface DishMarketCategoryContract {
    interface View extends IBaseView{
        void getReserveConstantsSuccess(DishMarketCategory category);
        void getReserveConstantsFail();
        void getReserveConstantsIntercept();
    }
    interface Presenter extends IBasePresenter{
        void getReserveConstants();
    }
}
