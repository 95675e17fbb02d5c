/*
 * Loads the region list for area selection in a single MemberModel request. The List<AreaEntity>
 * body goes to view.getAreaInfo when the status is 200, and view.loadFail is called for any other
 * status or a thrown error.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.index.AreaEntity;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.AreaContract;
import com.alpha.gather.business.mvp.model.MemberModel;

import java.util.List;

import rx.Observer;

/**
 * Description:地区选择
 */
public class AreaPresenter extends BasePresenter<AreaContract.View> implements AreaContract.Presenter {

    MemberModel consumeModel = new MemberModel();

    public AreaPresenter(AreaContract.View view) {
        super(view);
    }

    @Override
    public void getAreaInfo() {
        // No parameters are sent. The list arrives in one onNext call, so the view receives it all
        // at once rather than page by page.
        addSubscription(consumeModel.getAreaInfo(new Observer<BaseResponse<List<AreaEntity>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A detached view is left untouched, so a reply that arrives after the screen has
                // closed is dropped.
                if (!isViewAttach())
                    return;

                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<List<AreaEntity>> response) {
                if (!isViewAttach())
                    return;

                // For example, a status of 404 skips getAreaInfo and reports loadFail.
                if (response.getStatus() == 200) {
                    view.getAreaInfo(response.getBody());
                } else {
                    view.loadFail();
                }

            }
        }));
    }
}
