/*
 * Requests one page of MerchantCommitOnline records from MerchantModel and forwards the result to
 * the view's onLineSuccess or onLineFail. It has the same shape as the applying-list presenter and
 * differs only in the model method and entity type. page and pageSize are passed through without
 * checks, so zero or negative values reach the model as given.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.index.MerchantCommitOnline;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.CommitOnlineContract;
import com.alpha.gather.business.mvp.model.MerchantModel;

import java.util.List;

import rx.Observer;

public class CommitOnlinePresenter extends BasePresenter<CommitOnlineContract.View>
        implements CommitOnlineContract.Presenter {

    MerchantModel merchantModel = new MerchantModel();

    public CommitOnlinePresenter(CommitOnlineContract.View view) {
        super(view);
    }

    @Override
    public void getActiveMerchantList(int page, int pageSize) {
        addSubscription(
                merchantModel.getActiveMerchantList(page, pageSize, new Observer<BaseResponse<List<MerchantCommitOnline>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors raised by the request arrive here rather than in onNext, and map
                        // to the same onLineFail as a bad status.
                        if (!isViewAttach()) return;
                        view.onLineFail();
                    }

                    @Override
                    public void onNext(BaseResponse<List<MerchantCommitOnline>> baseResponse) {
                        if (!isViewAttach()) return;
                        // For example, a response with status 500 and a non-empty body still ends
                        // in onLineFail, and its body is ignored.
                        if (baseResponse.getStatus() == 200) {
                            view.onLineSuccess(baseResponse.getBody());
                        } else {
                            view.onLineFail();
                        }
                    }
                })
        );
    }
}
