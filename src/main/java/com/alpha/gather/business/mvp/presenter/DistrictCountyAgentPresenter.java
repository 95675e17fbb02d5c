/*
 * Sends an area-agent application through a MemberModel and reports the outcome to the view.
 * Unlike the other presenters here, it sorts errors into two kinds. It sends an intercept callback
 * when ExceptonUtil recognises the exception and a failure callback otherwise. Status 200 passes
 * the JSONObject body to view.applyAreaAgent.
 */
package com.alpha.gather.business.mvp.presenter;

import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.exception.ExceptonUtil;
import com.alpha.gather.business.mvp.base.BasePresenter;
import com.alpha.gather.business.mvp.contract.DistrictCountyAgentContract;
import com.alpha.gather.business.mvp.model.MemberModel;

import org.json.JSONObject;

import rx.Observer;

public class DistrictCountyAgentPresenter extends BasePresenter<DistrictCountyAgentContract.View> implements DistrictCountyAgentContract.Presenter {

    MemberModel memberModel = new MemberModel();

    public DistrictCountyAgentPresenter(DistrictCountyAgentContract.View view) {
        super(view);
    }


    @Override
    public void applyAreaAgent() {
        addSubscription(memberModel.applyAreaAgent(new Observer<BaseResponse<JSONObject>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                // Only a thrown error can take the intercept path. A reply with a non-200 status
                // always goes to applyAreaAgentFail below, even if the server meant it as an
                // intercept.
                if (ExceptonUtil.isInterceptException(e)) {
                    view.applyAreaAgentIntercept();
                } else {
                    view.applyAreaAgentFail();
                }
            }

            @Override
            public void onNext(BaseResponse<JSONObject> response) {
                if (!isViewAttach()) return;
                if (response.getStatus() == 200)
                    view.applyAreaAgent(response.getBody());
                else view.applyAreaAgentFail();
            }
        }));

    }


}
