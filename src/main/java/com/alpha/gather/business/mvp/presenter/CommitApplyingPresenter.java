/*
 * Fetches one page of MerchantCommitApplying records through MerchantModel and passes the list or
 * a failure signal to the view. page and pageSize go to the model untouched, so this class does no
 * paging arithmetic. Each call adds one subscription via addSubscription.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.index.MerchantCommitApplying;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.CommitApplyingContract;
import com.alpha.gather.business.mvp.model.MerchantModel;

import java.util.List;

import rx.Observer;

public class CommitApplyingPresenter extends BasePresenter<CommitApplyingContract.View>
        implements CommitApplyingContract.Presenter {

    MerchantModel merchantModel = new MerchantModel();

    public CommitApplyingPresenter(CommitApplyingContract.View view) {
        super(view);
    }

    @Override
    public void getApplyMerchantList(int page, int pageSize) {
        addSubscription(
                merchantModel.getApplyMerchantList(page, pageSize, new Observer<BaseResponse<List<MerchantCommitApplying>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A detached view makes both callbacks return early, so a response
                        // arriving after the view is gone is dropped.
                        if (!isViewAttach()) return;
                        view.applyingFail();
                    }

                    @Override
                    public void onNext(BaseResponse<List<MerchantCommitApplying>> baseResponse) {
                        if (!isViewAttach()) return;
                        // A 200 response with an empty list still goes to applyingSuccess, because
                        // only the status decides the branch.
                        if (baseResponse.getStatus() == 200) {
                            view.applyingSuccess(baseResponse.getBody());
                        } else {
                            view.applyingFail();
                        }
                    }
                })
        );
    }
}
