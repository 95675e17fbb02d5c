/*
 * Pairs presenter requests for reserve settings and offline product categories with view callbacks
 * named after each request. The reads return GoodsServiceEntity, GoodsServiceGetPostEntity or
 * ClassifiesInfoListEntity, while the save and add callbacks carry nothing, so the view learns
 * only that the change succeeded.
 */
package com.alpha.gather.business.mvp.contract;

import com.alpha.gather.business.entity.index.ClassifiesInfoListEntity;
import com.alpha.gather.business.entity.index.GoodsServiceEntity;
import com.alpha.gather.business.entity.index.GoodsServiceGetPostEntity;
import com.alpha.gather.business.entity.index.SaveGoodsServiceSetEntity;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

public interface GoodsServiceContract {

    interface Presenter extends IBasePresenter {

        void getReserveInfo();
        void getReserveEditInfo();
        void saveReserveEditInfo(SaveGoodsServiceSetEntity entity);
        /**
         * Categories are fetched for a given partnerId, whereas addOfflineProductCategory takes
         * only the category text.
         */
        void getOfflineProductCategory(String partnerId,int sortBy);
        void addOfflineProductCategory(String category);
    }

    interface View extends IBaseView {

        void onFail();
        void getReserveInfo(GoodsServiceEntity entity);
        void getReserveEditInfo(GoodsServiceGetPostEntity entity);
        void saveReserveEditInfo();
        void getOfflineProductCategory(ClassifiesInfoListEntity entity);
        void addOfflineProductCategory();
    }
}
