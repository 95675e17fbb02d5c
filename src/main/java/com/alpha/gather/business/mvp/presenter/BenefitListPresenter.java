/*
 * Backs the earnings bill screen with two independent MemberModel requests. One fetches a paged,
 * filtered list of award records, and the other fetches the list of award types. Each callback
 * ignores results once the view has detached and sends a 200 body to the view. Otherwise it calls
 * loadAwardRecordListFail, which both requests use for their failures.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.BenefitItem;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.index.AwardTypeEntity;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.BenefitListContract;
import com.alpha.gather.business.mvp.model.MemberModel;

import java.util.List;

import rx.Observer;

/**
 * Description:收益账单
 */
public class BenefitListPresenter extends BasePresenter<BenefitListContract.View> implements BenefitListContract.Presenter {


    /**
     * A single model instance is shared by both requests.
     */
    MemberModel consumeModel = new MemberModel();

    public BenefitListPresenter(BenefitListContract.View view) {
        super(view);
    }

    @Override
    public void getAwardRecordList(String awardTypes, String beginDate, String endDate, int pageNum, int pageSize) {
        // All five filter and paging arguments go to the model unchanged. The presenter neither
        // parses the date strings nor checks that pageNum and pageSize are positive.
        addSubscription(consumeModel.getAwardRecordList(awardTypes, beginDate, endDate, pageNum, pageSize, new Observer<BaseResponse<List<BenefitItem>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

                if (!isViewAttach())
                    return;

                view.loadAwardRecordListFail();
            }

            @Override
            public void onNext(BaseResponse<List<BenefitItem>> response) {
                if (!isViewAttach())
                    return;

                // Status 200 shows the page of BenefitItem records. Any other status, for example
                // 401, goes to the same failure callback as a network error.
                if (response.getStatus() == 200) {
                    view.showAwardRecordList(response.getBody());
                } else {
                    view.loadAwardRecordListFail();
                }

            }
        }));
    }


    @Override
    public void getAwardTypeList() {
        // Takes no arguments, and the type list arrives in a single response.
        addSubscription(consumeModel.getAwardTypeList(new Observer<BaseResponse<List<AwardTypeEntity>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

                if (!isViewAttach())
                    return;

                // This request shares the record list's failure callback, so the view receives the
                // same signal whichever of the two requests failed.
                view.loadAwardRecordListFail();
            }

            @Override
            public void onNext(BaseResponse<List<AwardTypeEntity>> response) {
                if (!isViewAttach())
                    return;

                if (response.getStatus() == 200) {
                    view.getAwardTypeList(response.getBody());
                } else {
                    view.loadAwardRecordListFail();
                }

            }
        }));
    }
}
