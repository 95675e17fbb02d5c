/*
 * Declares the view and presenter pair for adding an employee; the view's success callback
 * receives only the restaurant id, not the new employee's details.
 */
package com.alpha.gather.business.mvp.contract.clerk;

import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

/**
 * 添加员工
 */
public interface ClerkAddContract {
    interface View extends IBaseView{
        void addClerkList(String restaurantId);
        void addClerkFail();
    }

    interface Presenter extends IBasePresenter{
        void addClerk(String clerkName,String phone,String pwd,String restaurantId);
    }

}
