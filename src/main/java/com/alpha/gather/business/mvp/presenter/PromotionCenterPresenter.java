/*
 * Loads share info and award-graph data from MemberModel for the promotion-center view. Both
 * requests end the same way when the view is attached. A 200 status passes the response body to
 * showShareInfo or showAwardGraph, and any other status or an error calls loadFail. Because both
 * failures share loadFail, a view running both requests cannot tell which one failed.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.index.AwardGraphBean;
import com.alpha.gather.business.entity.index.ShareInfoEntity;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.model.MemberModel;

import rx.Observer;

public class PromotionCenterPresenter extends BasePresenter<PromotionCenterContract.View> implements PromotionCenterContract.Presenter {
    /**
     * Holds the MemberModel that both requests go through.
     */
    MemberModel consumeModel = new MemberModel();

    public PromotionCenterPresenter(PromotionCenterContract.View view) {
        super(view);
    }

    @Override
    public void getShareInfo() {
        addSubscription(consumeModel.getShareInfo(new Observer<BaseResponse<ShareInfoEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<ShareInfoEntity> baseResponse) {
                if (!isViewAttach()) return;
                // Only an exact 200 is success; a response with status 500 still ends in loadFail
                // even if it carries a body.
                if (baseResponse.getStatus() == 200) {
                    view.showShareInfo(baseResponse.getBody());
                } else {
                    view.loadFail();
                }
            }
        }));
    }

    @Override
    public void getAwardGraph(String typeId) {
        // typeId is passed to the model unchanged, so choosing which graph to load is left to the
        // caller.
        addSubscription(consumeModel.getAwardGraph(typeId, new Observer<BaseResponse<AwardGraphBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<AwardGraphBean> baseResponse) {
                if (!isViewAttach()) return;
                if (baseResponse.getStatus() == 200) {
                    view.showAwardGraph(baseResponse.getBody());
                } else {
                    view.loadFail();
                }
            }
        }));
    }
}
