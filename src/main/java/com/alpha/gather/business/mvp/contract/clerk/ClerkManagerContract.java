/*
 * Declares the view and presenter pair for listing, deleting and changing the status of a
 * restaurant's employees. Every presenter call takes the restaurant id, and the view's delete and
 * edit success callbacks get back only the employee id.
 */
package com.alpha.gather.business.mvp.contract.clerk;

import com.alpha.gather.business.entity.clerk.ClerkItem;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

import java.util.List;

/**
 *  员工管理
 */
public interface ClerkManagerContract {

    interface View extends IBaseView{
        void showClerkList(List< ClerkItem > itemList);
        void delClerkSuccess(String clerkId);
        void delClerkFail();
        void editClerkSuccess(String clerkId);
        void editClerkFail();
        void addClerkFail();
    }

    interface Presenter extends IBasePresenter{
        void getClerkList(String restaurantId);
        void delClerk(String restaurantId,String clerkId);
        void editClerkStatus(String restaurantId,String clerkId,String status);
    }

}
