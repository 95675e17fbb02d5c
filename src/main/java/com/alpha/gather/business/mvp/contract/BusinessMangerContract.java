/*
 * Circle merchant management: the presenter loads the circle list and the merchant list for an int
 * location; the view receives a BuniessServiceMagEntity and an AreaMerchantItemNewEntity
 * respectively. Two parameterless failure callbacks exist, onFail and onServiceFail.
 */
package com.alpha.gather.business.mvp.contract;

import com.alpha.gather.business.entity.index.AreaMerchantItemNewEntity;
import com.alpha.gather.business.entity.index.BuniessServiceMagEntity;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

/**
 * Des: 圈子商家管理
 */

public interface BusinessMangerContract {
    interface Presenter extends IBasePresenter {
        // 获取指定圈子商家列表数据
        void getTradingAreaMerchantList(int location);

        // 获取圈子列表数据
        void getTradingAreaList();
    }

    interface View extends IBaseView {
        // 获取圈子商家列表数据
        void getTradingAreaMerchantList(AreaMerchantItemNewEntity areaEntityList);

        // 获取圈子列表数据
        void getTradingAreaList(BuniessServiceMagEntity buniessServiceMagEntity);
        void onFail();
        void onServiceFail();
    }
}
