/*
 * Earnings-detail contract: the presenter fetches award types and a page of award records filtered
 * by start time, end time and award type strings, paged by int page number and size; the view
 * receives both results as lists.
 */
package com.alpha.gather.business.mvp.contract;

import com.alpha.gather.business.entity.BenefitItem;
import com.alpha.gather.business.entity.index.AwardTypeEntity;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

import java.util.List;

/**
 *  收益明细
 */

public interface BenefitListContract {
    interface Presenter extends IBasePresenter {
        /**
         * 获取收益分类
         */
        void getAwardTypeList();

        /**
         * 获取收益记录列表
         */
        void getAwardRecordList(String startTime, String endTime, String awardType, int pageNum, int pageSize);
    }

    interface View extends IBaseView {


        /**
         * The only failure callback; it has no argument saying whether the type list or the record
         * list failed.
         */
        void loadAwardRecordListFail();

        void getAwardTypeList(List<AwardTypeEntity> awardTypeList);

        void showAwardRecordList(List<BenefitItem> awardRecordList);
    }
}
